/*
 * Draws a one-line label in a strip that the constructor adds above an EditText's text by
 * enlarging its top padding once. The label is the hint while the field has text, or a validation
 * message in the error colour. setValidateResult keeps the message and swaps the background tint,
 * saving the field's own tint on the first failure so that a later pass restores it. A TextWatcher
 * clears any error on every edit. The owning view must call draw after drawing itself, and
 * onFocusChanged when focus changes, so that the label colour follows focus.
 */
package nz.co.calribex.view;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.widget.EditText;

import androidx.core.view.ViewCompat;

import nz.co.calribex.R;

/**
 * The floating label of FloatingEditText and FloatingAutoCompleteTextView. Once the field has
 * text, its hint moves into a small label above the text. A failed validation shows its message
 * in that place in the error colour and tints the underline; the next edit clears it.
 */
class FloatingLabelHelper {
    private static final float LABEL_TEXT_SIZE_SP = 12f;
    private static final int DEFAULT_ERROR_COLOR = 0xFFD32F2F;

    private final EditText mField;
    private final TextPaint mLabelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final int mLabelSpace;
    private final int mAccentColor;
    private final int mErrorColor;
    private ColorStateList mDefaultBackgroundTint;
    /**
     * Non-null while an error is shown; an empty string still counts as an error.
     */
    private String mErrorMessage;

    FloatingLabelHelper(EditText field) {
        mField = field;
        mLabelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, LABEL_TEXT_SIZE_SP,
                field.getResources().getDisplayMetrics()));
        Paint.FontMetricsInt metrics = mLabelPaint.getFontMetricsInt();
        // Full line height of the label font. Top is negative, so top -15 and bottom 4 give 19 px.
        mLabelSpace = metrics.bottom - metrics.top;

        TypedArray a = field.getContext().obtainStyledAttributes(new int[]{R.attr.colorAccent, R.attr.colorError});
        // With no colorAccent in the theme, the focused label keeps the field's current hint
        // colour.
        mAccentColor = a.getColor(0, field.getCurrentHintTextColor());
        mErrorColor = a.getColor(1, DEFAULT_ERROR_COLOR);
        a.recycle();

        // Room for the label above the text.
        field.setPadding(field.getPaddingLeft(), field.getPaddingTop() + mLabelSpace,
                field.getPaddingRight(), field.getPaddingBottom());

        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any change of text, including setText from code, clears a shown error.
                setValidateResult(true, null);
                mField.invalidate();
            }
        });
    }

    void setValidateResult(boolean valid, String message) {
        if (valid) {
            if (mErrorMessage != null) {
                mErrorMessage = null;
                ViewCompat.setBackgroundTintList(mField, mDefaultBackgroundTint);
            }
        } else {
            // The tint is saved only on the first failure. A second failure would otherwise save
            // the error tint and restore it later.
            if (mErrorMessage == null) {
                mDefaultBackgroundTint = ViewCompat.getBackgroundTintList(mField);
            }
            // A null message is stored as "", so the tint still shows and draw still takes the
            // error branch with an empty label.
            mErrorMessage = message != null ? message : "";
            ViewCompat.setBackgroundTintList(mField, ColorStateList.valueOf(mErrorColor));
        }
        mField.invalidate();
    }

    void onFocusChanged() {
        mField.invalidate();
    }

    /**
     * Called after the field has drawn itself.
     */
    void draw(Canvas canvas) {
        CharSequence label;
        int color;
        // An error takes the label's place even when the field is empty or has no hint.
        if (mErrorMessage != null) {
            label = mErrorMessage;
            color = mErrorColor;
        } else if (!TextUtils.isEmpty(mField.getText()) && !TextUtils.isEmpty(mField.getHint())) {
            label = mField.getHint();
            color = mField.hasFocus() ? mAccentColor : mField.getCurrentHintTextColor();
        } else {
            return;
        }
        if (!mField.isEnabled()) {
            // Integer arithmetic: alpha 255 becomes 255 * 38 / 100 = 96.
            color = Color.argb(Color.alpha(color) * 38 / 100, Color.red(color), Color.green(color), Color.blue(color));
        }
        mLabelPaint.setColor(color);

        int left = mField.getScrollX() + mField.getPaddingLeft();
        int right = mField.getScrollX() + mField.getWidth() - mField.getPaddingRight();
        // The label is cut to the width between the paddings. Math.max keeps the width at 0 or
        // more when the field has not been laid out.
        CharSequence shown = TextUtils.ellipsize(label, mLabelPaint, Math.max(0, right - left), TextUtils.TruncateAt.END);
        // paddingTop - mLabelSpace is the top of the label strip, and subtracting the negative
        // ascent moves down to the baseline. For example, padding 35, space 19 and top -15 give
        // 31. The scroll offsets keep the label fixed while the text scrolls.
        float baseline = mField.getScrollY() + mField.getPaddingTop() - mLabelSpace - mLabelPaint.getFontMetricsInt().top;
        canvas.drawText(shown, 0, shown.length(), left, baseline, mLabelPaint);
    }
}
