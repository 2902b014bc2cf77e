package com.obteto.basicres.util;

import android.databinding.ObservableList;
import android.support.v7.widget.RecyclerView;

/**
 * Redraws a whole adapter on any change of an observable list, for adapters whose rows do not
 * line up with the list's positions (headers, footers).
 */
public class NewNotifyOnListChangedCallback extends ObservableList.OnListChangedCallback {
    private final RecyclerView.Adapter mAdapter;

    public NewNotifyOnListChangedCallback(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public void onChanged(ObservableList sender) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
        mAdapter.notifyDataSetChanged();
    }
}
