/*
 * Provides two header option rows, Sort then Refine. Sort shows the view model's sort title, and
 * Refine shows "Leads" when isLead is true, otherwise "Neighbours". Each row's click callback is
 * passed in by the caller.
 */
package nz.co.calribex.ui.organisation

import android.view.View

import nz.co.calribex.ui.common.HeaderViewBinder
import nz.co.calribex.ui.common.OptionViewBinder
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.ui.common.map
import nz.co.calribex.ui.neighbour.NeighboursViewModel

class NeighboursHeaderViewBinder(
        onSortClick: (View) -> Unit,
        onRefineClick: (View) -> Unit
) : HeaderViewBinder<NeighboursViewModel>() {

    /**
     * map turns the string-showing option binder into one that takes a NeighboursViewModel,
     * reading the sort title from it on each bind.
     */
    private var sortBinder: ViewBinder<NeighboursViewModel> = OptionViewBinder(title = "Sort", onClick = onSortClick)
            .map { it.sort.title }

    private val refineBinder: ViewBinder<NeighboursViewModel> = OptionViewBinder(title = "Refine", onClick = onRefineClick)
            .map { if (it.isLead) "Leads" else "Neighbours" }

    /**
     * The list fixes the order of the two options: sort first, refine second.
     */
    override fun getBinders(): List<ViewBinder<NeighboursViewModel>> {
        return listOf(sortBinder, refineBinder)
    }
}
