/*
 * Builds the organisation list header from two option rows, location and sort, each mapping an
 * OrganisationViewModel to the value it displays.
 */
package nz.co.calribex.ui.organisation

import android.view.View
import kotlin.collections.listOf
import nz.co.calribex.ui.common.HeaderViewBinder
import nz.co.calribex.ui.common.OptionViewBinder
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.ui.common.map
import nz.co.calribex.util.LoginInfo

class OrganisationHeaderViewBinder(onLocationClick: (View) -> Unit, onSortClick: (View) -> Unit) : HeaderViewBinder<OrganisationViewModel>() {

    private val locationBinder: ViewBinder<OrganisationViewModel> = OptionViewBinder("Location", onLocationClick).map {
        // Inside zone.run, it is still the view model, while neighbourhood, district and region
        // come from the zone. If isNearby is true, the user's neighbourhood gets " +" appended,
        // and if false it is shown plain. A null isNearby, or false with no neighbourhood name,
        // falls back to the zone's neighbourhood, then district, then region short name, then
        // "All".
        it.zone.run {
            (if (it.isNearby == true) {
                LoginInfo.getUserNeighbourhoodName() + " +"
            } else if (it.isNearby == false) {
                LoginInfo.getUserNeighbourhoodName()
            } else null)
                    ?: neighbourhood?.name ?: district?.name ?: region?.shortName ?: "All"
        }
    }

    private var sortBinder: ViewBinder<OrganisationViewModel> = OptionViewBinder("Sort", onSortClick).map { it.sort.title }

    override fun getBinders(): List<ViewBinder<OrganisationViewModel>> = listOf(locationBinder, sortBinder)
}
