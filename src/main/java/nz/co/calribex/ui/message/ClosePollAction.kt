/*
 * Calls openPoll on the message with false, wrapped as a no-argument () -> Unit.
 */
package nz.co.calribex.ui.message

import nz.co.calribex.model.Post

internal class ClosePollAction(
    private val impl: MessageServiceImpl,
    private val message: Post,
) : () -> Unit {
    override fun invoke() {
        impl.openPoll(message, false)
    }
}
