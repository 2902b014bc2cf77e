/*
 * Configures two custom chart views, a curve chart and a bar chart, by setting their axis, point,
 * line and label formatting. Each method first stops the enclosing `ScrollView` from taking
 * horizontal drags away from the chart. It then sets up the axes through the chart's getters and
 * installs evaluators, which turn axis values into label text. The X labels come from `XDataList`
 * when one is given, and otherwise from the integer value.
 */
package com.obteto.basicres.util;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.obteto.basicres.view.PmpdBargrapView;
import com.obteto.basicres.view.PmpdLinegraphView;
import com.obteto.basicres.view.base.SmartBaseChart2;
import com.obteto.basicres.view.data.Circle;
import com.obteto.basicres.view.data.Line;
import com.obteto.basicres.view.data.XAxis;
import com.obteto.basicres.view.data.YAxis;

public class DrawChartUtils {
    /**
     * 配置折线图样式，并禁止父ScrollView拦截其滑动事件
     *
     * @param chart      折线图控件
     * @param scrollView 父控件
     */
    public static void DrawCurveChart(PmpdLinegraphView chart, ScrollView scrollView,
                                      int minX, int maxX, int labelCount,
                                      String[] XDataList, int lineMode, boolean showPoint, int bg,
                                      int circleColor) {
        // The touch listener is attached before any styling, and it replaces any touch listener
        // already set on the chart.
        setFatherViewDisallowScroll(chart, scrollView);

        XAxis xAxis = chart.getXAxis();
        xAxis.setMinValue(minX);
        xAxis.setMaxValue(maxX);
        xAxis.setLabelCount(labelCount);
        xAxis.setHasAxis(true);
        xAxis.setHasXAxisStyle(1);
        xAxis.setHasLabelLine(false);
        xAxis.setAxisLineStyle(1);
        xAxis.setPaddingTop(10);
        xAxis.setColor(Color.parseColor("#666666"));
        xAxis.setTextSize(12);
        // `bg` is used both as the tip background and, further down, as the line colour, so the
        // tooltip matches the curve.
        chart.setTipBackground(bg);

        YAxis yAxis = chart.getYAxis();
        yAxis.setAxisLineStyle(1);
        yAxis.setMinValue(0);
        yAxis.setHasAxis(false);
        yAxis.setHasLabelLine(true);
        yAxis.setPaddingRight(60);
        yAxis.setColor(Color.parseColor("#666666"));
        yAxis.setTextSize(12);

        Circle circle = chart.getCircle();
        circle.setCircleFillColor(Color.parseColor("#FFFFFF"));// 设置圆心颜色
        circle.setCircleStrokeColor(circleColor);//设置圆圈颜色
        circle.setCircleR(12f);//圆半径
        circle.setCircleStrokeWidth(9f);//圆圈线宽
        circle.setCircleFillColorSelecter(circleColor);
        circle.setCircleStrokeColorSelecter(Color.parseColor("#FFFFFF"));

        Line.Style lineStyle = chart.getLineStyle();
        lineStyle.setLineWidth(9f);
        lineStyle.setMode(lineMode);
        lineStyle.setColor(bg);
        lineStyle.setHasShadow(false);


        chart.setShowPoint(showPoint);

        chart.setEvaluatorX(new SmartBaseChart2.Evaluator() {
            @Override
            public String evaluate(float object) {
                // With no label array, the value is truncated to an int, so for example 3.8 is
                // shown as "3".
                if (XDataList == null) {
                    return String.valueOf((int) object);
                } else {
                    // The x value is truncated and used as an index, so XDataList must have an
                    // entry for every x the chart labels, up to maxX. Otherwise an
                    // ArrayIndexOutOfBoundsException is thrown.
                    return XDataList[(int) object];
                }

            }
        });

        chart.setEvaluatorY(new SmartBaseChart2.Evaluator() {
            String[] time = new String[]{
                    "2:00 am",
                    "1:00 am",
                    "0:00 am",
                    "11:00 pm",
                    "10:00 pm",
            };

            @Override
            public String evaluate(float object) {
                // Only whole values modulo 5 pick a label, so the labels repeat every five units:
                // 0 gives "2:00 am", 3 gives "11:00 pm", and 7 wraps to index 2, "0:00 am".
                return time[(int) (object % 5)];
            }
        });

    }


    public static void drawGraphChart(PmpdBargrapView chart, ScrollView scrollView,
                                      int minX, int maxX, int labelCount, int maxY,
                                      String[] XDataList, int bg) {

        // Unlike the curve chart, this chart takes an explicit Y maximum and draws no axis lines
        // or label grid lines.
        setFatherViewDisallowScroll(chart, scrollView);

        XAxis xAxis = chart.getXAxis();
        xAxis.setMinValue(minX);
        xAxis.setMaxValue(maxX);
        xAxis.setLabelCount(labelCount);
        xAxis.setHasAxis(false);
        xAxis.setHasLabelLine(false);
        xAxis.setPaddingTop(10);
        xAxis.setColor(Color.parseColor("#666666"));
        xAxis.setTextSize(12);


        YAxis yAxis = chart.getYAxis();
        yAxis.setMinValue(0);
        yAxis.setMaxValue(maxY);
        yAxis.setHasAxis(false);
        yAxis.setHasLabelLine(false);
        yAxis.setPaddingRight(30);
        yAxis.setColor(Color.parseColor("#666666"));
        yAxis.setTextSize(12);
        chart.setHasTargetLine(true); // 设置显示目标点
        chart.setTipBackground(bg);

        chart.setNewMode(false);

        chart.setEvaluatorX(new SmartBaseChart2.Evaluator() {
            @Override
            public String evaluate(float object) {
                if (XDataList == null) {
                    return String.valueOf((int) object);
                } else {
                    // This uses the same index lookup as the curve chart, so `XDataList` needs an
                    // entry for every labelled value up to `maxX`.
                    return XDataList[(int) object];
                }

            }
        });
        chart.setEvaluatorY(new SmartBaseChart2.Evaluator() {
            @Override
            public String evaluate(float object) {
                // Hours are truncated rather than rounded: 3.9 is shown as "3h".
                return String.format("%dh", (int) object);
            }
        });
    }

    public static void setFatherViewDisallowScroll(final View childView, final ScrollView fatherView) {

        childView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // A parent `ViewGroup` resets the disallow flag at the start of every gesture, so
                // it is requested again on each move instead of once.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // 不允许父布局拦截事件
                    fatherView.requestDisallowInterceptTouchEvent(true);
                }
                // Returning false leaves the event unconsumed, so the chart's own touch handling
                // still runs after this listener.
                return false;
            }
        });
    }
}
