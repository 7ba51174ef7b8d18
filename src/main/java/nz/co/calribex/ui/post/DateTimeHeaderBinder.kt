/*
 * Drives a header that lets the user choose to send a post now or at a picked date and time. The
 * four callbacks only report taps and are attached once in initView. The caller keeps the chosen
 * values and rebinds with a new Model, whose date and time are separate Calendars that dateTime
 * merges. bind checks one radio button from isNow, shows prompt text for any unset value, and
 * hides the date and time row when sending now.
 */
package nz.co.calribex.ui.post

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import java.util.Calendar
import java.util.Date
import nz.co.calribex.R
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.util.inflate
import nz.co.calribex.util.toString

class DateTimeHeaderBinder(
    val dateClick: () -> Unit,
    val timeClick: () -> Unit,
    val nowClick: () -> Unit,
    val laterClick: () -> Unit
) : ViewBinder<DateTimeHeaderBinder.Model> {

    data class Model(val date: Calendar?, val time: Calendar?, val isNow: Boolean) {

        // Combines the day from date with the hour and minute from time
        val dateTime: Date?
            get() {
                // Both parts must be set; if either is null, there is no scheduled moment.
                val date = date ?: return null
                val time = time ?: return null
                // For example, a date of 3 March and a time of 14:30 give 3 March at 14:30:00,
                // while milliseconds keep the current clock's value because calendar clears only
                // seconds.
                return calendar(
                    year = date[Calendar.YEAR],
                    month = date[Calendar.MONTH],
                    dayOfMonth = date[Calendar.DAY_OF_MONTH],
                    hourOfDay = time[Calendar.HOUR_OF_DAY],
                    minute = time[Calendar.MINUTE]
                ).time
            }

        fun calendar(
            year: Int? = null,
            month: Int? = null,
            dayOfMonth: Int? = null,
            hourOfDay: Int? = null,
            minute: Int? = null
        ): Calendar {
            // Starts from the current moment in the default time zone, so any field passed as null
            // keeps its current value.
            val cal = Calendar.getInstance()
            year?.let { cal[Calendar.YEAR] = it }
            month?.let { cal[Calendar.MONTH] = it }
            dayOfMonth?.let { cal[Calendar.DAY_OF_MONTH] = it }
            hourOfDay?.let { cal[Calendar.HOUR_OF_DAY] = it }
            minute?.let { cal[Calendar.MINUTE] = it }
            // Seconds are always zeroed; milliseconds are left as they are.
            cal[Calendar.SECOND] = 0
            return cal
        }
    }

    override fun createView(parent: ViewGroup): View {
        return parent inflate R.layout.layout_post_date_time
    }

    override fun initView(view: View) {
        view.findViewById<TextView>(R.id.date_text).setOnClickListener { dateClick() }
        view.findViewById<TextView>(R.id.time_text).setOnClickListener { timeClick() }
        view.findViewById<RadioButton>(R.id.send_later).setOnClickListener { laterClick() }
        view.findViewById<RadioButton>(R.id.send_now).setOnClickListener { nowClick() }
    }

    override fun bind(model: Model, view: View) {
        // The two buttons are set from the same flag, so exactly one of them is checked after each
        // bind.
        view.findViewById<RadioButton>(R.id.send_later).isChecked = !model.isNow
        view.findViewById<RadioButton>(R.id.send_now).isChecked = model.isNow
        view.findViewById<TextView>(R.id.date_text).text =
            model.date?.time?.toString("d/MM/yyyy") ?: "Pick a Date"
        view.findViewById<TextView>(R.id.time_text).text =
            model.time?.time?.toString("h:mm a") ?: "Pick a Time"
        // Sending now removes the picker row from layout, so its date and time text stays hidden
        // until later is chosen.
        view.findViewById<LinearLayout>(R.id.date_time_layout).visibility = when(model.isNow) {
            true -> View.GONE
            false -> View.VISIBLE
        }
    }
}
