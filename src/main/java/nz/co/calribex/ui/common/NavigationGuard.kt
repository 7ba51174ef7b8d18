/*
 * Lets a screen block navigation to a view type and tell the user why.
 */
package nz.co.calribex.ui.common

interface NavigationGuard {
	fun isNavigationAllowed(viewType: ViewType): Boolean
	fun showNavigationDisallowed(viewType: ViewType)
}
