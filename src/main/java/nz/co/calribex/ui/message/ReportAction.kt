/*
 * Runs as a no-argument callback that has MessageServiceImpl show report options for its post,
 * handing over the given view as well.
 */
package nz.co.calribex.ui.message

import android.view.View

import nz.co.calribex.model.Post

internal class ReportAction(
    private val service: MessageServiceImpl,
    private val message: Post,
    private val view: View
) : () -> Unit {
    override fun invoke() {
        service.showReportOptions(message, view)
    }
}
