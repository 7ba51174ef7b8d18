// Stand-in for material-sheet-fab's FabAnimation (old 6-argument API): moves the FAB's centre to a
// point along an arc while scaling it.
package com.gordonwong.materialsheetfab.animations;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.transition.ArcMotion;
import android.view.View;
import android.view.animation.Interpolator;

public class FabAnimation {
    private final View fab;
    private final Interpolator interpolator;

    public FabAnimation(View fab, Interpolator interpolator) {
        this.fab = fab;
        this.interpolator = interpolator;
    }

    /** endX/endY are where the FAB's centre goes, in its parent's coordinates. */
    public void morphIntoSheet(float endX, float endY, int arcDegrees, float scaleFactor, long duration,
                               AnimationListener listener) {
        morph(endX, endY, arcDegrees, scaleFactor, duration, listener);
    }

    /** A negative scaleFactor undoes the one given to morphIntoSheet. */
    public void morphFromSheet(float endX, float endY, int arcDegrees, float scaleFactor, long duration,
                               AnimationListener listener) {
        fab.setVisibility(View.VISIBLE);
        morph(endX, endY, arcDegrees, scaleFactor, duration, listener);
    }

    private void morph(float endX, float endY, int arcDegrees, float scaleFactor, long duration,
                       final AnimationListener listener) {
        float startX = fab.getX();
        float startY = fab.getY();
        float targetX = endX - fab.getWidth() / 2f;
        float targetY = endY - fab.getHeight() / 2f;

        ArcMotion arc = new ArcMotion();
        arc.setMinimumHorizontalAngle(arcDegrees);
        arc.setMinimumVerticalAngle(arcDegrees);
        Path path = arc.getPath(startX, startY, targetX, targetY);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(fab, View.X, View.Y, path),
                ObjectAnimator.ofFloat(fab, View.SCALE_X, fab.getScaleX() + scaleFactor),
                ObjectAnimator.ofFloat(fab, View.SCALE_Y, fab.getScaleY() + scaleFactor));
        set.setDuration(duration);
        set.setInterpolator(interpolator);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.onStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onEnd();
                }
            }
        });
        set.start();
    }
}
