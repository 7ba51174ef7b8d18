/*
 * Shows a menu in a recycler fragment by handing the work to a SimpleMenuHelper. onCreate makes
 * this fragment the helper's menu delegate, and onViewCreated turns off pull-to-refresh and
 * installs the helper's adapter. onStart and onStop subscribe and unsubscribe the menu, and item
 * clicks go straight to the helper.
 */
package nz.co.calribex.ui.more

import android.os.Bundle
import android.view.View

import nz.co.calribex.ui.common.MenuDelegate
import nz.co.calribex.ui.common.RichRecyclerFragment
import nz.co.calribex.ui.common.SimpleMenuHelper
import nz.co.calribex.view.OnRecyclerViewItemClickListener

abstract class MenuFragment(val menuHelper: SimpleMenuHelper = SimpleMenuHelper()) : RichRecyclerFragment(),
    OnRecyclerViewItemClickListener, MenuDelegate {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        menuHelper.menuDelegate = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enablePullToRefresh(false)
        setAdapter(menuHelper.adapter)
    }

    override fun onStart() {
        super.onStart()
        // The view!! assertion relies on onStart running only while the fragment has a view.
        menuHelper.subscribeMenu(view!!, progressDisplay)
    }

    override fun onStop() {
        super.onStop()
        menuHelper.unsubscribeMenu()
    }

    override fun onItemClick(view: View, position: Int) {
        menuHelper.onItemClick(view, position)
    }
}
