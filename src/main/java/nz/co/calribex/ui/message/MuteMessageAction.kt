package nz.co.calribex.ui.message

import nz.co.calribex.model.Post

/**
 * Mutes this one post; MuteUserAction mutes its author instead.
 */
internal class MuteMessageAction(
    private val impl: MessageServiceImpl,
    private val message: Post,
) : () -> Unit {
    override fun invoke() {
        impl.muteMessage(message)
    }
}
