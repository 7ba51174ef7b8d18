/*
 * Builds a list header with two option views, Refine and Sort, each mapped from EventListViewModel
 * and reporting clicks to the constructor callbacks.
 */
package nz.co.calribex.ui.event

import android.view.View
import nz.co.calribex.ui.common.HeaderViewBinder
import nz.co.calribex.ui.common.OptionViewBinder
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.ui.common.map

class EventListHeaderViewBinder(onRefineClick: (View) -> Unit,
                                onSortClick: (View) -> Unit) : HeaderViewBinder<EventListViewModel>() {
    /**
     * isUpcoming true gives "Upcoming Events", and false gives "Past Events".
     */
    private val typeBinder: ViewBinder<EventListViewModel> = OptionViewBinder("Refine", onRefineClick)
            .map { if (it.isUpcoming) "Upcoming Events" else "Past Events"}

    private val sortBinder: ViewBinder<EventListViewModel> = OptionViewBinder("Sort", onSortClick)
            .map { it.sort.title }

    /**
     * The list order sets which option comes first.
     */
    override fun getBinders() = listOf(typeBinder, sortBinder)
}
