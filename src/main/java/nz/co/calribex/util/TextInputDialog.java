package nz.co.calribex.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * Asks for one text value in an AlertDialog, starting from the current value. The listener hears
 * only OK, with the text as typed.
 */
public class TextInputDialog {

	private final Context context;
	private final String title;
	private final String value;

	private int inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
			| InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
	private int numberOfLines = 0;

	private ValueListener valueListener;

	public interface ValueListener {
		void onValueEntered(String value);
	}

	public TextInputDialog(Context context, String title, String value) {
		this.context = context;
		this.title = title;
		this.value = value;
	}

	public void setInputType(int inputType) {
		this.inputType = inputType;
	}

	/**
	 * One line makes a single-line field; 0, the default, lets the text wrap freely.
	 */
	public void setNumberOfLines(int numberOfLines) {
		this.numberOfLines = numberOfLines;
	}

	public void setValueEnteredListener(ValueListener valueListener) {
		this.valueListener = valueListener;
	}

	public void createAndShow() {
		final EditText editText = new EditText(context);
		editText.setInputType(numberOfLines == 1
				? inputType & ~InputType.TYPE_TEXT_FLAG_MULTI_LINE : inputType);
		if (numberOfLines > 0) {
			editText.setMaxLines(numberOfLines);
		}
		editText.setText(value);
		editText.setSelection(editText.getText().length());

		final FrameLayout container = new FrameLayout(context);
		final int padding = UiUtils.dpToPixel(20, context);
		container.setPadding(padding, 0, padding, 0);
		container.addView(editText);

		final AlertDialog dialog = new AlertDialog.Builder(context)
				.setTitle(title)
				.setView(container)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (valueListener != null) {
							valueListener.onValueEntered(editText.getText().toString());
						}
					}
				})
				.setNegativeButton(android.R.string.cancel, null)
				.create();
		// Opens the keyboard with the dialog, the field having focus.
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		editText.requestFocus();
		dialog.show();
	}
}
