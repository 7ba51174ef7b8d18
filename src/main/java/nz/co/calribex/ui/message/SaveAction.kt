/*
 * Runs as a callback that calls MessageServiceImpl.like with RequestType.FAVORITE; the post must
 * be a Message, or the cast throws.
 */
package nz.co.calribex.ui.message

import nz.co.calribex.model.Message
import nz.co.calribex.model.Post

internal class SaveAction(
    private val impl: MessageServiceImpl,
    private val message: Post,
) : () -> Unit {
    override fun invoke() {
        impl.like(message as Message, RequestType.FAVORITE)
    }
}
