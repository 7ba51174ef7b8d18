/*
 * Builds the popup that picks which groups the list shows: all, the user's own, or the rest. The
 * current choice arrives as a nullable Boolean and is marked selected.
 */
package nz.co.calribex.ui.group

import android.view.View

import nz.co.calribex.ui.more.Menu
import nz.co.calribex.view.popup.PopupMenu

import rx.Observable
import rx.lang.kotlin.toSingle

class GroupListRefinePopupMenu(
        anchor: View,
        val isMyGroup: Boolean?,
        menuItemClickListener: (Menu.Item, PopupMenu) -> Unit) : PopupMenu(anchor, menuItemClickListener) {

    /**
     * booleanTag is compared with isMyGroup, so exactly one item is selected: a null isMyGroup
     * matches "All", true matches "My Groups" and false matches "Other Groups". The section is
     * emitted once as a single-item observable.
     */
    override fun getMenu(): Observable<Menu.Section>
        = Menu.Section("Sort", context = getContext()).apply {
            this.items.add(Menu.Item("All", context = this.context).apply {
                booleanTag = null
                isSelected = booleanTag == isMyGroup
            })
            this.items.add(Menu.Item("My Groups", context = this.context).apply {
                booleanTag = true
                isSelected = booleanTag == isMyGroup
            })
            this.items.add(Menu.Item("Other Groups", context = this.context).apply {
                booleanTag = false
                isSelected = booleanTag == isMyGroup
            })
        }.toSingle().toObservable()
}
