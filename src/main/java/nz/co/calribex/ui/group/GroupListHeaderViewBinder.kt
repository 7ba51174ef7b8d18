/*
 * Supplies the two header options of the group list, Refine and Sort, each showing a label derived
 * from the current GroupListViewModel and calling its own click callback.
 */
package nz.co.calribex.ui.group

import android.view.View

import nz.co.calribex.ui.common.HeaderViewBinder
import nz.co.calribex.ui.common.OptionViewBinder
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.ui.common.map

class GroupListHeaderViewBinder(
        onRefineClick: (View) -> Unit,
        onSortClick: (View) -> Unit) : HeaderViewBinder<GroupListViewModel>() {

    /**
     * The tri-state isMyGroup maps true to "My Groups", false to "Other Groups" and null to "All".
     */
    private val refineBinder: ViewBinder<GroupListViewModel> = OptionViewBinder("Refine", onRefineClick).map {
        when (it.isMyGroup) {
            true -> "My Groups"
            false -> "Other Groups"
            null -> "All"
        }

    }
    private val sortBinder: ViewBinder<GroupListViewModel> = OptionViewBinder("Sort", onSortClick).map { t -> t.sort.title }

    /**
     * The list order sets the order in which the options are handed back, Refine before Sort.
     */
    override fun getBinders(): List<ViewBinder<GroupListViewModel>> = listOf(refineBinder, sortBinder)
}
