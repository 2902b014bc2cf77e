/*
 * Draws a thin red-to-green gradient track, inset by half the view height at each end, and a white
 * shadowed circle whose centre moves along it with the progress. Either setter clamps the value to
 * 0..100 and redraws; the static one only forwards to the instance setter.
 */
package com.obteto.basicres.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/** A mood bar: a red-to-green track with a round marker at the progress (0-100). */
public class PmpdSmileBar extends View {
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMarkerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private double mProgress;

    public PmpdSmileBar(Context context) {
        this(context, null);
    }

    public PmpdSmileBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMarkerPaint.setColor(Color.WHITE);
        mMarkerPaint.setShadowLayer(4, 0, 1, Color.parseColor("#40000000"));
        // Shadow layers on shapes other than text are drawn with hardware acceleration only on
        // newer Android versions, so a software layer keeps the marker's shadow visible.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /** Binding adapter for the mood value. */
    public static void setCurrProgress(PmpdSmileBar bar, double progress) {
        bar.setCurrProgress(progress);
    }

    public void setCurrProgress(double progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public double getCurrProgress() {
        return mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float r = h / 2;
        float trackH = h / 3;
        // The gradient is rebuilt on each draw so its ends follow the current width.
        mTrackPaint.setShader(new LinearGradient(r, 0, getWidth() - r, 0, Color.parseColor("#F44336"),
                Color.parseColor("#4CAF50"), Shader.TileMode.CLAMP));
        // The track is a third of the view height, centred vertically, with ends at r so the
        // marker at 0 or 100 stays inside the view.
        canvas.drawRoundRect(new RectF(r, r - trackH / 2, getWidth() - r, r + trackH / 2), trackH / 2, trackH / 2, mTrackPaint);
        // Width 200 and height 40 give r 20; progress 50 puts the centre at 20 + 0.5 * 160 = 100.
        float x = r + (float) (mProgress / 100.0) * (getWidth() - 2 * r);
        // A radius of 0.9 r keeps the marker a little smaller than half the height, leaving a
        // margin for its shadow.
        canvas.drawCircle(x, r, r * 0.9f, mMarkerPaint);
    }
}
