/*
 * A reusable no-argument callback that asks the service to disable replies on the one Post it was
 * built with.
 */
package nz.co.calribex.ui.message

import nz.co.calribex.model.Post

internal class DisableRepliesAction(
    private val impl: MessageServiceImpl,
    private val message: Post,
) : () -> Unit {
    override fun invoke() {
        impl.disableReplies(message, null)
    }
}
