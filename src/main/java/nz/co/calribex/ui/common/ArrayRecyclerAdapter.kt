/*
 * Keeps a RecyclerView adapter's rows in a private mutable list and pairs each edit with the
 * matching notify call, so the view stays in step with the list. Subclasses only bind one item to
 * a holder, because position lookup is done here through getItem.
 */
package nz.co.calribex.ui.common

import androidx.recyclerview.widget.RecyclerView

abstract class ArrayRecyclerAdapter<TData, VH : RecyclerView.ViewHolder> : PaginationRecyclerAdapter<TData, VH>(), UpdatableAdapter<TData> {
    private val _items: MutableList<TData> = ArrayList()


    /**
     * Returns a fresh copy, so callers can hold it across later edits without seeing them.
     */
    val items: List<TData> get() = ArrayList(_items)
    override fun onBindViewHolder(holder: VH, position: Int) {
        onBindViewHolder(holder, getItem(position))
    }

    protected abstract fun onBindViewHolder(holder: VH, item: TData)

    override fun getItemCount(): Int {
        return _items.size
    }

    override fun addItems(items: List<TData>) {
        addItems(items, itemCount)
    }

    open fun addItems(items: List<TData>, start: Int) {
        _items.addAll(start, items)
        notifyItemRangeInserted(start, items.size)
    }

    /**
     * The snapshot is taken before clearing so notifyItemsChanged can compare old and new
     * contents. The default redraws everything, and subclasses may override it for finer updates.
     */
    public override fun replaceAllItems(items: List<TData>) {
        val oldItems: List<TData> = this.items

        _items.clear()
        _items.addAll(items)

        notifyItemsChanged(oldItems, _items)
    }

    protected open fun notifyItemsChanged(oldItems: List<TData>, newItems: List<TData>) {
        notifyDataSetChanged()
    }

    protected fun clear() {
        _items.clear()
        notifyDataSetChanged()
    }

    /**
     * Uses the first element equal to old; if there is none, nothing changes and no notify is
     * sent.
     */
    override fun replaceItem(old: TData, o: TData) {
        val index = indexOf(old)
        if (index != -1) {
            _items.removeAt(index)
            _items.add(index, o)
            notifyItemChanged(index)
        }
    }

    /**
     * Overwrites in place from start, so start plus items.size must not exceed the current size;
     * the list is only set here and never grows.
     */
    fun replaceItems(items: List<TData>, start: Int) {
        var i = 0
        while (i < items.size) {
            _items[start + i] = items[i]
            i++
        }
        notifyItemRangeChanged(start, items.size)
    }

    override fun removeItem(item: TData) {
        val index = _items.indexOf(item)
        if (index != -1) {
            _items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    fun addItem(item: TData) {
        addItem(item, itemCount)
    }

    open fun addItem(item: TData, position: Int) {
        _items.add(position, item)
        notifyItemRangeInserted(position, 1)
    }

    open fun getItem(position: Int): TData {
        return _items[position]
    }

    fun refreshItem(item: TData) {
        val i = indexOf(item)
        if (i != -1) {
            notifyItemChanged(i)
        }
    }

    override fun hasItem(item: TData): Boolean {
        return indexOf(item) != -1
    }

    fun indexOf(item: TData): Int {
        return _items.indexOf(item)
    }

    override fun notifyItemChanged(item: TData) {
        val i = indexOf(item)
        if (i >= 0) {
            this.notifyItemChanged(i)
        }
    }
}
