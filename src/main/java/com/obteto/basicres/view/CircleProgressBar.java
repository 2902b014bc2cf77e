/*
 * Draws a grey full ring with a coloured arc over it inside the largest centred square, and writes
 * the clamped progress as a percentage in the middle.
 */
package com.obteto.basicres.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring filled clockwise from the top to the progress (0-100), with the percentage in its centre. */
public class CircleProgressBar extends View {
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mProgress;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint.setColor(Color.parseColor("#333333"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setNowProgress(int progress) {
        // Clamped to 0-100: 150 becomes 100, and -5 becomes 0.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getNowProgress() {
        return mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12f;
        mRingPaint.setStrokeWidth(stroke);
        // Insetting by a whole stroke width keeps the stroke inside the square: a size of 120
        // gives a stroke of 10 and an oval from 10 to 110.
        RectF oval = new RectF(stroke, stroke, size - stroke, size - stroke);
        oval.offset((getWidth() - size) / 2f, (getHeight() - size) / 2f);
        mRingPaint.setColor(Color.parseColor("#E6E6E6"));
        canvas.drawArc(oval, 0, 360, false, mRingPaint);
        mRingPaint.setColor(Color.parseColor("#00A0E9"));
        // The arc starts at -90 degrees, the top. Progress 25 sweeps 360 * 25 / 100 = 90 degrees
        // clockwise.
        canvas.drawArc(oval, -90, 360f * mProgress / 100f, false, mRingPaint);
        mTextPaint.setTextSize(size / 5f);
        // Ascent is negative, so subtracting half of ascent plus descent moves the baseline down
        // and centres the text vertically.
        canvas.drawText(mProgress + "%", getWidth() / 2f, getHeight() / 2f - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
    }
}
