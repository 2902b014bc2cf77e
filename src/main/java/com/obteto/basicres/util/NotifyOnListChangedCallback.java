/*
 * Forwards change events of an ObservableList to a RecyclerView adapter and passes the list's
 * positions through unchanged, so list item i must be adapter row i. Inserted, removed and changed
 * ranges get the matching range notify, so only those rows are rebound and animated. A whole-list
 * change or a move redraws the entire adapter.
 */
package com.obteto.basicres.util;

import android.databinding.ObservableList;
import android.support.v7.widget.RecyclerView;

/** Passes each change of an observable list on to a RecyclerView adapter as the matching notify. */
public class NotifyOnListChangedCallback<T> extends ObservableList.OnListChangedCallback<ObservableList<T>> {
    private final RecyclerView.Adapter mAdapter;

    public NotifyOnListChangedCallback(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public void onChanged(ObservableList<T> sender) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
        mAdapter.notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
        mAdapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
        // A moved range of any length becomes a full redraw; the adapter's single-item move notify
        // is not used.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
        mAdapter.notifyItemRangeRemoved(positionStart, itemCount);
    }
}
