/*
 * Posts a reply to a message, or to one of its replies, and then tags the message that comes back
 * with those ids.
 */
package nz.co.calribex.services.messaging;

import java.io.IOException;

import nz.co.calribex.services.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageReplyRequest extends Request<MessageListResponse> {

    private int mMessageId;
    private int mReplyId;
    private String mReplyMessage;

    public MessageReplyRequest(int messageId, int replyId, String replyMessage) {
        super(MessageListResponse.class);

        mMessageId = messageId;
        mReplyId = replyId;
        mReplyMessage = replyMessage;
    }

    @Override
    public String getApiPath() {
        return "/api/message/reply";
    }

    /**
     * Nests the text and message id under "reply". The reply id is sent only when positive, so 0
     * leaves inReplyToReplyId out.
     */
    @Override
    protected JSONObject getPostData() throws JSONException {
        JSONObject replyData = new JSONObject();
        replyData.put("message", mReplyMessage);
        replyData.put("inReplyToMessageId", mMessageId);
        if (mReplyId > 0) {
            replyData.put("inReplyToReplyId", mReplyId);
        }

        JSONObject postData = new JSONObject();
        postData.put("reply", replyData);

        return postData;
    }

    @Override
    public MessageListResponse loadDataFromNetwork() throws IOException {
        // Nothing is set when the response has no message; replyToReplyId is set only for a
        // positive reply id, matching the body rule above.
        MessageListResponse response = super.loadDataFromNetwork();

        // Attach the thread and reply ids to the returned message
        if (response.message != null) {
            response.message.rootId = mMessageId;
            if (mReplyId > 0) {
                response.message.replyToReplyId = mReplyId;
            }
        }

        return response;
    }
}
