/*
 * Builds a one-section "Refine" popup with two items, Neighbours and Leads, each labelled with its
 * count. Each item carries a boolean tag: false for Neighbours and true for Leads. The click
 * listener passed to PopupMenu can use that tag to tell which list was picked. Because the tags
 * differ, exactly one item matches isLead and shows as selected.
 */
package nz.co.calribex.ui.neighbour

import android.view.View
import nz.co.calribex.ui.more.Menu
import nz.co.calribex.view.popup.PopupMenu
import rx.Observable
import rx.lang.kotlin.toSingle

/**
 * Class that provides a menu with options to shift between leads and neighbours list.
 */
class NeighboursRefinePopupMenu(
        anchor: View,
        val isLead: Boolean,
        val neighboursSize: Int,
        val leadsSize: Int,
        menuItemClickListener: (item: Menu.Item, popup: PopupMenu) -> Unit
) : PopupMenu(anchor = anchor, menuItemClickListener = menuItemClickListener) {

    override fun getMenu(): Observable<Menu.Section>
        {
            //build refineBy menu
            val refineBySection = Menu
                    .Section(context = getContext(), title = "Refine")

            //neighbours
            val neighboursMenu = Menu.Item(title = "Neighbours ($neighboursSize)", context = refineBySection.context)
            neighboursMenu.booleanTag = false
            // For example, when isLead is false this item is selected, since its tag is false.
            neighboursMenu.isSelected = neighboursMenu.booleanTag == isLead
            refineBySection.items.add(neighboursMenu)

            //leads
            val leadsMenu = Menu.Item(title = "Leads ($leadsSize)", context = refineBySection.context)
            leadsMenu.booleanTag = true
            leadsMenu.isSelected = leadsMenu.booleanTag == isLead
            refineBySection.items.add(leadsMenu)

            // Emits the finished section once and then completes.
            return refineBySection
                    .toSingle()
                    .toObservable()
        }
}
