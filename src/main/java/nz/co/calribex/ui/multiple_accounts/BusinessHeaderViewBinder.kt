/*
 * Builds the header for a business account's post list out of a filter control and a sort control,
 * both driven by one BusinessAccountPostModel. Each child binder is adapted with map, so the
 * filter binder only sees the model's filters and the sort binder only its sort. The click
 * callbacks passed in go straight to the matching child binder.
 */
package nz.co.calribex.ui.multiple_accounts

import android.view.View
import nz.co.calribex.ui.common.HeaderViewBinder
import nz.co.calribex.ui.common.PostFilterViewBinder
import nz.co.calribex.ui.common.PostSortViewBinder
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.ui.common.map

class BusinessHeaderViewBinder(onFilterClick: (View) -> Unit, onSortClick: (View) -> Unit) : HeaderViewBinder<BusinessAccountPostModel>() {

    private val filterBinder: ViewBinder<BusinessAccountPostModel> = PostFilterViewBinder(onFilterClick).map {
        PostFilterViewBinder.Model(
                filters = it.filters
        )
    }

    private var sortBinder: ViewBinder<BusinessAccountPostModel> = PostSortViewBinder(onSortClick).map { it.sort }

    /**
     * Returns the filter binder first, then the sort binder.
     */
    override fun getBinders(): List<ViewBinder<BusinessAccountPostModel>> =
        listOf(filterBinder, sortBinder)
}
