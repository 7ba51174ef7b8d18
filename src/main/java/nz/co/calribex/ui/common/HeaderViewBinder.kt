/*
 * Combines several child binders into one header. createView inflates a container and appends one
 * child view per binder, in list order. initView and bind then reach each child by that same
 * index, so getBinders must return the same binders in the same order on every call, or models
 * land on the wrong views.
 */
package nz.co.calribex.ui.common

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import nz.co.calribex.R
import nz.co.calribex.util.inflate

abstract class HeaderViewBinder<T : Any> : ViewBinder<T> {
	protected abstract fun getBinders(): List<ViewBinder<T>>

	override fun createView(parent: ViewGroup): View {
		val view = parent.inflate(R.layout.options_header_view)

		val binders = getBinders()
		binders.forEach {
			val layout = view.findViewById<LinearLayout>(R.id.option_view_container)
			layout.addView(it.createView(layout))
		}

		return view
	}

	override fun initView(view: View) {
		val binders = getBinders()
		binders.forEachIndexed { index, binder ->
			val child = view.findViewById<LinearLayout>(R.id.option_view_container)
				.getChildAt(index)
			binder.initView(child)
		}
	}

	override fun bind(model: T, view: View) {
		val binders = getBinders()
		binders.forEachIndexed { index, binder ->
			val child = view.findViewById<LinearLayout>(R.id.option_view_container)
				.getChildAt(index)
			binder.bind(model, child)
		}
	}
}
