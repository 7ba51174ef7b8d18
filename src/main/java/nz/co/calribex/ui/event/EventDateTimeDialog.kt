/*
 * Builds a dialog for choosing an event's start and end, each split into a separate date and a
 * separate time. The constructor turns the given dates into a state model held in a Store. The
 * Store's listener rebinds the embedded EventDateTimeViewBinder view and toggles the OK button.
 * Taps on the four fields open platform date or time pickers, which dispatch copies of the state
 * with one field replaced. show must run before any state change reaches the listener, because
 * show assigns the OK button that the listener reads; OK passes the store's start and end to
 * resultListener.
 */
package nz.co.calribex.ui.event

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.widget.Button
import android.widget.FrameLayout

import java.util.Calendar
import java.util.Date

import nz.co.calribex.R
import nz.co.calribex.ui.common.Store
import nz.co.calribex.ui.common.ViewBinding
import nz.co.calribex.ui.common.toBinding
import nz.co.calribex.util.orFalse

class EventDateTimeDialog(
        val context: Context,
        val start: Date?,
        val end: Date?,
        val resultListener: (start: Date?, end: Date?) -> Unit
) {
    private val initialState: EventDateTimeViewBinder.Model
    private val dummyParent: FrameLayout
    private val eventDateTimeBinding: ViewBinding<EventDateTimeViewBinder.Model>
    private val store: Store<EventDateTimeViewBinder.Model>

    private lateinit var okayButton: Button

    /**
     * The same Date seeds both the date and the time calendar on each side, so a null start leaves
     * both start fields null.
     */
    init {
        val startDate = if (start != null) Calendar.getInstance().apply { time = start } else null
        val startTime = if (start != null) Calendar.getInstance().apply { time = start } else null
        val endDate = if (end != null) Calendar.getInstance().apply { time = end } else null
        val endTime = if (end != null) Calendar.getInstance().apply { time = end } else null
        initialState = EventDateTimeViewBinder.Model(startDate, startTime, endDate, endTime)

        // A detached FrameLayout serves only as the inflation parent; the resulting view is later
        // placed inside the AlertDialog.
        dummyParent = FrameLayout(context)
        // These lambdas read store, which is assigned further down; they only run after a tap,
        // once init has finished. The start date picker is capped by the end date, and the end
        // date picker is floored by the start date.
        eventDateTimeBinding = EventDateTimeViewBinder(
                { showDateDialog(max = store.state.endDate?.timeInMillis) },
                { showTimeDialog() },
                { showDateDialog(min = store.state.startDate?.timeInMillis, pickingStart = false) },
                { showTimeDialog(pickingStart = false) }
        ).toBinding(dummyParent)
        store = Store(initialState) { model, justDispatched ->
            if (!justDispatched) {
                eventDateTimeBinding.bind(model)
                // OK is enabled only with a start and either no end date and no end time at all,
                // or an end whose after-start check passes through orFalse.
                okayButton.isEnabled = (model.start != null) && ((model.endDate == null && model.endTime == null) || orFalse(model.end?.after(model.start)))
            }
        }
    }

    /**
     * min and max are epoch milliseconds. With no stored date for the side being picked, the
     * picker opens on today.
     */
    private fun showDateDialog(min: Long? = Date().time - 1000, max: Long? = null, pickingStart: Boolean = true) {
        val current = (if (pickingStart) store.state.startDate else store.state.endDate) ?: calendar()
        DatePickerDialog(
                context,
                { view, year, month, dayOfMonth ->
                    store.dispatch { if (pickingStart) it.copy(startDate = calendar(year, month, dayOfMonth)) else it.copy(endDate = calendar(year, month, dayOfMonth)) }
                },
                current.get(Calendar.YEAR),
                current.get(Calendar.MONTH),
                current.get(Calendar.DAY_OF_MONTH)
        ).apply {
            // The floor falls back to one second before now even when a caller passes null
            // explicitly, so past days are never selectable.
            datePicker.minDate = min ?: Date().time - 1000 // -1 second
            max?.also { datePicker.maxDate = it - 1000 } // -1 second
        }.show()
    }

    private fun showTimeDialog(pickingStart: Boolean = true) {
        // An unset time opens the picker at 12:00, and the final false argument selects 12-hour
        // display.
        val current = (if (pickingStart) store.state.startTime else store.state.endTime) ?: calendar(hourOfDay = 12, minute = 0)
        TimePickerDialog(
                context,
                { view, hourOfDay, minute ->
                    store.dispatch { if (pickingStart) it.copy(startTime = calendar(hourOfDay = hourOfDay, minute = minute)) else it.copy(endTime = calendar(hourOfDay = hourOfDay, minute = minute)) } },
                current.get(Calendar.HOUR_OF_DAY),
                current.get(Calendar.MINUTE),
                false
        ).show()
    }

    /**
     * Fields left null keep the current moment's value, seconds are always zeroed and milliseconds
     * are not reset. For example, calendar(hourOfDay = 12, minute = 0) yields today at 12:00:00
     * plus the current milliseconds.
     */
    private fun calendar(year: Int? = null, month: Int? = null, dayOfMonth: Int? = null, hourOfDay: Int? = null, minute: Int? = null): Calendar {
        return Calendar.getInstance().apply {
            year?.also { set(Calendar.YEAR, it) }
            month?.also { set(Calendar.MONTH, it) }
            dayOfMonth?.also { set(Calendar.DAY_OF_MONTH, it) }
            hourOfDay?.also { set(Calendar.HOUR_OF_DAY, it) }
            minute?.also { set(Calendar.MINUTE, it) }
            set(Calendar.SECOND, 0)
        }
    }

    fun show() {
        // The dialog is not cancelable, so it closes only through OK or Cancel, and Cancel just
        // dismisses it without calling resultListener.
        okayButton = AlertDialog.Builder(context)
                .setView(eventDateTimeBinding.view)
                .setTitle("Schedule a date for this event")
                .setPositiveButton(R.string.dialog_ok) { d, _ -> resultListener(store.state.start, store.state.end) }
                .setNegativeButton(R.string.cancel, null)
                .setCancelable(false)
                .show()
                .getButton(DialogInterface.BUTTON_POSITIVE)

        // This identity dispatch runs after okayButton is assigned, so the store listener can bind
        // the view and set the OK button state for the initial values.
        store.dispatch { it }
    }
}
