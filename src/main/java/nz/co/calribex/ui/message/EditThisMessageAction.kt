/*
 * Makes the same edit call as EditPostAction, but also passes true as a third argument.
 */
package nz.co.calribex.ui.message

import nz.co.calribex.model.Post

internal class EditThisMessageAction(
    private val impl: MessageServiceImpl,
    private val message: Post,
) : () -> Unit {
    override fun invoke() {
        impl.edit(message, impl.viewType, true)
    }
}
