/*
 * Declares how a screen wires up its RecyclerView: an implementation builds the layout manager and
 * layout helper, and a Delegate supplies the context, divider and layout resource.
 */
package nz.co.calribex.ui.more

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import nz.co.calribex.view.LayoutHelper

interface RecyclerViewHelper {

    interface Delegate {
        fun getContext(): Context?
        fun showDivider(): Boolean
        fun getDivider(): Drawable
        fun getLayoutRes(): Int
    }

    /**
     * Expected to run before onStart, since the shown implementation sets up the list view here.
     */
    fun onViewCreated(view: View, savedInstanceState: Bundle?)
    fun onStart()
    val recyclerView: RecyclerView
    var isStaggered: Boolean
    fun createLayoutManager(): RecyclerView.LayoutManager
    fun getDivider(): Drawable
    val layoutHelper: LayoutHelper
    fun getLayoutRes(): Int
    fun showDivider(): Boolean
}
