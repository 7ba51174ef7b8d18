package nz.co.calribex.ui.message

import nz.co.calribex.model.Post

/**
 * Mutes this one post; MuteAction mutes its author instead.
 */
internal class HideAction(
    private val impl: MessageServiceImpl,
    private val message: Post,
) : () -> Unit {
    override fun invoke() {
        impl.muteMessage(message)
    }
}
