/*
 * Passes a Post to InboxEvent; only its class tells it apart from InboxDeleteEvent.
 */
package nz.co.calribex.ui.inbox;

import nz.co.calribex.model.Post;

public class InboxArchiveEvent extends InboxEvent {

    public InboxArchiveEvent(Post post) {
        super(post);
    }
}
