/*
 * Drives the morph of a floating action button into a sheet and back, with an overlay behind the
 * sheet. The constructor hides the sheet and overlay, makes a touch on the overlay close the
 * sheet, and records the button's centre as an anchor after the first layout. showSheet runs the
 * overlay animation and morphIntoSheet. hideSheet runs the overlay animation and morphFromSheet,
 * or resets every view at once when not animating. The isShowing and isHiding flags make further
 * show and hide calls do nothing until the end callback clears them, except that a hide requested
 * during a show is queued and then runs without animation once the show ends.
 */
package nz.co.calribex.view;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import com.gordonwong.materialsheetfab.AnimatedFab;
import com.gordonwong.materialsheetfab.MaterialSheetFabEventListener;
import com.gordonwong.materialsheetfab.animations.AnimationListener;
import com.gordonwong.materialsheetfab.animations.FabAnimation;
import com.gordonwong.materialsheetfab.animations.MaterialSheetAnimation;
import com.gordonwong.materialsheetfab.animations.OverlayAnimation;

import nz.co.calribex.R;

public class MaterialSheetFab<FAB extends View & AnimatedFab> {
    private static final boolean IS_LOLLIPOP = true;

    // Multiplier applied to the animation durations
    private static final int ANIMATION_SPEED = 1;

    // Puts a delay between the FAB and the sheet animations so that they don't interfere with each other
    private static final int SHOW_SHEET_ANIM_DELAY = ANIMATION_SPEED * 150;

    // Default animation durations
    private static final int SHEET_ANIM_DURATION = ANIMATION_SPEED * 600;
    /**
     * With the 600 ms sheet duration this gives 450 ms for the colour change when showing, and
     * HIDE_SHEET_COLOR_ANIM_DURATION gives 900 ms when hiding.
     */
    private static final int SHOW_SHEET_COLOR_ANIM_DURATION = (int) (SHEET_ANIM_DURATION * 0.75);
    private static final int HIDE_SHEET_COLOR_ANIM_DURATION = (int) (SHEET_ANIM_DURATION * 1.5);
    /**
     * The overlay fades in over 750 ms (600 + 150), so its fade covers the delayed sheet reveal as
     * well as the sheet animation.
     */
    private static final int SHOW_OVERLAY_ANIM_DURATION = SHEET_ANIM_DURATION + SHOW_SHEET_ANIM_DELAY;
    private static final int HIDE_OVERLAY_ANIM_DURATION = SHEET_ANIM_DURATION;
    private static final int FAB_ANIM_DURATION = ANIMATION_SPEED * 300;
    /**
     * Scale passed to the button's morph into the sheet; morphFromSheet passes it negated, as
     * -0.6.
     */
    private static final float FAB_SCALE_FACTOR = 0.6f;
    private static final int FAB_ARC_DEGREES = 0;
    /**
     * 180 ms (30% of 600) into the sheet's collapse, the sheet is hidden and the button starts
     * morphing back out.
     */
    private static final int MOVE_FAB_ANIM_DELAY = (int) (SHEET_ANIM_DURATION * 0.3);

    private final View sheet;
    private final View overlay;
    protected FAB fab;

    // Animations
    protected FabAnimation fabAnimation;
    protected MaterialSheetAnimation sheetAnimation;
    protected OverlayAnimation overlayAnimation;

    /**
     * Centre of the button in parent coordinates at its resting translation; the button returns to
     * this point when the sheet closes.
     */
    protected int anchorX;
    protected int anchorY;
    /**
     * Set when hideSheet is called while a show is running; the show's end callback then hides the
     * sheet without animation and clears the flag.
     */
    private boolean hideSheetAfterSheetIsShown;
    /**
     * Each flag is true only from the start of a show or hide until its end callback runs; while
     * either is set, showSheet and hideSheet start nothing.
     */
    private boolean isShowing;
    private boolean isHiding;
    private MaterialSheetFabEventListener eventListener;

