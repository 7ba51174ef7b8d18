package nz.co.calribex.ui.common

import android.os.Bundle

interface Navigator {
	fun navigateBack(viewType: ViewType)
	fun navigateBack()
	fun navigateBackToFirst()
	fun navigate(viewType: ViewType)
	fun navigate(viewType: ViewType, bundle: Bundle?)
	/**
	 * The caller fills a Bundle through the lambda instead of building one.
	 */
	fun navigate(viewType: ViewType, bundleReceiver: (Bundle) -> Unit)
}
