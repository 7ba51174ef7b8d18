/*
 * Undoes the disabled-replies state after a successful enable: it clears read-only on the post and
 * its replies, clears the reason, user and time, and then posts an update event.
 */
package nz.co.calribex.ui.message

import nz.co.calribex.model.Post
import nz.co.calribex.services.ResultResponse

import timber.log.Timber

internal class EnableRepliesResultCallback constructor(
    private val message: Post,
    private val service: MessageServiceImpl
) : (ResultResponse) -> Unit {
    override fun invoke(it: ResultResponse) {
        Timber.d("Successfully enabled reply")
        message.isReadOnly = false
        for (reply: Post in message.replies) {
            reply.isReadOnly = false
        }
        message.repliesDisabledReason = null
        message.disabledBy = null
        message.disabledAt = null
        service.bus.post(MessageUpdatedEvent(message))
    }
}
