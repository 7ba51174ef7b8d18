/*
 * Builds a refine popup's contents from a stream of Model values, rebuilding a whole Menu.Section
 * on every emission. When the model asks for it, the section holds a neighbourhood group of two
 * choices that share the "nearby" string tag and differ only in booleanTag. A checkable item
 * follows for every PostFilter value. The optional click listener is handed to PopupMenu together
 * with the anchor.
 */
package nz.co.calribex.ui.home

import android.view.View
import nz.co.calribex.ui.message.PostFilter
import nz.co.calribex.ui.more.Menu
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.view.popup.PopupMenu
import rx.Observable

class HomeRefinePopupMenu(
    val anchor: View,
    val models: Observable<Model>,
    menuItemClickListener: ((Menu.Item, PopupMenu) -> Unit)? = null
) : PopupMenu(anchor, menuItemClickListener) {

    /**
     * isNearby decides which neighbourhood item is selected. showNeighbourhood adds that group and
     * switches the title to Refine. filters decides which filter items start checked.
     */
    data class Model(
        val isNearby: Boolean,
        val showNeighbourhood: Boolean,
        val filters: List<PostFilter>
    )

    override fun getMenu(): Observable<Menu.Section> {
            /**
             * Every emission from models builds a fresh section. Each call of getMenu
             * returns a new mapped Observable.
             */
            return models.map { model ->
                val isNearby = model.isNearby
                val showNeighbourhood = model.showNeighbourhood
                val selectedFilters = model.filters
                val menuSection = Menu.Section(null, context = anchor.context).apply {
                    title = if (showNeighbourhood) "Refine" else "Filter"
                }
                if (showNeighbourhood) {
                    val neighbourhoodSection = Menu.Section(null, context = menuSection.context)
                    // own neighbourhood plus the nearby ones
                    val nearbyTitle = if (LoginInfo.getDashboard() != null) {
                        "${LoginInfo.getUserNeighbourhoodName()} + ${LoginInfo.getDashboard()!!.nearby_neighbourhoods.size} Nearby"
                    } else {
                        "${LoginInfo.getUserNeighbourhoodName()} Nearby"
                    }
                    // Example: with a dashboard listing 3 nearby neighbourhoods, the title is the
                    // user's neighbourhood name followed by "+ 3 Nearby". With no dashboard the
                    // count is left out.
                    val userNeighbourhoodItem = Menu.Item(nearbyTitle, context = neighbourhoodSection.context).apply {
                        stringTag = "nearby"
                        booleanTag = true
                        // This item is selected only when isNearby is true and the next one only
                        // when it is false, so exactly one of the two is selected.
                        isSelected = booleanTag == isNearby
                    }
                    neighbourhoodSection.items.add(userNeighbourhoodItem)

                    // own neighbourhood only
                    val myOnlyItem = Menu.Item(LoginInfo.getUserNeighbourhoodName(), context = neighbourhoodSection.context).apply {
                        stringTag = "nearby"
                        booleanTag = false
                        isSelected = booleanTag == isNearby
                    }
                    neighbourhoodSection.items.add(myOnlyItem)
                    menuSection.items.add(neighbourhoodSection)
                }
                val filterSection = Menu.Section(null, context = menuSection.context).apply {
                    isHeaderThin = true
                }
                // Every PostFilter value gets an item whatever the model holds. The filter is kept
                // in tag, so a click handler can read it back, and only filters in the model's
                // list start checked.
                for (filter in PostFilter.values()) {
                    val filterItem = Menu.Item(filter.title, context = filterSection.context).apply {
                        tag = filter
                        isCheckable = true
                        isChecked = selectedFilters.contains(filter)
                    }
                    filterSection.items.add(filterItem)
                }
                menuSection.items.add(filterSection)
                // As the lambda's last expression, the finished section is what the mapped
                // Observable emits.
                menuSection
            }
        }
}
