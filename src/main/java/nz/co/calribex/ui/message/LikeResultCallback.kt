/*
 * Applies a thank, like or save response to a message according to the request type, then posts an
 * update event.
 */
package nz.co.calribex.ui.message

import nz.co.calribex.model.Message
import nz.co.calribex.model.Post
import nz.co.calribex.model.StickyMessage
import nz.co.calribex.services.messaging.ThankResponse

internal class LikeResultCallback(
    private val requestType: RequestType,
    private val message: Message,
    private val service: MessageServiceImpl
) : (ThankResponse) -> Unit {
    override fun invoke(it: ThankResponse) {
        // Each branch casts the message to the type it expects, so a mismatched type throws
        // ClassCastException. The user flag is toggled rather than read from the response, so
        // hasUserLiked false becomes true.
        when (requestType) {
            RequestType.THANK -> {
                (message as Post).thankCount = it.thankCount
                message.hasUserThanked = message.hasUserThanked.not()
            }
            RequestType.LIKE -> {
                (message as Post).likeCount = it.thankCount
                message.hasUserLiked = message.hasUserLiked.not()
            }
            // A save only toggles the flag; the response count is not used.
            RequestType.FAVORITE -> (message as Post).hasUserSaved = message.hasUserSaved.not()
            RequestType.STICKY_MESSAGE_THANK -> {
                (message as StickyMessage).thankCount = it.thankCount
                message.hasUserThanked = message.hasUserThanked.not()
            }
            RequestType.STICKY_MESSAGE_LIKE -> {
                (message as StickyMessage).likeCount = it.thankCount
                message.hasUserLiked = message.hasUserLiked.not()
            }
            else -> {
                // do nothing
            }
        }
        // This runs for every request type, including the ones the when does nothing for.
        service.bus.post(MessageUpdatedEvent(message))
    }
}
