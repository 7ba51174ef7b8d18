/*
 * Builds a "Location" popup menu from a stream of models. Each emitted Model is mapped to a new
 * two-item section. The nearby item is tagged true and the own-neighbourhood item false, and the
 * item whose tag equals the model's flag is marked selected.
 */
package nz.co.calribex.ui.market

import android.view.View
import nz.co.calribex.ui.more.Menu
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.view.popup.PopupMenu
import rx.Observable

class MarketNearByPopupMenu(
        val anchor: View,
        val models: Observable<Model>,
        menuItemClickListener: (Menu.Item, PopupMenu) -> Unit
) : PopupMenu(anchor, menuItemClickListener) {
    data class Model(
            val isNearby: Boolean
    )

    private fun sectionFor(model: Model): Menu.Section {
        val (isNearBy) = model
        return Menu.Section(null, context = anchor.context).apply {
            title = "Location"

            // The nearby count is shown only when LoginInfo has a dashboard, so three nearby
            // neighbourhoods gives "<name> + 3 Nearby".
            val nearbyTitle = if (LoginInfo.getDashboard() != null) {
                "${LoginInfo.getUserNeighbourhoodName()} + ${LoginInfo.getDashboard()!!.nearby_neighbourhoods.size} Nearby"
            } else {
                "${LoginInfo.getUserNeighbourhoodName()} Nearby"
            }
            items.add(Menu.Item(nearbyTitle, context = context).apply {
                booleanTag = true
                isSelected = booleanTag == isNearBy
            })
            items.add(Menu.Item(LoginInfo.getUserNeighbourhoodName(), context = context).apply {
                booleanTag = false
                isSelected = booleanTag == isNearBy
            })
        }
    }

    override fun getMenu(): Observable<Menu.Section> =
            models.map { sectionFor(it) }
}
