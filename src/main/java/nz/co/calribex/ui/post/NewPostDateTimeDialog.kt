/*
 * Shows a dialog where the user either keeps a post as "now" or picks a date and a time for it,
 * then reports the result to resultListener. A Store holds the DateTimeHeaderBinder.Model, and
 * every dispatch re-renders the binding and enables OK only when a choice is complete. The date
 * and time pickers each write their own field through dispatch. show() must run first, because it
 * builds the dialog and assigns okayButton, which the render step needs.
 */
package nz.co.calribex.ui.post

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import java.util.Calendar
import java.util.Date
import nz.co.calribex.R
import nz.co.calribex.ui.common.Store
import nz.co.calribex.ui.common.toBinding

class NewPostDateTimeDialog(
    val context: Context,
    val dateTime: Date?,
    val resultListener: (Date?) -> Unit
) {

    /**
     * Serves as the parent when the header binding is created.
     */
    private val dummyParent = FrameLayout(context)

    /**
     * A null dateTime means "now". Otherwise date and time each get their own Calendar set to that
     * same instant.
     */
    private val initialState = DateTimeHeaderBinder.Model(
        date = dateTime?.let { Calendar.getInstance().also { it.time = dateTime } },
        time = dateTime?.let { Calendar.getInstance().also { it.time = dateTime } },
        isNow = dateTime == null
    )
    /**
     * The callbacks open the date picker, open the time picker, and switch isNow on and off.
     */
    private val postDateTimeBinding = DateTimeHeaderBinder(
        { showDateDialog() },
        { showTimeDialog() },
        { store.dispatch { it.copy(isNow = true) } },
        { store.dispatch { it.copy(isNow = false) } }

    ).toBinding(dummyParent)

    private lateinit var okayButton: Button

    /**
     * The listener returns early when changed is true, so it renders only when it is called with
     * false.
     */
    private val store: Store<DateTimeHeaderBinder.Model> = Store(initialState) { model, changed ->
        if (changed) return@Store
        postDateTimeBinding.bind(model)
        okayButton.isEnabled = model.isNow || model.dateTime != null
    }

    private fun showTimeDialog() {
        // With no time chosen yet, the picker opens at today 12:00.
        val time = store.state.time ?: calendar(hourOfDay = 12, minute = 0)
        val onTimeSetListener = TimePickerDialog.OnTimeSetListener { _, hour, minute ->
            store.dispatch { it.copy(time = calendar(hourOfDay = hour, minute = minute)) }
        }

        // The false argument sets 12-hour display for the time picker.
        TimePickerDialog(
            context,
            onTimeSetListener,
            time.get(Calendar.HOUR_OF_DAY),
            time.get(Calendar.MINUTE),
            false
        ).show()
    }

    private fun showDateDialog() {

        val date = store.state.date ?: calendar()
        val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            store.dispatch { it.copy(date = calendar(year = year, month = month, dayOfMonth = dayOfMonth)) }
        }

        val dialog = DatePickerDialog(
            context,
            dateSetListener,
            date.get(Calendar.YEAR),
            date.get(Calendar.MONTH),
            date.get(Calendar.DAY_OF_MONTH)
        )
        // Days before today cannot be picked, and the minimum sits one second before the current
        // time.
        dialog.datePicker.minDate = Date().time - 1000
        dialog.show()
    }

    /**
     * Starts from the current moment and overrides only the fields given, then zeroes the seconds.
     * For example, calendar(hourOfDay = 12, minute = 0) gives today at 12:00:00, with the current
     * milliseconds kept.
     */
    private fun calendar(year: Int? = null, month: Int? = null, dayOfMonth: Int? = null,
                         hourOfDay: Int? = null, minute: Int? = null): Calendar {
        return Calendar.getInstance().apply {
            year?.let { set(Calendar.YEAR, year) }
            month?.let { set(Calendar.MONTH, month) }
            dayOfMonth?.let { set(Calendar.DAY_OF_MONTH, dayOfMonth) }
            hourOfDay?.let { set(Calendar.HOUR_OF_DAY, hourOfDay) }
            minute?.let { set(Calendar.MINUTE, minute) }
            set(Calendar.SECOND, 0)
        }
    }

    fun show() {
        okayButton = AlertDialog.Builder(context)
            .setView(postDateTimeBinding.view)
            .setTitle("Schedule a date for this post")
            .setPositiveButton(R.string.dialog_ok) { _, _ ->
                val dateTime = if (store.state.isNow) null else store.state.dateTime
                resultListener(dateTime)
            }
            .setNegativeButton(R.string.cancel, null)
            .setCancelable(false)
            .show()
            .getButton(DialogInterface.BUTTON_POSITIVE)

        // Re-dispatch the current state so the view and the OK button get rendered
        store.dispatch { it }
    }
}
