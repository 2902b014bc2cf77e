/*
 * Draws a circle just inside the view, clips to it and fills a wave-shaped body of water up to
 * mProgress, then strokes the ring on top without the clip. animateWave loops mPhase through one
 * full sine period, which slides the wave sideways each frame. onDetachedFromWindow cancels and
 * drops the animator, so a later animateWave can start a new one.
 */
package com.smart.smartui.baseView.smartMain.waterView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A round gauge filled with water up to its progress, whose surface waves once animateWave runs.
 */
public class WaterWaveProgress extends View {
    private final Paint mWaterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final Path mClip = new Path();
    /**
     * The fraction filled: 0 puts the water line at the bottom of the circle and 1 at its top.
     */
    private float mProgress = 0.5f;
    private float mPhase;
    private ValueAnimator mAnimator;

    public WaterWaveProgress(Context context) {
        this(context, null);
    }

    public WaterWaveProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaterWaveProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mWaterPaint.setColor(0xff4fc3f7);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(4);
        mRingPaint.setColor(0xff4fc3f7);
    }

    /** Starts the wave moving; it runs until the view is detached. */
    public void animateWave() {
        if (mAnimator != null) {
            // A second call while the wave runs does nothing.
            return;
        }
        mAnimator = ValueAnimator.ofFloat(0, (float) (2 * Math.PI));
        mAnimator.setDuration(1500);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhase = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 2 px less than half the smaller side, so the 4 px ring stroke, which is centred on the
        // circle, stays inside the view.
        float radius = Math.min(getWidth(), getHeight()) / 2f - 2;
        if (radius <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mClip.reset();
        mClip.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mClip);
        // Example: with radius 100 and progress 0.5, the level is cy, the centre.
        float level = cy + radius - 2 * radius * mProgress;
        float amplitude = radius / 10;
        mPath.reset();
        mPath.moveTo(cx - radius, cy + radius);
        for (float x = cx - radius; x <= cx + radius; x += 4) {
            // One full sine period spans the diameter, the amplitude is a tenth of the radius, and
            // mPhase slides the crests; a point is placed every 4 px.
            mPath.lineTo(x, (float) (level + amplitude * Math.sin((x - cx) / radius * Math.PI + mPhase)));
        }
        // The path goes down to the bottom corner and closes back to its start, so the fill is
        // everything below the wave, and the clip trims it to the circle.
        mPath.lineTo(cx + radius, cy + radius);
        mPath.close();
        canvas.drawPath(mPath, mWaterPaint);
        // Restores the canvas before the ring so the stroke is not clipped to the circle.
        canvas.restore();
        canvas.drawCircle(cx, cy, radius, mRingPaint);
    }
}
