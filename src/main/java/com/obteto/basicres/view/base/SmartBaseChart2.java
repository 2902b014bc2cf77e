/*
 * Draws the frame of a chart: an X and a Y axis, optional solid or dashed grid lines at each
 * label, and labels whose text comes from optional Evaluator callbacks. On each layout,
 * computerSomeSize measures the widest Y label and the tallest X label and fixes the origin
 * (mOriginX, mOriginY) and the plot top mEndY, which leaves room for a tip box above the plot.
 * onDraw and the getXValue/getYValue pixel mappings then read those fields. Touches go to empty
 * hooks for subclasses. The drawTip methods push the configured colors into a lazily created
 * SmartChartDelegate and let it paint.
 */
package com.obteto.basicres.view.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.obteto.basicres.R;
import com.obteto.basicres.util.DisplayUtil;
import com.obteto.basicres.view.data.XAxis;
import com.obteto.basicres.view.data.YAxis;

public class SmartBaseChart2 extends View {

    private static final String TAG = "SmartBaseChart";

    /**
     * Pixel x of the Y axis line, where the X labels start.
     */
    private float mOriginX;
    /**
     * Pixel y of the X axis line; data values grow upward from here.
     */
    private float mOriginY;
    private float mEndX;
    /**
     * Pixel y of the plot top, below the space reserved for the tip box.
     */
    private float mEndY;

    private RectF mDataRectF;
    private XAxis mXAxis = new XAxis();
    private YAxis mYAxis = new YAxis();

    private Paint mXPaint, mYPaint;
    private Paint mTextPaint;
    private Paint mSupplementTextPaint;

    /*** X轴和显示点的距离, 或者  描述信息和显示点的距离*/
    private float mChartTipMarginBottom = 15f;

    private static int mPaddingLeft = 150;

    private Evaluator mEvaluatorX, mEvaluatorY;

    private static int mYAxisPadding = 12;
    /**
     * Stays 0, a fully transparent color int, unless the chart_tip_background attribute or
     * setTipBackground sets it.
     */
    private int mTipBackground;
    private int mTipFrameground = Color.parseColor("#E6E6E6");
    private int mTipTextColor = Color.parseColor("#FFFFFF");


    public SmartBaseChart2(Context context) {
        this(context, null);
    }

