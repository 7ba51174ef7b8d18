/*
 * Turns one ViewBinder into a list adapter. viewType is ignored, so every holder is built the same
 * way, and each holder creates and initialises its view once. Binding a row hands that item and
 * view back to the binder.
 */
package nz.co.calribex.ui.common

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class BinderAdapter<T>(val viewBinder: ViewBinder<T>) : ArrayRecyclerAdapter<T, BinderAdapter.ViewHolder<T>>() {
    override fun onBindViewHolder(holder: ViewHolder<T>, item: T) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<T> {
        return ViewHolder(viewBinder, parent)
    }

    class ViewHolder<TModel>(val viewBinder: ViewBinder<TModel>, parent: ViewGroup)
        : RecyclerView.ViewHolder(viewBinder.createView(parent).also { viewBinder.initView(it) }) {
        fun bind(model: TModel) {
            viewBinder.bind(model, itemView)
        }
    }
}
