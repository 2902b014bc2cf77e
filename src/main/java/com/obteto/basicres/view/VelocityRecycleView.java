/*
 * RecyclerView whose horizontal fling speed is scaled by mSpeedRatio (1.0 by default) before the
 * normal fling runs; vertical velocity passes through unchanged.
 */
package com.obteto.basicres.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class VelocityRecycleView extends RecyclerView {

    private float mSpeedRatio = 1.0f;

    public VelocityRecycleView(Context context) {
        this(context, null);
    }

    public VelocityRecycleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VelocityRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public float getSpeedRatio() {
        return mSpeedRatio;
    }

    public void setSpeedRatio(float mSpeedRatio) {
        this.mSpeedRatio = mSpeedRatio;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // The product is truncated: a ratio of 0.5 turns velocityX 3001 into 1500.
        return super.fling((int) (velocityX * mSpeedRatio), velocityY);
    }
}
