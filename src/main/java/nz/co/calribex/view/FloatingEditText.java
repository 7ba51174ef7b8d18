package nz.co.calribex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A text field whose hint floats above the text as a label once something is typed, and that
 * shows a failed validation in place of the label until the next edit.
 */
public class FloatingEditText extends AppCompatEditText {
    private FloatingLabelHelper mFloatingLabel;

    public FloatingEditText(Context context) {
        super(context);
        mFloatingLabel = new FloatingLabelHelper(this);
    }

    public FloatingEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFloatingLabel = new FloatingLabelHelper(this);
    }

    public FloatingEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mFloatingLabel = new FloatingLabelHelper(this);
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
