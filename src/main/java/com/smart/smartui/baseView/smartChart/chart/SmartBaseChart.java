/*
 * Lays out and draws what the chart views share. onDraw measures the widest y label, sets the plot
 * rectangle from the padding, the label space and a fixed gap, and then draws the axes. It then
 * calls the subclass's drawData and finally draws the dashed target line on top. xPixel and yPixel
 * read mPlot as the last onDraw left it. fitYAxis picks a round y-axis top from the data maximum,
 * and startAnimation runs mPhase from 0 to 1 so that yPixel grows the data up from the bottom.
 */
package com.smart.smartui.baseView.smartChart.chart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.smart.smartui.baseUtil.DisplayUtil;

/**
 * What the chart views share: the two axes with their labels and grid lines, the mapping of values
 * to the plot area, the target line, the tip over a picked point and the grow-in animation.
 */
public abstract class SmartBaseChart extends View {
    protected static final int AXIS_COLOR = 0xffdddddd;
    protected static final int TEXT_COLOR = 0xff999999;
    protected static final int THEME_COLOR = 0xff1fab7e;

    private final XAxis mXAxis = new XAxis();
    private final YAxis mYAxis = new YAxis();
    protected final RectF mPlot = new RectF();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A negative value means no target; onDraw draws the line only for values from 0 up to the
     * y-axis top.
     */
    private float mTargetValue = -1;
    /** How far the data has grown in, 0 to 1. */
    protected float mPhase = 1;
    private ValueAnimator mAnimator;

