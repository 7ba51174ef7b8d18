/*
 * Header for the business list, made of three child binders: category, location and refine/sort.
 * Each one adapts BusinessListViewModel into its own model through map, and getBinders returns
 * them in display order.
 */
package nz.co.calribex.ui.business

import android.view.View

import nz.co.calribex.ui.common.CategoryViewBinder
import nz.co.calribex.ui.common.HeaderViewBinder
import nz.co.calribex.ui.common.OptionViewBinder
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.ui.common.map
import nz.co.calribex.util.LoginInfo

class BusinessListHeaderViewBinder(
    onCategoryClick: (View) -> Unit,
    onLocationClick: (View) -> Unit,
    onRefineClick: (View) -> Unit,
    isUnverified: Boolean
) : HeaderViewBinder<BusinessListViewModel>() {

    override fun getBinders(): List<ViewBinder<BusinessListViewModel>> =
        listOf(
            categoryBinder,
            locationBinder,
            refineBinder
        )

    /**
     * The raw categoryFlag from the view model is turned into the shown flag by LoginInfo.
     */
    private val categoryBinder: ViewBinder<BusinessListViewModel> = CategoryViewBinder(onCategoryClick).map {
        CategoryViewBinder.Model(
            category = it.category,
            categoryFlag = LoginInfo.getCategoryFlag(it.categoryFlag)
        )
    }

    /**
     * When isNearby is set, the label is the account's neighbourhood name, with " +" added only
     * when nearby and neighbourhoodCount > 0. Otherwise it falls back through the zone's
     * neighbourhood, district and region short name, then "All". For example, isNearby null with
     * only a district named "X" gives "X".
     */
    private val locationBinder: ViewBinder<BusinessListViewModel> = OptionViewBinder("Location", onLocationClick).map {
        val neighbourhoodName = LoginInfo.getAccount().neighbourhoodName
        val neighbourhoodCount = LoginInfo.getAccount().neighbourhoodCount
        it.isNearby?.let { isNearby ->
            if (isNearby && neighbourhoodCount > 0) "$neighbourhoodName +" else neighbourhoodName
        } ?: it.zone.neighbourhood?.name ?: it.zone.district?.name ?: it.zone.region?.shortName ?: "All"
    }

    /**
     * Unverified users are offered only sort options, matching the popup menu, so the button says
     * "Sort".
     */
    private val refineBinder: ViewBinder<BusinessListViewModel> = OptionViewBinder(
        if (isUnverified) {
            "Sort"
        } else {
            "Refine"
        },
        onRefineClick
    ).map {
        // The button shows the current sort's title, not a filter summary.
        it.sort.title
    }
}
