/*
 * Builds the category screen header from three child binders, each adapted by map to take the
 * whole CategoryViewModel and pick out its own model, then exposes them to HeaderViewBinder.
 */
package nz.co.calribex.ui.categories

import android.view.View
import nz.co.calribex.ui.common.CategoryViewBinder
import nz.co.calribex.ui.common.HeaderViewBinder
import nz.co.calribex.ui.common.PostRefineViewBinder
import nz.co.calribex.ui.common.PostSortViewBinder
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.ui.common.map
import nz.co.calribex.util.LoginInfo

class CategoryHeaderViewBinder(
        onCategoryClick: (View) -> Unit,
        onFilterClick: (View) -> Unit,
        onSortClick: (View) -> Unit
) : HeaderViewBinder<CategoryViewModel>() {


    private val categoryBinder: ViewBinder<CategoryViewModel> = CategoryViewBinder(onCategoryClick)
            .map {
                // The flag string goes through LoginInfo.getCategoryFlag before it reaches the
                // category binder.
                CategoryViewBinder.Model(it.category, LoginInfo.getCategoryFlag(it.categoryFlag))
            }

    private val filterBinder: ViewBinder<CategoryViewModel> = PostRefineViewBinder(onFilterClick).map {
        PostRefineViewBinder.Model(it.nearbyIncluded, it.userNeighbourhoodName, it.nearbyNeighbourhoodSize, it.filters)
    }

    /**
     * The sort binder's model is the PostSort itself, so no wrapper is built.
     */
    private var sortBinder: ViewBinder<CategoryViewModel> = PostSortViewBinder(onSortClick).map {
        it.sort
    }


    override fun getBinders(): List<ViewBinder<CategoryViewModel>> {
        return listOf(categoryBinder, filterBinder, sortBinder)
    }
}
