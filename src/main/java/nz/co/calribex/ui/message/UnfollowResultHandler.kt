/*
 * Runs on an unfollow result, ignoring its contents: marks the post silenced, then posts
 * MessageUpdatedEvent on the service's bus so listening adapters refresh it.
 */
package nz.co.calribex.ui.message

import nz.co.calribex.model.Post
import nz.co.calribex.services.ResultResponse

internal class UnfollowResultHandler(
        private val message: Post,
        private val service: MessageServiceImpl)
    : Function1<ResultResponse, Unit> {

    override fun invoke(result: ResultResponse) {
        message.isSilenced = true

        // Trigger message updated event
        service.bus.post(MessageUpdatedEvent(message))
    }
}
