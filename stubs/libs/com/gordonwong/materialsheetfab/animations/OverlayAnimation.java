// Stand-in for material-sheet-fab's OverlayAnimation: fades the dimming overlay in and out.
package com.gordonwong.materialsheetfab.animations;

import android.view.View;
import android.view.animation.Interpolator;

public class OverlayAnimation {
    private final View overlay;
    private final Interpolator interpolator;

    public OverlayAnimation(View overlay, Interpolator interpolator) {
        this.overlay = overlay;
        this.interpolator = interpolator;
    }

    public void show(long duration, final AnimationListener listener) {
        overlay.animate().cancel();
        overlay.setAlpha(0f);
        overlay.setVisibility(View.VISIBLE);
        overlay.animate().alpha(1f).setDuration(duration).setInterpolator(interpolator)
                .withStartAction(() -> {
                    if (listener != null) {
                        listener.onStart();
                    }
                })
                .withEndAction(() -> {
                    if (listener != null) {
                        listener.onEnd();
                    }
                });
    }

    public void hide(long duration, final AnimationListener listener) {
        overlay.animate().cancel();
        overlay.animate().alpha(0f).setDuration(duration).setInterpolator(interpolator)
                .withStartAction(() -> {
                    if (listener != null) {
                        listener.onStart();
                    }
                })
                .withEndAction(() -> {
                    overlay.setVisibility(View.GONE);
                    if (listener != null) {
                        listener.onEnd();
                    }
                });
    }
}
