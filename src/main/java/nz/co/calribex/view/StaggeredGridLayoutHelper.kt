/*
 * Adapts a StaggeredGridLayoutManager to LayoutHelper, so scrolling code can treat a staggered
 * grid like other layouts.
 */
package nz.co.calribex.view

import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class StaggeredGridLayoutHelper(
    private val layoutManager: StaggeredGridLayoutManager
) : LayoutHelper {

    override fun getItemCount(): Int = layoutManager.itemCount

    override fun getChildCount(): Int = layoutManager.childCount

    /**
     * Only the first span's first visible position is used; passing null lets the manager allocate
     * the result array.
     */
    override fun findFirstVisibleItemPosition(): Int = layoutManager.findFirstVisibleItemPositions(null)[0]

    override fun scrollToPosition(position: Int) = layoutManager.scrollToPositionWithOffset(position, 0)
    override fun findViewByPosition(position: Int) = layoutManager.findViewByPosition(position)
}
