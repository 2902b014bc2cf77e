/*
 * Adapts an adapter-and-listener API onto the base text wheel. setViewAdapter copies an adapter's
 * texts into the base item list, and the colour setters map onto the base centre text and divider
 * colours. Both setViewAdapter and setCurrentItem tell every added listener when the current
 * position really changes; because the base selectItem calls setCurrentItem, a finished drag tells
 * them too.
 */
package com.obteto.basicres.view.wheel;

import android.content.Context;
import android.util.AttributeSet;

import com.obteto.basicres.view.wheel.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The wheel of the device time dialogs: an adapter's items, a given number of visible rows, a
 * colour for the selected item and the centre lines, and listeners told of every change.
 */
public class WheelView extends com.obteto.basicres.view.wheelspkg.view.WheelView {
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();
    /**
     * Stored only; the drawing comes from the base class.
     */
    private boolean mScaleChange;
    private boolean mDrawShadows;
    private boolean mFullShadows;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Copies every item's text into a new list, so later changes to the adapter do not reach the
     * wheel.
     */
    public void setViewAdapter(ArrayWheelAdapter adapter) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < adapter.getItemsCount(); i++) {
            items.add(String.valueOf(adapter.getItemText(i)));
        }
        int old = getCurrentItem();
        setItems(items);
        // setItems clamps the position, so a shorter list can move it: at 30 with 28 new items it
        // becomes 27, and listeners hear 30 to 27.
        if (old != getCurrentItem()) {
            for (OnWheelChangedListener l : mChangingListeners) {
                l.onChanged(this, old, getCurrentItem());
            }
        }
    }

    /**
     * The selected colour is the base centre text colour.
     */
    public WheelView setmSelectColor(int color) {
        setTextColorCenter(color);
        return this;
    }

    public WheelView setScaleChange(boolean scaleChange) {
        mScaleChange = scaleChange;
        return this;
    }

    public WheelView setDrawShadows(boolean drawShadows) {
        mDrawShadows = drawShadows;
        return this;
    }

    public WheelView setIsFullShadows(boolean fullShadows) {
        mFullShadows = fullShadows;
        return this;
    }

    /**
     * The centre lines are the base dividers.
     */
    public WheelView setCenterLineColor(int color) {
        setDividerColor(color);
        return this;
    }

    public void setVisibleItems(int count) {
        // At least one row; the base onMeasure multiplies item height by this count.
        visibleItems = Math.max(1, count);
        requestLayout();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    @Override
    public void setCurrentItem(int index) {
        int old = getCurrentItem();
        super.setCurrentItem(index);
        // Listeners hear only real changes after clamping: setting the current index again, or one
        // beyond the end when already last, tells no one.
        if (old != getCurrentItem() && mChangingListeners != null) {
            for (OnWheelChangedListener l : mChangingListeners) {
                l.onChanged(this, old, getCurrentItem());
            }
        }
    }
}
