/*
 * Base for inbox events; each instance carries the single Post it concerns.
 */
package nz.co.calribex.ui.inbox;

import nz.co.calribex.model.Post;

public abstract class InboxEvent {
    
    private final Post mPost;
    
    public InboxEvent(Post post){
        this.mPost = post;
    }

    public Post getPost() {
        return mPost;
    }
}
