/*
 * Draws a red ring arc that grows clockwise from the top as a linear 0-to-360 degree animation
 * runs over MEASURE_MILLIS. Separately, it posts a delayed runnable on the main looper that calls
 * the registered FinishDetectionCallBack when the same time is up. startAnimation restarts both,
 * and stopAnimation cancels both and clears the arc, so a stopped measurement never reports
 * finish.
 */
package com.obteto.interactivity.device.heart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The measuring ring: it fills over MEASURE_MILLIS, after which it reports that the measurement is done.
 */
public class HeartCircleView extends View {
    /**
     * 20 seconds. Both the animator duration and the finish delay use it, so the ring is full when
     * finish fires.
     */
    public static final long MEASURE_MILLIS = 20000;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private ValueAnimator mAnimator;
    private float mSweep;
    private FinishDetectionCallBack mCallBack;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * mCallBack is read when the runnable runs, so a callback set after startAnimation is still
     * the one called.
     */
    private final Runnable mFinish = new Runnable() {
        @Override
        public void run() {
            if (mCallBack != null) {
                mCallBack.finish();
            }
        }
    };

    public HeartCircleView(Context context) {
        this(context, null);
    }

    public HeartCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(12);
        mPaint.setColor(Color.rgb(229, 57, 53));
        setMinimumHeight(200);
    }

    public void setFinishDetectionCallBack(FinishDetectionCallBack callBack) {
        mCallBack = callBack;
    }

    public void startAnimation() {
        // Clearing first drops any pending finish and running animator. Two starts in a row
        // therefore give one finish call, 20 s after the last start.
        stopAnimation();
        mAnimator = ValueAnimator.ofFloat(0, 360);
        mAnimator.setDuration(MEASURE_MILLIS);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The interpolator is linear, so the sweep is elapsed / 20000 * 360 degrees: 5 s
                // in gives 90.
                mSweep = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
        mHandler.postDelayed(mFinish, MEASURE_MILLIS);
    }

    public void stopAnimation() {
        mHandler.removeCallbacks(mFinish);
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        mSweep = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius keeps the 12-pixel stroke inside the view. A 200x300 view gives r = 100 - 12
        // = 88 and a rect from (12, 62) to (188, 238).
        float r = Math.min(getWidth(), getHeight()) / 2f - 12;
        mRect.set(getWidth() / 2f - r, getHeight() / 2f - r, getWidth() / 2f + r, getHeight() / 2f + r);
        // The arc starts at -90 degrees, the top, and sweeps clockwise by mSweep.
        canvas.drawArc(mRect, -90, mSweep, false, mPaint);
    }

    public interface FinishDetectionCallBack {
        void finish();
    }
}
