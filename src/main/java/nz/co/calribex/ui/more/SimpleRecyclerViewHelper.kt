/*
 * Sets up a vertical list for a screen. onViewCreated finds recycler_view and installs a linear or
 * two-column staggered layout manager, chosen by isStaggered. It adds a divider decoration and an
 * item click listener when the delegate asks for them. delegate and isStaggered must be set before
 * onViewCreated, and onStart throws if onViewCreated never ran.
 */
package nz.co.calribex.ui.more

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import nz.co.calribex.R
import nz.co.calribex.view.LayoutHelper
import nz.co.calribex.view.LinearLayoutHelper
import nz.co.calribex.view.OnRecyclerViewItemClickListener
import nz.co.calribex.view.RecyclerItemClickListener
import nz.co.calribex.view.StaggeredGridLayoutHelper

@Suppress("unused")
open class SimpleRecyclerViewHelper : RecyclerViewHelper {

    /**
     * Must be assigned before onViewCreated, which reads it for context, divider and click
     * handling.
     */
    lateinit var delegate: RecyclerViewHelper.Delegate
    private var onViewCreatedCalled: Boolean = false

    override lateinit var recyclerView: RecyclerView

    /**
     * Set as a side effect of createLayoutManager, so it always matches the most recently built
     * layout manager.
     */
    override lateinit var layoutHelper: LayoutHelper

    /**
     * Read only in createLayoutManager, so changing it after onViewCreated leaves the current
     * layout as it is.
     */
    override var isStaggered = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        this.recyclerView = view.findViewById(R.id.recycler_view)

        this.recyclerView.layoutManager = createLayoutManager()
        // The divider choice and drawable come from the delegate, not from this class's own
        // showDivider and getDivider.
        if (delegate.showDivider())
            recyclerView.addItemDecoration(SimpleDividerItemDecoration(delegate.getDivider()))
        // Click handling is added only when the delegate also implements
        // OnRecyclerViewItemClickListener, because getItemClickListener casts the delegate to that
        // type.
        if (delegate is OnRecyclerViewItemClickListener)
            recyclerView.addOnItemTouchListener(getItemClickListener())
        onViewCreatedCalled = true
    }

    override fun onStart() {

        // Enforces call order: onViewCreated must have run before onStart.
        if (!onViewCreatedCalled)
            throw RuntimeException("onViewCreated is not called")
    }

    protected open fun getItemClickListener(): RecyclerView.OnItemTouchListener {
        return RecyclerItemClickListener(delegate.getContext(),
            delegate as OnRecyclerViewItemClickListener
        )
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {

        // Staggered mode uses two vertical spans and needs no context.
        if (isStaggered) {

            val layoutManager = StaggeredGridLayoutManager(
                2,
                StaggeredGridLayoutManager.VERTICAL
            )
            layoutHelper = StaggeredGridLayoutHelper(layoutManager)
            return layoutManager
        }

        val layoutManager = LinearLayoutManager(
            delegate.getContext(),
            RecyclerView.VERTICAL,
            false
        )
        layoutHelper = LinearLayoutHelper(layoutManager)
        return layoutManager
    }

    override fun getDivider(): Drawable =
        delegate.getContext()!!.getDrawable(R.drawable.shape_divider)!!

    @LayoutRes
    override fun getLayoutRes(): Int =
        R.layout.fragment_recycler_frame_layout

    override fun showDivider(): Boolean = false

    class SimpleDividerItemDecoration(private val mDivider: Drawable) :
        RecyclerView.ItemDecoration() {

        /**
         * Draws a divider below each visible child unless that child's no_divider tag is true. The
         * divider spans the padded width and is as tall as the drawable's intrinsic height. For
         * example, with child bottom 200, bottom margin 8 and height 2, it fills 208 to 210.
         */
        override fun onDrawOver(
            c: Canvas,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {

            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight

            for (index in 0..(parent.childCount - 1)) {

                val child = parent.getChildAt(index)
                val noDivider = child.getTag(R.id.no_divider) as? Boolean
                if (noDivider == null || !noDivider) {
                    val params = child.layoutParams as RecyclerView.LayoutParams

                    val top = child.bottom + params.bottomMargin
                    val bottom = top + mDivider.intrinsicHeight

                    mDivider.setBounds(left, top, right, bottom)
                    mDivider.draw(c)
                }
            }
        }
    }
}
