/*
 * Renders the leads header from a LeadsViewModel: a Category option showing the chosen category's
 * formatted name, or "All" when there is none, then the current sort. Each is wired to its click
 * callback and bound in that list order.
 */
package nz.co.calribex.ui.leads

import android.view.View
import nz.co.calribex.ui.common.HeaderViewBinder
import nz.co.calribex.ui.common.OptionViewBinder
import nz.co.calribex.ui.common.PostSortViewBinder
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.ui.common.map

class LeadsHeaderViewBinder(
    onCategoryClick: (View) -> Unit,
    onSortClick: (View) -> Unit) : HeaderViewBinder<LeadsViewModel>() {

    private val categoryBinder: ViewBinder<LeadsViewModel> = OptionViewBinder("Category", onCategoryClick).map { it.category?.formattedName() ?: "All"
    }
    private val sortBinder: ViewBinder<LeadsViewModel> = PostSortViewBinder(onSortClick).map { state -> state.sort }

    override fun getBinders(): List<ViewBinder<LeadsViewModel>>
        = listOf(
            categoryBinder,
            sortBinder)
}
