/*
 * Attaches a floating action button to a RecyclerView and opens a sheet from it inside an overlay.
 * isFabDisplayed does all the setup; until it succeeds, showFabSheet, isSheetVisible and
 * onBackPressed do nothing or report false. onFabDetached and onDestroyView undo the setup.
 */
package nz.co.calribex.ui.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melnykov.fab.FloatingActionButton;

import nz.co.calribex.R;
import nz.co.calribex.view.ActionView;
import nz.co.calribex.view.CircularRevealFab;
import nz.co.calribex.view.MaterialSheetFab;

public class FabSheetHelper {

    private final FrameLayout mOverlay;
    private final RecyclerView mRecyclerView;
    private final View mShadowView;
    private final Context mContext;
    private CircularRevealFab mFab;
    private FrameLayout mFabSheetView;
    private MaterialSheetFab mMaterialSheetFab;

    public FabSheetHelper(RecyclerView recyclerView, FrameLayout overlay, View shadow) {
        mOverlay = overlay;
        mRecyclerView = recyclerView;
        mShadowView = shadow;
        mContext = recyclerView.getContext();
    }

    /**
     * Returns false with no setup when there is no sheet view. Otherwise it inflates the sheet
     * layout into the overlay, places the given view inside it, and builds the MaterialSheetFab
     * with a white sheet and a blue button; the button must be a CircularRevealFab.
     */
    public boolean isFabDisplayed(FloatingActionButton fab, View sheetView) {
        if (sheetView == null) {
            return false;
        }
        fab.attachToRecyclerView(mRecyclerView);
        mFab = (CircularRevealFab) fab;
        LayoutInflater.from(mContext).inflate(R.layout.floating_action_button_sheet, mOverlay);
        mFabSheetView = (FrameLayout) mOverlay.findViewById(R.id.fab_sheet);
        mFabSheetView.addView(sheetView);

        int sheetColor = ContextCompat.getColor(mRecyclerView.getContext(), android.R.color.white);
        int fabColor = ContextCompat.getColor(mContext, R.color.blue);
        mMaterialSheetFab = new MaterialSheetFab<>(mFab, mFabSheetView, mShadowView, sheetColor, fabColor);

        // Resets any offset or scale so that the button starts at its normal size and position.
        mFab.setTranslationX(0);
        mFab.setTranslationY(0);
        mFab.setScaleX(1);
        mFab.setScaleY(1);
        return true;
    }

    public void onDestroyView() {
        // Runs before the sheet is emptied, because onFabDetached reads the sheet's first child.
        onFabDetached();
        if (mFabSheetView != null) {
            mFabSheetView.removeAllViews();
        }
    }

    public void onFabDetached() {
        // Nothing to undo if isFabDisplayed never completed.
        if (mFab == null) {
            return;
        }
        View fabSheet = mFabSheetView.getChildAt(0);
        if (fabSheet != null && fabSheet instanceof ActionView) {
            ((ActionView) fabSheet).setOnActionItemClickListener(null);
        }
        mOverlay.removeAllViews();
        mRecyclerView.setOnScrollListener(null);
        showFabSheet(false, false);
    }

    public void showFabSheet(boolean show, boolean animate) {
        if (mMaterialSheetFab != null) {
            // Acts only when the request changes the sheet's state; the button is shown without
            // animation before the sheet opens.
            if (show && !mMaterialSheetFab.isSheetVisible()) {
                mFab.show(false);
                mMaterialSheetFab.showSheet();
            } else if (!show && mMaterialSheetFab.isSheetVisible()) {
                mMaterialSheetFab.hideSheet(animate);
            }
        }
    }

    public boolean isSheetVisible() {
        return mMaterialSheetFab != null && mMaterialSheetFab.isSheetVisible();
    }

    public boolean onBackPressed() {
        // Consumes the back press only by closing an open sheet.
        if (isSheetVisible()) {
            showFabSheet(false, true);
            return true;
        }
        return false;
    }
}
