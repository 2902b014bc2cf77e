/*
 * Draws a circular progress ring: a full light ring plus a gradient arc whose sweep is mValue
 * divided by mProgress, capped at a full circle. setProgress stores both values and redraws; the
 * bounds come from onSizeChanged, so nothing is drawn before the first layout.
 */
package com.smart.smartui.baseView.smartMain;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/**
 * 步数的进度View
 */
public class SmartProgressView extends View {
    private static final String TAG = "SmartProgressView";
    // 进度
    private float mProgress = 1000;
    // 当前的值
    private float mValue = 500;
    // 画笔和矩形
    private RectF mRecF;
    private Paint mBgProgressPaint; //背景
    /**
     * Stroke width in pixels for both rings; onSizeChanged subtracts half of it so the stroke
     * stays inside the view.
     */
    private int mProgressWidth = 16;
    private Paint mProgressPaint;   //进度条

    public SmartProgressView(Context context) {
        super(context);
        init();
    }

    public SmartProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SmartProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mBgProgressPaint = new Paint();
        mBgProgressPaint.setAntiAlias(true);
        mBgProgressPaint.setColor(Color.parseColor("#b8d1fd"));
        mBgProgressPaint.setStyle(Paint.Style.STROKE);

        mProgressPaint = new Paint();
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setColor(Color.parseColor("#b8d1fd"));
    }

    public void setProgress(int progress, float value) {
        this.mProgress = progress;
        this.mValue = value;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 步数进度
        int boder = w > h ? h : w;
        float centerX = getWidth() / 2;
        float centerY = getHeight() / 2;
        // For a 200×300 view this gives a half-side of 100 - 8 = 92 around the centre (100, 150).
        boder = boder / 2 - mProgressWidth / 2;
        mRecF = new RectF(centerX - boder,
                centerY - boder,
                centerX + boder,
                centerY + boder);
        Log.w(TAG, "run-------------->" + mRecF.toString());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (null == mRecF) return;
        // step1 画出背景
        drawBgProgress(canvas);
        // step2 绘制目前步数 ， 渐变效果
        drawProgress(canvas);
    }

    /**
     * 绘制背景
     */
    private void drawBgProgress(Canvas canvas) {
        mBgProgressPaint.setStrokeWidth(mProgressWidth);
        canvas.drawOval(mRecF, mBgProgressPaint);
    }

    /**
     * 绘制步数
     */
    private void drawProgress(Canvas canvas) {
        // Ratio of value to goal: 500 of 1000 gives 0.5, a 180° arc; anything above the goal is
        // held at one full turn.
        float endPosition = mValue / mProgress;
        if (endPosition > 1) endPosition = 1;
        float position[] = new float[]{
                0,
                endPosition
        };
        int colors[] = new int[]{
                Color.parseColor("#b8d1fd"),
                Color.parseColor("#6cdee0"),
        };
        // The sweep gradient blends from the first colour at angle 0 to the second at the arc's
        // end, so the colour change spans exactly the drawn part.
        SweepGradient sweepGradient =
                new SweepGradient(mRecF.centerX(), mRecF.centerY(), colors, position);
        mProgressPaint.setShader(sweepGradient);
        mProgressPaint.setStrokeWidth(mProgressWidth);
        // drawArc measures angles from the positive x axis, so the arc starts at the right side
        // and grows clockwise.
        canvas.drawArc(mRecF, 0, endPosition * 360,
                false, mProgressPaint);
    }
}
