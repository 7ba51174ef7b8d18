/*
 * Wraps a view binder in a new sort-and-filter adapter.
 */
@file:JvmName("SortFilterBinderAdapterKt")

package nz.co.calribex.ui.common

fun <T> ViewBinder<T>.toSortFilterAdapter(): SortFilterBinderAdapter<T> {
    return SortFilterBinderAdapter(this)
}
