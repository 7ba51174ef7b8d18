/*
 * Builds the multi-select category popup: each Model from models maps to a Menu.Section titled
 * "Category". The section holds a checkable "All" item, a thin separator, and then one checkable
 * item per category in list order.
 */
package nz.co.calribex.ui.market

import android.view.View
import nz.co.calribex.model.Category
import nz.co.calribex.ui.more.Menu
import nz.co.calribex.view.popup.PopupMenu
import rx.Observable

class MarketCategoryPopupMenu(
        val anchor: View,
        val models: Observable<Model>,
        menuItemClickChangeListener: (Menu.Item, PopupMenu) -> Unit
) : PopupMenu(anchor, menuItemClickChangeListener) {

    /**
     * Destructuring is positional, so filters here is the model's selectedCategories.
     */
    override fun getMenu(): Observable<Menu.Section> = models.map { (categories, filters) ->
        Menu.Section(context = anchor.context).apply {
            title = "Category"

            // Add 'All' entry
            items += Menu.Item("All", context = context).apply {
                isCheckable = true
                // "All" is checked only when nothing is selected, and unlike the category items it
                // carries no tag.
                isChecked = filters.isEmpty()
            }

            separator { isThin = true }

            // Add one entry per category, checked if selected
            for (category in categories) {
                items += Menu.Item(category.formattedName(), context = context).apply {
                    isCheckable = true
                    tag = category
                    // tag keeps the Category itself; the check uses List.contains, so Category
                    // equality decides which items start checked.
                    isChecked = category in filters
                }
            }
        }
    }

    data class Model(val categories: List<Category>,
                     val selectedCategories: List<Category>)
}
