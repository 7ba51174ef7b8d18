/*
 * Builds the home screen header from three child binders, each adapted through map to take its
 * input from one HomeViewModel: category, refine and sort. The three click callbacks go straight
 * to the matching child. getBinders hands the binders back in category, filter, sort order.
 */
package nz.co.calribex.ui.home

import android.view.View
import nz.co.calribex.ui.common.CategoryViewBinder
import nz.co.calribex.ui.common.HeaderViewBinder
import nz.co.calribex.ui.common.PostRefineViewBinder
import nz.co.calribex.ui.common.PostSortViewBinder
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.ui.common.map
import nz.co.calribex.util.LoginInfo

class HomeHeaderViewBinder(
    onCategoryClick: (View) -> Unit,
    onFilterClick: (View) -> Unit,
    onSortClick: (View) -> Unit,
) : HeaderViewBinder<HomeViewModel>() {
    private val categoryBinder: ViewBinder<HomeViewModel> =
        CategoryViewBinder(onCategoryClick).map { model ->
            CategoryViewBinder.Model(
                category = model.category,
                categoryFlag = LoginInfo.getCategoryFlag(model.categoryFlag)
            )
        }

    /**
     * Maps home fields onto the refine binder's names: nearbyIncluded becomes includeNearBy.
     */
    private val filterBinder: ViewBinder<HomeViewModel> =
        PostRefineViewBinder(onFilterClick).map { model ->
            PostRefineViewBinder.Model(
                includeNearBy = model.nearbyIncluded,
                userNeighbourhoodName = model.userNeighbourhoodName,
                nearbyNeighbourhoodSize = model.nearbyNeighbourhoodSize,
                filters = model.filters,
            )
        }

    /**
     * The sort binder receives the model's sort value unchanged.
     */
    private var sortBinder: ViewBinder<HomeViewModel> =
        PostSortViewBinder(onSortClick).map { model ->
            model.sort
        }

    override fun getBinders(): List<ViewBinder<HomeViewModel>> =
        listOf(categoryBinder, filterBinder, sortBinder)
}
