/*
 * Closes replies on the bound post through the message service, giving WITHDRAW_CLASSIFIED as the
 * reason.
 */
package nz.co.calribex.ui.message

import nz.co.calribex.model.Post
import nz.co.calribex.model.RepliesDisabledReason

internal class WithdrawSoldAction(
    private val service: MessageServiceImpl,
    private val message: Post
) : () -> Unit {
    override fun invoke() {
        // Always uses the WITHDRAW_CLASSIFIED reason.
        service.disableReplies(message, RepliesDisabledReason.WITHDRAW_CLASSIFIED)
    }
}
