/*
 * Adapts a RecyclerView LinearLayoutManager to LayoutHelper by forwarding each call to it.
 */
package nz.co.calribex.view;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

public class LinearLayoutHelper implements LayoutHelper {
    private final LinearLayoutManager mLayoutManager;

    public LinearLayoutHelper(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    @Override
    public int findFirstVisibleItemPosition() {
        // Returns RecyclerView.NO_POSITION (-1) when no item is visible.
        return mLayoutManager.findFirstVisibleItemPosition();
    }

    @Override
    public int getChildCount() {
        return mLayoutManager.getChildCount();
    }

    @Override
    public View findViewByPosition(int position) {
        return mLayoutManager.findViewByPosition(position);
    }

    @Override
    public void scrollToPosition(int position) {
        // An offset of 0 aligns the item with the list's start edge, whereas a plain
        // scrollToPosition would only bring it into view.
        mLayoutManager.scrollToPositionWithOffset(position, 0);
    }

    @Override
    public int getItemCount() {
        return mLayoutManager.getItemCount();
    }


}
