/*
 * Scroll listener that adds up vertical movement in one direction and calls onScrollDown or
 * onScrollUp once the sum passes the matching threshold.
 */
package nz.co.calribex.view;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewScrollDetector extends RecyclerView.OnScrollListener {

    private int mScroll;
    private int mScrollUpThreshold;
    private int mScrollDownThreshold;

    public RecyclerViewScrollDetector() {
    }

    public RecyclerViewScrollDetector(int scrollUpThreshold, int scrollDownThreshold) {
        mScrollUpThreshold = scrollUpThreshold;
        mScrollDownThreshold = scrollDownThreshold;
    }

    public void setScrollThreshold(int scrollUpThreshold, int scrollDownThreshold) {
        mScrollUpThreshold = scrollUpThreshold;
        mScrollDownThreshold = scrollDownThreshold;
    }

    public void resetScroll() {
        mScroll = 0;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // A change of direction discards the distance gathered in the other direction.
        if (dy < 0 && mScroll > 0 || dy > 0 && mScroll < 0)
            mScroll = 0;

        mScroll += dy;
        // With a down threshold of 50, dy values of 20, 20 and 20 give sums of 20, 40 and 60, so
        // the third event fires onScrollDown and the sum restarts at 0. With the default
        // constructor both thresholds are 0, so any movement fires.
        if (mScroll > mScrollDownThreshold || mScroll < -mScrollUpThreshold) {
            if (mScroll > 0) {
                onScrollDown();
            } else {
                onScrollUp();
            }
            mScroll = 0;
        }
    }

    public abstract void onScrollUp();

    public abstract void onScrollDown();
}
