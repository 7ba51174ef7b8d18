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
        // The former first item may have been bound as the first card; it is rebound when the
        // insert lands at the front.
        if (start == 0 && items.isNotEmpty() && itemCount > items.size) {
            notifyItemChanged(items.size)
        }
    }

    override fun addItem(item: TData, position: Int) {
        super.addItem(item, position)
        // An append to the end changes which card is last, and an insert at the front changes which
        // card is first, so the former last or first item is rebound.
        if (position == itemCount-1 && position > 0) {
            notifyItemChanged(position-1)
        }
        if (position == 0 && itemCount > 1) {
            notifyItemChanged(1)
        }
    }

    final override fun onBindViewHolder(holder: VH, item: TData) {
        val position = indexOf(item)
        onBindViewHolder(holder, item, position, position == 0, position == itemCount-1)
    }

    abstract fun onBindViewHolder(holder: VH, item: TData, position: Int,  first: Boolean, last: Boolean)
}
