/*
 * Lets callers check, refresh, replace or remove one adapter item by value.
 */
package nz.co.calribex.ui.common

interface UpdatableAdapter<T> {
    fun hasItem(item: T): Boolean
    fun notifyItemChanged(item: T)
    fun replaceItem(old: T, new: T)
    fun removeItem(item: T)
}
