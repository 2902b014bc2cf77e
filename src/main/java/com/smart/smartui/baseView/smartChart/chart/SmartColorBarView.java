/*
 * Reuses SmartBarView's slots, layout and touch handling but swaps the data. bars() returns the
 * colour stacks, barValue gives their sums for fitting the axis, and drawBar cuts each bar's
 * rectangle into coloured pieces.
 */
package com.smart.smartui.baseView.smartChart.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.smart.smartui.baseView.smartChart.chartValue.BarData;
import com.smart.smartui.baseView.smartChart.chartValue.ColorBarData;

import java.util.List;

/**
 * A bar chart of stacked bars: each ColorBarData's values are piled from the bottom in their
 * colours.
 */
public class SmartColorBarView extends SmartBarView {
    private final ColorBar mColorBar = new ColorBar();

    public SmartColorBarView(Context context) {
        this(context, null);
    }

    public SmartColorBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartColorBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ColorBar getColorBar() {
        return mColorBar;
    }

    /**
     * Shows the stacks on the y axis as set, raised when a stack is higher.
     */
    public void setBarData(List<ColorBarData> colorBarData, boolean animate) {
        mColorBar.setColorBarDatas(colorBarData);
        // The current y-axis top serves as the minimum, so across calls the axis only stays the
        // same or grows.
        fitYAxis(maxValue(), getmYAxis().getmMaxValue());
        startAnimation(animate);
    }

    @Override
    protected List<? extends BarData> bars() {
        return mColorBar.getColorBarDatas();
    }

    @Override
    protected float barValue(BarData data) {
        // The height of the whole stack, so the axis fits the tallest stack.
        return ((ColorBarData) data).getValuesSum();
    }

    @Override
    protected void drawBar(Canvas canvas, BarData data, RectF rect) {
        ColorBarData colorData = (ColorBarData) data;
        float[] values = colorData.getValues();
        int[] colors = colorData.getColors();
        mPaint.setStyle(Paint.Style.FILL);
        float sum = 0;
        for (int i = 0; i < values.length; i++) {
            // Each piece spans from the running sum before it to the sum after it, in y pixels;
            // for example, values {2, 3} draw 0 to 2 and then 2 to 5.
            float bottom = yPixel(sum);
            sum += values[i];
            // Pieces without a colour fall back to the theme colour.
            mPaint.setColor(i < colors.length ? colors[i] : THEME_COLOR);
            canvas.drawRect(rect.left, yPixel(sum), rect.right, bottom, mPaint);
        }
    }
}
