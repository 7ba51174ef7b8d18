/*
 * InboxEvent subtype for one Post, distinguished from the others only by its class.
 */
package nz.co.calribex.ui.inbox;

import nz.co.calribex.model.Post;

public class InboxUnarchiveEvent extends InboxEvent {

    public InboxUnarchiveEvent(Post post){
        super(post);
    }
}
