/*
 * Replaces the FAB's show and hide with a circular reveal lasting 200 ms. The reveal grows from
 * radius 0 to the half-diagonal, or shrinks back to 0. mShown records the last request and
 * mRevealAnimator the running reveal; every show or hide first cancels that reveal. A hide sets
 * INVISIBLE only when its reveal ends without being cancelled. Without animation, or when the view
 * is not attached and laid out with a size, visibility changes at once.
 */
package nz.co.calribex.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewAnimationUtils;

import com.gordonwong.materialsheetfab.AnimatedFab;
import com.melnykov.fab.FloatingActionButton;

/**
 * A FAB that appears and disappears with a circular reveal from its centre instead of sliding.
 * It can also open a material sheet, which places it through show(translationX, translationY).
 */
public class CircularRevealFab extends FloatingActionButton implements AnimatedFab {
    private static final long REVEAL_DURATION = 200;

    /**
     * Null when no reveal runs; onDetachedFromWindow also cancels it.
     */
    private Animator mRevealAnimator;
    private boolean mShown = true;

    public CircularRevealFab(Context context) {
        super(context);
    }

    public CircularRevealFab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularRevealFab(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Translation is set first, so the reveal plays at the new place.
     */
    public void show(float translationX, float translationY) {
        setTranslationX(translationX);
        setTranslationY(translationY);
        show(true);
    }

    @Override
    public void show() {
        show(true);
    }

    @Override
    public void hide() {
        hide(true);
    }

    @Override
    public void show(boolean animate) {
        cancelReveal();
        // Only a change from hidden to shown is animated, so repeated show calls do not replay the
        // reveal.
        boolean wasShown = mShown && getVisibility() == View.VISIBLE;
        mShown = true;
        setVisibility(View.VISIBLE);
        // ViewAnimationUtils needs an attached, laid-out view, so otherwise the FAB just becomes
        // visible.
        if (animate && !wasShown && canAnimate()) {
            mRevealAnimator = createReveal(0, getRevealRadius());
            mRevealAnimator.start();
        }
    }

    @Override
    public void hide(boolean animate) {
        cancelReveal();
        boolean wasShown = mShown && getVisibility() == View.VISIBLE;
        mShown = false;
        if (animate && wasShown && canAnimate()) {
            mRevealAnimator = createReveal(getRevealRadius(), 0);
            mRevealAnimator.addListener(new AnimatorListenerAdapter() {
                private boolean mCancelled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    mCancelled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // A show that cancelled this hide keeps the FAB visible.
                    if (!mCancelled) {
                        setVisibility(View.INVISIBLE);
                    }
                }
            });
            mRevealAnimator.start();
        } else {
            // INVISIBLE, not GONE, so the FAB keeps its place in the layout.
            setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean isVisible() {
        return mShown && getVisibility() == View.VISIBLE;
    }

    private boolean canAnimate() {
        return isAttachedToWindow() && isLaidOut() && getWidth() > 0 && getHeight() > 0;
    }

    private float getRevealRadius() {
        // Half the diagonal, so the circle covers the corners: a 56 by 56 px button gives about
        // 39.6 px.
        return (float) Math.hypot(getWidth() / 2f, getHeight() / 2f);
    }

    private Animator createReveal(float startRadius, float endRadius) {
        Animator animator = ViewAnimationUtils.createCircularReveal(
                this, getWidth() / 2, getHeight() / 2, startRadius, endRadius);
        animator.setDuration(REVEAL_DURATION);
        return animator;
    }

    private void cancelReveal() {
        if (mRevealAnimator != null) {
            mRevealAnimator.cancel();
            mRevealAnimator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelReveal();
        super.onDetachedFromWindow();
    }
}
