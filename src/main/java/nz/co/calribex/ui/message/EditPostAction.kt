/*
 * Starts an edit of the message, passing along the service's own current viewType.
 */
package nz.co.calribex.ui.message

import nz.co.calribex.model.Post

internal class EditPostAction(
    private val service: MessageServiceImpl,
    private val message: Post
) : () -> Unit {
    override fun invoke() {
        service.edit(message, service.viewType)
    }
}
