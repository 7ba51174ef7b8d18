/*
 * Base fragment for lists that moves its recycler view into a pull-to-refresh layout and routes
 * its adapter through a wrapper that holds header and footer views. onViewCreated builds that
 * layout, so the recycler view must already have a ViewGroup parent by then. setAdapter must run
 * before any header, footer or count call, because the wrapper field is lateinit and is created
 * there. Pull to refresh stays off until enablePullToRefresh(true), and the gesture only starts
 * while the list is scrolled to its very top.
 */
package nz.co.calribex.ui.common

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import nz.co.calribex.ui.more.HeaderRecyclerViewHelper
import nz.co.calribex.ui.more.RecyclerViewFragment
import nz.co.calribex.util.UiUtils
import nz.co.calribex.util.orZero
import nz.co.calribex.view.HeaderRecyclerAdapter

abstract class RichRecyclerFragment : RecyclerViewFragment(HeaderRecyclerViewHelper()), SwipeRefreshLayout.OnRefreshListener {
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var headerRecyclerAdapter: HeaderRecyclerAdapter
    private lateinit var adapter: RecyclerView.Adapter<*>
    private var pullToRefreshEnabled = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSwipeRefreshLayout(activity!!)
    }

    /**
     * The list counts as on top only when the item at position 0 is laid out and its top sits at
     * exactly y = 0. A null result means that item is off screen, so the answer is false.
     */
    protected fun isScrolledPositionOnTop(): Boolean {
        val child = layoutHelper.findViewByPosition(0) ?: return false
        if (child.y.toInt() != 0) return false
        // A nested parent that has scrolled away from its top also counts as not on top
        if (parentFragment is NestedScrollOffsetProvider) {
            return (parentFragment as NestedScrollOffsetProvider).nestedScrollOffset == 0
        }
        return true
    }

    /**
     * Throws if the recycler view has no ViewGroup parent.
     */
    private fun initSwipeRefreshLayout(context: Context) {
        swipeRefreshLayout = RecyclerSwipeRefreshLayout(context)
        if (recyclerView.parent is ViewGroup) {
            // Put the swipe refresh layout where the recycler view was and move the recycler view into it
            val recyclerParentView = recyclerView.parent as ViewGroup
            // Reusing the original index and layout params keeps sibling order and sizing
            // unchanged after the swap.
            val indexOfChild = recyclerParentView.indexOfChild(recyclerView)
            val layoutParams = recyclerView.layoutParams
            // A view can have only one parent, so the recycler view must be removed before it is
            // added to the refresh layout.
            recyclerParentView.removeView(recyclerView)
            recyclerParentView.addView(swipeRefreshLayout, indexOfChild, layoutParams)
            swipeRefreshLayout.addView(recyclerView)
        } else throw RuntimeException("Swipe Refresh Layout cannot be inserted")

        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light)
        // Starts with pull to refresh disabled. Subclasses opt in later.
        enablePullToRefresh(false)
        swipeRefreshLayout.setOnRefreshListener(this)
    }

    fun enablePullToRefresh(enabled: Boolean) {
        pullToRefreshEnabled = enabled
    }

    fun getAdapter(): RecyclerView.Adapter<*> = adapter

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        this.adapter = adapter
        headerRecyclerAdapter = HeaderRecyclerAdapter(adapter)
        recyclerView.adapter = headerRecyclerAdapter
    }

    fun showPullToRefreshProgress(inProgress: Boolean) {
        // The change is posted to the current thread's looper, so the spinner updates on a later
        // pass rather than inside the caller's frame.
        Handler().post {
            swipeRefreshLayout.isRefreshing = inProgress
        }
    }

    /**
     * Every header and footer helper hides dividers before delegating to the wrapping adapter.
     */
    fun addHeaderView(view: View) {
        UiUtils.hideDivider(view)
        headerRecyclerAdapter.addHeaderView(view)
    }

    fun addHeaderViewOnTop(view: View) {
        UiUtils.hideDivider(view)
        headerRecyclerAdapter.addHeaderViewOnTop(view)
    }

    fun addHeaderViewAt(view: View, position: Int) {
        UiUtils.hideDivider(view)
        headerRecyclerAdapter.addHeaderViewAt(view, position)
    }

    open fun <T> addHeaderBinderAt(viewBinder: ViewBinder<T>, data: T?, position: Int): HeaderModel.BinderModel<T> {
        UiUtils.hideDivider(view)
        return headerRecyclerAdapter.addHeaderBinderAt(viewBinder, data, position)
    }

    open fun <T> addHeaderViewOnTop(viewBinder: ViewBinder<T>, data: T?): HeaderModel.BinderModel<T> {
        UiUtils.hideDivider(view)
        return headerRecyclerAdapter.addHeaderBinderOnTop(viewBinder, data)
    }

    open fun <T> addHeaderBinder(viewBinder: ViewBinder<T>, data: T?): HeaderModel.BinderModel<T> {
        UiUtils.hideDivider(view)
        return headerRecyclerAdapter.addHeaderBinder(viewBinder, data)
    }

    fun clearHeaderView() {
        headerRecyclerAdapter.clearHeaderView()
    }

    /**
     * Reads from the wrapper, so it needs setAdapter to have run first.
     */
    val headerCount: Int get() = orZero(headerRecyclerAdapter.headerCount)

    val footerCount: Int get() = orZero(headerRecyclerAdapter.footerCount)

    fun addFooterView(view: View) {
        UiUtils.hideDivider(view)
        headerRecyclerAdapter.addFooterView(view)
    }

    private inner class RecyclerSwipeRefreshLayout(context: Context) : SwipeRefreshLayout(context) {
        /**
         * Returning true tells SwipeRefreshLayout that the child can still scroll. That blocks the
         * refresh gesture while the feature is disabled or while the list is not at its top.
         */
        override fun canChildScrollUp(): Boolean = if (!pullToRefreshEnabled) true else !isScrolledPositionOnTop()
    }
}
