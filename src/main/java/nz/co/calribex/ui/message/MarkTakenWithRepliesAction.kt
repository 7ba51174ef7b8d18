/*
 * Makes the same call as MarkSoldWithRepliesAction: showBuyers on the message, with the view
 * captured at construction.
 */
package nz.co.calribex.ui.message

import android.view.View
import nz.co.calribex.model.Post

internal class MarkTakenWithRepliesAction(
    private val impl: MessageServiceImpl,
    private val message: Post,
    private val view: View,
) : () -> Unit {
    override fun invoke() {
        impl.showBuyers(message, view)
    }
}
