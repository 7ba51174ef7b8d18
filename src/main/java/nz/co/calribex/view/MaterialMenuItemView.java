package nz.co.calribex.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The title of a menu row. A disabled item is drawn at the material disabled opacity.
 */
public class MaterialMenuItemView extends AppCompatTextView {
    private static final float DISABLED_ALPHA = 0.38f;

    public MaterialMenuItemView(Context context) {
        super(context);
    }

    public MaterialMenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialMenuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1f : DISABLED_ALPHA);
    }
}
