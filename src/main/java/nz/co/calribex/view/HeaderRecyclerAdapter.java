/*
 * Wraps another RecyclerView adapter and shows header rows before its items and footer rows after
 * them. Outer positions run headers first, then wrapped items, then footers. View types fall into
 * separate integer ranges, so onCreateViewHolder can tell from the type alone which part a row
 * belongs to. Wrapped-item types are shifted by an offset kept per adapter class. An observer on
 * the wrapped adapter re-sends its change notifications shifted by the header count, and header
 * and footer rows are either fixed views or binder models that are bound on each bind.
 */
package nz.co.calribex.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import nz.co.calribex.ui.common.BinderAdapter;
import nz.co.calribex.ui.common.HeaderModel;
import nz.co.calribex.ui.common.ViewBinder;

public class HeaderRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private static final int ADAPTER_MAX_TYPES = 100;

	/**
	 * Header types start at Integer.MIN_VALUE, footer types ten above that, and wrapped-item types
	 * ten above the footers; header i has type HEADERS_START + i and footer j has FOOTERS_START +
	 * j.
	 */
	private static final int HEADERS_START = Integer.MIN_VALUE;
	private static final int FOOTERS_START = HEADERS_START + 10;
	private static final int ITEMS_START = FOOTERS_START + 10;


	private RecyclerView.Adapter mWrappedAdapter;
	/**
	 * Turns wrapped-adapter positions into outer ones by adding the header count; with two
	 * headers, an insert at wrapped position 3 is reported at position 5.
	 */
	private RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
		@Override
		public void onChanged() {
			super.onChanged();
			notifyDataSetChanged();
		}

		@Override
		public void onItemRangeChanged(int positionStart, int itemCount) {
			super.onItemRangeChanged(positionStart, itemCount);
			notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount);
		}

		@Override
		public void onItemRangeInserted(int positionStart, int itemCount) {
			super.onItemRangeInserted(positionStart, itemCount);
			notifyItemRangeInserted(positionStart + getHeaderCount(), itemCount);
		}

		@Override
		public void onItemRangeRemoved(int positionStart, int itemCount) {
			super.onItemRangeRemoved(positionStart, itemCount);
			notifyItemRangeRemoved(positionStart + getHeaderCount(), itemCount);
		}

		@Override
		public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
			super.onItemRangeMoved(fromPosition, toPosition, itemCount);
			int headerCount = getHeaderCount();
			notifyItemMoved(headerCount + fromPosition, headerCount + toPosition);
		}
	};

	private List<HeaderModel> mHeaderModels = new ArrayList<>();
	private List<HeaderModel> mFooterModels = new ArrayList<>();
	private Map<Class, Integer> mItemTypesOffset = new HashMap<>();

	public HeaderRecyclerAdapter(RecyclerView.Adapter adapter) {
		setWrappedAdapter(adapter);
	}

	public void setAdapter(RecyclerView.Adapter adapter) {
		// Old items are announced as removed before the swap, since getItemCount afterwards
		// reports the new adapter's size.
		if (mWrappedAdapter != null && mWrappedAdapter.getItemCount() > 0) {
			notifyItemRangeRemoved(getHeaderCount(), mWrappedAdapter.getItemCount());
		}
		setWrappedAdapter(adapter);
		notifyItemRangeInserted(getHeaderCount(), mWrappedAdapter.getItemCount());
	}

	@Override
	public int getItemViewType(int position) {
		int headerCount = getHeaderCount();
		if (position < headerCount) {
			return HEADERS_START + position;
		}

		int itemCount = mWrappedAdapter.getItemCount();
		if (position < headerCount + itemCount) {
			int itemPos = position - headerCount;
			int offset = getAdapterTypeOffset();
			int viewType = mWrappedAdapter.getItemViewType(itemPos);
			return offset + viewType;
		}

		return FOOTERS_START + position - headerCount - itemCount;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
		// Types below HEADERS_START plus the header count are headers, and types below
		// FOOTERS_START plus the footer count are footers; any other type is a wrapped type, so
		// the class offset is taken off before delegating.
		if (type < HEADERS_START + getHeaderCount()) {
			HeaderModel model = mHeaderModels.get(type - HEADERS_START);
			return createHeaderFooterViewHolder(model, parent);
		} else if (type < FOOTERS_START + getFooterCount()) {
			int footerStart = type - FOOTERS_START;
			HeaderModel model = mFooterModels.get(footerStart);
			return createHeaderFooterViewHolder(model, parent);
		} else {
			return mWrappedAdapter.onCreateViewHolder(parent, type - getAdapterTypeOffset());
		}
	}

	private RecyclerView.ViewHolder createHeaderFooterViewHolder(HeaderModel model, ViewGroup parent) {
		// Any model that isn't a HeaderModel.View is cast to BinderModel.
		if (model instanceof HeaderModel.View) {
			return new StaticViewHolder(((HeaderModel.View) model).getView());
		} else {
			HeaderModel.BinderModel binderModel = (HeaderModel.BinderModel) model;
			BinderAdapter.ViewHolder viewHolder = new BinderAdapter.ViewHolder(binderModel.getBinder(), parent);
			return viewHolder;
		}
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		int headerCount = getHeaderCount();
		// Wrapped rows are bound at their shifted-back position and return early, so only header
		// and footer rows reach the full-span step below.
		if (position >= headerCount && position < headerCount + mWrappedAdapter.getItemCount()) {
			mWrappedAdapter.onBindViewHolder(holder, position - headerCount);
            return;
		} else if (holder instanceof BinderAdapter.ViewHolder) {
			bindViewHolder((BinderAdapter.ViewHolder) holder, position);
		}

		// In a staggered grid, header and footer rows stretch across every span.
		if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
			StaggeredGridLayoutManager.LayoutParams layoutParams = ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams());
			layoutParams.setFullSpan(true);
		}
	}

	private void bindViewHolder(BinderAdapter.ViewHolder holderAdapter, int position) {
		// The row's view type is worked out again to find which list, and which index in it, the
		// position belongs to.
		int viewType = getItemViewType(position);
		try {
			HeaderModel.BinderModel binderModel = viewType < getHeaderCount() + HEADERS_START ?
					(HeaderModel.BinderModel) mHeaderModels.get(viewType - HEADERS_START) :
					(HeaderModel.BinderModel) mFooterModels.get(viewType - FOOTERS_START);
			holderAdapter.bind(binderModel.getModel());
		} catch (ClassCastException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
		// Static header and footer views belong to this adapter, so they are not passed to the
		// wrapped one.
		if (!(holder instanceof StaticViewHolder)) {
			mWrappedAdapter.onViewRecycled(holder);
		}
	}

	public void addHeaderView(View headerView) {
		mHeaderModels.add(new HeaderModel.View(headerView));
		notifyItemInserted(mHeaderModels.size() - 1);
	}

	public void addHeaderViewOnTop(View headerView) {
		mHeaderModels.add(0, new HeaderModel.View(headerView));
		notifyItemInserted(0);
	}

	public void addHeaderViewAt(View headerView, int index) {
		// Accepts only indices from 1 up to the header count; any other index, 0 included, adds
		// nothing.
		if (index > 0 && index <= mHeaderModels.size()) {
			mHeaderModels.add(index, new HeaderModel.View(headerView));
			notifyItemInserted(index);
		}
	}

	public <T> HeaderModel.BinderModel<T> addHeaderBinder(ViewBinder<T> viewBinder, T model) {
		HeaderModel.BinderModel<T> headerModel = newHeaderBinderModel(viewBinder, model);
		mHeaderModels.add(headerModel);
		notifyItemInserted(mHeaderModels.size() - 1);
		return headerModel;
	}

	private <T> HeaderModel.BinderModel<T> newHeaderBinderModel(ViewBinder<T> viewBinder, T model) {
		// Gives the model this adapter's onHeaderModelChanged as its change callback.
		return new HeaderModel.BinderModel<T>(viewBinder, model, this::onHeaderModelChanged);
	}

	public <T> HeaderModel.BinderModel<T> addHeaderBinderOnTop(ViewBinder<T> viewBinder, T binderModel) {
		HeaderModel.BinderModel<T> headerModel = newHeaderBinderModel(viewBinder, binderModel);
		mHeaderModels.add(0, headerModel);
		notifyItemInserted(0);
		return headerModel;
	}

	public <T> HeaderModel.BinderModel<T> addHeaderBinderAt(ViewBinder<T> viewBinder, T binderModel, int index) {
		// Same accepted range as addHeaderViewAt; outside it no header is added and null is
		// returned.
		if (index > 0 && index <= mHeaderModels.size()) {
			HeaderModel.BinderModel<T> bindModel = newHeaderBinderModel(viewBinder, binderModel);
			mHeaderModels.add(index, bindModel);
			notifyItemInserted(index);
			return bindModel;
		} else {
			return null;
		}
	}

	@NonNull
	private <T> Unit onHeaderModelChanged(HeaderModel.BinderModel<T> headerModel) {
		// Headers come first, so a header's list index is also its adapter position; Unit.INSTANCE
		// is returned to fit the Kotlin function type the callback is passed as.
		notifyItemChanged(mHeaderModels.indexOf(headerModel));
		return Unit.INSTANCE;
	}

	public void clearHeaderView() {
        // The count is read before clearing, because getHeaderCount reads the list size.
        int headerCount = getHeaderCount();
        mHeaderModels.clear();
        notifyItemRangeRemoved(0, headerCount);
    }

	public void addFooterView(View footerView) {
		mFooterModels.add(new HeaderModel.View(footerView));
	}

	@Override
	public int getItemCount() {
		return getHeaderCount() + getFooterCount() + getWrappedItemCount();
	}

	public int getWrappedItemCount() {
		return mWrappedAdapter.getItemCount();
	}

	public int getHeaderCount() {
		return mHeaderModels.size();
	}

	public int getFooterCount() {
		return mFooterModels.size();
	}

	private void setWrappedAdapter(RecyclerView.Adapter adapter) {
		if (mWrappedAdapter != null) {
			// Stops the previous adapter's changes from being forwarded once it is replaced.
			mWrappedAdapter.unregisterAdapterDataObserver(mDataObserver);
		}
		mWrappedAdapter = adapter;

		Class adapterClass = mWrappedAdapter.getClass();
		// An offset is assigned once per adapter class and reused if an adapter of that class is
		// set again.
		if (!mItemTypesOffset.containsKey(adapterClass)) {
			putAdapterTypeOffset(adapterClass);
		}
		mWrappedAdapter.registerAdapterDataObserver(mDataObserver);
	}

	private void putAdapterTypeOffset(Class adapterClass) {
		// Each new class gets the next block of 100 types: the first class gets ITEMS_START and
		// the second gets ITEMS_START + 100.
		mItemTypesOffset.put(adapterClass,  mItemTypesOffset.size() * (ADAPTER_MAX_TYPES) + ITEMS_START);
	}

	private int getAdapterTypeOffset() {
		// Looked up by the current wrapped adapter's class, which setWrappedAdapter registers
		// before this can be called.
		return mItemTypesOffset.get(mWrappedAdapter.getClass());
	}

	/**
	 * Holds a fixed header or footer view that needs no binding.
	 */
	private static class StaticViewHolder extends RecyclerView.ViewHolder {
		public StaticViewHolder(View itemView) {
			super(itemView);
		}
	}
}
