package nz.co.calribex.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class AnimatedButton extends AppCompatButton {

    /**
     * Length of both the show and hide animations, in milliseconds.
     */
    static final int SHOW_HIDE_ANIM_DURATION = 200;
    static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    static final Interpolator FAST_OUT_SLOW_IN_INTERPOLATOR = new FastOutSlowInInterpolator();
    static final Interpolator FAST_OUT_LINEAR_IN_INTERPOLATOR = new FastOutLinearInInterpolator();
    static final Interpolator LINEAR_OUT_SLOW_IN_INTERPOLATOR = new LinearOutSlowInInterpolator();

    static final Interpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();

    /**
     * True only between the start of the hide animation and its end or cancel. Both show() and
     * hide() read it.
     */
    private boolean mIsHiding;

    public AnimatedButton(Context context) {
        super(context);
    }

    public AnimatedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Hide the button by disappearing it via an animation
     */
    public void hide() {
        if (mIsHiding || getVisibility() != View.VISIBLE) {
            // Skip if we're already hiding, or not shown
            return;
        }

        // In this case visibility snaps to its final state, as it does in show().
        if (!ViewCompat.isLaidOut(this) || isInEditMode()) {
            // If the view isn't laid out, or we're in the editor, don't run the animation
            setVisibility(View.GONE);
            return;
        }
        // Cancel any current animation
        animate().cancel();
        // Now animate the alpha and scale to 0
        animate().scaleX(0f)
                .scaleY(0f)
                .alpha(0f)
                .setDuration(SHOW_HIDE_ANIM_DURATION)
                .setInterpolator(FAST_OUT_LINEAR_IN_INTERPOLATOR)
                .setListener(new AnimatorListenerAdapter() {
                    // Set when the hide is cancelled, for example by show() calling cancel().
                    // onAnimationEnd still runs afterwards, and this flag keeps it from setting
                    // GONE.
                    private boolean mCancelled;

                    @Override
                    public void onAnimationStart(Animator animation) {
                        // mIsHiding is set only once the animation actually starts. It is cleared
                        // on both cancel and end.
                        mIsHiding = true;
                        mCancelled = false;

                        setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        mIsHiding = false;
                        mCancelled = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mIsHiding = false;
                        if (!mCancelled) {
                            setVisibility(View.GONE);
                        }
                    }
                });
    }


    /**
     * Show the button via an animation
     */
    public void show() {
        // Runs when the button is hidden or mid-hide. A mid-hide button is still VISIBLE, so it
        // grows from its current scale and alpha rather than from zero.
        if (mIsHiding || !(getVisibility() == View.VISIBLE)) {
            if (!ViewCompat.isLaidOut(this) || isInEditMode()) {
                // If the view isn't laid out, or we're in the editor, don't run the animation
                setVisibility(View.VISIBLE);
                setAlpha(1f);
                setScaleY(1f);
                setScaleX(1f);
                return;
            }
            // Cancel any current animation
            animate().cancel();
            // Now animate the alpha and scale back to normal
            if (getVisibility() != View.VISIBLE) {
                // If the view isn't visible currently, start it from zero scale and alpha
                setAlpha(0f);
                setScaleY(0f);
                setScaleX(0f);
            }
            animate().scaleX(1f)
                    .scaleY(1f)
                    .alpha(1f)
                    .setDuration(SHOW_HIDE_ANIM_DURATION)
                    .setInterpolator(LINEAR_OUT_SLOW_IN_INTERPOLATOR)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            // Needed when starting from GONE or INVISIBLE, because the view must
                            // be visible for the animation to be seen.
                            setVisibility(View.VISIBLE);
                        }
                    });
        }
    }
}
