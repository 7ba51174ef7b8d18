/*
 * A DatePickerDialog opens on the calendar's date, which is defaultDate or else now. onDateSet
 * writes the chosen day into that same Calendar, then either opens a TimePickerDialog on the
 * calendar's hour and minute or zeroes the time. onPicked hands calendar.getTime() to the
 * listener. showTime and the listener are read only when the dialogs answer, so the setters take
 * effect up to that moment. Cancelling either dialog reports nothing.
 */
package nz.co.calribex.util;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.format.DateFormat;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Picks one date, then its time of day when showTime is on (the default). PAST allows no date
 * after today. Without the time the date is at midnight.
 */
public class DateTimePicker {

	public enum SingleDateType {
		PAST
	}

	public interface OnDatePickListener {
		void onDatePick(Date date);
	}

	private final Context context;
	private final SingleDateType type;
	private final String title;
	/**
	 * The one Calendar carries the choice across both dialogs.
	 */
	private final Calendar calendar = Calendar.getInstance();

	private boolean showTime = true;
	private OnDatePickListener onDatePickListener;

	public DateTimePicker(Context context, SingleDateType type, String title, Date defaultDate) {
		this.context = context;
		this.type = type;
		this.title = title;
		if (defaultDate != null) {
			calendar.setTime(defaultDate);
		}
	}

	public void setShowTime(boolean showTime) {
		this.showTime = showTime;
	}

	public void setOnDatePickListener(OnDatePickListener onDatePickListener) {
		this.onDatePickListener = onDatePickListener;
	}

	public void createAndShow() {
		final DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
				// The month is zero-based from the picker, as Calendar expects, so it is passed
				// through unchanged.
				calendar.set(year, month, dayOfMonth);
				if (showTime) {
					showTimePicker();
				} else {
					calendar.set(Calendar.HOUR_OF_DAY, 0);
					calendar.set(Calendar.MINUTE, 0);
					calendar.set(Calendar.SECOND, 0);
					calendar.set(Calendar.MILLISECOND, 0);
					onPicked();
				}
			}
		}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		if (type == SingleDateType.PAST) {
			// Caps the picker at the current moment, so tomorrow cannot be chosen.
			dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
		}
		dialog.setTitle(title);
		dialog.show();
	}

	private void showTimePicker() {
		new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
			@Override
			public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
				calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
				calendar.set(Calendar.MINUTE, minute);
				calendar.set(Calendar.SECOND, 0);
				calendar.set(Calendar.MILLISECOND, 0);
				onPicked();
			}
		}, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(context)).show();
	}

	private void onPicked() {
		if (onDatePickListener != null) {
			onDatePickListener.onDatePick(calendar.getTime());
		}
	}
}
