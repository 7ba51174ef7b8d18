/*
 * Disables replies to the message with PURCHASED as the reason, where DisableRepliesModAction
 * passes null instead.
 */
package nz.co.calribex.ui.message

import nz.co.calribex.model.Post
import nz.co.calribex.model.RepliesDisabledReason

internal class MarkPurchasedAction(
    private val impl: MessageServiceImpl,
    private val message: Post,
) : () -> Unit {
    override fun invoke() {
        impl.disableReplies(message, RepliesDisabledReason.PURCHASED)
    }
}
