/*
 * Builds a rounded, white-on-colour text badge and attaches it to a target at construction.
 * applyTo swaps the target out of its parent for a FrameLayout that holds the target and then the
 * badge. applyLayoutPosition turns the chosen corner and margin into the badge's FrameLayout
 * params, and it runs again whenever setBadgePosition or setBadgeMargin changes them. show and
 * hide only switch visibility, and onMeasure keeps the badge at least as wide as it is tall.
 */
package nz.co.calribex.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A small rounded count badge drawn over a corner of a target view. The target is wrapped in a
 * frame that takes its place and layout params, and the badge sits in that frame. Hidden until
 * show() is called.
 */
public class BadgeView extends AppCompatTextView {
    /**
     * Values for setBadgePosition, which takes a plain int; any other value falls back to top
     * right.
     */
    private static final int POSITION_TOP_LEFT = 1;
    private static final int POSITION_TOP_RIGHT = 2;
    private static final int POSITION_BOTTOM_LEFT = 3;
    private static final int POSITION_BOTTOM_RIGHT = 4;
    private static final int POSITION_CENTER = 5;

    /**
     * Fill colour of the rounded background; the text on it is white.
     */
    private static final int BADGE_COLOR = 0xFFE53935;

    private int mBadgePosition = POSITION_TOP_RIGHT;
    private int mBadgeMargin;

    public BadgeView(Context context, View target) {
        super(context);
        // Default gap between the badge and the frame's edges, 5 dp.
        mBadgeMargin = dpToPx(5);

        setTextColor(Color.WHITE);
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        int horizontalPadding = dpToPx(5);
        // No vertical padding, so the height comes from the text alone.
        setPadding(horizontalPadding, 0, horizontalPadding, 0);

        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setCornerRadius(dpToPx(16));
        background.setColor(BADGE_COLOR);
        setBackground(background);
        // Starts gone; only show makes it visible.
        setVisibility(View.GONE);

        // With a null target the badge is placed nowhere, and position or margin changes do
        // nothing until it sits in a FrameLayout.
        if (target != null) {
            applyTo(target);
        }
    }

    private void applyTo(View target) {
        // The target's parent must be a ViewGroup or null; with no parent, only the new frame
        // holds the target, and the caller has to add that frame somewhere.
        ViewGroup parent = (ViewGroup) target.getParent();
        FrameLayout container = new FrameLayout(getContext());
        if (parent != null) {
            // The frame takes the target's slot, so the parent's layout is unchanged.
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            parent.addView(container, index, params);
        }
        // The target is centred at its own size in the frame.
        container.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Added after the target, so the frame draws the badge on top of it.
        container.addView(this);
        applyLayoutPosition();
    }

    public void setBadgePosition(int badgePosition) {
        mBadgePosition = badgePosition;
        applyLayoutPosition();
    }

    public void setBadgeMargin(int badgeMargin) {
        mBadgeMargin = badgeMargin;
        applyLayoutPosition();
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    private void applyLayoutPosition() {
        if (!(getParent() instanceof FrameLayout)) {
            return;
        }
        // New params on each call, so margins from an earlier position do not carry over.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        switch (mBadgePosition) {
            case POSITION_TOP_LEFT:
                params.gravity = Gravity.TOP | Gravity.START;
                params.setMargins(mBadgeMargin, mBadgeMargin, 0, 0);
                break;
            case POSITION_BOTTOM_LEFT:
                params.gravity = Gravity.BOTTOM | Gravity.START;
                params.setMargins(mBadgeMargin, 0, 0, mBadgeMargin);
                break;
            case POSITION_BOTTOM_RIGHT:
                params.gravity = Gravity.BOTTOM | Gravity.END;
                params.setMargins(0, 0, mBadgeMargin, mBadgeMargin);
                break;
            case POSITION_CENTER:
                params.gravity = Gravity.CENTER;
                break;
            case POSITION_TOP_RIGHT:
            default:
                // For example, with the 5 dp margin at density 3, the badge sits 15 px in from the
                // top and end edges.
                params.gravity = Gravity.TOP | Gravity.END;
                params.setMargins(0, mBadgeMargin, mBadgeMargin, 0);
                break;
        }
        setLayoutParams(params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Never narrower than tall, so a single digit gives a circle.
        int height = getMeasuredHeight();
        // For example, "3" measured at 30 by 45 px becomes 45 by 45, while "128" at 70 by 45 stays
        // as it is.
        if (getMeasuredWidth() < height) {
            setMeasuredDimension(height, height);
        }
    }

    private int dpToPx(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }
}
