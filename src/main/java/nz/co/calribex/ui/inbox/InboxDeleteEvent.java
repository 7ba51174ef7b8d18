/*
 * Passes a Post to InboxEvent; only its class tells it apart from InboxArchiveEvent.
 */
package nz.co.calribex.ui.inbox;

import nz.co.calribex.model.Post;

public class InboxDeleteEvent extends InboxEvent {

    public InboxDeleteEvent(Post post) {
        super(post);
    }
}
