/*
 * Posts a removal event for one post on the service's bus when invoked.
 */
package nz.co.calribex.ui.message

import nz.co.calribex.model.Post

internal class FlagAndDeleteRemovedNotifier(
    private val service: MessageServiceImpl,
    private val post: Post
) : () -> Unit {
    override fun invoke() {
        service.bus.post(MessageRemovedEvent(post))
    }
}
