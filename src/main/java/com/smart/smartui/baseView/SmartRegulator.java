/*
 * View subclass with the three standard constructors and nothing else, so it measures and draws
 * exactly like a plain View.
 */
package com.smart.smartui.baseView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SmartRegulator extends View {

    public SmartRegulator(Context context) {
        super(context);
    }

    public SmartRegulator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRegulator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
