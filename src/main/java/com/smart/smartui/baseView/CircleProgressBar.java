/*
 * Draws a square ring centred in the view: a light grey full circle with a green arc over it whose
 * sweep is the clamped progress as a share of 360 degrees. setProgress stores the value and asks
 * for a redraw, and onDraw works out the geometry from the current size each time.
 */
package com.smart.smartui.baseView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring showing a progress of 0 to 100 as an arc from the top, clockwise, over a grey ring.
 */
public class CircleProgressBar extends View {
    private static final int MAX = 100;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mProgress;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
    }

    /** Progress in percent; values above 100 show a full ring, below 0 an empty one. */
    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = mPaint.getStrokeWidth();
        // The stroke is centred on the oval's edge, so making the side one stroke width smaller
        // leaves half a stroke of room on each side.
        float size = Math.min(getWidth(), getHeight()) - stroke;
        if (size <= 0) {
            return;
        }
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        mOval.set(left, top, left + size, top + size);
        mPaint.setColor(0xffeeeeee);
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        mPaint.setColor(0xff1fab7e);
        // -90 degrees is 12 o'clock for drawArc. Progress 25 sweeps 90 degrees and ends at 3
        // o'clock.
        canvas.drawArc(mOval, -90, 360f * mProgress / MAX, false, mPaint);
    }
}
