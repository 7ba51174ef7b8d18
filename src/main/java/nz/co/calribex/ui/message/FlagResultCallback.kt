/*
 * Runs the optional flagged handler, if any, when a result arrives; the response is ignored.
 */
package nz.co.calribex.ui.message

import nz.co.calribex.services.ResultResponse

internal class FlagResultCallback(
    private val onFlagged: (() -> Unit)?
) : (ResultResponse) -> Unit {
    override fun invoke(it: ResultResponse) {
        onFlagged?.invoke()
    }
}
