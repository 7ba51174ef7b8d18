/*
 * Builds a single "Refine" popup section with two items, Upcoming Events and Past Events, and
 * selects the one that matches isUpcoming.
 */
package nz.co.calribex.ui.event

import android.view.View
import nz.co.calribex.ui.more.Menu
import nz.co.calribex.view.popup.PopupMenu
import rx.Observable
import rx.lang.kotlin.toSingle

class EventRefinePopupMenu(anchor: View,
                           val isUpcoming: Boolean,
                           menuItemClickListener: (Menu.Item, PopupMenu) -> Unit
) : PopupMenu(anchor, menuItemClickListener) {

  override fun getMenu(): Observable<Menu.Section> = Menu.Section("Refine", context = getContext()).run {
    // booleanTag holds the upcoming flag and intTag holds 0 or 1, so exactly one of the two items
    // is selected.
    items += Menu.Item("Upcoming Events", context = context).apply { booleanTag = true; intTag = 0; isSelected = booleanTag == isUpcoming }
    items += Menu.Item("Past Events", context = context).apply { booleanTag = false; intTag = 1; isSelected = booleanTag == isUpcoming }
    // The built section is emitted once as an Observable.
    toSingle().toObservable()
  }

}
