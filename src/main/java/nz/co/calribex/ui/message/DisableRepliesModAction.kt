/*
 * Calls disableReplies on the message with a null reason, where MarkPurchasedAction passes
 * PURCHASED.
 */
package nz.co.calribex.ui.message

import nz.co.calribex.model.Post

internal class DisableRepliesModAction(
    private val impl: MessageServiceImpl,
    private val message: Post,
) : () -> Unit {
    override fun invoke() {
        impl.disableReplies(message, null)
    }
}
