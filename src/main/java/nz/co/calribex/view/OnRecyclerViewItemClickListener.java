/*
 * Callback receiving a clicked item's view and its position.
 */
package nz.co.calribex.view;

import android.view.View;

public interface OnRecyclerViewItemClickListener {
    void onItemClick(View view, int position);
}
