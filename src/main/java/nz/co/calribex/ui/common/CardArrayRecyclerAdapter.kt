package nz.co.calribex.ui.common

import androidx.recyclerview.widget.RecyclerView

/**
 * A [androidx.recyclerview.widget.RecyclerView]  adapter class which allows access to the data set by means of convenience
 * methods
 */
abstract class CardArrayRecyclerAdapter<TData, VH : RecyclerView.ViewHolder> : ArrayRecyclerAdapter<TData, VH>() {

    override fun addItems(items: List<TData>, start: Int) {
        super.addItems(items, start)
        // The item just before the insert point may have been bound as the last card; it is
        // rebound so its last flag is refreshed.
        if (start > 0) {
            notifyItemChanged(start-1)
        }
    }

    override fun addItem(item: TData, position: Int) {
        super.addItem(item, position)
        // Only an append to the end changes which card is last, so only the former last item is
        // rebound.
        if (position == itemCount-1 && position > 0) {
            notifyItemChanged(position-1)
        }
    }

    final override fun onBindViewHolder(holder: VH, item: TData) {
        val position = indexOf(item)
        onBindViewHolder(holder, item, position, position == 0, position == itemCount-1)
    }

    abstract fun onBindViewHolder(holder: VH, item: TData, position: Int,  first: Boolean, last: Boolean)
}
