/*
 * Loads a menu through a delegate into a list adapter and forwards each tapped item or section
 * back to that delegate.
 */
package nz.co.calribex.ui.common

import android.view.View
import nz.co.calribex.ui.more.Menu
import nz.co.calribex.ui.more.MenuRecyclerViewAdapter
import nz.co.calribex.util.NetworkLogAlertUtils
import nz.co.calribex.view.OnRecyclerViewItemClickListener
import nz.co.calribex.view.ProgressDisplay
import rx.Subscription

class SimpleMenuHelper: OnRecyclerViewItemClickListener {
    /**
     * Must be assigned before subscribeMenu or any item click, since both read it.
     */
    lateinit var menuDelegate: MenuDelegate

    private var subscription: Subscription? = null
    val adapter = MenuRecyclerViewAdapter()

    override fun onItemClick(view: View, position: Int) {
        // The adapter's items are expected to be binder models wrapping Menu values. Any other
        // model makes this cast throw.
        val item = (adapter.getItem(position) as BinderModel<*>).model as Menu
        if (item is Menu.Item) {
            menuDelegate.onMenuItemClicked(item)
        } else if (item is Menu.Section) {
            menuDelegate.onMenuHeaderClicked(item)
        }
    }

    /**
     * The progress indicator is hidden on both success and error. Only the latest subscription is
     * kept, so a second call replaces the reference to the first one.
     */
    fun subscribeMenu(view: View, progressDisplay: ProgressDisplay, headerBinder: ((CharSequence?) -> Unit)? = null) {
        progressDisplay.showProgress(true)
        subscription = menuDelegate.getMenu()
                .subscribe({ section ->
                    adapter.setMenu(section.items)
                    headerBinder?.invoke(section.title)
                    progressDisplay.showProgress(false)
                }, { e ->
                    NetworkLogAlertUtils.errorIgnoreNetwork(e, "Something went wrong getting menu")
                    NetworkLogAlertUtils.showSnackbarForNetworkError(view, e, "Something went wrong getting menu")
                    progressDisplay.showProgress(false)
                })
    }

    fun unsubscribeMenu() {
        subscription?.unsubscribe()
    }
}