    public MaterialSheetFab(FAB fab, View sheet, View overlay, int sheetColor, int fabColor) {
        this.sheet = sheet;
        this.overlay = overlay;
        this.fab = fab;

        // One interpolator, loaded from resources through the sheet's context, is shared by all
        // three animation objects.
        Interpolator linearOutSlowInInterpolator = getInterpolator();

        // Initialize animation objects
        fabAnimation = new FabAnimation(fab, linearOutSlowInInterpolator);
        sheetAnimation = new MaterialSheetAnimation(
                sheet, sheetColor, fabColor, linearOutSlowInInterpolator);
        overlayAnimation = new OverlayAnimation(overlay, linearOutSlowInInterpolator);

        // Hide the sheet and the overlay initially
        sheet.setVisibility(View.INVISIBLE);
        overlay.setVisibility(View.GONE);

        overlay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns true for every event, so touches on the overlay never reach views below
                // it; only a press while the sheet is visible starts an animated hide.
                if (isSheetVisible() && event.getAction() == MotionEvent.ACTION_DOWN) {
                    hideSheet(true);
                }
                return true;
            }
        });

        // Update the anchor point once the fab has been measured
        fab.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself, so the anchor is computed once, on the
                        // first layout pass, when the button has a size and position.
                        MaterialSheetFab.this.fab.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        updateFabAnchor();
                    }
                });
    }

    private Interpolator getInterpolator() {
        return AnimationUtils.loadInterpolator(sheet.getContext(), R.interpolator.msf_interpolator);
    }

    public void showFab() {
        showFab(0, 0);
    }

    /**
     * page and offset are the translations the button should rest at; the anchor is computed for
     * them, and the button is shown only while the sheet is closed.
     */
    public void showFab(float page, float offset) {
        setFabAnchor(page, offset);
        if (!isSheetVisible()) {
            fab.show(page, offset);
        }
    }

    public void showSheet() {
        // A call made while any show or hide is running is dropped.
        if (!isAnimating()) {
            isShowing = true;

            // Show overlay
            overlayAnimation.show(SHOW_OVERLAY_ANIM_DURATION, null);

            // Show the sheet
            morphIntoSheet(new AnimationListener() {
                @Override
                public void onEnd() {
                    if (eventListener != null) {
                        eventListener.onSheetShown();
                    }
                    isShowing = false;
                    if (hideSheetAfterSheetIsShown) {
                        hideSheet(false);
                        hideSheetAfterSheetIsShown = false;
                    }
                }
            });

            // onShowSheet fires right after the animations start, well before onSheetShown fires
            // at their end.
            if (eventListener != null) {
                eventListener.onShowSheet();
            }
        }
    }

    public void hideSheet(boolean animate) {
        hideSheet(null, animate);
    }

    /**
     * endListener runs once the sheet has finished hiding. If a show is running, only the queue
     * flag is set and this endListener is not kept; if a hide is running, nothing happens.
     */
    protected void hideSheet(final AnimationListener endListener, boolean animate) {
        if (!isAnimating()) {
            isHiding = true;

            if (animate) {
                // Hide overlay
                overlayAnimation.hide(HIDE_OVERLAY_ANIM_DURATION, null);

                // Hide the sheet
                morphFromSheet(new AnimationListener() {
                    @Override
                    public void onEnd() {
                        if (endListener != null) {
                            endListener.onEnd();
                        }
                        if (eventListener != null) {
                            eventListener.onSheetHidden();
                        }
                        isHiding = false;
                    }
                });
            } else {
                // Hide all views and show fab immediately
                overlay.setVisibility(View.GONE);
                fab.setVisibility(View.VISIBLE);
                fab.setTranslationX(anchorX - fab.getLeft() - fab.getWidth() / 2);
                fab.setTranslationY(anchorY - fab.getTop() - fab.getHeight() / 2);
                fab.setScaleX(1);
                fab.setScaleY(1);

                sheet.setVisibility(View.GONE);
                if (endListener != null) {
                    endListener.onEnd();
                }
                isHiding = false;
            }

            // onHideSheet fires in both branches, but onSheetHidden fires only from the animated
            // branch's end callback.
            if (eventListener != null) {
                eventListener.onHideSheet();
            }
        } else if (isShowing) {
            hideSheetAfterSheetIsShown = true;
        }
    }

    /**
     * Hides the button through fab.hide(); if the sheet is open this waits for the animated sheet
     * hide to end, otherwise the button is hidden at once.
     */
    public void hideSheetThenFab() {
        AnimationListener animationListener = new AnimationListener() {
            @Override
            public void onEnd() {
                fab.hide();
            }
        };
        if (isSheetVisible()) {
            hideSheet(animationListener, true);
        } else {
            animationListener.onEnd();
        }
    }

    protected void morphIntoSheet(final AnimationListener endListener) {
        // Update the anchor in case the fab has moved since the last time the sheet was shown
        updateFabAnchor();

        // Set the top of the sheet so that it is aligned with the fab
        sheetAnimation.alignSheetWithFab(fab);

        // Morph fab into the sheet
        float y = anchorY -
                sheetAnimation.getRevealTranslationY(); // adjust anchor point for sheet being translated
        // The button moves to the sheet's horizontal centre and to the anchor y minus the sheet's
        // reveal translation, scaling by 0.6 over 300 ms with no arc.
        fabAnimation.morphIntoSheet(sheetAnimation.getSheetCenterX(), y,
                FAB_ARC_DEGREES, FAB_SCALE_FACTOR, FAB_ANIM_DURATION, null);

        // Wait for fab morph to do its work before showing sheet and starting the reveal
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The button is hidden before the reveal starts, so from this point only the
                // growing sheet is seen.
                fab.setVisibility(View.INVISIBLE);
                // If either view was detached during the 150 ms delay, the reveal does not start
                // and endListener is called straight away.
                if (fab.isAttachedToWindow() && sheet.isAttachedToWindow()) {
                    sheetAnimation.morphFromFab(fab, SHEET_ANIM_DURATION, SHOW_SHEET_COLOR_ANIM_DURATION, endListener);
                } else if (endListener != null) {
                    endListener.onEnd();
                }
            }
        }, SHOW_SHEET_ANIM_DELAY);
    }

    /**
     * The sheet collapses toward the button over 600 ms while its colour changes over 900 ms;
     * endListener is attached to the button's return animation, not to the sheet's.
     */
    protected void morphFromSheet(final AnimationListener endListener) {
        // Morph into the fab
        sheetAnimation.morphIntoFab(fab, SHEET_ANIM_DURATION, HIDE_SHEET_COLOR_ANIM_DURATION, null);

        // After a delay, hide the sheet and morph the fab back out of it
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                sheetAnimation.setSheetVisibility(View.INVISIBLE);
                // Uses the anchor stored when the sheet was shown, so the button returns to where
                // it was before the sheet opened.
                fabAnimation.morphFromSheet(anchorX, anchorY,
                        FAB_ARC_DEGREES, -FAB_SCALE_FACTOR, FAB_ANIM_DURATION, endListener);
            }
        }, MOVE_FAB_ANIM_DELAY);
    }

    // Update the anchor point using the fab's current translation
    protected void updateFabAnchor() {
        // Passing the current translation as page and offset makes the anchor the button's present
        // centre.
        setFabAnchor(fab.getTranslationX(), fab.getTranslationY());
    }

    /**
     * getX() already includes translation, so subtracting it leaves left + width/2 + page: left
     * 100, width 56, translationX 20 and page 0 give 120 + 28 - 20 = 128. The width is halved with
     * integer division before rounding.
     */
    protected void setFabAnchor(float page, float offset) {
        anchorX = Math.round(fab.getX() + fab.getWidth() / 2 + (page - fab.getTranslationX()));
        anchorY = Math.round(fab.getY() + fab.getHeight() / 2 + (offset - fab.getTranslationY()));
    }

    private boolean isAnimating() {
        return isShowing || isHiding;
    }

    /**
     * Visibility comes from the sheet animation object, not from a flag kept in this class.
     */
    public boolean isSheetVisible() {
        return sheetAnimation.isSheetVisible();
    }

    public void setEventListener(MaterialSheetFabEventListener eventListener) {
        this.eventListener = eventListener;
    }
}
