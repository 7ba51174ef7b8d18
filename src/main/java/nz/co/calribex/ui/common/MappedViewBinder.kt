/*
 * Adapts a binder of T so it takes a model of R. View creation and initView pass straight through,
 * and bind converts the model with mapping first.
 */
package nz.co.calribex.ui.common

import android.view.View
import android.view.ViewGroup

class MappedViewBinder<T, R>(
	val original: ViewBinder<T>,
	val mapping: (R) -> T)
	: ViewBinder<R> {

	override fun initView(view: View) {
		original.initView(view)
	}

	override fun createView(parent: ViewGroup): View =
		original.createView(parent)

	override fun bind(model: R, view: View) {
		original.bind(mapping(model), view)
	}
}

/**
 * For example, zoneBinder built with map { it.zone } binds a whole view model by passing only its
 * zone.
 */
fun <R, T> ViewBinder<T>.map(mapping: (R) -> T): ViewBinder<R> =
	MappedViewBinder(this, mapping)
