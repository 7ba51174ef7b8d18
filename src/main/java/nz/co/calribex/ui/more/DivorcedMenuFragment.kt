/*
 * Connects a SimpleMenuHelper to the recycler view from DivorcedRecyclerViewFragment. The helper's
 * delegate is set in onCreate. Its adapter is attached once the view exists, and the menu is
 * subscribed from onStart to onStop. Row clicks are passed on to the helper by position. The order
 * matters because the adapter needs the recycler view, which super.onViewCreated sets up.
 */
package nz.co.calribex.ui.more

import android.os.Bundle
import android.view.View

import nz.co.calribex.ui.common.MenuDelegate
import nz.co.calribex.ui.common.SimpleMenuHelper
import nz.co.calribex.view.OnRecyclerViewItemClickListener

abstract class DivorcedMenuFragment @JvmOverloads constructor(val menuHelper: SimpleMenuHelper = SimpleMenuHelper()) : DivorcedRecyclerViewFragment(), OnRecyclerViewItemClickListener, MenuDelegate {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.menuHelper.menuDelegate = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The super call comes first so the helper has found the recycler view before the adapter
        // is set on it.
        super<DivorcedRecyclerViewFragment>.onViewCreated(view, savedInstanceState)
        this.recyclerView.adapter = this.menuHelper.adapter
    }

    override fun onStart() {
        super.onStart()
        // view!! relies on onStart always following onViewCreated; the subscription is released
        // again in onStop.
        this.menuHelper.subscribeMenu(this.view!!, this.getProgressDisplay())
    }

    override fun onStop() {
        super.onStop()
        this.menuHelper.unsubscribeMenu()
    }

    override fun onItemClick(view: View, position: Int) {
        this.menuHelper.onItemClick(view, position)
    }
}
