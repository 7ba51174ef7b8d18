package nz.co.calribex.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.SwitchCompat;

/**
 * A switch that only shows a state. Touches and clicks pass to the row that holds it, which sets
 * the state with setChecked.
 */
public class PassiveSwitch extends SwitchCompat {

    public PassiveSwitch(Context context) {
        super(context);
        init();
    }

    public PassiveSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PassiveSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setClickable(false);
        setFocusable(false);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
