/*
 * Builds the body for a reply to a message. The reply text and the ids it answers go into a nested
 * Reply object. New images become multipart parts instead. The constructor parameters that feed
 * the multipart upload and the Reply are marked @Transient, so serialisers that skip transient
 * fields leave them out.
 */
package nz.co.calribex.services.messaging

import kotlin.collections.toMap
import kotlin.collections.toMutableMap
import nz.co.calribex.model.Image
import nz.co.calribex.services.toRequestBody
import nz.co.calribex.services.urlToFile
import okhttp3.RequestBody

class PostReplyRequest(
    message: String,
    @Transient
    val newImages: List<Image>?,
    @Transient
    val messageId: Int,
    @Transient
    val replyId: Int?
) {

    val reply: Reply = Reply(message, messageId, replyId)

    class Reply(val message: String, val inReplyToMessageId: Int, val inReplyToReplyId: Int?)

    /**
     * Each key closes the part name's quote and appends a filename, so image 0 becomes part
     * message[images][0][file] with filename image0.jpeg. A null newImages gives an empty map.
     */
    val multiPartImages: MutableMap<String, RequestBody> get() {
        return newImages?.let { images ->
            return images.mapIndexed { index, image ->
                val path = image.url
                "message[images][$index][file]\"; filename=\"image$index.jpeg" to path.urlToFile()
                    .toRequestBody()
            }.toMap().toMutableMap()
        } ?: mutableMapOf()
    }
}
