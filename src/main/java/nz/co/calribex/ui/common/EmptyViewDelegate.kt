/*
 * Supplies a binder whose Boolean model decides whether an empty-state view shows.
 */
package nz.co.calribex.ui.common

interface EmptyViewDelegate {
	fun newEmptyViewBinder(): ViewBinder<Boolean>
}
