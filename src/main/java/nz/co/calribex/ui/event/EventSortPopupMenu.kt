/*
 * Builds a single "Sort" popup section with one item per EventSort value, in declaration order.
 */
package nz.co.calribex.ui.event

import android.view.View
import nz.co.calribex.services.event.EventSort
import nz.co.calribex.ui.more.Menu
import nz.co.calribex.view.popup.PopupMenu
import rx.Observable
import rx.lang.kotlin.toSingle

class EventSortPopupMenu(anchor: View,
                         val sort: EventSort,
                         menuItemClickListener: (Menu.Item, PopupMenu) -> Unit
) : PopupMenu(anchor, menuItemClickListener) {

  override fun getMenu(): Observable<Menu.Section> = Menu.Section("Sort", context = getContext()).run {
    EventSort.values().forEach {
      // Each item keeps its enum value as its tag, and only the item equal to the current sort is
      // selected.
      items += Menu.Item(it.title, context = context).apply { tag = it; isSelected = it == sort }
    }
    toSingle().toObservable()
  }

}
