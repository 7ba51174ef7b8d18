/*
 * Runs as a no-argument callback that passes its post to MessageServiceImpl.unfollow.
 */
package nz.co.calribex.ui.message

import nz.co.calribex.model.Post

internal class UnfollowAction(
    private val impl: MessageServiceImpl,
    private val message: Post,
) : () -> Unit {
    override fun invoke() {
        impl.unfollow(message)
    }
}
