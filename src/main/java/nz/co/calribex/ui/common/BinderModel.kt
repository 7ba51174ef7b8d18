/*
 * Pairs a model with a binder for T or for a subtype of it.
 */
package nz.co.calribex.ui.common

data class BinderModel<T>(val model: T, val binder: ViewBinder<out T>)
