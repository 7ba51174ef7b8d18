/*
 * A base RecyclerView adapter for paged data. Subclasses must supply both replacing the whole list
 * and appending a page.
 */
package nz.co.calribex.ui.common

import androidx.recyclerview.widget.RecyclerView

abstract class PaginationRecyclerAdapter<TData, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
	protected abstract fun replaceAllItems(items: List<TData>)

	protected abstract fun addItems(items: List<TData>)
}
