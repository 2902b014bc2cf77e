/*
 * Draws one row of sleep segments as rounded bars, placed in proportion between a start and an end
 * timestamp, and keeps the drawn rectangles for touch hit tests. setStartAndEndTime must be called
 * before drawing so that distance is non-zero. setDatas only stores the list, so a redraw has to
 * be requested separately. getPositionFromList reads the rectangles from the last onDraw, so it
 * returns -1 until the row has been drawn, and getPositionCenterX expects an index that
 * getPositionFromList returned.
 */
package com.obteto.interactivity.sleep.sleep;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.obteto.business.model.SleepTime;
import com.obteto.interactivity.sleep.R;

import java.util.ArrayList;
import java.util.List;

public class SleepChar extends View {
    private static final int ROUND_CORNERS = 1;
    private List<SleepTime> datas = new ArrayList<>();
    private List<RectF> rects = new ArrayList<>();
    private long distance;// 结束时间与开始时间的差值
    private long startTime;// 开始的时间戳
    private Paint paint = new Paint();
    private String sleepType;
    public SleepChar(Context context) {
        // This constructor skips initView, so the paint keeps its default colour.
        super(context, null,0);
    }

    public SleepChar(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SleepChar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }

    private void initView(Context context,AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.SleepChar);
        // The bar colour comes from the char_color attribute and defaults to 0.
        int color = typedArray.getColor(R.styleable.SleepChar_char_color, 0);
        paint.setColor(color);
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rectangles are rebuilt on every draw so that hit tests follow the current size and
        // data.
        rects.clear();
        if (!datas.isEmpty()) {
            for (SleepTime data : datas) {
                // 根据睡眠时长和睡眠开始的时间戳，算出相对x的位置
                float width = getMeasuredWidth() * ((float) (data.getEndTime() - data.getStartTime()) / (float) distance);
                // Example: width 1000, startTime 0, distance 36000 and a segment from 9000 to
                // 18000 give x 250 and width 250.
                float x = getMeasuredWidth() * ((float) (data.getStartTime() - startTime) / (float) distance);
                RectF rectF = new RectF(x, 0, x + width, getMeasuredHeight());
                rects.add(rectF);
                canvas.drawRoundRect(rectF, ConvertUtils.dp2px(getContext(),ROUND_CORNERS), ConvertUtils.dp2px(getContext(),ROUND_CORNERS), paint);
            }
        }
    }

    public void setStartAndEndTime(long start, long end) {
        this.startTime = start;
        this.distance = end - start;
    }

    /**
     * 根据触摸点的x轴位置，返回睡眠类型List 下标值
     */
    public int getPositionFromList(float x) {
        for (int position = 0; position < rects.size(); position++) {
            // The left edge is inclusive and the right edge exclusive, so a point on a shared
            // border picks the bar that starts there.
            if (x >= rects.get(position).left && x < rects.get(position).right) {
                return position;
            }
        }
        return -1;
    }
    public int getPositionCenterX(int position) {
        // Returns the bar's centre in this view's own coordinates, truncated to an int.
        return (int) ((rects.get(position).left+rects.get(position).right)/2);
    }

    public void setDatas(List<SleepTime> sleepSeconds) {
        this.datas = sleepSeconds;
    }

    public List<SleepTime> getDatas() {
        return datas;
    }

    public String getSleepType() {
        return sleepType;
    }

    public void setSleepType(String sleepType) {
        this.sleepType = sleepType;
    }
}
