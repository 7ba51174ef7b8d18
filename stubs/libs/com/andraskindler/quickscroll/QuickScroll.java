// Stand-in for QuickScroll (com.andraskindler.quickscroll, whose served jar is empty): a bar beside
// a ListView; dragging on it jumps the list to the matching position and shows the adapter's
// indicator text, and a handle follows the list's scroll position.
package com.andraskindler.quickscroll;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class QuickScroll extends RelativeLayout {
    public static final int TYPE_POPUP = 0;
    public static final int TYPE_INDICATOR = 1;
    public static final int TYPE_POPUP_WITH_HANDLE = 2;
    public static final int TYPE_INDICATOR_WITH_HANDLE = 3;

    public static final int STYLE_NONE = 0;
    public static final int STYLE_HOLO = 1;

    public static final int GREY_DARK = 0xE0585858;
    public static final int GREY_LIGHT = 0xF0888888;
    public static final int GREY_SCROLLBAR = 0x64404040;
    public static final int BLUE_LIGHT = 0xFF33B5E5;
    public static final int BLUE_LIGHT_SEMITRANSPARENT = 0x8033B5E5;

    private static final int HANDLE_WIDTH_DP = 6;
    private static final int HANDLE_HEIGHT_DP = 36;

    protected ListView listView;
    protected Scrollable scrollable;
    protected int itemCount;
    protected int type;
    protected TextView indicator;
    protected View handlebar;
    private boolean scrolling;

    public QuickScroll(Context context) {
        super(context);
    }

    public QuickScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuickScroll(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(int type, ListView list, Scrollable scrollable, int style) {
        this.type = type;
        this.listView = list;
        this.scrollable = scrollable;
        this.itemCount = list.getAdapter() != null ? list.getAdapter().getCount() : 0;
        removeAllViews();
        setClipChildren(false);

        indicator = new TextView(getContext());
        indicator.setGravity(Gravity.CENTER);
        indicator.setTextColor(Color.WHITE);
        indicator.setVisibility(INVISIBLE);
        LayoutParams indicatorParams = new LayoutParams(dp(72), dp(72));
        if (isPopup()) {
            indicatorParams.addRule(CENTER_IN_PARENT);
        } else {
            indicatorParams.addRule(ALIGN_PARENT_RIGHT);
            indicatorParams.rightMargin = dp(HANDLE_WIDTH_DP * 3);
        }
        addView(indicator, indicatorParams);
        setPopupColor(GREY_DARK, GREY_DARK, 1, Color.WHITE, 2);

        if (type == TYPE_POPUP_WITH_HANDLE || type == TYPE_INDICATOR_WITH_HANDLE) {
            handlebar = new View(getContext());
            handlebar.setBackgroundColor(style == STYLE_HOLO ? BLUE_LIGHT : GREY_SCROLLBAR);
            LayoutParams handleParams = new LayoutParams(dp(HANDLE_WIDTH_DP), dp(HANDLE_HEIGHT_DP));
            handleParams.addRule(ALIGN_PARENT_RIGHT);
            addView(handlebar, handleParams);
        } else {
            handlebar = null;
        }
        if (style == STYLE_HOLO) {
            View track = new View(getContext());
            track.setBackgroundColor(GREY_SCROLLBAR);
            LayoutParams trackParams = new LayoutParams(dp(1), LayoutParams.MATCH_PARENT);
            trackParams.addRule(ALIGN_PARENT_RIGHT);
            trackParams.rightMargin = dp(HANDLE_WIDTH_DP) / 2;
            addView(track, 0, trackParams);
        }

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (!scrolling && totalItemCount > visibleItemCount) {
                    float fraction = (float) firstVisibleItem / (totalItemCount - visibleItemCount);
                    moveHandlebar(fraction * getHeight());
                }
            }
        });
    }

    public void setPopupColor(int backgroundcolor, int bordercolor, int borderwidthDPI, int textcolor, float radius) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundcolor);
        background.setStroke(dp(borderwidthDPI), bordercolor);
        background.setCornerRadius(dp(radius));
        indicator.setBackground(background);
        indicator.setTextColor(textcolor);
    }

    /** Indicator size in dp. */
    public void setSize(int width, int height) {
        indicator.getLayoutParams().width = dp(width);
        indicator.getLayoutParams().height = dp(height);
        indicator.requestLayout();
    }

    public void setTextSize(int unit, float size) {
        indicator.setTextSize(unit, size);
    }

    /** Keeps the indicator as wide as edgeLength characters whatever the text. */
    public void setFixedSize(int edgeLength) {
        indicator.setEms(edgeLength);
        indicator.setSingleLine(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listView == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scrolling = true;
                indicator.setVisibility(VISIBLE);
                scroll(clamp(event.getY()));
                return true;
            case MotionEvent.ACTION_MOVE:
                scroll(clamp(event.getY()));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                scrolling = false;
                indicator.setVisibility(INVISIBLE);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Jumps the list to the position under height (pixels from the top of the bar). */
    protected void scroll(float height) {
        if (!isPopup()) {
            float top = height - indicator.getHeight() / 2f;
            indicator.setTranslationY(Math.max(0, Math.min(top, getHeight() - indicator.getHeight())));
        }
        int position = getHeight() > 0 ? (int) (height / getHeight() * itemCount) : 0;
        position = Math.min(position, itemCount - 1);
        if (position >= 0) {
            indicator.setText(scrollable.getIndicatorForPosition(position, 0));
            listView.setSelection(scrollable.getScrollPosition(position, 0));
        }
        moveHandlebar(height);
    }

    /** Centres the handle on where (pixels from the top of the bar), kept inside the bar. */
    public void moveHandlebar(float where) {
        if (handlebar == null) {
            return;
        }
        float top = where - handlebar.getHeight() / 2f;
        handlebar.setTranslationY(Math.max(0, Math.min(top, getHeight() - handlebar.getHeight())));
    }

    private boolean isPopup() {
        return type == TYPE_POPUP || type == TYPE_POPUP_WITH_HANDLE;
    }

    private float clamp(float y) {
        return Math.max(0, Math.min(y, getHeight() - 1));
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }
}
