/*
 * List adapter that keeps every added item in rawItems and shows a derived transformedItems list,
 * filtered and then sorted. Each change to the raw items rebuilds the derived list and refreshes
 * the whole view. For example, raw items [3, 1, 2] with a filter of greater than 1 and natural
 * order give [2, 3].
 */
package nz.co.calribex.ui.common

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class SortFilterBinderAdapter<T>(val viewBinder: ViewBinder<T>)
    : PaginationRecyclerAdapter<T, SortFilterBinderAdapter.ViewHolder<T>>(), UpdatableAdapter<T> {

    /**
     * This is what the list displays, and positions passed by RecyclerView index into it.
     */
    var transformedItems = emptyList<T>()
    var rawItems = mutableListOf<T>()

    private var comparator: Comparator<T>? = null
    private var predicate: ((T) -> Boolean)? = null
    private var transformer: ((List<T>) -> List<T>)? = null

    override fun addItems(items: List<T>) {
        rawItems.addAll(items)
        applyTransform()
    }

    override fun getItemCount(): Int = transformedItems.size

    override fun replaceAllItems(items: List<T>) {
        rawItems = mutableListOf<T>().apply { addAll(items) }
        applyTransform()
    }

    /**
     * Only stores the comparator. It takes effect at the next add, replace or remove.
     */
    fun applySort(comparator: Comparator<T>?) {
        this.comparator = comparator
    }

    /**
     * Like applySort, it only stores the predicate until the next rebuild.
     */
    fun applyFilter(predicate: ((T) -> Boolean)?) {
        this.predicate = predicate
    }

    private fun applyTransform() {
        // Works on a snapshot, so the raw list itself is never reordered.
        val items = rawItems.toList()
        val filteredItems = predicate?.let { predicate ->
            items.filter { predicate(it) }
        } ?: items

        transformedItems = comparator?.let { filteredItems.sortedWith(comparator!!) } ?: filteredItems

        notifyDataSetChanged()
    }

    private fun getItem(position: Int): T = transformedItems[position]

    override fun onBindViewHolder(holder: ViewHolder<T>, position: Int) {
        onBindViewHolder(holder, getItem(position))
    }

    fun onBindViewHolder(holder: ViewHolder<T>, item: T) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<T> {
        return ViewHolder(viewBinder, parent)
    }

    /**
     * Checks the raw list, so an item hidden by the filter still counts as present.
     */
    override fun hasItem(item: T): Boolean = rawItems.contains(item)

    override fun notifyItemChanged(item: T) {
        // Uses the displayed position. An item that is filtered out triggers no refresh.
        val index = transformedItems.indexOf(item)
        if (index != -1)
            notifyItemChanged(index)
    }

    override fun removeItem(item: T) {
        rawItems.remove(item)
        applyTransform()
    }

    /**
     * The new item takes the old one's raw position. Nothing happens if the old item is absent.
     */
    override fun replaceItem(old: T, new: T) {
        val index = rawItems.indexOf(old)
        if (index != -1) {
            rawItems.removeAt(index)
            rawItems.add(index, new)
            applyTransform()
        }
    }

    class ViewHolder<TModel>(val viewBinder: ViewBinder<TModel>, parent: ViewGroup)
        : RecyclerView.ViewHolder(viewBinder.createView(parent).also { viewBinder.initView(it) }) {

        fun bind(model: TModel) {
            viewBinder.bind(model, itemView)
        }
    }

}
