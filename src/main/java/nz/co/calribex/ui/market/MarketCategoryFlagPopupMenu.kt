/*
 * Builds the price filter popup: each Model emitted by models is mapped to a fresh Menu.Section
 * titled "Price", holding an "All" item and then one item each for "selling" and "free". The item
 * matching the model's categoryFlag is marked selected.
 */
package nz.co.calribex.ui.market

import android.view.View
import nz.co.calribex.ui.more.Menu
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.view.popup.PopupMenu
import rx.Observable

class MarketCategoryFlagPopupMenu(
    val anchor: View,
    val models: Observable<Model>,
    menuItemClickListener: (Menu.Item, PopupMenu) -> Unit
) : PopupMenu(anchor, menuItemClickListener) {

    override fun getMenu(): Observable<Menu.Section> = models.map { (filter) ->
        Menu.Section(context = anchor.context).apply {
            title = "Price"

            items += Menu.Item("All", context = context).apply {
                // A null flag means no price filter, so "All" is the selected item.
                isSelected = filter == null
            }

            for (str in listOf("selling", "free")) {
                // The label comes from LoginInfo, and the !! throws if it has no flag for either
                // string; stringTag keeps the raw flag string rather than the label.
                items += Menu.Item(LoginInfo.getCategoryFlag(str)!!.label, context = context).apply {
                    isSelected = str == filter
                    stringTag = str
                }
            }
        }
    }

    data class Model(val categoryFlag: String?)
}
