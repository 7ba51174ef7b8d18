/*
 * Supplies one tab for TabLayoutBinder: its text and visibility come from the parent data, plus a
 * divider, click handling, background layout and adapter.
 */
package nz.co.calribex.ui.common

import android.graphics.drawable.Drawable
import android.view.View

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

interface TabDelegate<TData, TParent> {
    fun getTabText(data: TParent): String
    fun getDivider(): Drawable? { return null }
    /**
     * Tabs are visible unless an implementation overrides this.
     */
    fun isTabVisible(data: TParent): Boolean { return true }
    fun onItemClick(view: View, position: Int) { /*no op*/ }
    @LayoutRes fun getBackgroundResource() : Int
    fun createAdapter(): ArrayRecyclerAdapter<*, out RecyclerView.ViewHolder>
}
