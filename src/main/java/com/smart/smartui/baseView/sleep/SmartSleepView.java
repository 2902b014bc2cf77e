/*
 * Draws sleep records as a three-ring gauge: each ring is a 300-degree arc open at the bottom, and
 * each record becomes a colored arc on the ring its type selects. onSizeChanged sizes three
 * concentric rectangles. onDraw then paints the background rings, the record arcs over them, and
 * start and end time labels beside the opening. setViewData replaces the records and requests a
 * redraw. Arc lengths are proportional to each record's hours, and each record starts where the
 * previous one stopped, whichever ring it is on.
 */
package com.smart.smartui.baseView.sleep;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.smart.smartui.R;
import com.smart.smartui.baseUtil.DisplayUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SmartSleepView extends View {

    private Paint mBgPaint;
    private Paint mShowPaint;
    private Paint mTextPaint = new Paint();

    private RectF mOutRectF;
    private RectF mMiddleRectF;
    private RectF mInnerRectF;

    private List<SleepData> mSleepDatas = new ArrayList<>();


    public SmartSleepView(Context context) {
        super(context);
        init();
    }

    public SmartSleepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SmartSleepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mBgPaint = new Paint();
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setAntiAlias(true);
        mBgPaint.setColor(getResources().getColor(R.color.color_bg));
        mBgPaint.setStrokeWidth(DisplayUtil.dip2px(getContext(),20));
        // Copies the stroke style, anti-aliasing and 20dp width of the background paint, so data
        // arcs lie exactly over the background rings; only the color changes per record.
        mShowPaint = new Paint(mBgPaint);

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(getResources().getColor(R.color.color_font_level_1));
        mTextPaint.setTextSize(DisplayUtil.sp2px(getContext(),8));

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initRect(w, h);
    }

    private void initRect(int w, int h) {
        // Outer diameter is the smaller side minus 22dp, leaving 11dp per side, which clears the
        // 10dp half of the stroke drawn outside the oval. Each inner ring is 64dp narrower (32dp
        // less radius), so 20dp strokes keep a 12dp gap. Example at density 1 with 400x300: r=278,
        // r2=214, r3=150, all centered at (200,150).
        float r = (w > h ? (float) h : w) - DisplayUtil.dip2px(getContext(),22);
        mOutRectF = new RectF(w / 2 - r / 2, h / 2 - r / 2, w / 2 + r / 2, h / 2 + r / 2);
        float r2 = r - DisplayUtil.dip2px(getContext(),64);
        mMiddleRectF = new RectF(w / 2 - r2 / 2, h / 2 - r2 / 2, w / 2 + r2 / 2, h / 2 + r2 / 2);
        float r3 = r2 - DisplayUtil.dip2px(getContext(),64);
        mInnerRectF = new RectF(w / 2 - r3 / 2, h / 2 - r3 / 2, w / 2 + r3 / 2, h / 2 + r3 / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBgRing(canvas);
        drawData(canvas);
        drawText(canvas);
    }

    private void drawData(Canvas canvas) {

        RectF rectF;
        float sumDegree = 0f;
        float all = getAllHour();
        // An empty list or a zero total would make the per-hour angle infinite, so nothing is
        // drawn.
        if (0 == all) {
            return;
        }
        // Degrees per hour, chosen so all records together fill exactly the 300-degree arc; hours
        // 2, 4 and 2 give 37.5 per hour and sweeps of 75, 150 and 75.
        float degree = 300 / all;

        for (int i = 0; i < getSleepDatas().size(); i++) {
            SleepData sleepData = getSleepDatas().get(i);
            // Type 1 goes to the outer ring, 3 to the middle and 2 to the inner; any other type is
            // drawn on the outer ring in the type 2 color.
            switch (sleepData.getType()) {
                case 1:
                    mShowPaint.setColor(getResources().getColor(R.color.color_general_support_deep_view));
                    rectF = mOutRectF;
                    break;
                case 2:
                    mShowPaint.setColor(getResources().getColor(R.color.color_light));
                    rectF = mInnerRectF;
                    break;
                case 3:
                    mShowPaint.setColor(getResources().getColor(R.color.color_primary));
                    rectF = mMiddleRectF;
                    break;
                default:
                    mShowPaint.setColor(getResources().getColor(R.color.color_light));
                    rectF = mOutRectF;
                    break;
            }

            float partDegree = sleepData.getHour() * degree;
            // The start angle is offset from 120 by the sweep earlier records used, so the records
            // form one continuous clockwise timeline across the rings.
            canvas.drawArc(rectF, 120 + sumDegree, partDegree, false, mShowPaint);
            sumDegree += partDegree;
        }

    }

    private float getAllHour() {
        float all = 0;
        for (int i = 0; i < getSleepDatas().size(); i++) {
            SleepData sleepData = getSleepDatas().get(i);
            all += sleepData.getHour();
        }
        return all;
    }

    /**
     * 绘制背景圆环
     *
     * @param canvas
     */
    private void drawBgRing(Canvas canvas) {
        // The rectangles exist only after onSizeChanged; before that nothing is drawn.
        if (null == mOutRectF) {
            return;
        }
        // Angles run clockwise from the 3 o'clock direction, so starting at 120 and sweeping 300
        // ends at 60, leaving a 60-degree opening centered straight down.
        canvas.drawArc(mOutRectF, 120, 300, false, mBgPaint);
        canvas.drawArc(mMiddleRectF, 120, 300, false, mBgPaint);
        canvas.drawArc(mInnerRectF, 120, 300, false, mBgPaint);
    }


    private void drawText(Canvas canvas) {
        if (null != mOutRectF && getSleepDatas().size() > 0) {
            float margin = DisplayUtil.dip2px(getContext(),22);
            // A point at angle 120 (or 60) on a circle of radius R lies R*cos 30 below the center
            // and R*sin 30 left (or right) of it. Here R is the outer radius plus 11dp, so the
            // labels sit just past the arc ends, with their text baseline at that height.
            float centenY = (float) (mOutRectF.centerY() + (mOutRectF.height() + margin) / 2 * Math.cos(Math.PI / 6));
            // Labels use the first record's start and the last record's end, so the list order is
            // taken as the night's timeline.
            String text = getTextByDate(getSleepDatas().get(0).getStartDate());
            String text2 = getTextByDate(getSleepDatas().get(getSleepDatas().size() - 1).getEndDate());
            float cenX1 = (float) ((mOutRectF.height() + margin) / 2 * Math.sin(Math.PI / 6));
            float drawX1 = mOutRectF.centerX() - cenX1 + DisplayUtil.dip2px(getContext(),8);
            // The second label is shifted left by its own width so it ends 8dp inside the right
            // arc end, mirroring the first label, which starts 8dp inside the left end.
            float drawX2 = mOutRectF.centerX() + cenX1 - mTextPaint.measureText(text2) - DisplayUtil.dip2px(getContext(),8);
            canvas.drawText(text, drawX1, centenY, mTextPaint);
            canvas.drawText(text2, drawX2, centenY, mTextPaint);
        } else {
            float margin = DisplayUtil.dip2px(getContext(),22);
            float centenY = (float) (mOutRectF.centerY() + (mOutRectF.height() + margin) / 2 * Math.cos(Math.PI / 6));
            String text = "--:--";
            String text2 = "--:--";
            float cenX1 = (float) ((mOutRectF.height() + margin) / 2 * Math.sin(Math.PI / 6));
            float drawX1 = mOutRectF.centerX() - cenX1 + DisplayUtil.dip2px(getContext(),8);
            float drawX2 = mOutRectF.centerX() + cenX1 - mTextPaint.measureText(text2) - DisplayUtil.dip2px(getContext(),8);
            canvas.drawText(text, drawX1, centenY, mTextPaint);
            canvas.drawText(text2, drawX2, centenY, mTextPaint);
        }

    }

    private String getTextByDate(Date date) {
        int hour = date.getHours();
        int min = date.getMinutes();

        StringBuffer sb = new StringBuffer();
        // Zero-pads hours and minutes read in the local time zone; 7:05 becomes 07:05.
        sb.append(hour < 10 ? "0" + hour : hour).append(":").append(min < 10 ? "0" + min : min);
        return sb.toString();
    }

    /**
     * 设置睡眠数据
     *
     * @param sleepData
     */
    public void setViewData(List<SleepData> sleepData) {
        // Clears and refills the view's own list rather than keeping the caller's list, so later
        // changes to that list do not reach the view until this is called again.
        getSleepDatas().clear();
        getSleepDatas().addAll(sleepData);
        invalidate();
    }

    private List<SleepData> getSleepDatas() {
        if (null == mSleepDatas) {
            mSleepDatas = new ArrayList<>();
        }
        return mSleepDatas;
    }


}
