/*
 * Shows a popup listing every OrganisationSort value under a Sort heading, with the current sort
 * marked as selected.
 */
package nz.co.calribex.ui.organisation

import android.view.View
import nz.co.calribex.services.organisation.OrganisationSort
import nz.co.calribex.ui.more.Menu
import nz.co.calribex.view.popup.PopupMenu
import rx.Observable
import rx.lang.kotlin.toSingle

class OrganisationListSortPopupMenu(val anchor: View, val sort: OrganisationSort, menuItemClickListener: (Menu.Item, PopupMenu) -> Unit) : PopupMenu(anchor, menuItemClickListener) {
    override fun getMenu(): Observable<Menu.Section> =
        Menu.Section("Sort", context = anchor.context).apply {
            OrganisationSort.values().forEach {
                items.add(Menu.Item(it.title, context = this.context).apply {
                    // The enum is kept as the item's tag so the click listener can tell which sort
                    // was picked.
                    tag = it
                    isSelected = it == sort
                })
            }
        }.toSingle().toObservable()
}
