/*
 * Builds the leads category choice list as a single "Category" section: an "All" entry tagged
 * Category.LEADS_ALL, then one entry per leads category from LoginInfo tagged with its id, in that
 * order. Whichever entry's tag equals categoryID is marked selected, and the section is emitted
 * once.
 */
package nz.co.calribex.ui.leads

import android.view.View
import nz.co.calribex.model.Category
import nz.co.calribex.ui.more.Menu
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.view.popup.PopupMenu
import rx.Observable
import rx.lang.kotlin.toSingle

class LeadsCategoryPopupMenu(
        anchor: View,
        val categoryID: Int,
        menuItemClickListener: (Menu.Item, PopupMenu) -> Unit
) : PopupMenu(anchor, menuItemClickListener) {
    override fun getMenu(): Observable<Menu.Section> =
            Menu.Section(title = "Category", context = context).apply {
                items += listOf(
                        Menu.Item(title = "All", context = context).apply { intTag = Category.LEADS_ALL; isSelected = intTag==categoryID }) +
                        LoginInfo.getLeadsCategories().map {
                            Menu.Item(title = it.formattedName(), context = context).apply { intTag = it.id; isSelected = intTag==categoryID }
                        }
            }.toSingle().toObservable()
}
