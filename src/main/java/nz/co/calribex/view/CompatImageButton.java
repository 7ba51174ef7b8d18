package nz.co.calribex.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * An image button that takes vector drawables (app:srcCompat) and tints (app:tint) on every API
 * level through AppCompat.
 */
public class CompatImageButton extends AppCompatImageButton {

    public CompatImageButton(Context context) {
        super(context);
    }

    public CompatImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompatImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
