/*
 * Shows BinderModel items in a RecyclerView, each carrying its own binder and model.
 * getItemViewType gives each new binder a view type the first time it appears. onCreateViewHolder
 * looks the binder up by that type, so each holder creates and initialises its view once and later
 * binds only push models. List changes are dispatched through DiffUtil.
 */
package nz.co.calribex.ui.common

import android.view.ViewGroup

import androidx.collection.ArrayMap
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import nz.co.calribex.model.ViewModelIdProvider

open class MultiBinderAdapter<T : ViewModelIdProvider> : ArrayRecyclerAdapter<BinderModel<T>, MultiBinderAdapter.ViewHolder<T>>() {
	private val viewTypeMap = ArrayMap<ViewBinder<out T>, Int>()
	private val binders = arrayListOf<ViewBinder<out T>>()

	override fun onBindViewHolder(holder: ViewHolder<T>, binderModel: BinderModel<T>) {
		holder.bind(binderModel.model)
	}

	/**
	 * The cast relies on getItemViewType having registered this binder for items of this adapter's
	 * model type.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<T> =
		ViewHolder(binders[viewType] as ViewBinder<T>, parent)

	/**
	 * A view type is the binder's index in binders. Items whose binders come in the order A, B, A
	 * get types 0, 1, 0.
	 */
	override fun getItemViewType(position: Int): Int {
		val binder = getItem(position).binder

		if (!viewTypeMap.containsKey(binder)) {
			binders.add(binder)

			viewTypeMap[binder] = binders.size - 1
		}

		return viewTypeMap[binder]!!
	}

	override fun notifyItemsChanged(oldItems: List<BinderModel<T>>, newItems: List<BinderModel<T>>) {
		// Move detection is turned off, so the diff is cheaper but a reordering is reported as
		// removals and insertions.
		val result = DiffUtil.calculateDiff(DiffUtilCallbacks(oldItems, newItems), false)
		result.dispatchUpdatesTo(this)
	}

	class ViewHolder<in T>(private val viewBinder: ViewBinder<T>, parent: ViewGroup)
		: RecyclerView.ViewHolder(viewBinder
			.createView(parent)
			.apply(viewBinder::initView)) {

		fun bind(model: T) {
			viewBinder.bind(model, itemView)
		}
	}

	class DiffUtilCallbacks<T : ViewModelIdProvider>(val oldItems: List<BinderModel<T>>, val newItems: List<BinderModel<T>>) : DiffUtil.Callback() {
		override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
			val oldModel = oldItems[oldItemPosition]
			val newModel = newItems[newItemPosition]

			// Items match only when their binders share a class and their models share a
			// viewModelId. The same model shown by a different binder class counts as a different
			// item.
			return oldModel.binder::class.java == newModel.binder::class.java &&
				oldModel.model.viewModelId() == newModel.model.viewModelId()
		}

		override fun getOldListSize(): Int = oldItems.size

		override fun getNewListSize(): Int = newItems.size

		override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
			val oldModel = oldItems[oldItemPosition]
			val newModel = newItems[newItemPosition]

			// Contents are compared by model equality alone; the binder is ignored here.
			return oldModel.model == newModel.model
		}
	}
}
