/*
 * A base fragment that passes its recycler view setup to a SimpleRecyclerViewHelper and its
 * progress display to a ContainerProgressDisplayProvider. Both are given in the constructor. The
 * layout, layout manager, divider, recycler view and staggered flag all come from the helper. The
 * helper gets this fragment as its delegate in onCreate and receives the created view in
 * onViewCreated, before subclasses act on it.
 */
package nz.co.calribex.ui.more

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import nz.co.calribex.R
import nz.co.calribex.ui.common.BaseSpiceFragment
import nz.co.calribex.ui.common.ContainerProgressDisplayProvider
import nz.co.calribex.ui.common.ProgressDisplayProvider
import nz.co.calribex.view.LayoutHelper
import nz.co.calribex.view.ProgressDisplay

open abstract class DivorcedRecyclerViewFragment @JvmOverloads constructor(val recyclerViewHelper: SimpleRecyclerViewHelper = SimpleRecyclerViewHelper(), val progressDisplayProvider: ContainerProgressDisplayProvider = ContainerProgressDisplayProvider()) : BaseSpiceFragment(), RecyclerViewHelper, RecyclerViewHelper.Delegate, ProgressDisplayProvider {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is inflated with attachToRoot false because the fragment manager adds it to the
        // container itself.
        return inflater.inflate(getLayoutRes(), container, false)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.recyclerViewHelper.delegate = this
    }

    override fun onStart() {
        // The helper's onStart runs before the fragment's own onStart, so helper setup is in place
        // before subclass onStart code runs.
        this.recyclerViewHelper.onStart()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this.recyclerViewHelper.onViewCreated(view, savedInstanceState)
        // The layout must hold a view with id container that is a ViewGroup, or this cast throws.
        // Progress is shown inside that view.
        this.progressDisplayProvider.container = view.findViewById<View>(R.id.container) as ViewGroup
        // Helper and container setup come before super, so subclass onViewCreated sees them ready.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return this.recyclerViewHelper.createLayoutManager()
    }

    override fun getDivider(): Drawable {
        return this.recyclerViewHelper.getDivider()
    }

    override val layoutHelper: LayoutHelper
        get() = this.recyclerViewHelper.layoutHelper

    open override fun getLayoutRes(): Int {
        return this.recyclerViewHelper.getLayoutRes()
    }

    override fun getProgressDisplay(): ProgressDisplay {
        return this.progressDisplayProvider.getProgressDisplay()
    }

    override val recyclerView: RecyclerView
        get() = this.recyclerViewHelper.recyclerView

    override var isStaggered: Boolean
        get() = this.recyclerViewHelper.isStaggered
        set(staggered) {
            this.recyclerViewHelper.isStaggered = staggered
        }

    override fun showDivider(): Boolean {
        return this.recyclerViewHelper.showDivider()
    }
}
