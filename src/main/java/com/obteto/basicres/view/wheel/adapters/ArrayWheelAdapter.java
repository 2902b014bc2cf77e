/*
 * Wraps an array so a wheel can ask for its item count and each item's text.
 */
package com.obteto.basicres.view.wheel.adapters;

import android.content.Context;

/** The items of a wheel, shown by their text. */
public class ArrayWheelAdapter {
    private final Object[] mItems;

    public ArrayWheelAdapter(Context context, Object[] items) {
        mItems = items;
    }

    public int getItemsCount() {
        return mItems.length;
    }

    public CharSequence getItemText(int index) {
        // Out-of-range indices return null; String.valueOf turns a null element into the text
        // null.
        return index >= 0 && index < mItems.length ? String.valueOf(mItems[index]) : null;
    }
}
