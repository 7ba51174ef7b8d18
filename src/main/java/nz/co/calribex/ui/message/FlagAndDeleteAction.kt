/*
 * Deletes a post through the service, passing it a notifier that posts a removal event for that
 * post.
 */
package nz.co.calribex.ui.message

import nz.co.calribex.model.Post

internal class FlagAndDeleteAction(
    private val service: MessageServiceImpl,
    private val post: Post
) : () -> Unit {
    override fun invoke() {
        service.delete(post, FlagAndDeleteRemovedNotifier(service, post))
    }
}
