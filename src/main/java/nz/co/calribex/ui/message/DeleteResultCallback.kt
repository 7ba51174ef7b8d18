/*
 * Runs the optional delete handler, if any, when a result arrives, ignoring the response.
 */
package nz.co.calribex.ui.message

import nz.co.calribex.services.ResultResponse

internal class DeleteResultCallback(
    private val onDelete: (() -> Unit)?
) : (ResultResponse) -> Unit {
    override fun invoke(it: ResultResponse) {
        onDelete?.invoke()
    }
}
