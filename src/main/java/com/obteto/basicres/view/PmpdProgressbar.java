/*
 * Draws a horizontal bar as a grey pill with a blue pill over it whose width is the progress share
 * of the view width. setProgress and setCurrProgress both clamp the value to 0..100 and redraw;
 * setColor changes only the fill colour.
 */
package com.obteto.basicres.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/** A rounded horizontal bar filled to progress percent (0-100). */
public class PmpdProgressbar extends View {
    private final Paint mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mProgress;

    public PmpdProgressbar(Context context) {
        this(context, null);
    }

    public PmpdProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBackPaint.setColor(Color.parseColor("#E6E6E6"));
        mProgressPaint.setColor(Color.parseColor("#00A0E9"));
    }

    public void setCurrProgress(int progress) {
        // Clamps, so 150 is stored as 100 and -5 as 0.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setProgress(int progress) {
        setCurrProgress(progress);
    }

    public int getCurrProgress() {
        return mProgress;
    }

    /** A colour such as "#FF8A65"; an empty one keeps the current colour. */
    public void setColor(String color) {
        if (!TextUtils.isEmpty(color)) {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
            mProgressPaint.setColor(Color.parseColor(color));
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        RectF back = new RectF(0, 0, getWidth(), h);
        // A corner radius of half the height makes both ends fully round.
        canvas.drawRoundRect(back, h / 2, h / 2, mBackPaint);
        // At zero progress no fill shape is drawn at all.
        if (mProgress > 0) {
            // Width 300 and progress 40 give a fill 120 px wide; dividing by 100f keeps the result
            // a float.
            RectF front = new RectF(0, 0, getWidth() * mProgress / 100f, h);
            canvas.drawRoundRect(front, h / 2, h / 2, mProgressPaint);
        }
    }
}
