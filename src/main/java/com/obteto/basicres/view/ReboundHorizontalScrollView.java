/*
 * Turns on over-scroll for every gesture and hides the scroll bar. Each overScrollBy call replaces
 * the horizontal over-scroll limit with 48 dp in pixels, so content can be dragged that far past
 * either end before the framework pulls it back.
 */
package com.obteto.basicres.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/** A horizontal scroller that may be pulled past its ends and springs back (over-scroll always on). */
public class ReboundHorizontalScrollView extends HorizontalScrollView {

    public ReboundHorizontalScrollView(Context context) {
        this(context, null);
    }

    public ReboundHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_ALWAYS);
        setHorizontalScrollBarEnabled(false);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                                   int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // At density 3 this is 144 px; the vertical limit passes through unchanged.
        int max = (int) (48 * getResources().getDisplayMetrics().density);
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, max, maxOverScrollY, isTouchEvent);
    }
}
