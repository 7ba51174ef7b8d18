/*
 * Builds a group post header from two child binders, each adapted through map to take a
 * GroupPostSortFilterModel: the filter binder gets the filters wrapped in a
 * PostFilterViewBinder.Model, and the sort binder gets the bare sort. The two click callbacks pass
 * straight through to their children.
 */
package nz.co.calribex.ui.group

import android.view.View
import nz.co.calribex.ui.common.HeaderViewBinder
import nz.co.calribex.ui.common.PostFilterViewBinder
import nz.co.calribex.ui.common.PostSortViewBinder
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.ui.common.map

class GroupPostHeaderViewBinder(
    onFilterClick: (View) -> Unit,
    onSortClick: (View) -> Unit,
) : HeaderViewBinder<GroupPostSortFilterModel>() {
    private val filterBinder: ViewBinder<GroupPostSortFilterModel> =
        PostFilterViewBinder(onFilterClick).map { model ->
            PostFilterViewBinder.Model(model.filters)
        }

    private var sortBinder: ViewBinder<GroupPostSortFilterModel> =
        PostSortViewBinder(onSortClick).map { model ->
            model.sort
        }

    /**
     * The filter binder comes before the sort binder in the returned list.
     */
    override fun getBinders(): List<ViewBinder<GroupPostSortFilterModel>> =
        listOf(filterBinder, sortBinder)
}
