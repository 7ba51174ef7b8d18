/*
 * TextView that shrinks its text when it doesn't fit. It ellipsizes at the end and treats an
 * ellipsis on the last line as the sign that the text overflows.
 */
package nz.co.calribex.view;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class ResizingTextView extends TextView {
    public ResizingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public ResizingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public ResizingTextView(Context context) {
        super(context);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Layout layout = getLayout();
        if (null != layout) {
            int lineCount = layout.getLineCount();
            // Only the last line is checked, because with END ellipsizing that is where the cut
            // appears.
            if (0 < lineCount) {
                int ellipsisCount = layout.getEllipsisCount(lineCount - 1);
                if (0 < ellipsisCount) {
                    float textSize = getTextSize();
                    // Steps the size down by one pixel and measures again. setTextSize also
                    // requests a new layout, so later passes can keep shrinking until nothing is
                    // ellipsized.
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize - 1);
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                }
            }
        }
    }
}
