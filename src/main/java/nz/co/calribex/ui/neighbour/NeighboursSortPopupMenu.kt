/*
 * Builds a "Sort" popup section with one item per NeighboursSort value, in declaration order. The
 * item for the current sort is marked selected.
 */
package nz.co.calribex.ui.neighbour

import android.view.View
import nz.co.calribex.ui.more.Menu
import nz.co.calribex.view.popup.PopupMenu
import rx.Observable
import rx.lang.kotlin.toSingle

/**
 * Class that provides menu to choose users sort type.
 */
class NeighboursSortPopupMenu(
        anchor: View,
        val sort: NeighboursSort,
        menuItemClickListener: (item: Menu.Item, popup: PopupMenu) -> Unit
) : PopupMenu(anchor = anchor, menuItemClickListener = menuItemClickListener) {

    override fun getMenu(): Observable<Menu.Section>
        = Menu.Section(context = getContext(), title = "Sort").let { section ->
            for (sort in NeighboursSort.values()) {
                Menu.Item(title = sort.title, context = section.context).let { item ->
                    item.isSelected = sort === this.sort
                    // Storing the enum itself lets the click listener apply the chosen sort
                    // directly.
                    item.tag = sort
                    section.items.add(item)
                }
            }
            // Emits the section once, then completes.
            section.toSingle().toObservable()
        }
}
