/*
 * Calls enableReplies on the message; unlike disableReplies, it takes no reason argument.
 */
package nz.co.calribex.ui.message

import nz.co.calribex.model.Post

internal class EnableRepliesModAction(
    private val impl: MessageServiceImpl,
    private val message: Post,
) : () -> Unit {
    override fun invoke() {
        impl.enableReplies(message)
    }
}
