package com.smart.smartui.stateUi.wheel.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * The Wheel View adapter interface. The common adapter interface for all Wheel
 * View adapters.
 */
public interface WheelViewAdapter {

    /**
     * Gets items count
     * 
     * @return the count of wheel items
     */
    public int getItemsCount();

    /**
     * Get item object
     * 
     * @param index
     *            the item int
     * @return the object of item
     */
    public Object getItemObject(int index);

    /**
     * Get a View that displays the data at the specified position in the data
     * set
     * 
     * @param index
     *            the item int
     * @param cachedView
     *            the old view to reuse if possible
     * @param parent
     *            the parent that this view will eventually be attached to
     * @return the wheel item View
     */
    public View getItem(int index, View cachedView, ViewGroup parent);

    /**
     * Gets a View that displays an empty given the wheel item View ,specific
     * when loop is true
     * 
     * @param cachedView
     *            the old view to reuse if possible
     * @param parent
     *            the parent that this view will eventually be attached to
     * @return the empty item View
     */
    public View getEmptyItem(View cachedView, ViewGroup parent);

    /**
     * Register an observer that is called when changes happen to the data used
     * by this adapter.
     * 
     * @param observer
     *            the object that gets notified when the data set changes.
     */
    public void registerDataSetObserver(DataSetObserver observer);

    /**
     * Unregister an observer that has previously been registered with this
     * adapter via registerDataSetObserver
     * 
     * @param observer
     *            the object to unregister.
     */
    public void unregisterDataSetObserver(DataSetObserver observer);
}
