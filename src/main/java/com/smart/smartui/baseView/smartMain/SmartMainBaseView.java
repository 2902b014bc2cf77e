/*
 * Base view that only adds pixel padding fields; subclasses such as SmartStepAnaView read them to
 * inset bars from the left and right edges and to keep space below for labels.
 */
package com.smart.smartui.baseView.smartMain;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 主要功能的View的基类
 */
public class SmartMainBaseView extends View {
    // 内边距
    protected float PADDING_LEFT = 38;
    protected float PADDING_RIGHT = 38;
    protected float PADDING_BOTTOM = 60;

    public SmartMainBaseView(Context context) {
        super(context);
    }

    public SmartMainBaseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartMainBaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


}
