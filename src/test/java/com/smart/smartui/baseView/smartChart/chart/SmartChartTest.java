/*
 * Robolectric tests that feed hand-built data to the bar, stacked-bar and line chart views and
 * check the axis top each settles on, the pixel each value maps to, and which bar a tap reports.
 * Each test builds its chart on a fresh activity. The pixel checks come after draw, which
 * measures, lays out and renders the chart at a fixed 700 by 400 size.
 */
package com.smart.smartui.baseView.smartChart.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.smart.smartui.baseView.smartChart.chartValue.BarData;
import com.smart.smartui.baseView.smartChart.chartValue.ColorBarData;
import com.smart.smartui.baseView.smartChart.chartValue.LineData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The charts scale the values they are given onto their axes and tell which bar is touched. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmartChartTest {
    /**
     * Context for the chart views; setUp builds a new one before every test.
     */
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Exact measure specs force 700 by 400 whatever the view asks for. Layout then sets its
     * bounds, and drawing into an offscreen ARGB bitmap runs the drawing code without a window.
     */
    private static void draw(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 700, 400);
        view.draw(new Canvas(Bitmap.createBitmap(700, 400, Bitmap.Config.ARGB_8888)));
    }

    /**
     * Makes one bar per value, with x equal to its index. Seven values give x 0 to 6, which
     * matches the x axis the bar tests set with min 0 and max 6.
     */
    private static List<BarData> week(float... steps) {
        List<BarData> bars = new ArrayList<>();
        for (int i = 0; i < steps.length; i++) {
            BarData bar = new BarData();
            bar.setmPointX(i);
            bar.setmPointY(steps[i]);
            bar.setTime("day " + i);
            bars.add(bar);
        }
        return bars;
    }

    /**
     * With 4 labels the axis has 3 steps. The highest bar of 20000 fits under the given 30000, so
     * the top stays. A bar of 35000 lifts it to 45000, three steps of 15000, so label 1 reads
     * "15000". The niceTop checks follow the same pattern: 0.24 is 3 steps of 0.08, 3000 is 3 of
     * 1000, and 0 stays 0.
     */
    @Test
    public void yAxisKeepsItsTopUnlessAValueIsHigherThenRoundsUp() {
        SmartBarView chart = new SmartBarView(activity);
        chart.getmXAxis().setmLabelCount(7).setmMinValue(0).setmMaxValue(6);
        chart.getmYAxis().setmLabelCount(4).setmMinValue(0).setmMaxValue(30000);
        chart.setBarData(week(1000, 20000, 0, 0, 0, 0, 0), false, 30000);
        assertEquals(30000, chart.getmYAxis().getmMaxValue(), 0);
        chart.setBarData(week(1000, 35000, 0, 0, 0, 0, 0), false, 30000);
        assertEquals(45000, chart.getmYAxis().getmMaxValue(), 0);
        assertEquals("15000", chart.getmYAxis().getLabel(1));
        assertEquals(0.24f, SmartBaseChart.niceTop(0.21f, 4), 1e-6);
        assertEquals(3000, SmartBaseChart.niceTop(2800, 4), 0);
        assertEquals(0, SmartBaseChart.niceTop(0, 4), 0);
    }

    @Test
    public void barsStandInTheirSlotsAsHighAsTheirValues() {
        SmartBarView chart = new SmartBarView(activity);
        chart.getmXAxis().setmLabelCount(7).setmMinValue(0).setmMaxValue(6);
        chart.getmYAxis().setmLabelCount(4).setmMinValue(0).setmMaxValue(30000);
        List<BarData> bars = week(15000, 30000, 0, 0, 0, 0, 7500);
        chart.setBarData(bars, false, 30000);
        draw(chart);
        // Each of the 7 bars owns an equal slot, and its centre sits half a slot in from the
        // slot's edge. x 0 therefore lands at left plus slot/2, and x 6 at right minus slot/2. On
        // a 0 to 30000 axis, 15000 maps to the vertical centre and 7500 to a quarter of the height
        // above the bottom.
        float slot = chart.mPlot.width() / 7;
        assertEquals(chart.mPlot.left + slot / 2, chart.xPixel(0), 0.01);
        assertEquals(chart.mPlot.right - slot / 2, chart.xPixel(6), 0.01);
        assertEquals(chart.mPlot.centerY(), chart.yPixel(15000), 0.01);
        assertEquals(chart.mPlot.top, chart.yPixel(30000), 0.01);
        assertEquals(chart.mPlot.bottom - chart.mPlot.height() / 4, chart.yPixel(7500), 0.01);

        final List<BarData> picked = new ArrayList<>();
        chart.setOnBarSelectListener(new SmartBarView.OnBarSelectListener() {
            @Override
            public void barSelect(BarData barData) {
                picked.add(barData);
            }
        });
        long t = SystemClock.uptimeMillis();
        // A third of a slot right of bar 6's centre is still inside that bar's slot, because the
        // slot reaches half a slot each way. y 200 is half the view height. A down and up at the
        // same point and time make a tap.
        float x = chart.xPixel(6) + slot / 3;
        chart.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 200, 0));
        chart.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 200, 0));
        assertEquals(1, picked.size());
        // assertSame requires the listener to get the very object that was passed in, not an equal
        // copy.
        assertSame(bars.get(6), picked.get(0));
        assertSame(bars, chart.getBar().getmBarData());
    }

    /**
     * The stack's total of 5 + 3 + 6 = 14 sets the scale, not any single value. 14 exceeds the top
     * of 12, so it rounds up to 15, which is 3 steps of 5. The asserted 8 is 5 + 3.
     */
    @Test
    public void stackedBarsScaleByTheirWholeStack() {
        SmartColorBarView chart = new SmartColorBarView(activity);
        chart.getmYAxis().setmLabelCount(4).setmMinValue(0).setmMaxValue(12);
        ColorBarData night = new ColorBarData();
        night.setValues(new float[]{5, 3, 6});
        chart.setBarData(Arrays.asList(night), false);
        assertEquals(15, chart.getmYAxis().getmMaxValue(), 0);
        assertEquals(8, night.getSleepValuesSum(), 0);
        assertEquals(14, night.getValuesSum(), 0);
    }

    /**
     * Twenty-five points, hours 0 to 24, with a single peak of 900 at hour 9. The x axis takes its
     * range from the points. Unlike bars, the ends sit on the plot's edges with no half-slot
     * inset. The 900 peak lifts the given 600 top to 1000.
     */
    @Test
    public void lineSpansTheXOfItsPoints() {
        SmartLineView chart = new SmartLineView(activity);
        List<LineData> hours = new ArrayList<>();
        for (int h = 0; h <= 24; h++) {
            LineData point = new LineData();
            point.setmPointX(h);
            point.setmPointY(h == 9 ? 900 : 0);
            hours.add(point);
        }
        chart.setLineData(hours, false, 600);
        draw(chart);
        assertEquals(0, chart.getmXAxis().getmMinValue(), 0);
        assertEquals(24, chart.getmXAxis().getmMaxValue(), 0);
        assertEquals(chart.mPlot.left, chart.xPixel(0), 0.01);
        assertEquals(chart.mPlot.right, chart.xPixel(24), 0.01);
        assertEquals(1000, chart.getmYAxis().getmMaxValue(), 0);
    }
}
