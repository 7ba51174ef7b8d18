/*
 * Applies a successful disable-replies result to the local post: it marks the post and each of its
 * replies read-only, then records the reason, the current user and the current time. Finally it
 * posts an update event on the service's bus.
 */
package nz.co.calribex.ui.message

import java.util.Date

import nz.co.calribex.model.Post
import nz.co.calribex.model.RepliesDisabledReason
import nz.co.calribex.services.ResultResponse
import nz.co.calribex.util.LoginInfo

import timber.log.Timber

internal class DisableRepliesResultCallback constructor(
    private val message: Post,
    private val reason: RepliesDisabledReason?,
    private val service: MessageServiceImpl
) : (ResultResponse) -> Unit {
    override fun invoke(it: ResultResponse) {
        Timber.d("Successfully disabled reply")
        message.isReadOnly = true

        for (reply: Post in message.replies) {
            reply.isReadOnly = true
        }

        message.repliesDisabledReason = reason
        message.disabledBy = LoginInfo.getUser()
        message.disabledAt = Date()

        // The event is posted last so that listeners see every field already changed.
        service.bus.post(MessageUpdatedEvent(message))
    }
}
