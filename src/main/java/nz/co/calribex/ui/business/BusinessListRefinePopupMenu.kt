/*
 * Popup menu whose content is rebuilt from each emitted BusinessListViewModel. It has a titled top
 * section holding a sort subsection and, for verified users, a checkable filter subsection. Items
 * are tagged with their BusinessSort or BusinessFilter value, so the click listener can tell them
 * apart.
 */
package nz.co.calribex.ui.business

import android.view.View

import nz.co.calribex.services.business.BusinessFilter
import nz.co.calribex.services.organisation.BusinessSort
import nz.co.calribex.ui.more.Menu
import nz.co.calribex.view.popup.PopupMenu

import rx.Observable

class BusinessListRefinePopupMenu(
    val anchor: View,
    val models: Observable<BusinessListViewModel>,
    val isUnverified: Boolean,
    menuItemClickListener: (Menu.Item, PopupMenu) -> Unit
) : PopupMenu(anchor, menuItemClickListener) {

    override fun getMenu(): Observable<Menu.Section> = models.map { model ->
        val section = Menu.Section(null, context = anchor.context)
        section.title = if (isUnverified) {
            "Sort"
        } else {
            "Refine"
        }
        val sortSection = Menu.Section(null, context = section.context)
        // Starts from every BusinessSort value in enum order.
        var sorts = BusinessSort.values().toList()
        // Distance sorting is offered only to verified users with a nearby setting
        if (isUnverified || model.isNearby == null) {
            // The distance sort is hidden when the user is unverified or the model has no nearby
            // setting.
            sorts = sorts.filter { it != BusinessSort.DISTANCE }
        }
        sorts.forEach { sort ->
            val item = Menu.Item(sort.title, context = sortSection.context)
            item.tag = sort
            // Only the model's current sort is marked selected.
            item.isSelected = sort == model.sort
            sortSection.items.add(item)
        }
        section.items.add(sortSection)
        // Filters are shown only to verified users.
        if (!isUnverified) {
            val filterSection = Menu.Section(null, context = section.context)
            filterSection.isHeaderThin = true
            BusinessFilter.values().forEach { filter ->
                val item = Menu.Item(filter.title, context = filterSection.context)
                item.isCheckable = true
                item.tag = filter
                // Each filter's checked state is read from the model through that filter's getter.
                item.isChecked = filter.getter(model)
                filterSection.items.add(item)
            }
            section.items.add(filterSection)
        }
        section
    }
}
