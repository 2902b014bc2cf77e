/*
 * Draws a sleep chart in three passes on every redraw: a thin grey strip just above the bottom
 * padding, then one bar per SleepTreeBean placed left to right, then the first start time and last
 * end time under the chart. Each bar's width is its hours as a share of mSum, and its height and
 * colour come from its SleepStatus. Data arrives only through setSleepTreeBeen, which swaps the
 * list and total and calls invalidate so onDraw runs again. The PADDING_* insets come from
 * SmartMainBaseView.
 */
package com.smart.smartui.baseView.smartMain.sleep;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.smart.smartui.baseUtil.DisplayUtil;
import com.smart.smartui.baseView.smartMain.DateHelper;
import com.smart.smartui.baseView.smartMain.SmartMainBaseView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SmartSleepView extends SmartMainBaseView {
    private static final String TAG = "SmartSleepView";

    /**
     * Starts empty so drawText and drawTree draw nothing until data is set.
     */
    private List<SleepTreeBean> mSleepTreeBeen = new ArrayList<>();
    private Paint mTreePaint;
    private Paint mTextPaint;
    private Paint mBottomPaint;
    /**
     * Total hours supplied by the caller and used as the denominator for bar widths; zero turns
     * off bar drawing.
     */
    private float mSum;

    public SmartSleepView(Context context) {
        super(context);
        init();
    }

    public SmartSleepView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SmartSleepView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Paints are built once here rather than in onDraw; the text size is 10sp converted to pixels.
     */
    private void init() {
        mTreePaint = new Paint();
        mTreePaint.setAntiAlias(true);

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(Color.parseColor("#999999"));
        mTextPaint.setTextSize(DisplayUtil.sp2px(getContext(), 10));

        mBottomPaint = new Paint();
        mBottomPaint.setAntiAlias(true);
        mBottomPaint.setColor(Color.parseColor("#f5f5f5"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The strip is drawn before the bars because both end at getHeight() - PADDING_BOTTOM, so
        // bars paint over the strip's 1.5dp band wherever they exist.
        drawBottomLine(canvas);
        drawTree(canvas);
        drawText(canvas);
    }

    /**
     * 绘制底部的灰色
     *
     * @param canvas 画布
     */
    private void drawBottomLine(Canvas canvas) {
        float left = PADDING_LEFT;
        // The strip is 1.5dp tall and its bottom edge sits on the top of the bottom padding.
        float top = getHeight() - PADDING_BOTTOM - DisplayUtil.dip2px(getContext(), 1.5f);
        float right = getWidth() - PADDING_RIGHT;
        float bottom = getHeight() - PADDING_BOTTOM;
        RectF rectF = new RectF(left, top, right, bottom);
        canvas.drawRoundRect(rectF, 8, 8, mBottomPaint);
    }

    /**
     * 绘制睡眠树状
     *
     * @param canvas 画布
     */
    private void drawTree(Canvas canvas) {
        // Returning here avoids a division by zero in the width formula below.
        if (0 == mSum) {
            return;
        }
        float width = getWidth() - PADDING_LEFT - PADDING_RIGHT;
        float drawHeight = getHeight() - PADDING_BOTTOM;
        float indexLeft = PADDING_LEFT;
        for (int i = 0; i < mSleepTreeBeen.size(); i++) {
            float left = indexLeft;
            float top;
            float right;
            float bottom;
            // 深睡眠 浅睡眠 清醒
            if (SleepStatus.DEEP_SLEEP == mSleepTreeBeen.get(i).getSleepStatus()) {
                // Bar tops are measured from the view's top, so a deep bar covers 60% of
                // drawHeight, low sleep 30% and anything else 10%; with drawHeight 200 the tops
                // are 80, 140 and 180.
                top = drawHeight - 0.6f * drawHeight;
                mTreePaint.setColor(Color.parseColor("#84b1ff"));
            } else if (SleepStatus.LOW_SLEEP == mSleepTreeBeen.get(i).getSleepStatus()) {
                top = drawHeight - 0.3f * drawHeight;
                mTreePaint.setColor(Color.parseColor("#b8d2ff"));
            } else {
                // Covers LIGHT and any other value, including a null status.
                top = drawHeight - 0.1f * drawHeight;
                mTreePaint.setColor(Color.parseColor("#ffcf0b"));
            }
            // Width is hours times plot width over mSum; with a 300px plot, mSum 8 and 2 hours the
            // bar is 75px, and bars only reach the right inset when the hours add up to mSum.
            right = left + mSleepTreeBeen.get(i).getHour() * width / mSum;
            bottom = drawHeight;
            RectF rectF = new RectF(left, top, right, bottom);
            canvas.drawRect(rectF, mTreePaint);
            // Each bar starts where the previous one ended, so list order is left-to-right order.
            indexLeft = right;
        }
    }

    /**
     * 绘制底部时间
     *
     * @param canvas 画布
     */
    private void drawText(Canvas canvas) {
        // 开始时间 结束时间
        String st;
        String et;
        // 绘制开始时间结束时间
        if (mSleepTreeBeen.size() > 0) {
            Date startDate = mSleepTreeBeen.get(0).getStartDate();
            // The start label comes from the first bean and the end label from the last, so the
            // list must be in time order.
            Date endDate = mSleepTreeBeen.get(mSleepTreeBeen.size() - 1).getEndDate();
            st = DateHelper.dateToString(startDate, "HH:mm");
            et = DateHelper.dateToString(endDate, "HH:mm");
            // 绘制开始时间
            float stWidth = mTextPaint.measureText(st);
            float offSt;
            // 计算文字所需的宽度, 让左边超出不显示
            if ((PADDING_LEFT - stWidth / 2) < 0) {
                offSt = 0;
            } else {
                offSt = PADDING_LEFT - stWidth / 2;
            }
            // The baseline is the view's bottom edge, so the labels sit in the bottom padding
            // under the strip.
            canvas.drawText(st, offSt, getHeight(), mTextPaint);
            // 绘制结束时间
            float etWidth = mTextPaint.measureText(et);
            float offEt;
            // The end label is centred on the plot's right edge; if half its width exceeds
            // PADDING_RIGHT, it is right-aligned to the view edge instead.
            if ((PADDING_RIGHT - etWidth / 2) < 0) {
                offEt = getWidth() - etWidth;
            } else {
                offEt = getWidth() - PADDING_RIGHT - etWidth / 2;
            }
            canvas.drawText(et, offEt, getHeight(), mTextPaint);
        }
    }


    /**
     * 传递数据调用invalidate()刷新
     */
    public void setSleepTreeBeen(List<SleepTreeBean> sleepTreeBeen, float sum) {
        // Keeps the caller's list object itself, and nothing checks mSum against the list's hours.
        mSleepTreeBeen = sleepTreeBeen;
        mSum = sum;
        invalidate();
    }
}
