/*
 * Extension that wraps a position-aware binder in a PositionBinderAdapter.
 */
@file:JvmName("PositionBinderAdapterKt")

package nz.co.calribex.ui.common

fun <T> ViewBinder<PositionViewModel<T>>.toPositionAdapter() = PositionBinderAdapter(this)
