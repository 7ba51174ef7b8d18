/*
 * Base for a RecyclerView adapter whose rows all use one view kind: subclasses supply onCreateView
 * to build a row view and bindView to fill it with an item.
 */
package nz.co.calribex.ui.event;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import nz.co.calribex.ui.common.ArrayRecyclerAdapter;

public abstract class SingleItemRecyclerAdapter<TData> extends ArrayRecyclerAdapter<TData, SingleItemRecyclerAdapter.DummyViewHolder> {

    @Override
    protected void onBindViewHolder(DummyViewHolder holder, TData item) {
        // Only the holder's itemView reaches subclasses, so bindView never sees the holder.
        bindView(holder.itemView, item);
    }

    @Override
    public final DummyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored and the method is final, so every row comes from onCreateView.
        return new DummyViewHolder(onCreateView(parent));
    }

    protected abstract View onCreateView(ViewGroup parent);

    protected abstract void bindView(View view, TData data);

    /**
     * Adds nothing to ViewHolder; it only wraps the row view.
     */
    public static class DummyViewHolder extends RecyclerView.ViewHolder {

        public DummyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
