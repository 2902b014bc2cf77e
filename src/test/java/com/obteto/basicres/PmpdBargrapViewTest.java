/*
 * Checks that PmpdBargrapView turns each bar's stacked values into filled rectangles placed by its
 * own axis mapping, and that a touch near a bar selects it. The test fills the bars that
 * mallocData sizes from the x axis, lays the chart out at 700 × 400 and draws into a canvas that
 * records every drawRect(RectF, Paint) call. It then compares the recorded rectangles with
 * getXValue and getYValue. Finally a touch goes through dispatchTouchEvent to the
 * PositionCallback.
 */
package com.obteto.basicres;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.obteto.basicres.view.PmpdBargrapView;
import com.obteto.basicres.view.data.ColorBarData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The bar chart draws the bars it is given, stacked and scaled on its axes, and reports touches. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PmpdBargrapViewTest {

    /** Keeps every filled rectangle the chart draws, with its colour. */
    static class RecordingCanvas extends Canvas {
        /**
         * Copies are stored so that a RectF object the chart reuses between bars cannot change
         * rectangles already recorded.
         */
        final List<RectF> rects = new ArrayList<>();
        final List<Integer> colors = new ArrayList<>();

        RecordingCanvas() {
            // Backed by a bitmap the size of the chart's layout, so drawing has a real target.
            super(Bitmap.createBitmap(700, 400, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawRect(RectF rect, Paint paint) {
            rects.add(new RectF(rect));
            // Alpha is forced to opaque so the colour compares with the opaque Color constants
            // whatever alpha the paint carries.
            colors.add(paint.getColor() | 0xFF000000);
        }
    }

    @Test
    public void drawsEachBarStackedToItsValueAndReportsTheTouchedOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PmpdBargrapView chart = new PmpdBargrapView(activity);
        chart.getXAxis().setMinValue(0);
        chart.getXAxis().setMaxValue(2);
        chart.getXAxis().setLabelCount(3);
        chart.getYAxis().setMinValue(0);
        chart.getYAxis().setMaxValue(100);
        // One bar per x label, three for the labels from 0 to 2.
        List<ColorBarData> bars = chart.mallocData();
        assertEquals(3, bars.size());
        bars.get(0).setPointY(100);
        // Values 1 and 3 split bar 0's height of 100 into quarters: red takes 1/(1+3) at the
        // bottom and blue the other three quarters above it.
        bars.get(0).setValues(new float[]{1, 3});
        bars.get(0).setColors(new int[]{Color.RED, Color.BLUE});
        bars.get(2).setPointY(50);
        // Bar 2 has one colour and no values, so it is drawn as a single block up to 50; bar 1
        // gets nothing and draws nothing.
        bars.get(2).setColors(new int[]{Color.GREEN});
        chart.setBarData(bars);

        chart.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 700, 400);
        RecordingCanvas canvas = new RecordingCanvas();
        chart.draw(canvas);

        // bar 0: a red quarter under a blue three quarters; bar 1 is empty; bar 2 is half as high
        assertEquals(3, canvas.rects.size());
        // Pixel y of the axis values, used as expected edges; y grows downward, so bottom is
        // greater than top.
        float bottom = chart.getYValue(0);
        float top = chart.getYValue(100);
        RectF red = canvas.rects.get(0);
        RectF blue = canvas.rects.get(1);
        RectF green = canvas.rects.get(2);
        assertEquals(Color.RED, (int) canvas.colors.get(0));
        assertEquals(Color.BLUE, (int) canvas.colors.get(1));
        assertEquals(Color.GREEN, (int) canvas.colors.get(2));
        assertEquals(bottom, red.bottom, 0.01f);
        assertEquals((bottom - top) / 4, red.height(), 0.01f);
        assertEquals(red.top, blue.bottom, 0.01f);
        assertEquals(top, blue.top, 0.01f);
        assertEquals(chart.getYValue(50), green.top, 0.01f);
        assertEquals(chart.getXValue(0), red.centerX(), 0.01f);
        assertEquals(chart.getXValue(2), green.centerX(), 0.01f);
        assertTrue(green.centerX() > red.centerX());

        final int[] reported = {-1};
        chart.setPositionInterface(new PmpdBargrapView.PositionCallback() {
            @Override
            public void getPosition(int position) {
                reported[0] = position;
            }
        });
        long now = SystemClock.uptimeMillis();
        // A touch 3 px left of bar 2's centre still reports index 2 and marks that bar selected.
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, chart.getXValue(2) - 3, 200, 0));
        assertEquals(2, reported[0]);
        assertEquals(2, chart.getSelected());
    }
}
