/*
 * Base fragment that hands recycler setup to a SimpleRecyclerViewHelper and progress display to a
 * ContainerProgressDisplayProvider, both supplied through constructor defaults. It implements
 * RecyclerViewHelper by forwarding each member to the helper and keeps no state of its own.
 * onCreate registers the fragment as the helper's Delegate. onViewCreated gives the helper the
 * view first, then gives the provider its container, and only then calls super.
 */
package nz.co.calribex.ui.more

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import nz.co.calribex.R
import nz.co.calribex.ui.common.ChildFragment
import nz.co.calribex.ui.common.ContainerProgressDisplayProvider
import nz.co.calribex.ui.common.ProgressDisplayProvider
import nz.co.calribex.view.LayoutHelper
import nz.co.calribex.view.ProgressDisplay

abstract class RecyclerViewFragment(
    val recyclerViewHelper: SimpleRecyclerViewHelper = SimpleRecyclerViewHelper(),
    val progressDisplayProvider: ContainerProgressDisplayProvider =
        ContainerProgressDisplayProvider()
) : ChildFragment(),
    RecyclerViewHelper,
    RecyclerViewHelper.Delegate,
    ProgressDisplayProvider {

    public override fun getLayoutRes(): Int =
        recyclerViewHelper.getLayoutRes()

    override fun getProgressDisplay(): ProgressDisplay =
        progressDisplayProvider.progressDisplay

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        recyclerViewHelper.delegate = this
    }

    override fun onStart() {
        // The helper's onStart runs before the fragment's own onStart.
        recyclerViewHelper.onStart()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recyclerViewHelper.onViewCreated(view, savedInstanceState)

        // The layout needs a view with the id container that is a ViewGroup, or this cast throws.
        // It is set before super.onViewCreated, so the progress display has a container from then
        // on.
        val container = view.findViewById<View>(R.id.container) as ViewGroup
        progressDisplayProvider.container = container
        super.onViewCreated(view, savedInstanceState)
    }


    // region RecyclerViewHelper implementation
    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return recyclerViewHelper.createLayoutManager()
    }

    override fun showDivider(): Boolean {
        return recyclerViewHelper.showDivider()
    }

    override fun getDivider(): Drawable {
        return recyclerViewHelper.getDivider()
    }

    override val layoutHelper: LayoutHelper
        get() = recyclerViewHelper.layoutHelper

    override val recyclerView: RecyclerView
        get() = recyclerViewHelper.recyclerView

    /**
     * Reads and writes go straight to the helper, so the flag lives only there.
     */
    override var isStaggered: Boolean
        get() = recyclerViewHelper.isStaggered
        set(staggered) {
            recyclerViewHelper.isStaggered = staggered
        }
    // endregion

}
