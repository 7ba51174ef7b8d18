/*
 * Admins get a plain delete of the message, while anyone else goes through flagAndDelete with a
 * fixed reason string that names the feature.
 */
package nz.co.calribex.ui.message

import nz.co.calribex.model.Post

internal class DeleteThisMessageAction(
    private val isAdmin: Boolean,
    private val impl: MessageServiceImpl,
    private val message: Post,
) : () -> Unit {

    override fun invoke() {
        if (isAdmin) {
            impl.delete(message)
        } else {
            impl.flagAndDelete(
                message,
                "Delete this message - Leads feature",
            )
        }
    }
}
