/*
 * Records a poll's new state after a result by storing the inverse of isOpen as closed, then posts
 * an update event.
 */
package nz.co.calribex.ui.message

import nz.co.calribex.model.Post
import nz.co.calribex.services.ResultResponse

internal class OpenPollResultCallback(
    private val message: Post,
    private val isOpen: Boolean,
    private val service: MessageServiceImpl
) : (ResultResponse) -> Unit {
    override fun invoke(it: ResultResponse) {
        message.poll.closed = !isOpen
        service.bus.post(MessageUpdatedEvent(message))
    }
}
