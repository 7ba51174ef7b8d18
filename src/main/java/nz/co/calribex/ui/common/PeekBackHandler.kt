/*
 * A back handler that reports whether it can go back and may ask to hide the back indicator.
 */
package nz.co.calribex.ui.common

interface PeekBackHandler : BackHandler {
	fun hideBackIndicator(): Boolean = false

	interface OnCanGoBackChangedListener {
		fun onChanged(sender: PeekBackHandler)
	}

	fun canGoBack(): Boolean
}
