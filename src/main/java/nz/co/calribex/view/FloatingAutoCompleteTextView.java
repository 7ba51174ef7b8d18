package nz.co.calribex.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * An auto-complete field with the floating label and validation message of FloatingEditText.
 */
public class FloatingAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    private FloatingLabelHelper mFloatingLabel;

    public FloatingAutoCompleteTextView(Context context) {
        super(context);
        mFloatingLabel = new FloatingLabelHelper(this);
    }

    public FloatingAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFloatingLabel = new FloatingLabelHelper(this);
    }

    public FloatingAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mFloatingLabel = new FloatingLabelHelper(this);
    }

    /**
     * Pixels for dp on the device's display, e.g. 20 dp is 60 px at density 3.
     */
    public static int dpToPx(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics()));
    }

    /**
     * False shows message on the field; true clears a shown message.
     */
    public void setValidateResult(boolean valid, String message) {
        mFloatingLabel.setValidateResult(valid, message);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Called from the super constructor too, before the label exists.
        if (mFloatingLabel != null) {
            mFloatingLabel.onFocusChanged();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mFloatingLabel.draw(canvas);
    }
}
