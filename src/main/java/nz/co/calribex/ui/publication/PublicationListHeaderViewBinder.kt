/*
 * Builds the publication list header from two option controls, one for location and one for sort.
 * Each takes its label from the current PublicationListViewModel and passes clicks to the callback
 * given to the constructor. getBinders returns them in that order: location first, then sort.
 */
package nz.co.calribex.ui.publication

import android.view.View

import nz.co.calribex.ui.common.HeaderViewBinder
import nz.co.calribex.ui.common.OptionViewBinder
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.ui.common.map
import nz.co.calribex.util.LoginInfo

class PublicationListHeaderViewBinder(
        onLocationClick: (View) -> Unit,
        onSortClick: (View) -> Unit,
        val isUnverified: Boolean) : HeaderViewBinder<PublicationListViewModel>() {
    /**
     * When isNearby is null, the label comes only from the zone chain. For example, a zone with no
     * neighbourhood or district but with a region shows the region's shortName. "All" is used only
     * when every value in the chain is null.
     */
    private val locationBinder: ViewBinder<PublicationListViewModel> =
            OptionViewBinder("Location", onLocationClick).map {
                // Nearby listings show the user's neighbourhood name followed by " +"; when there is
                // no neighbourhood name, fall back to the selected zone.
                it.isNearby?.let { nearby ->
                    if (nearby) {
                        // If the user has no neighbourhood name, this yields null, and the label
                        // falls through to the zone chain below.
                        LoginInfo.getUserNeighbourhoodName()?.let { name -> "$name +" }
                    } else {
                        LoginInfo.getUserNeighbourhoodName()
                    }
                } ?: it.zone.neighbourhood?.name ?: it.zone.district?.name ?: it.zone.region?.shortName
                ?: "All"
            }
    /**
     * The label is the title of the current sort.
     */
    private var sortBinder: ViewBinder<PublicationListViewModel> =
            OptionViewBinder("Sort", onSortClick).map { it.sort.title }

    override fun getBinders(): List<ViewBinder<PublicationListViewModel>> =
            listOf(
                locationBinder,
                sortBinder)
}