    public SmartBaseChart2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartBaseChart2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Kept for getString and dip2px calls during drawing.
        this.context = context;
        // Runs before the attributes are read, so each paint takes its color from the default
        // XAxis and YAxis objects created with the fields.
        init();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SmartBaseChart2, defStyleAttr, 0);
        // getDimension returns pixels, and the fallback of 15 is also raw pixels, not dp.
        mChartTipMarginBottom = typedArray.getDimension(R.styleable.SmartBaseChart2_chart_tip_margin_bottom, 15f);
        mTipBackground = typedArray.getColor(R.styleable.SmartBaseChart2_chart_tip_background, mTipBackground);
        typedArray.recycle();
    }

    private void init() {
        mXPaint = new Paint();
        mXPaint.setAntiAlias(true);
        mXPaint.setColor(mXAxis.getColor());

        mYPaint = new Paint();
        mYPaint.setAntiAlias(true);
        mYPaint.setColor(mYAxis.getColor());
        mSupplementTextPaint = new Paint();
        mSupplementTextPaint.setAntiAlias(true);
        mSupplementTextPaint.setColor(mYAxis.getColor());
        mSupplementTextPaint.setTextSize(20);

        mDashLinePaint = new Paint();
        mDashLinePaint.setAntiAlias(true);
        mDashLinePaint.setColor(mYAxis.getmYDashColor());

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);

        // Software rendering for the whole view, so dashed paths and every other draw run on a
        // software canvas.
        setLayerType(LAYER_TYPE_SOFTWARE, null);

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The origin and ends depend on the measured size and on the labels, so they are
        // recomputed on every layout.
        computerSomeSize();
    }

    /**
     * Runs on every layout. The two max text sizes are reset first, so they follow the current
     * labels.
     */
    private void computerSomeSize() {
        //Y轴文字的最大宽度
        maxLengthYTextWidth = 0f;
        maxLengthXTextHeight = 0f;

        for (int i = 0; i < mYAxis.getLabelCount(); i++) {
            // The size is set inside the loop but is the same on every pass; it must match the
            // size drawYAxis uses, or the reserved width would not fit the drawn labels.
            mTextPaint.setTextSize(DisplayUtil.dip2px(getContext(), mYAxis.getmTextSize()));
            String displayStringY = getDisplayStringY(mYAxis.getMinValue() + mYAxis.getInterval() * i);
            maxLengthYTextWidth = Math.max(mTextPaint.measureText(displayStringY), maxLengthYTextWidth);
        }

        //x轴的起点坐标赋值
        mOriginX = getPaddingLeft() + maxLengthYTextWidth + mYAxis.getPaddingRight();
        mXAxis.setOrigin(mOriginX);
        mXAxis.setEnd(getMeasuredWidth() - getPaddingRight());

        // Text height comes only from the font metrics, not from the label strings, so every pass
        // yields the same value; with no labels it stays 0.
        for (int i = 0; i < mXAxis.getLabelCount(); i++) {
            mTextPaint.setTextSize(DisplayUtil.sp2px(getContext(), mXAxis.getmTextSize()));
            maxLengthXTextHeight = Math.max(getTextHeight(mTextPaint), maxLengthXTextHeight);
        }

        //y轴的起点坐标赋值
        mOriginY = getMeasuredHeight() - getPaddingBottom() - maxLengthXTextHeight - mXAxis.getPaddingTop();
        mYAxis.setOrigin(mOriginY);

        // Called here to create the delegate with the current view size; it is never rebuilt, so
        // it keeps the size from this first call.
        getSmartChartDelegate();
        // The tip height and its margin are reserved under the top padding, so tips drawn above a
        // point stay inside the view.
        mEndY = getPaddingTop() + SmartChartDelegate.TIP_HEIGHT + mChartTipMarginBottom;

        mYAxis.setEnd(mEndY);

    }

    /**
     * Written by computerSomeSize and read by both draw methods to place and center labels.
     */
    float maxLengthYTextWidth = 0f;
    float maxLengthXTextHeight = 0f;


    private float getTextHeight(Paint p) {
        Paint.FontMetrics metrics = p.getFontMetrics();
        // top is negative, so this is the full line height from the highest to the lowest glyph
        // extent.
        return (metrics.bottom - metrics.top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawXAxis(canvas);
        drawYAxis(canvas);
    }

    private Context context;

    /**
     * Draws the X axis line, then walks the labels from left to right, drawing an optional
     * vertical grid line and a centered label for each.
     */
    private void drawXAxis(Canvas canvas) {
        mXPaint.setStrokeWidth(mXAxis.getLineWidth());
        mXPaint.setColor(mXAxis.getLineColor());
        if (mXAxis.isHasAxis()) {
            // In full mode the line spans the whole view width; otherwise it runs from the Y axis
            // to the right padding.
            if (mXAxis.isFullAll()) {

                if (mXAxis.getHasXAxisStyle() == 1) {
                    drawDashLine(canvas, 0, mOriginY, getMeasuredWidth(), mOriginY, mXPaint);
                } else {
                    canvas.drawLine(0, mOriginY, getMeasuredWidth(), mOriginY, mXPaint);
                }
            } else {
                if (mXAxis.getHasXAxisStyle() == 1) {
                    drawDashLine(canvas, mOriginX, mOriginY, getMeasuredWidth() - getPaddingRight(), mOriginY, mXPaint);
                } else {

                    // The solid line starts half the Y padding left of the origin, so it reaches
                    // past the Y axis; the dashed line starts exactly at mOriginX.
                    canvas.drawLine(mOriginX - mYAxis.getPaddingRight() / 2, mOriginY, getMeasuredWidth() - getPaddingRight(), mOriginY, mXPaint);
                }
            }
        }


        // Pixel spacing between labels. It needs at least two labels to be finite. Example: width
        // 1000, right padding 10, origin 90 and 7 labels give 900 / 6 = 150 px.
        float interval = (getMeasuredWidth() - getPaddingRight() - mOriginX) / (mXAxis.getLabelCount() - 1);
        for (int i = 0; i < mXAxis.getLabelCount(); i++) {
            float x = mOriginX + i * interval;
            float startY = mEndY;
            float stopY = mOriginY;
            // Index 0 is skipped because the Y axis line already stands at the origin.
            if (mXAxis.isHasLabelLine() && i != 0) {                    //线条
                if (getXAxis().getAxisLineStyle() == 0) {              //线条类型为实线
                    canvas.drawLine(x, startY, x, stopY, mXPaint);
                } else if (getXAxis().getAxisLineStyle() == 1) {     //线条类型为虚线
                    drawDashLine(canvas, x, startY, x, stopY, mXPaint);
                }
            }
            if (mXAxis.isHasLabel()) {                              //只通过文字
                mTextPaint.setTextSize(DisplayUtil.sp2px(getContext(), mXAxis.getmTextSize()));
                mTextPaint.setColor(mXAxis.getColor());
                boolean isLastLabel = false;
                float v;
                if (i == 4) {
                    Log.i("123", "drawXAxis: " + (mXAxis.getInterval() * (float) i));
                }
                String stringname;
                // Once a label value reaches the max display value, that value is shown instead,
                // shifted left by its distance from maxValue on the scale. Example: min 0,
                // interval 4, max 24, max display 22 and 150 px spacing: at i = 6, 24 >= 22, so
                // "22" is drawn 2 * 150 / 4 = 75 px left of the last tick.
                if ((mXAxis.getInterval() * i + mXAxis.getMinValue()) >= mXAxis.getMaxDisplayValue()) {
                    stringname = getDisplayStringX(mXAxis.getMaxDisplayValue());
                    // Centers the label text on the tick x.
                    v = x - (mTextPaint.measureText(stringname)) / 2;
                    v -= (mXAxis.getMaxValue() - mXAxis.getMaxDisplayValue()) * interval / mXAxis.getInterval();
                    isLastLabel = true;
                } else {
                    stringname = getDisplayStringX(mXAxis.getMinValue() + i * mXAxis.getInterval());
                    v = x - (mTextPaint.measureText(stringname)) / 2;

                }

                // The baseline sits one text height plus the X padding below the axis, inside the
                // space computerSomeSize reserved.
                canvas.drawText(stringname, v, mOriginY + maxLengthXTextHeight + mXAxis.getPaddingTop(), mTextPaint);
                // no more labels after the one for the max display value
                if (isLastLabel) {
                    // The return leaves the whole method, so grid lines for any later index are
                    // skipped as well.
                    return;
                }
            }

        }


    }

    /**
     * Draws the Y axis line, then walks the labels upward from the origin with optional horizontal
     * grid lines and labels centered in the left margin.
     */
    private void drawYAxis(Canvas canvas) {
        mYPaint.setStrokeWidth(mYAxis.getLineWidth());
        mYPaint.setColor(mYAxis.getLineColor());
        if (mYAxis.isHasAxis()) {
            // The X axis fullAll flag also decides whether the Y axis line spans the whole view
            // height.
            if (mXAxis.isFullAll()) {
                canvas.drawLine(mOriginX, getMeasuredHeight(), mOriginX, 0, mYPaint);
            } else {
                canvas.drawLine(mOriginX, mEndY, mOriginX, mOriginY, mYPaint);
            }
        }

        // Example: origin 452, top 60 and 5 labels give 392 / 4 = 98 px between rows.
        float interval = (mOriginY - mEndY) / (mYAxis.getLabelCount() - 1);
        // When zero is not shown, index 0 is skipped entirely, so neither its line nor its label
        // is drawn.
        for (int i = mYAxis.isShowZeroValue() ? 0 : 1; i < mYAxis.getLabelCount(); i++) {
            float startX = mOriginX;
            float stopX = getMeasuredWidth() - getPaddingRight();
            float stopY = mOriginY - i * interval;
            if (mYAxis.isHasLabelLine() && i != 0) {                                //添加线条
                if (getYAxis().getAxisLineStyle() == 0) {                           //线条类型为实线
                    canvas.drawLine(startX, stopY, stopX, stopY, mYPaint);
                } else if (getYAxis().getAxisLineStyle() == 1) {                    //线条类型为虚线
                    drawDashLine(canvas, startX, stopY, stopX, stopY, mYPaint);
                }
            }
            if (mYAxis.isHasLabel()) {
                mTextPaint.setTextSize(DisplayUtil.dip2px(getContext(), mYAxis.getmTextSize()));
                // Labels are drawn only when the axis has no name.
                if (mYAxis.getAxisName() == null) {     //只显示文字
                    String stringname = getDisplayStringY(mYAxis.getMinValue() + i * mYAxis.getInterval());
                    // Centers each label within the widest label width reserved after the left
                    // padding.
                    float w = getPaddingLeft() + (maxLengthYTextWidth - mTextPaint.measureText(stringname)) / 2f;
                    // stopY minus half the text height is the top of the text box; subtracting the
                    // negative metrics top moves down to the baseline, so the text is centered
                    // vertically on the row.
                    float h = stopY - getTextHeight(mTextPaint) / 2f - mTextPaint.getFontMetrics().top;
                    // The bottom label is drawn only when the origin value is asked for.
                    if (getYAxis().isShowOriginValue() || i != 0) {
                        canvas.drawText(stringname, w, h, mTextPaint);
                        if (mYAxis.isShowNextDay()) {
                            // The next-day suffix uses the smaller supplement paint, starting at
                            // the label's center and 25 px below its baseline.
                            canvas.drawText("(+1" + context.getString(R.string.plan_day_tian) + ")", w + mTextPaint.measureText(stringname) / 2f, h + 25, mSupplementTextPaint);
                        }
                    }
                }
            }
        }
    }


    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getYAxis() {
        return mYAxis;
    }

    /**
     * Maps an X data value to a pixel x. (labelCount - 1) * interval is the axis pixel width, so
     * this is origin + x * width / range; x counts from the minimum, which is not subtracted.
     * Example: width 900, range 24, x = 6 gives 90 + 225 = 315.
     */
    public float getXValue(float x) {
        float interval = (getMeasuredWidth() - getPaddingRight() - mOriginX) / (mXAxis.getLabelCount() - 1);
        return mOriginX + x * (mXAxis.getLabelCount() - 1) * interval / (mXAxis.getMaxValue() - mXAxis.getMinValue());
    }

    /**
     * Maps a Y data value to a pixel y, counting upward from mOriginY. Example: height 392, range
     * 100, y = 25 gives 452 - 98 = 354.
     */
    public float getYValue(float y) {
        float interval = (mOriginY - mEndY) / (mYAxis.getLabelCount() - 1);
        return mOriginY - y * (mYAxis.getLabelCount() - 1) * interval / (mYAxis.getMaxValue() - mYAxis.getMinValue());
    }

    public int getXValue() {
        return mXAxis.getMaxValue() - mXAxis.getMinValue();
    }


    /**
     * Turns a raw axis value into label text; without one, String.valueOf is used.
     */
    public interface Evaluator {
        String evaluate(float value);
    }


    /**
     * Returns true for every event, so the view keeps receiving MOVE and UP after DOWN; other
     * actions such as CANCEL reach no hook.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                actionDown(x, y);
                break;

            case MotionEvent.ACTION_MOVE:
                actionMove(x, y);
                break;

            case MotionEvent.ACTION_UP:
                actionUp(x, y);
                break;
        }
        return true;
    }


    /**
     * Empty hooks for subclasses, called with the touch coordinates in view pixels.
     */
    protected void actionDown(float x, float y) {

    }

    protected void actionMove(float x, float y) {

    }

    protected void actionUp(float x, float y) {

    }


    /**
     * The color is set before drawing; the box, line, arrow and text then follow in that order, so
     * the text paints over the box.
     */
    protected void drawTip(Canvas canvas, float x, float y, String strhour) {
        getSmartChartDelegate().setTipColor(mTipBackground);
        getSmartChartDelegate().drawRoundRect(canvas, x, y, strhour);
        getSmartChartDelegate().drawTipLine(canvas, x, y);
        getSmartChartDelegate().drawArrow(canvas, y);
        getSmartChartDelegate().drawTipText(canvas, x, y, strhour);
    }

    /**
     * Same order as the single-string tip, with the second string passed to the text step.
     */
    protected void drawTip(Canvas canvas, float x, float y, String strhour, String sptime) {
        getSmartChartDelegate().setTipColor(mTipBackground);
        Log.e("drawTip", mTipBackground + "");
        getSmartChartDelegate().drawRoundRect(canvas, x, y, strhour);
        getSmartChartDelegate().drawTipLine(canvas, x, y);
        getSmartChartDelegate().drawArrow(canvas, y);
        getSmartChartDelegate().drawTipText(canvas, x, y, strhour, sptime);
    }


    protected void drawGuideLine(Canvas canvas, float x, float y) {
        getSmartChartDelegate().setTipColor(mTipBackground);
        getSmartChartDelegate().drawTipLine2(canvas, x, y);
        // The dot radius is 4 dp, converted to pixels for the current screen.
        getSmartChartDelegate().drawRound(canvas, context, y, DisplayUtil.dip2px(context, 4));

    }

    /**
     * All three colors are pushed into the shared delegate first, since it keeps whatever a
     * previous tip call left in it.
     */
    protected void drawLineTips(Canvas canvas, float x, float y, float xstart, String mday, String sptime) {
        getSmartChartDelegate().setTipColor(mTipBackground);
        getSmartChartDelegate().setmFramePaintColor(getmTipFrameground());
        getSmartChartDelegate().setmTipTextColor(getmTipTextColor());
        Log.e("drawTip", mTipBackground + "");
        getSmartChartDelegate().drawRoundRect2(canvas, xstart, y, mday);
        getSmartChartDelegate().drawArrow2(canvas, y, xstart);
        getSmartChartDelegate().drawTipText2(canvas, x, y, xstart, mday, sptime);
    }

    /**
     * Draws the same tip as drawLineTips plus two dashed segments with mDashLinePaint, each with
     * one end offset by the 8 dp padding.
     */
    protected void drawTwoLinesTips(Canvas canvas, float x, float y, float xstart, float stopX, float stopY, String mday, String sptime) {
        float padding = DisplayUtil.dip2px(getContext(), 8);
        getSmartChartDelegate().setTipColor(mTipBackground);
        getSmartChartDelegate().setmFramePaintColor(getmTipFrameground());
        getSmartChartDelegate().setmTipTextColor(getmTipTextColor());
        Log.e("drawTip", mTipBackground + "");
        getSmartChartDelegate().drawRoundRect2(canvas, xstart, y, mday);
        getSmartChartDelegate().drawArrow2(canvas, y, xstart);
        getSmartChartDelegate().drawTipText2(canvas, x, y, xstart, mday, sptime);
        drawDashLine(canvas, y, xstart + padding, stopX, stopY - padding, mDashLinePaint);
        drawDashLine(canvas, stopX, stopY + padding, stopX, x, mDashLinePaint);
    }

    /**
     * The STROKE style stays on the passed paint after this returns. The dash effect is cleared,
     * so later drawLine calls with the same paint are solid.
     */
    protected void drawDashLine(Canvas canvas, float startX, float startY, float stopX, float stopY, Paint paint) {
        // A fresh path each call, so segments never build up across draws.
        Path path = new Path();
        // Dashes of 5 px drawn and 5 px gaps, starting at phase 0.
        paint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));
        paint.setStyle(Paint.Style.STROKE);
        path.moveTo(startX, startY);
        path.lineTo(stopX, stopY);
        canvas.drawPath(path, paint);
        paint.setPathEffect(null);
    }


    private SmartChartDelegate mSmartCharDelegate;

    private Paint mDashLinePaint;

    /**
     * Created on first use and kept for the life of the view; the size passed in is the one at
     * that first call.
     */
    private SmartChartDelegate getSmartChartDelegate() {
        if (mSmartCharDelegate == null) {
            mSmartCharDelegate = new SmartChartDelegate(getContext(), getWidth(), getHeight());
        }
        return mSmartCharDelegate;
    }


    /**
     * Without an X evaluator the raw float is printed, so a whole value shows with a trailing
     * ".0".
     */
    private String getDisplayStringX(float originStringX) {
        return mEvaluatorX != null ? mEvaluatorX.evaluate(originStringX) : String.valueOf(originStringX);
    }

    private String getDisplayStringY(float originStringY) {
        return mEvaluatorY != null ? mEvaluatorY.evaluate(originStringY) : String.valueOf(originStringY);
    }


    public int getTipBackground() {
        return mTipBackground;
    }

    public int getmTipFrameground() {
        return mTipFrameground;
    }

    public void setmTipFrameground(int mTipFrameground) {
        this.mTipFrameground = mTipFrameground;
    }

    public void setTipBackground(int mTipBackground) {
        this.mTipBackground = mTipBackground;
    }

    public void setEvaluatorX(Evaluator mEvaluatorX) {
        this.mEvaluatorX = mEvaluatorX;
    }

    public void setEvaluatorY(Evaluator mEvaluatorY) {
        this.mEvaluatorY = mEvaluatorY;
    }

    public int getmTipTextColor() {
        return mTipTextColor;
    }

    public void setmTipTextColor(int mTipTextColor) {
        this.mTipTextColor = mTipTextColor;
    }
}
