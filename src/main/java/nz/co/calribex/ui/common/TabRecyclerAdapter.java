/*
 * Shows one adapter out of several, one per tab, as a single RecyclerView adapter. The tab index
 * picks the wrapped adapter. Item count, items, ids, binding and holder lifecycle calls all go to
 * that adapter, and a data observer relays its change events outward. Switching tabs moves the
 * observer to the new adapter and reports a full data change. View types are offset by tab so
 * holders made for one tab are never matched to another.
 */
package nz.co.calribex.ui.common;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class TabRecyclerAdapter extends ArrayRecyclerAdapter<Object, RecyclerView.ViewHolder> {
    /**
     * Each tab owns a block of ten view-type numbers. For example, type 2 from tab 3's adapter is
     * reported as 32. A wrapped type of 10 or more would overlap the next tab's block.
     */
    private static final int MAX_VIEW_TYPE_PER_ADAPTER = 10;

    private List<ArrayRecyclerAdapter> mWrappedAdapters;
    private ArrayRecyclerAdapter<Object, RecyclerView.ViewHolder> mWrappedAdapter;
    private int mTabIndex;

    /**
     * mTabIndex is still 0 here, so tab 0's adapter is wrapped first and the list must not be
     * empty.
     */
    public TabRecyclerAdapter(List<ArrayRecyclerAdapter> wrappedAdapters) {
        setWrappedAdapters(wrappedAdapters);
    }

    public void setTabIndex(int tabIndex) {
        mTabIndex = tabIndex;
        // There is no range check, so an index outside the list fails in List.get before any state
        // beyond mTabIndex changes.
        setWrappedAdapter(mWrappedAdapters.get(tabIndex));
    }

    public int getTabIndex() {
        return mTabIndex;
    }

    private void setWrappedAdapters(List<ArrayRecyclerAdapter> wrappedAdapters) {
        mWrappedAdapters = wrappedAdapters;
        setWrappedAdapter(mWrappedAdapters.get(mTabIndex));
    }

    private void setWrappedAdapter(ArrayRecyclerAdapter adapter) {
        // The old adapter is unregistered so that changes in a hidden tab are not relayed as
        // changes to the visible list.
        ArrayRecyclerAdapter<Object, RecyclerView.ViewHolder> oldAdapter = mWrappedAdapter;
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(mDataObserver);
        }

        mWrappedAdapter = adapter;
        mWrappedAdapter.registerAdapterDataObserver(mDataObserver);

        // The count, items and view types all change with the adapter, so the whole set is
        // reported as changed rather than a range.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return mTabIndex * MAX_VIEW_TYPE_PER_ADAPTER + mWrappedAdapter.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        mWrappedAdapter.onBindViewHolder(holder, item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Undoes the offset from getItemViewType, so type 32 on tab 3 gives back 2. This holds
        // only if the tab has not changed between the type lookup and holder creation.
        int begin = viewType - mTabIndex * MAX_VIEW_TYPE_PER_ADAPTER;
        return mWrappedAdapter.onCreateViewHolder(parent, begin);
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }

    @Override
    public long getItemId(int position) {
        // Ids come straight from the current tab's adapter, so they are only meaningful within
        // that tab.
        return mWrappedAdapter.getItemId(position);
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        return mWrappedAdapter.onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        mWrappedAdapter.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        mWrappedAdapter.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mWrappedAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        mWrappedAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        return mWrappedAdapter.getItemCount();
    }

    @Override
    protected void addItems(List<?> data) {
        mWrappedAdapter.addItems(data);
    }

    @Override
    public void replaceAllItems(List<?> data) {
        mWrappedAdapter.replaceAllItems(data);
    }

    @Override
    public Object getItem(int position) {
        return mWrappedAdapter.getItem(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        mWrappedAdapter.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        mWrappedAdapter.onViewRecycled(holder);
    }

    /**
     * Positions map one to one onto the wrapped adapter, so each event is forwarded with unchanged
     * positions.
     */
    private RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {

        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // A range move is replayed one item at a time: moving 3 items from 0 to 5 is reported
            // as 0 to 5, 1 to 6 and 2 to 7.
            super.onItemRangeMoved(fromPosition, toPosition, itemCount);
            for (int i = 0; i < itemCount; i++) {
                notifyItemMoved(fromPosition + i, toPosition + i);
            }
        }
    };

}
