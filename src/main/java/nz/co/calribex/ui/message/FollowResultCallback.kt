/*
 * Once a follow result arrives, sets the post as not silenced and posts an update event; the
 * response itself is never read.
 */
package nz.co.calribex.ui.message

import nz.co.calribex.model.Post
import nz.co.calribex.services.ResultResponse

internal class FollowResultCallback(
    private val message: Post,
    private val service: MessageServiceImpl
) : (ResultResponse) -> Unit {
    override fun invoke(response: ResultResponse) {
        message.isSilenced = false
        service.bus.post(MessageUpdatedEvent(message))
    }
}
