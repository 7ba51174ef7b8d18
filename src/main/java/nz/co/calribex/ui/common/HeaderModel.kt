/*
 * A header is either a ready-made view or a binder with a current model. BinderModel.bind stores
 * the new value before calling onChanged with itself, so the callback reads the updated model.
 */
package nz.co.calribex.ui.common

sealed class HeaderModel {
	internal class View(val view: android.view.View) : HeaderModel()
	class BinderModel<T>(
		val binder: ViewBinder<T>,
		initialValue: T,
		private val onChanged: (BinderModel<T>) -> Unit)
		: HeaderModel() {
		private var model : T = initialValue

		fun getModel() : T = model

		fun bind(value : T) {
			model = value
			onChanged(this)
		}
	}
}
