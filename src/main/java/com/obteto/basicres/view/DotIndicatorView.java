/*
 * Draws mCount dots in a row, each as wide as the view is high and separated by gaps of the same
 * size. The dot at mSelectIndex gets the other colour; an index outside 0 to mCount - 1 highlights
 * no dot.
 */
package com.obteto.basicres.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A row of page dots (four, one per guide page); the selected one is drawn in the main colour. */
public class DotIndicatorView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCount = 4;
    private int mSelectIndex;

    public DotIndicatorView(Context context) {
        this(context, null);
    }

    public DotIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectIndex(int index) {
        mSelectIndex = index;
        invalidate();
    }

    public int getSelectIndex() {
        return mSelectIndex;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = MeasureSpec.getSize(heightMeasureSpec);
        // A height of 0 from the spec falls back to 8 dp.
        if (h == 0) {
            h = (int) (8 * getResources().getDisplayMetrics().density);
        }
        // Dots and gaps alternate, so 4 dots at h = 24 ask for 24 * 7 = 168 px of width.
        setMeasuredDimension(resolveSize(h * (2 * mCount - 1), widthMeasureSpec), h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float d = getHeight();
        for (int i = 0; i < mCount; i++) {
            mPaint.setColor(i == mSelectIndex ? Color.parseColor("#00A0E9") : Color.parseColor("#CCCCCC"));
            // Dot i is centred at d/2 + 2*i*d, leaving one diameter of gap between dots.
            canvas.drawCircle(d / 2 + i * 2 * d, d / 2, d / 2, mPaint);
        }
    }
}
