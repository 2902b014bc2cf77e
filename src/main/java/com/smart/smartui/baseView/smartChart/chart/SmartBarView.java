package com.smart.smartui.baseView.smartChart.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.smart.smartui.baseView.smartChart.chartValue.BarData;

import java.util.List;

/**
 * A bar chart: each BarData is a bar at its x slot, as high as its y value on the y axis. Bars at
 * or over the target are drawn in the theme colour. Touching a bar shows its tip and, when the
 * finger lifts, tells the listener.
 */
public class SmartBarView extends SmartBaseChart {
    private static final int BAR_COLOR = 0xffa5dcc9;
    private final Bar mBar = new Bar();
    private OnBarSelectListener mOnBarSelectListener;
    private int mSelected = -1;

    public SmartBarView(Context context) {
        this(context, null);
    }

    public SmartBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Bar getBar() {
        return mBar;
    }

    /**
     * Shows the bars; the y axis reaches minTop, or higher when a bar does.
     */
    public void setBarData(List<BarData> barData, boolean animate, int minTop) {
        mBar.setmBarData(barData);
        mSelected = -1;
        fitYAxis(maxValue(), minTop);
        startAnimation(animate);
    }

    public void setOnBarSelectListener(OnBarSelectListener listener) {
        mOnBarSelectListener = listener;
    }

    protected List<? extends BarData> bars() {
        return mBar.getmBarData();
    }

    protected float barValue(BarData data) {
        return data.getmPointY();
    }

    protected float maxValue() {
        float max = 0;
        for (BarData data : bars()) {
            max = Math.max(max, barValue(data));
        }
        return max;
    }

    private float slotWidth() {
        return mPlot.width() / (getmXAxis().getmMaxValue() - getmXAxis().getmMinValue() + 1);
    }

    /** The x values are slots: value v is the middle of slot v - min. */
    @Override
    protected float xPixel(float value) {
        return mPlot.left + (value - getmXAxis().getmMinValue() + 0.5f) * slotWidth();
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = slotWidth() * 0.3f;
        List<? extends BarData> bars = bars();
        for (int i = 0; i < bars.size(); i++) {
            BarData data = bars.get(i);
            float x = xPixel(data.getmPointX());
            drawBar(canvas, data, new RectF(x - half, yPixel(barValue(data)), x + half, mPlot.bottom));
        }
        if (mSelected >= 0 && mSelected < bars.size()) {
            BarData data = bars.get(mSelected);
            drawTip(canvas, xPixel(data.getmPointX()), data.getTime(), data.getTip());
        }
    }

    protected void drawBar(Canvas canvas, BarData data, RectF rect) {
        mPaint.setStyle(Paint.Style.FILL);
        float target = getTargetValue();
        mPaint.setColor(target > 0 && data.getmPointY() >= target ? THEME_COLOR : BAR_COLOR);
        canvas.drawRect(rect, mPaint);
    }

    /** Index of the bar whose slot holds pixel x, or -1. */
    int barAt(float x) {
        List<? extends BarData> bars = bars();
        float half = slotWidth() / 2;
        for (int i = 0; i < bars.size(); i++) {
            if (Math.abs(xPixel(bars.get(i).getmPointX()) - x) <= half) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int index = barAt(event.getX());
                if (index != mSelected) {
                    mSelected = index;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mSelected >= 0 && mOnBarSelectListener != null) {
                    mOnBarSelectListener.barSelect(bars().get(mSelected));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnBarSelectListener {
        void barSelect(BarData barData);
    }
}
