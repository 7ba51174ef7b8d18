/*
 * Adjusts click positions for lists that have header rows above the adapter's items. The listener
 * it builds wraps the delegate and turns an adapter position into an item index. The delegate must
 * be both an OnRecyclerViewItemClickListener and a RichRecyclerFragment, since both casts are
 * made.
 */
package nz.co.calribex.ui.more

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import nz.co.calribex.ui.common.RichRecyclerFragment
import nz.co.calribex.view.OnRecyclerViewItemClickListener
import nz.co.calribex.view.RecyclerItemClickListener

class HeaderRecyclerViewHelper : SimpleRecyclerViewHelper() {
    override fun getItemClickListener(): RecyclerView.OnItemTouchListener {
        return RecyclerItemClickListener(delegate.getContext(), HeaderAwareOnRecyclerViewItemClickListener(delegate as OnRecyclerViewItemClickListener))
    }

    private inner class HeaderAwareOnRecyclerViewItemClickListener(val wrapped: OnRecyclerViewItemClickListener) : OnRecyclerViewItemClickListener {
        override fun onItemClick(view: View, position: Int) {
            val fragment = delegate as RichRecyclerFragment
            // Shift past the header rows; clicks on headers or outside the adapter are ignored
            val index = position - fragment.headerCount

            // With headerCount 2, position 3 gives index 1 and is passed on, while position 1
            // gives -1 and is dropped. Positions past the last item are also dropped.
            if (index < 0 || index >= fragment.getAdapter().itemCount) {
                return
            }

            wrapped.onItemClick(view, index)
        }
    }
}
