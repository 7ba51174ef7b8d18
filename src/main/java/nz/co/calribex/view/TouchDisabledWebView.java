/*
 * WebView that ignores touch. onTouchEvent always returns false, so the page never handles finger
 * taps or scrolls, and the events stay unconsumed and go back up to the parent views.
 */
package nz.co.calribex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class TouchDisabledWebView extends WebView {
    public TouchDisabledWebView(Context context) {
        super(context);
    }

    public TouchDisabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchDisabledWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
