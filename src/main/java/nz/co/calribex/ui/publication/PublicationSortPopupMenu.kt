/*
 * Shows a popup with one "Sort" section listing every PublicationSort value. The value equal to
 * the sort given to the constructor is marked selected.
 */
package nz.co.calribex.ui.publication

import android.view.View

import nz.co.calribex.services.publication.PublicationSort
import nz.co.calribex.ui.more.Menu
import nz.co.calribex.view.popup.PopupMenu

import rx.Observable
import rx.lang.kotlin.toSingle

class PublicationSortPopupMenu(
        val anchor: View,
        val sort: PublicationSort,
        menuItemClickListener: (item: Menu.Item, popupMenu: PopupMenu) -> Unit)
    : PopupMenu(anchor, menuItemClickListener) {

    override fun getMenu(): Observable<Menu.Section> {
            val section = Menu.Section("Sort", context = anchor.context)
            PublicationSort.values().forEach {
                section.items.add(Menu.Item(it.title, context = section.context).apply {
                    // The tag holds the enum value, so a clicked Menu.Item maps back to its
                    // PublicationSort.
                    tag = it
                    isSelected = it == sort
                })
            }
            // The single section becomes an Observable that emits it once and then completes.
            return section.toSingle().toObservable()
        }

}
