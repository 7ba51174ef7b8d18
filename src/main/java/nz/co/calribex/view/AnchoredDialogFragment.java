/*
 * Lets a subclass show its layout in a title-less dialog. A caller runs anchorTo while the anchor
 * is on screen. It stores the anchor's screen position, with the spacing and offsets already in
 * pixels, in a Bundle for the fragment's arguments. onStart first applies the size from
 * getWidth/getHeight and the dim from getDimAmount. It then reads those arguments back to set the
 * window's gravity and x/y. Without them the dialog is only sized and dimmed.
 */
package nz.co.calribex.view;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;

import nz.co.calribex.ui.common.BackHandler;

/**
 * A dialog that opens just below the view it was anchored to with anchorTo. Back goes to
 * onBackPressed first; the dialog closes only when that returns false.
 */
public abstract class AnchoredDialogFragment extends DialogFragment implements BackHandler {
    /**
     * Argument keys; onStart treats the presence of the anchor-bottom key as the sign that the
     * dialog is anchored.
     */
    private static final String ARG_ANCHOR_LEFT = "anchored_dialog.anchor_left";
    private static final String ARG_ANCHOR_BOTTOM = "anchored_dialog.anchor_bottom";
    private static final String ARG_SPACING = "anchored_dialog.spacing";
    private static final String ARG_OFFSET_X = "anchored_dialog.offset_x";
    private static final String ARG_OFFSET_Y = "anchored_dialog.offset_y";

    /**
     * Arguments that place the dialog spacingDp below the anchor, its left edge on the anchor's,
     * moved by offsetXDp and offsetYDp. Merge them into the dialog's arguments.
     */
    public static Bundle anchorTo(View anchor, int spacingDp, int offsetXDp, int offsetYDp) {
        DisplayMetrics metrics = anchor.getResources().getDisplayMetrics();
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        Bundle bundle = new Bundle();
        bundle.putInt(ARG_ANCHOR_LEFT, location[0]);
        // The anchor's bottom edge: an anchor whose top is at 400 px and that is 120 px tall gives
        // 520.
        bundle.putInt(ARG_ANCHOR_BOTTOM, location[1] + anchor.getHeight());
        // Sizes are turned into pixels here with the anchor's display metrics, so onStart only
        // adds stored integers.
        bundle.putInt(ARG_SPACING, toPixels(spacingDp, metrics));
        bundle.putInt(ARG_OFFSET_X, toPixels(offsetXDp, metrics));
        bundle.putInt(ARG_OFFSET_Y, toPixels(offsetYDp, metrics));
        return bundle;
    }

    private static int toPixels(int dp, DisplayMetrics metrics) {
        // Rounds to the nearest pixel: 8 dp at density 2.75 is 22.0, so 22.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }

    @LayoutRes
    public abstract int getLayoutRes();

    /**
     * Either a size in pixels or a LayoutParams constant such as WRAP_CONTENT; onStart clamps x
     * against it only when it is positive.
     */
    public int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Zero or less turns dimming off in onStart.
     */
    public float getDimAmount() {
        return 0.5f;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AppCompatDialog dialog = new AppCompatDialog(requireContext(), getTheme()) {
            @Override
            public void onBackPressed() {
                // Only a false return from the fragment falls through to the dialog's own back
                // handling, which closes it.
                if (!AnchoredDialogFragment.this.onBackPressed()) {
                    super.onBackPressed();
                }
            }
        };
        // Requested while the dialog is built, before any content is set, since window features
        // must be requested before content.
        dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutRes(), container, false);
    }

    @Override
    public void onStart() {
        // Runs on each start, so the size, dim and position are set again every time the fragment
        // restarts.
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window == null) {
            return;
        }
        int width = getWidth();
        window.setLayout(width, getHeight());

        float dimAmount = getDimAmount();
        if (dimAmount > 0f) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(dimAmount);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        Bundle args = getArguments();
        if (args == null || !args.containsKey(ARG_ANCHOR_BOTTOM)) {
            // Not anchored: the dialog stays where the theme puts it.
            return;
        }
        // Screen coordinates, as anchorTo read them with getLocationOnScreen.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        WindowManager.LayoutParams params = window.getAttributes();
        // In a left-to-right layout, top-start gravity measures x and y from the screen's top-left
        // corner.
        params.gravity = Gravity.TOP | Gravity.START;
        int x = args.getInt(ARG_ANCHOR_LEFT) + args.getInt(ARG_OFFSET_X);
        if (width > 0) {
            // Keeps a fixed-width dialog on screen when the anchor sits near the right edge.
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            // For example, anchor left 1000 px, no offset, width 300 px and screen 1080 px:
            // min(1000, 780) gives 780.
            x = Math.min(x, screenWidth - width);
        }
        // Also stops a negative x offset from putting the left edge off screen: 10 plus -24 gives
        // -14, which becomes 0.
        params.x = Math.max(0, x);
        // Anchor bottom 520, spacing 22 and offset 0 put the dialog's top at 542.
        params.y = args.getInt(ARG_ANCHOR_BOTTOM) + args.getInt(ARG_SPACING) + args.getInt(ARG_OFFSET_Y);
        window.setAttributes(params);
    }
}
