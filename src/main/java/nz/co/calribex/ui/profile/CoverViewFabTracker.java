/*
 * Keeps a floating action button on the lower edge of a cover at the top of a scrolling list,
 * moving it with item 0 and hiding it once that item leaves the top. Each scroll repositions the
 * button, then reapplies visibility. setVisible lets callers hide it regardless of scroll, and it
 * shows only while both the flag holds and item 0 is first visible.
 */
package nz.co.calribex.ui.profile;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnykov.fab.FloatingActionButton;

import nz.co.calribex.R;
import nz.co.calribex.view.LayoutHelper;

public class CoverViewFabTracker {
    private final Context mContext;
    private final FloatingActionButton mFab;
    private final LayoutHelper mLayoutHelper;

    /**
     * Caller-set flag that updateVisibility combines with the scroll position.
     */
    private boolean mVisible = true;

    public CoverViewFabTracker(
            Context context,
            RecyclerView recyclerView,
            FloatingActionButton fab,
            LayoutHelper layoutHelper) {
        mContext = context;
        mFab = fab;
        mLayoutHelper = layoutHelper;

        recyclerView.addOnScrollListener(mListener);
        updateFab();
    }

    private final RecyclerView.OnScrollListener mListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            updateFab();
        }
    };

    private void updateFab() {
        Resources resources = mContext.getResources();
        int firstPosition = mLayoutHelper.findFirstVisibleItemPosition();

        // Only while item 0 is first visible; otherwise the position is left as is and the button
        // is hidden below.
        if (firstPosition == 0) {
            float y = mLayoutHelper.findViewByPosition(0).getY();
            // The FAB centre sits on the cover's bottom edge, and the half is integer division.
            // Example: cover 200, FAB 56 gives 172; with item 0 scrolled up 30 (y = -30) the FAB
            // lands at 142.
            float originalY = resources.getDimensionPixelSize(R.dimen.cover_image_height)
                    - resources.getDimensionPixelSize(R.dimen.fab_size_normal) / 2 /* half */;
            mFab.setY(originalY + y);
        }

        updateVisibility();
    }

    private void updateVisibility() {
        mFab.setVisibility(mVisible && mLayoutHelper.findFirstVisibleItemPosition() == 0
                ? View.VISIBLE : View.GONE);
    }

    public void setVisible(boolean visible) {
        mVisible = visible;
        updateVisibility();
    }
}