    public SmartBaseChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextPaint.setTextSize(DisplayUtil.sp2px(context, 10));
        mTextPaint.setColor(TEXT_COLOR);
        mDashPaint.setStyle(Paint.Style.STROKE);
        mDashPaint.setStrokeWidth(DisplayUtil.dip2px(context, 1));
        mDashPaint.setPathEffect(new DashPathEffect(new float[]{10, 6}, 0));
    }

    public XAxis getmXAxis() {
        return mXAxis;
    }

    public YAxis getmYAxis() {
        return mYAxis;
    }

    /** Draws a dashed line at this value of the y axis. */
    public void setTargetValue(float targetValue) {
        mTargetValue = targetValue;
        invalidate();
    }

    public float getTargetValue() {
        return mTargetValue;
    }

    /**
     * Sets the top of the y axis: minTop, or above the largest value when that is higher, rounded
     * up so that every label is a round number.
     */
    protected void fitYAxis(float dataMax, float minTop) {
        // Example: with 5 labels and dataMax 37, niceTop gives 40, but a minTop of 50 would win
        // instead.
        float top = Math.max(minTop, niceTop(dataMax, mYAxis.getmLabelCount()));
        // If no value is above 0 and minTop is 0, the top would be 0; this lifts it to min + 1 so
        // the axis keeps a range.
        mYAxis.setmMaxValue(Math.max(top, mYAxis.getmMinValue() + 1));
    }

    private static final double[] NICE_STEPS = {1, 1.5, 2, 2.5, 3, 4, 5, 6, 8, 10};

    /** The smallest top at least max whose label step is one of NICE_STEPS times a power of ten. */
    static float niceTop(float max, int labelCount) {
        // Zero or negative data gives 0 and leaves the top to minTop or to the floor in fitYAxis;
        // log10 of a value that is not positive is not finite.
        if (max <= 0) {
            return 0;
        }
        int steps = labelCount - 1;
        double raw = (double) max / steps;
        // magnitude is the power of ten at or below raw, so raw / magnitude lies in [1, 10).
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = 10;
        for (double nice : NICE_STEPS) {
            // The first nice multiplier not below the scaled step wins, and the 1e-6 slack keeps
            // rounding noise from pushing an exact step up a notch. Example: max 37 with 5 labels
            // gives raw 9.25, magnitude 1, step 10 and top 40; max 100 gives raw 25, magnitude 10,
            // step 2.5 and top 100.
            if (nice >= raw / magnitude - 1e-6) {
                step = nice;
                break;
            }
        }
        return (float) (step * magnitude * steps);
    }

    protected void startAnimation(boolean animate) {
        // Cancels a running grow-in so that two animators never both write mPhase.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (!animate) {
            mPhase = 1;
            invalidate();
            return;
        }
        mAnimator = ValueAnimator.ofFloat(0, 1);
        mAnimator.setDuration(600);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhase = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    /** Pixel x of an x value. */
    protected float xPixel(float value) {
        return mPlot.left + mXAxis.getFraction(value) * mPlot.width();
    }

    /** Pixel y of a y value (grown in by the animation phase). */
    protected float yPixel(float value) {
        // mPhase scales the height, so at phase 0 every value sits on the bottom line.
        return mPlot.bottom - mYAxis.getFraction(value) * mPlot.height() * mPhase;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textHeight = mTextPaint.getFontSpacing();
        float yLabelWidth = 0;
        for (int i = 0; i < mYAxis.getmLabelCount(); i++) {
            String label = mYAxis.getLabel(i);
            if (label != null) {
                yLabelWidth = Math.max(yLabelWidth, mTextPaint.measureText(label));
            }
        }
        float gap = DisplayUtil.dip2px(getContext(), 6);
        // The top leaves two text lines and two gaps for the tip box and the description, the
        // bottom leaves one line for the x labels, and the left leaves room for the widest y
        // label.
        mPlot.set(getPaddingLeft() + yLabelWidth + gap, getPaddingTop() + textHeight * 2 + gap * 2,
                getWidth() - getPaddingRight() - gap, getHeight() - getPaddingBottom() - textHeight - gap);
        // A view too small for the labels draws nothing rather than a plot turned inside out.
        if (mPlot.width() <= 0 || mPlot.height() <= 0) {
            return;
        }
        drawAxes(canvas, textHeight, gap);
        drawData(canvas);
        if (mTargetValue >= 0 && mTargetValue <= mYAxis.getmMaxValue()) {
            // Unlike yPixel, this ignores mPhase, so the target line stays put while the data
            // grows in.
            float y = mPlot.bottom - mYAxis.getFraction(mTargetValue) * mPlot.height();
            mDashPaint.setColor(THEME_COLOR);
            Path path = new Path();
            path.moveTo(mPlot.left, y);
            path.lineTo(mPlot.right, y);
            canvas.drawPath(path, mDashPaint);
        }
    }

    private void drawAxes(Canvas canvas, float textHeight, float gap) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1);
        mPaint.setColor(AXIS_COLOR);
        canvas.drawLine(mPlot.left, mPlot.bottom, mPlot.right, mPlot.bottom, mPaint);
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < mYAxis.getmLabelCount(); i++) {
            // Label i sits i/(count-1) of the way up; no grid line is drawn for i = 0 because the
            // x-axis line above already covers it.
            float y = mPlot.bottom - mPlot.height() * i / (mYAxis.getmLabelCount() - 1);
            if (i > 0) {
                canvas.drawLine(mPlot.left, y, mPlot.right, y, mPaint);
            }
            String label = mYAxis.getLabel(i);
            if (label != null) {
                // textHeight / 3 lowers the baseline so the text roughly centres on its grid line.
                canvas.drawText(label, mPlot.left - gap, y + textHeight / 3, mTextPaint);
            }
        }
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < mXAxis.getmLabelCount(); i++) {
            String label = mXAxis.getLabel(i);
            if (label != null) {
                // The x label is placed through xPixel, so subclasses that treat x values as slots
                // centre their labels on the slots.
                canvas.drawText(label, xPixel(mXAxis.getValueAt(i)), mPlot.bottom + gap + textHeight * 0.8f, mTextPaint);
            }
        }
        if (mXAxis.getmDescription() != null) {
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mXAxis.getmDescription(), mPlot.right, getPaddingTop() + textHeight, mTextPaint);
        }
    }

    /** Draws the data in mPlot. */
    protected abstract void drawData(Canvas canvas);

    /** A rounded box above (x, top) with the time on the first line and the tip on the second. */
    protected void drawTip(Canvas canvas, float x, String time, String tip) {
        float textHeight = mTextPaint.getFontSpacing();
        String first = time == null ? "" : time;
        String second = tip == null ? "" : tip;
        float width = Math.max(mTextPaint.measureText(first), mTextPaint.measureText(second)) + textHeight;
        // Clamped into the view, so a tip near an edge is shifted rather than cut off.
        float left = Math.max(0, Math.min(x - width / 2, getWidth() - width));
        RectF box = new RectF(left, getPaddingTop(), left + width, getPaddingTop() + textHeight * 2.4f);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(THEME_COLOR);
        canvas.drawRoundRect(box, textHeight / 2, textHeight / 2, mPaint);
        // Still in the fill colour, a line from the box down to the plot bottom marks the picked
        // x.
        canvas.drawLine(x, box.bottom, x, mPlot.bottom, mPaint);
        mTextPaint.setColor(0xffffffff);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(first, box.centerX(), box.top + textHeight, mTextPaint);
        canvas.drawText(second, box.centerX(), box.top + textHeight * 2, mTextPaint);
        // Restores the label colour, since mTextPaint is shared with the axis labels.
        mTextPaint.setColor(TEXT_COLOR);
    }
}
