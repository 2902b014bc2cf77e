/*
 * Fills the width of the spec and sets the height to width * 7 / 16, with crop scaling filling the
 * frame.
 */
package com.obteto.basicres.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/** A banner image whose height follows its width at the 16:7 banner ratio. */
public class LoweImageView extends AppCompatImageView {

    public LoweImageView(Context context) {
        this(context, null);
    }

    public LoweImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer maths truncates, so a width of 1080 gives 472. The height spec is ignored.
        setMeasuredDimension(width, width * 7 / 16);
    }
}
