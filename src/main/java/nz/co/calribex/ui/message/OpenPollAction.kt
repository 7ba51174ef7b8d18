package nz.co.calribex.ui.message

import nz.co.calribex.model.Post

internal class OpenPollAction(
    private val impl: MessageServiceImpl,
    private val message: Post,
) : () -> Unit {
    /**
     * Passes true; ClosePollAction makes the same call with false.
     */
    override fun invoke() {
        impl.openPoll(message, true)
    }
}
