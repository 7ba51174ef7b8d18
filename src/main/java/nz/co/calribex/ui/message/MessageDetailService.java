/*
 * Adds reply sending, reply-view toggling and post selection to MessageService.
 */
package nz.co.calribex.ui.message;

import nz.co.calribex.model.Post;

public interface MessageDetailService extends MessageService {

    void reply(String replyText);

    void toggleReplyView();

    void setSelectedPost(Post post);
}
