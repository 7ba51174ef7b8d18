/*
 * Builds a small rounded white tile of two stacked, centred text views: a bold month label over a
 * larger day number. All three constructors run init, which creates both children, so setDate can
 * always use them. Sizes are given in dp and converted to pixels for the display, so the tile
 * keeps the same physical size at any density.
 */
package nz.co.calribex.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Date;

/**
 * A calendar tile: the month abbreviation over the day of the month, e.g. "MAR" over "07". A null
 * date leaves both empty.
 */
public class DateView extends LinearLayout {
    private TextView mMonthText;
    private TextView mDayText;

    public DateView(Context context) {
        super(context);
        init(context);
    }

    public DateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // 4 dp becomes 8 px at density 2, and the same value serves as the corner radius below.
        int padding = dpToPx(4);
        setPadding(padding, padding, padding, padding);
        // Keeps the tile at least 48 dp wide, however short its two texts are.
        setMinimumWidth(dpToPx(48));

        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dpToPx(4));
        setBackground(background);

        mMonthText = new TextView(context);
        mMonthText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mMonthText.setTextColor(0xFFE53935);
        mMonthText.setTypeface(Typeface.DEFAULT_BOLD);
        // Caps apply only to the shown text, so a locale abbreviation such as "Mar" from setDate
        // appears as "MAR".
        mMonthText.setAllCaps(true);
        mMonthText.setGravity(Gravity.CENTER);
        addView(mMonthText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mDayText = new TextView(context);
        mDayText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        mDayText.setTextColor(Color.BLACK);
        mDayText.setGravity(Gravity.CENTER);
        addView(mDayText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * A null date clears both texts instead of failing. Otherwise android.text.format.DateFormat
     * formats the date with the device's locale and time zone.
     */
    public void setDate(Date date) {
        if (date == null) {
            mMonthText.setText("");
            mDayText.setText("");
        } else {
            mMonthText.setText(DateFormat.format("MMM", date));
            // "dd" pads to two digits, so the 7th shows as "07".
            mDayText.setText(DateFormat.format("dd", date));
        }
    }

    /**
     * Uses this view's resources and rounds to the nearest pixel, e.g. 48 dp at density 2.625
     * gives 126 px.
     */
    private int dpToPx(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }
}
