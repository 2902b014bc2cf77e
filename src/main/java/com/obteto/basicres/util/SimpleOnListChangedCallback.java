/*
 * Forwards each change event of an ObservableList to the matching notify call on a BaseAdapter, so
 * a list registered with this callback keeps the adapter's views in step. With a null adapter,
 * every event does nothing.
 */
package com.obteto.basicres.util;

import android.databinding.ObservableList;

import com.obteto.basicres.base.BaseAdapter;

public class SimpleOnListChangedCallback<T> extends ObservableList.OnListChangedCallback<ObservableList<T>> {
    private BaseAdapter mAdapter;
    private boolean isLoadMore = false;

    public SimpleOnListChangedCallback(BaseAdapter adapter){
        mAdapter = adapter;
    }

    public SimpleOnListChangedCallback(BaseAdapter adapter,boolean isLoadMore){
        mAdapter = adapter;
        this.isLoadMore = isLoadMore;
    }

    /**
     * A change with no range given falls back to a full refresh.
     */
    @Override
    public void onChanged(ObservableList ts) {
        if(mAdapter != null){
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemRangeChanged(ObservableList ts, int positionStart, int itemCount) {
        if(mAdapter != null){
            mAdapter.notifyItemRangeChanged(positionStart, itemCount);
        }
    }

    @Override
    public void onItemRangeInserted(ObservableList ts, int positionStart, int itemCount) {
        if(mAdapter != null){
            mAdapter.notifyItemRangeInserted(positionStart,itemCount);
        }
    }

    @Override
    public void onItemRangeMoved(ObservableList ts, int fromPosition, int toPosition, int itemCount) {
        if(mAdapter != null){
            // A one-item move maps to notifyItemMoved, while a block of several items is reported
            // as a full data change, since one move call describes only one item.
            if(itemCount == 1) {
                mAdapter.notifyItemMoved(fromPosition, toPosition);
            }else {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onItemRangeRemoved(ObservableList ts, int positionStart, int itemCount) {
        if(mAdapter != null){
            mAdapter.notifyItemRangeRemoved(positionStart, itemCount);
        }
    }
}
