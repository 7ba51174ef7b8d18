/*
 * Adapts a single ViewBinder to a card list: each ViewHolder creates and initialises its view once
 * through the binder, then on each bind wraps the item with its first/last flags in a
 * PositionViewModel before handing it to the same binder.
 */
package nz.co.calribex.ui.common

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class PositionBinderAdapter<T>(
    val viewBinder: ViewBinder<PositionViewModel<T>>
) : CardArrayRecyclerAdapter<T, PositionBinderAdapter.ViewHolder<T>>() {
    override fun onBindViewHolder(holder: ViewHolder<T>, item: T, position: Int, first: Boolean, last: Boolean) {
        holder.bind(item, first, last)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(viewBinder, parent)

    class ViewHolder<T>(
        val viewBinder: ViewBinder<PositionViewModel<T>>,
        parent: ViewGroup
    ) : RecyclerView.ViewHolder(viewBinder.createView(parent).also { viewBinder.initView(it) }) {
        fun bind(model: T, isFirst: Boolean, isLast: Boolean) {
            viewBinder.bind(PositionViewModel(model, isFirst, isLast), itemView)
        }
    }
}
