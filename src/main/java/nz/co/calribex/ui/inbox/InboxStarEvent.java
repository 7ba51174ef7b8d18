/*
 * Inbox event subtype holding one Post; it adds nothing but its own type.
 */
package nz.co.calribex.ui.inbox;

import nz.co.calribex.model.Post;

public class InboxStarEvent extends InboxEvent {

    public InboxStarEvent(Post post){
        super(post);
    }

}
