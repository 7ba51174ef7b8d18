/*
 * Runs as a no-argument callback that asks MessageServiceImpl to disable replies on its post, with
 * RepliesDisabledReason.WITHDRAW_CLASSIFIED as the reason.
 */
package nz.co.calribex.ui.message

import nz.co.calribex.model.Post
import nz.co.calribex.model.RepliesDisabledReason

internal class WithdrawBuyingAction(
    private val impl: MessageServiceImpl,
    private val message: Post,
) : () -> Unit {
    override fun invoke() {
        impl.disableReplies(
            message,
            RepliesDisabledReason.WITHDRAW_CLASSIFIED,
        )
    }
}
