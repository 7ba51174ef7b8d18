/*
 * Lets a screen decide whether the floating action button shows, which icon it uses and whether it
 * is offset, and receive its clicks and detachment.
 */
package nz.co.calribex.ui.common

import com.melnykov.fab.FloatingActionButton

interface FabDisplayable {
	fun isFabDisplayed(fab: FloatingActionButton) : Boolean
	fun fabIcon() : Int
	fun shouldOffsetFab() : Boolean = false

	fun onFabClicked()

	fun onFabDetached()

	interface OnFabChangedListener {
		fun onChanged(sender : FabDisplayable)
	}
}
