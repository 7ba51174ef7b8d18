/*
 * Passes a show or hide flag through to the service's loading view.
 */
package nz.co.calribex.ui.message

internal class ShowLoadingViewCallback(
    private val service: MessageServiceImpl
) : (Boolean) -> Unit {
    override fun invoke(isShow: Boolean) {
        service.showLoadingView(isShow)
    }
}
