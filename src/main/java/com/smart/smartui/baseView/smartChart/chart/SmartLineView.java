/*
 * setLineData stores the points, stretches the x axis from the first to the last point's x and
 * fits the y axis to the highest y. drawData turns every point into pixels once and builds one
 * path of straight or cubic segments. It can fill a fading shadow under that path, then strokes
 * the line and can dot the points.
 */
package com.smart.smartui.baseView.smartChart.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.smart.smartui.baseUtil.DisplayUtil;
import com.smart.smartui.baseView.smartChart.chartValue.LineData;

import java.util.List;

/**
 * A line chart: the points of the LineData joined in order, over an x axis that spans their x
 * values.
 */
public class SmartLineView extends SmartBaseChart {
    private final Line mLine = new Line();
    private final Paint mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SmartLineView(Context context) {
        this(context, null);
    }

    public SmartLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Line getmLine() {
        return mLine;
    }

    /**
     * Shows the points; the x axis runs from the first to the last x, the y axis up to minTop, or
     * higher when a point is.
     */
    public void setLineData(List<LineData> lineData, boolean animate, int minTop) {
        mLine.setmLineData(lineData);
        List<LineData> data = mLine.getmLineData();
        float max = 0;
        for (LineData point : data) {
            max = Math.max(max, point.getmPointY());
        }
        if (!data.isEmpty()) {
            // This uses the first and last entries, not the smallest and largest x, so the list
            // must be in x order for every point to land inside the plot.
            getmXAxis().setmMinValue(data.get(0).getmPointX()).setmMaxValue(data.get(data.size() - 1).getmPointX());
        }
        fitYAxis(max, minTop);
        startAnimation(animate);
    }

    @Override
    protected void drawData(Canvas canvas) {
        List<LineData> data = mLine.getmLineData();
        // An empty list would make xs[0] below out of range.
        if (data.isEmpty()) {
            return;
        }
        int n = data.size();
        float[] xs = new float[n];
        float[] ys = new float[n];
        for (int i = 0; i < n; i++) {
            xs[i] = xPixel(data.get(i).getmPointX());
            ys[i] = yPixel(data.get(i).getmPointY());
        }
        Path path = new Path();
        path.moveTo(xs[0], ys[0]);
        for (int i = 1; i < n; i++) {
            if (mLine.getmMode() == Line.MODE_CUBIC) {
                // Catmull-Rom: the tangent at a point runs parallel to the chord of its neighbours
                int before = Math.max(0, i - 2);
                int after = Math.min(n - 1, i + 1);
                path.cubicTo(xs[i - 1] + (xs[i] - xs[before]) / 6, ys[i - 1] + (ys[i] - ys[before]) / 6,
                        xs[i] - (xs[after] - xs[i - 1]) / 6, ys[i] - (ys[after] - ys[i - 1]) / 6, xs[i], ys[i]);
            } else {
                path.lineTo(xs[i], ys[i]);
            }
        }
        if (mLine.isHasShadow()) {
            // Copies the line path and closes it along the plot bottom, so the fill covers only
            // the area under the line.
            Path shadow = new Path(path);
            shadow.lineTo(xs[n - 1], mPlot.bottom);
            shadow.lineTo(xs[0], mPlot.bottom);
            shadow.close();
            // The gradient fades from the theme colour at partial alpha at the plot top to fully
            // transparent at the bottom.
            mShadowPaint.setShader(new LinearGradient(0, mPlot.top, 0, mPlot.bottom, 0x661fab7e, 0x001fab7e, Shader.TileMode.CLAMP));
            canvas.drawPath(shadow, mShadowPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        // mPaint is shared with the base chart, so the style, width and colour are set again on
        // every draw.
        mPaint.setStrokeWidth(DisplayUtil.dip2px(getContext(), 2));
        mPaint.setColor(THEME_COLOR);
        canvas.drawPath(path, mPaint);
        if (mLine.isHasCircle()) {
            mPaint.setStyle(Paint.Style.FILL);
            float radius = DisplayUtil.dip2px(getContext(), 3);
            for (int i = 0; i < n; i++) {
                canvas.drawCircle(xs[i], ys[i], radius, mPaint);
            }
        }
    }
}
