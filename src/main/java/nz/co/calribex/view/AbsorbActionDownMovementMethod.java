/*
 * Wraps another MovementMethod and forwards every call to it except touch down and up events,
 * which it handles itself. For those it finds the ClickableSpan under the touch point. Over a link
 * it returns true on down, which claims the gesture, and it calls the span's onClick on up. Away
 * from any link it returns false, so the event is left unhandled here. As a result, the wrapped
 * method never sees down or up events.
 */
package nz.co.calribex.view;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Absorbs the ACTION_DOWN motion event, so that links are clickable even when they are part of
 * a clickable view.
 */
public class AbsorbActionDownMovementMethod implements MovementMethod {

    /**
     * Receives every call except touch down and up; every forwarding method dereferences it, so it
     * must not be null.
     */
    private final MovementMethod mWrapped;

    public AbsorbActionDownMovementMethod(MovementMethod wrapped) {
        mWrapped = wrapped;
    }

    public void initialize(TextView widget, Spannable text) {
        mWrapped.initialize(widget, text);
    }

    public boolean onKeyDown(TextView widget, Spannable text,
                             int keyCode, KeyEvent event) {
        return mWrapped.onKeyDown(widget, text, keyCode, event);
    }

    public boolean onKeyUp(TextView widget, Spannable text,
                           int keyCode, KeyEvent event) {
        return mWrapped.onKeyUp(widget, text, keyCode, event);
    }

    public boolean onKeyOther(TextView view, Spannable text, KeyEvent event) {
        return mWrapped.onKeyOther(view, text, event);
    }

    public void onTakeFocus(TextView widget, Spannable text, int direction) {
        mWrapped.onTakeFocus(widget, text, direction);
    }

    public boolean onTrackballEvent(TextView widget, Spannable text,
                                    MotionEvent event) {
        return mWrapped.onTrackballEvent(widget, text, event);
    }

    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_DOWN: {
                // The touch point is relative to the view, so subtracting the padding and adding
                // the scroll gives layout coordinates. For example, x 50 with left padding 16 and
                // scrollX 0 becomes 34.
                int x = (int) event.getX();
                int y = (int) event.getY();

                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                // The line is found from y, then the character offset on that line nearest to x.
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);

                // If spans overlap at this offset, only the first is clicked.
                if (links.length != 0) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        links[0].onClick(widget);
                    }

                    return true;
                }

                // A down or up event outside a link is not passed to the wrapped method.
                return false;
            }

            default:
                // Move, cancel and all other actions go to the wrapped method unchanged.
                return mWrapped.onTouchEvent(widget, buffer, event);
        }
    }

    @Override
    public boolean onGenericMotionEvent(TextView widget, Spannable text, MotionEvent event) {
        return mWrapped.onGenericMotionEvent(widget, text, event);
    }

    public boolean canSelectArbitrarily() {
        return mWrapped.canSelectArbitrarily();
    }
}
