/*
 * Shows or hides an empty-state container inside an inflated layout. bind with true makes it
 * visible and false sets it to GONE, and initView starts it hidden.
 */
package nz.co.calribex.ui.common

import android.view.View
import android.view.ViewGroup

import nz.co.calribex.util.inflate

class EmptyViewBinder(private val layoutResId: Int, private val emptyViewContainerId: Int) : ViewBinder<Boolean> {
	override fun initView(view: View) {
		bind(false, view)
	}

	override fun createView(parent: ViewGroup): View = parent.inflate(layoutResId)

	override fun bind(model: Boolean, view: View) {
		view.findViewById<View>(emptyViewContainerId).visibility = if (model) View.VISIBLE else View.GONE
	}
}
