/*
 * Builds a one-section sort popup with one item per NeighbourhoodSort value, in declaration order,
 * titled by the value's title. Each item's tag holds its enum value, and only the item equal to
 * the current sort is marked selected.
 */
package nz.co.calribex.ui.organisation

import android.view.View

import nz.co.calribex.services.public_post.NeighbourhoodSort
import nz.co.calribex.ui.more.Menu
import nz.co.calribex.view.popup.PopupMenu

import rx.Observable
import rx.lang.kotlin.toSingle

class NeighbourhoodListSortPopupMenu(
        val anchor: View,
        val sort: NeighbourhoodSort,
        menuItemClickListener: (Menu.Item, PopupMenu) -> Unit
): PopupMenu(anchor, menuItemClickListener) {

    override fun getMenu(): Observable<Menu.Section> {
        return Menu.Section(context = anchor.context, title = "Sort").apply {
            // map is used only for its side effect of adding items to the section; its result list
            // is discarded.
            NeighbourhoodSort.values().map {
                items.add(Menu.Item(context = this.context, title = it.title).apply {
                    tag = it
                    isSelected = it == sort
                })
            }
        }.toSingle()
                .toObservable()
    }
}
