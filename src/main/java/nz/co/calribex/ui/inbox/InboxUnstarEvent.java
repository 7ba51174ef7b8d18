/*
 * Inbox event wrapping a single Post, adding no state beyond its type.
 */
package nz.co.calribex.ui.inbox;

import nz.co.calribex.model.Post;

public class InboxUnstarEvent extends InboxEvent {

    public InboxUnstarEvent(Post post){
        super(post);
    }

}
