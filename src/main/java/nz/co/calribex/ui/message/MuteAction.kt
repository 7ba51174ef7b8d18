/*
 * Runs as a no-argument callback that passes the post's user id and the post itself to
 * MessageServiceImpl.muteUser.
 */
package nz.co.calribex.ui.message

import nz.co.calribex.model.Post

internal class MuteAction(
    private val impl: MessageServiceImpl,
    private val message: Post,
) : () -> Unit {
    override fun invoke() {
        impl.muteUser(
            message.user.id,
            message,
        )
    }
}
