/*
 * Infix form, as in binder withModel model, for building a BinderModel.
 */
@file:JvmName("BinderModelKt")

package nz.co.calribex.ui.common

infix fun <T> ViewBinder<out T>.withModel(model: T): BinderModel<T> {
    return BinderModel(model, this)
}
