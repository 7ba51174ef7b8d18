/*
 * Runs MessageServiceImpl.showWithdrawDialog for its post, the same call WithdrawSellingAction
 * makes.
 */
package nz.co.calribex.ui.message

import nz.co.calribex.model.Post

internal class WithdrawTakenAction(
    private val impl: MessageServiceImpl,
    private val message: Post,
) : () -> Unit {
    override fun invoke() {
        impl.showWithdrawDialog(message)
    }
}
