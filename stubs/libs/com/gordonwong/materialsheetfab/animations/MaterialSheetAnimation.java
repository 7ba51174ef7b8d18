// Stand-in for material-sheet-fab's MaterialSheetAnimation (old API with getSheetCenterX and
// getRevealTranslationY): lines the sheet up with the FAB, then reveals or hides it with a circular
// reveal from its centre while its colour turns from the FAB's to the sheet's.
package com.gordonwong.materialsheetfab.animations;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.Interpolator;

import androidx.cardview.widget.CardView;

public class MaterialSheetAnimation {
    private final View sheet;
    private final int sheetColor;
    private final int fabColor;
    private final Interpolator interpolator;
    private float revealTranslationY;

    public MaterialSheetAnimation(View sheet, int sheetColor, int fabColor, Interpolator interpolator) {
        this.sheet = sheet;
        this.sheetColor = sheetColor;
        this.fabColor = fabColor;
        this.interpolator = interpolator;
    }

    /**
     * Moves the sheet so its bottom-right corner sits on the FAB's, and notes how far above the
     * FAB's centre the sheet's centre (where the reveal starts) lies.
     */
    public void alignSheetWithFab(View fab) {
        int[] sheetLocation = new int[2];
        int[] fabLocation = new int[2];
        sheet.getLocationOnScreen(sheetLocation);
        fab.getLocationOnScreen(fabLocation);

        float dx = (fabLocation[0] + fab.getWidth()) - (sheetLocation[0] + sheet.getWidth());
        float dy = (fabLocation[1] + fab.getHeight()) - (sheetLocation[1] + sheet.getHeight());
        sheet.setTranslationX(sheet.getTranslationX() + dx);
        sheet.setTranslationY(sheet.getTranslationY() + dy);

        revealTranslationY = (sheet.getHeight() - fab.getHeight()) / 2f;
    }

    /** Horizontal centre of the sheet in its parent's coordinates. */
    public float getSheetCenterX() {
        return sheet.getX() + sheet.getWidth() / 2f;
    }

    public float getRevealTranslationY() {
        return revealTranslationY;
    }

    public void morphFromFab(View fab, long showSheetDuration, long showSheetColorDuration,
                             AnimationListener listener) {
        sheet.setVisibility(View.VISIBLE);
        float fabRadius = Math.max(fab.getWidth(), fab.getHeight()) / 2f;
        reveal(fabRadius, sheetRadius(), showSheetDuration, listener, false);
        animateColor(fabColor, sheetColor, showSheetColorDuration);
    }

    public void morphIntoFab(View fab, long hideSheetDuration, long hideSheetColorDuration,
                             AnimationListener listener) {
        float fabRadius = Math.max(fab.getWidth(), fab.getHeight()) / 2f;
        reveal(sheetRadius(), fabRadius, hideSheetDuration, listener, true);
        animateColor(sheetColor, fabColor, hideSheetColorDuration);
    }

    public boolean isSheetVisible() {
        return sheet.getVisibility() == View.VISIBLE;
    }

    public void setSheetVisibility(int visibility) {
        sheet.setVisibility(visibility);
    }

    private float sheetRadius() {
        return (float) Math.hypot(sheet.getWidth(), sheet.getHeight()) / 2f;
    }

    private void reveal(float startRadius, float endRadius, long duration, final AnimationListener listener,
                        final boolean hideAtEnd) {
        if (listener != null) {
            listener.onStart();
        }
        // A sheet not attached to a window gets no reveal here: the listener's onStart and onEnd
        // run at once and a hide still leaves the sheet INVISIBLE.
        // ViewAnimationUtils.createCircularReveal, by contrast, throws IllegalStateException for a
        // detached view.
        if (!sheet.isAttachedToWindow()) {
            finishReveal(listener, hideAtEnd);
            return;
        }
        Animator reveal = ViewAnimationUtils.createCircularReveal(sheet,
                sheet.getWidth() / 2, sheet.getHeight() / 2, startRadius, endRadius);
        reveal.setDuration(duration);
        reveal.setInterpolator(interpolator);
        reveal.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                finishReveal(listener, hideAtEnd);
            }
        });
        reveal.start();
    }

    private void finishReveal(AnimationListener listener, boolean hideAtEnd) {
        if (hideAtEnd) {
            sheet.setVisibility(View.INVISIBLE);
        }
        if (listener != null) {
            listener.onEnd();
        }
    }

    private void animateColor(int from, int to, long duration) {
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), from, to);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(animation -> setSheetColor((Integer) animation.getAnimatedValue()));
        animator.start();
    }

    private void setSheetColor(int color) {
        if (sheet instanceof CardView) {
            ((CardView) sheet).setCardBackgroundColor(color);
        } else {
            sheet.setBackgroundColor(color);
        }
    }
}
