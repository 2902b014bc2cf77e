/*
 * Holds the item array and a list of observers; setItems swaps the array and calls onChanged on
 * each registered observer, which for a WheelView re-clamps its current item and redraws. Item
 * views are centred TextViews of a fixed height, which WheelView measures to size its rows before
 * layout.
 */
package com.smart.smartui.stateUi.wheel.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel adapter over an array: item i shows items[i].toString() in a centred text line.
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {
    private final Context mContext;
    private T[] mItems;
    /** Height of an item in dp. */
    private int mTextViewHeight = 40;
    private final List<DataSetObserver> mObservers = new ArrayList<>();

    public ArrayWheelAdapter(Context context, T[] items) {
        mContext = context;
        mItems = items;
    }

    public void setItems(T[] items) {
        mItems = items;
        // Iterates over a copy so an observer may unregister itself from inside onChanged.
        for (DataSetObserver observer : new ArrayList<>(mObservers)) {
            observer.onChanged();
        }
    }

    /**
     * Not announced to observers; it only applies to views built by later getItem calls.
     */
    public void setTextViewHeight(int heightDp) {
        mTextViewHeight = heightDp;
    }

    @Override
    public int getItemsCount() {
        return mItems == null ? 0 : mItems.length;
    }

    @Override
    public Object getItemObject(int index) {
        // Out-of-range indexes give null, which WheelView skips when drawing.
        return index >= 0 && index < getItemsCount() ? mItems[index] : null;
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        TextView view = cachedView instanceof TextView ? (TextView) cachedView : new TextView(mContext);
        view.setGravity(Gravity.CENTER);
        // dp to px rounded to nearest: 45 dp at density 1.5 gives 67.5 + 0.5, cast to 68.
        view.setHeight((int) (mTextViewHeight * mContext.getResources().getDisplayMetrics().density + 0.5f));
        Object item = getItemObject(index);
        view.setText(item == null ? "" : item.toString());
        return view;
    }

    @Override
    public View getEmptyItem(View cachedView, ViewGroup parent) {
        return null;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        mObservers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mObservers.remove(observer);
    }
}
