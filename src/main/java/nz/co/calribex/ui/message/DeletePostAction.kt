/*
 * Calls delete on the message directly; DeleteThisMessageAction does this only for admins.
 */
package nz.co.calribex.ui.message

import nz.co.calribex.model.Post

internal class DeletePostAction(
    private val impl: MessageServiceImpl,
    private val message: Post,
) : () -> Unit {
    override fun invoke() {
        impl.delete(message)
    }
}
