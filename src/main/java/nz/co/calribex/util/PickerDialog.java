/*
 * Shows a dialog holding a NumberPicker, either over plain numbers 0..max or over a string array
 * whose indices are the picker values. Pressing SELECT sends the chosen value, as text, to the
 * listener set with setOnPickListener. The picker starts at the value given through setLastValue,
 * else at the default index. Settings are read when createAndShow runs, so the setters must be
 * called before it.
 */
package nz.co.calribex.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.NumberPicker;

import nz.co.calribex.R;

public class PickerDialog {

	private Context context;

	private String title;
	private int max;
	private int min;
	private String[] values;
	private int defaultIndex = 0;
	private int lastIndex = -1;

	private ValuePickListener pickListener;

	public interface ValuePickListener {
		public void onValuePicked(String value);
	}

	public PickerDialog(Context context, String title, int max) {
		this.context = context;
		this.title = title;
		this.max = max;
		this.min = 0;
	}

	public PickerDialog(Context context, String title, String[] values) {
		// max becomes the last index, so the range 0..length-1 maps one to one onto the array.
		this(context, title, values.length - 1);
		this.values = values;
	}

	public PickerDialog(Context context, String title, String[] values,
	                    int defaultIndex) {
		this(context, title, values.length - 1);
		this.values = values;
		this.defaultIndex = defaultIndex;
	}

	public void createAndShow() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);

		final NumberPicker picker = new NumberPicker(context);
		picker.setMaxValue(max);
		picker.setMinValue(min);
		picker.setWrapSelectorWheel(false);
		picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

		if (values != null) {
			picker.setDisplayedValues(values);
		}

		// -1 means no earlier value was set, so the picker starts at the default index.
		if (lastIndex != -1) {
			picker.setValue(lastIndex);
		} else {
			picker.setValue(defaultIndex);
		}

		builder.setView(picker);

		builder.setPositiveButton("SELECT", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (pickListener != null) {
					// In number mode the number itself is returned as text, e.g. "7"; with values,
					// the label at that index is returned.
					String value = String.valueOf(picker.getValue());
					if (values != null) {
						value = values[picker.getValue()];
					}

					pickListener.onValuePicked(value);
				}
			}
		});

		builder.setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});

		builder.create();
		builder.show();
	}

	public void setOnPickListener(ValuePickListener pickListener) {
		this.pickListener = pickListener;
	}

	/**
	 * Matches ignoring case; if nothing matches, lastIndex keeps its previous value. Needs the
	 * values constructor, since values is read here.
	 */
	public void setLastValue(String value) {
		for (int i = 0; i < values.length; i++) {
			if (value.equalsIgnoreCase(values[i])) {
				lastIndex = i;
				break;
			}
		}
	}

	/**
	 * Takes an index or plain number as given, with no range check here.
	 */
	public void setLastValue(int value) {
		lastIndex = value;
	}
}
