/*
 * Lets any ViewBinder become a list adapter through one chained call.
 */
@file:JvmName("BinderAdapterKt")

package nz.co.calribex.ui.common

fun <T> ViewBinder<T>.toAdapter(): BinderAdapter<T> {
    return BinderAdapter(this)
}
