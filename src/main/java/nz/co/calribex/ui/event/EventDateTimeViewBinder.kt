/*
 * Shows and edits an event's start and end as four separate date and time fields, plus a summary
 * line of the combined range. The Model holds four nullable Calendars, and its start and end
 * properties join each date with its time through calendar(). createView inflates the layout and
 * initView wires the click callbacks once. bind then refreshes every label and visibility from the
 * current Model. The "add end time" button reveals the end fields locally, but each later bind
 * sets their visibility again from the Model alone.
 */
package nz.co.calribex.ui.event

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import java.util.Calendar
import java.util.Date
import nz.co.calribex.R
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.util.Utils
import nz.co.calribex.util.inflate
import nz.co.calribex.util.toString

class EventDateTimeViewBinder(
        val startDateClick: () -> Unit,
        val startTimeClick: () -> Unit,
        val endDateClick: () -> Unit,
        val endTimeClick: () -> Unit

) : ViewBinder<EventDateTimeViewBinder.Model> {

    data class Model(
            val startDate: Calendar?,
            val startTime: Calendar?,
            val endDate: Calendar?,
            val endTime: Calendar?
    ) {
        /**
         * Starts from the current moment and overrides only the fields passed as non-null, so any
         * omitted field keeps today's value. Month is zero-based, as in Calendar. Seconds are
         * forced to zero; milliseconds keep the current clock's value.
         */
        fun calendar(
                year: Int? = null,
                month: Int? = null,
                dayOfMonth: Int? = null,
                hourOfDay: Int? = null,
                minute: Int? = null
        ) : Calendar {
            val calendar = Calendar.getInstance()

            year?.let { calendar.set(Calendar.YEAR, it) }
            month?.let { calendar.set(Calendar.MONTH, it) }
            dayOfMonth?.let { calendar.set(Calendar.DAY_OF_MONTH, it) }
            hourOfDay?.let { calendar.set(Calendar.HOUR_OF_DAY, it) }
            minute?.let { calendar.set(Calendar.MINUTE, it) }

            calendar.set(Calendar.SECOND, 0)

            return calendar
        }

        /**
         * Non-null only when both startDate and startTime are set. Year, month and day come from
         * startDate, and hour and minute from startTime. For example, a startTime of 14:30 on any
         * day gives 14:30:00 on startDate's day.
         */
        val start : Date? get() {
            return startDate?.let { sd ->
                startTime?.let { st ->
                    calendar(
                            sd[Calendar.YEAR],
                            sd[Calendar.MONTH],
                            sd[Calendar.DAY_OF_MONTH],
                            st[Calendar.HOUR_OF_DAY],
                            st[Calendar.MINUTE]
                    ).time
                }
            }
        }

        /**
         * Mirrors start using endDate and endTime, and is computed independently of start.
         */
        val end : Date? get() {
            return endDate?.let { ed ->
                endTime?.let { et ->
                    calendar(
                            ed[Calendar.YEAR],
                            ed[Calendar.MONTH],
                            ed[Calendar.DAY_OF_MONTH],
                            et[Calendar.HOUR_OF_DAY],
                            et[Calendar.MINUTE]
                    ).time
                }
            }
        }
    }

    override fun createView(parent: ViewGroup): View {
        return parent.inflate(R.layout.event_date_time)
    }

    /**
     * Each field forwards its click to the matching constructor lambda; nothing here changes the
     * Model.
     */
    override fun initView(view: View) {
        view.findViewById<TextView>(R.id.start_date).setOnClickListener { startDateClick() }
        view.findViewById<TextView>(R.id.start_time).setOnClickListener { startTimeClick() }
        view.findViewById<TextView>(R.id.end_date).setOnClickListener { endDateClick() }
        view.findViewById<TextView>(R.id.end_time).setOnClickListener { endTimeClick() }
        // Swaps the button for the end fields without a Model change, so the end pickers become
        // reachable before any end value exists.
        view.findViewById<LinearLayout>(R.id.btn_add_end_time).setOnClickListener {
            view.findViewById<LinearLayout>(R.id.btn_add_end_time).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.end_date_time_layout).visibility = View.VISIBLE
        }
    }

    override fun bind(model: Model, view: View) {
        // Both arguments may be null; the summary view is hidden when the result is null or blank.
        val availableText = Utils.getFormattedDateTime(model.start, model.end)

        view.findViewById<TextView>(R.id.date_time_text).visibility = if (availableText.isNullOrBlank()) View.GONE else View.VISIBLE
        view.findViewById<TextView>(R.id.date_time_text).text = availableText

        val addTime = view.findViewById<LinearLayout>(R.id.btn_add_end_time)
        // The add-end button appears only once start is complete and neither end part has been
        // chosen.
        addTime.visibility = if (model.start != null &&
            model.endDate == null &&
            model.endTime == null) View.VISIBLE else View.GONE
        val endTime = view.findViewById<LinearLayout>(R.id.end_date_time_layout)
        // The end fields are shown once either end part is set; otherwise they are hidden, even if
        // the button revealed them earlier.
        endTime.visibility = if (model.endDate != null ||
            model.endTime != null) View.VISIBLE else View.GONE

        // Unset fields show a placeholder prompt. Dates use the pattern d/MM/yyyy and times use
        // h:mm a, through the toString extension on Date.
        view.findViewById<TextView>(R.id.start_date)
                .text = model.startDate?.time?.toString("d/MM/yyyy") ?: "Pick start date"
        view.findViewById<TextView>(R.id.start_time)
                .text = model.startTime?.time?.toString("h:mm a") ?: "Pick start time"
        view.findViewById<TextView>(R.id.end_date)
                .text = model.endDate?.time?.toString("d/MM/yyyy") ?: "Pick end date"
        view.findViewById<TextView>(R.id.end_time)
                .text = model.endTime?.time?.toString("h:mm a") ?: "Pick end time"
    }
}
