/*
 * Fetches one message by id placed in the path, so id 42 gives /api/message/42.
 */
package nz.co.calribex.services.messaging;

import nz.co.calribex.services.Request;

public class MessageRequest extends Request<MessageListResponse> {

    private int messageId;

    public MessageRequest(int messageId) {
        super(MessageListResponse.class);

        this.messageId = messageId;
    }

    @Override
    public String getApiPath() {
        return "/api/message/" + this.messageId;
    }
}
