/*
 * Builds the sort popup for the group list. It offers one item per GroupSort value and marks the
 * one equal to the current sort as selected.
 */
package nz.co.calribex.ui.group

import android.view.View

import nz.co.calribex.services.group.GroupSort
import nz.co.calribex.ui.more.Menu
import nz.co.calribex.view.popup.PopupMenu

import rx.Observable
import rx.lang.kotlin.toSingle

class GroupListSortPopupMenu(
        anchor: View,
        val sort: GroupSort,
        menuItemClickListener: (Menu.Item, PopupMenu) -> Unit) : PopupMenu(anchor, menuItemClickListener) {

    override fun getMenu(): Observable<Menu.Section>
        = Menu.Section("Sort", context = getContext()).apply {
            // Items follow GroupSort's declaration order. Each item's tag carries its enum value
            // for the click listener to read.
            GroupSort.values().forEach {
                this.items.add(Menu.Item(it.title, context = this.context).apply {
                    tag = it
                    isSelected = tag == sort
                })
            }
        }.toSingle().toObservable()
}
