/*
 * Builds the request body for thanking, liking or favouriting a message, and picks the endpoint
 * path and the action wording from its request type. The two sticky types send the id as
 * sticky-message-id and leave message-id null; the other types do the reverse. For example,
 * STICKY_MESSAGE_LIKE with id 42 gives sticky-message-id 42 and the path
 * /api/sticky-messages/like.
 */
package nz.co.calribex.services.messaging

import com.google.gson.annotations.SerializedName
import nz.co.calribex.ui.message.RequestType

/**
 * requestType is a transient field, so Gson leaves it out of the body.
 */
class ThankRequest(messageId: Int, @Transient private val requestType: RequestType) {

    @SerializedName("message-id")
    val messageId: Int? = if (listOf(RequestType.STICKY_MESSAGE_THANK, RequestType.STICKY_MESSAGE_LIKE).contains(requestType)) {
            null
        } else messageId

    @SerializedName("sticky-message-id")
    val stickyMessageId: Int? = if (listOf(RequestType.STICKY_MESSAGE_THANK, RequestType.STICKY_MESSAGE_LIKE).contains(requestType)) {
            messageId
        } else null

    /**
     * This getter has no backing field, so it is not serialized. The `when` covers every type, so
     * adding a RequestType makes this fail to compile until it is handled.
     */
    val apiPath: String
        get() = when (requestType) {
            RequestType.THANK -> "/api/message/thank"
            RequestType.LIKE -> "/api/message/like"
            RequestType.FAVORITE -> "/api/message/favourite"
            RequestType.STICKY_MESSAGE_THANK -> "/api/sticky-messages/thank"
            RequestType.STICKY_MESSAGE_LIKE -> "/api/sticky-messages/like"
        }

    val intent: String
        get() = when (requestType) {
            RequestType.THANK -> "thanking this post"
            RequestType.LIKE -> "liking this post"
            RequestType.FAVORITE -> "favouriting post"
            RequestType.STICKY_MESSAGE_THANK -> "thanking this post"
            RequestType.STICKY_MESSAGE_LIKE -> "liking this post"
        }

}
