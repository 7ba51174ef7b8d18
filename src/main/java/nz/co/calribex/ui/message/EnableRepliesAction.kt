/*
 * Wraps a request to re-enable replies on one post as a no-argument action.
 */
package nz.co.calribex.ui.message

import nz.co.calribex.model.Post

internal class EnableRepliesAction(
    private val service: MessageServiceImpl,
    private val message: Post
) : () -> Unit {
    override fun invoke() {
        service.enableReplies(message)
    }
}
