/*
 * Adds no behaviour of its own: each of the three standard view constructors passes straight to
 * CircleImageView, so layouts and code can create it by this name.
 */
package com.smart.smartui.baseView;

import android.content.Context;
import android.util.AttributeSet;

import com.smart.smartui.stateUi.CircleImageView;

/**
 * The round thumbnail of the camera screen: a CircleImageView.
 */
public class SmartCircleImageView extends CircleImageView {
    public SmartCircleImageView(Context context) {
        super(context);
    }

    public SmartCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
