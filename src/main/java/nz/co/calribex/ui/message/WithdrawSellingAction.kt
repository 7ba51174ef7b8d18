/*
 * Runs as a no-argument callback that has MessageServiceImpl show the withdraw dialog for its
 * post.
 */
package nz.co.calribex.ui.message

import nz.co.calribex.model.Post

internal class WithdrawSellingAction(
    private val service: MessageServiceImpl,
    private val message: Post
) : () -> Unit {
    override fun invoke() {
        service.showWithdrawDialog(message)
    }
}
