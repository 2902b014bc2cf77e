/*
 * Draws a horizontal ruler with one tick per integer value, a base line across the middle and a
 * draggable arrow. initData rebuilds the tick list from the value range and width and then shifts
 * it so that mStart sits at the left edge. A drag that starts on the arrow moves the arrow, and a
 * drag anywhere else scrolls every tick. Each frame draws the ticks, recording their rectangles,
 * and then dealData reports the tick nearest the arrow's centre. setRulerPosition moves the window
 * and the arrow onto a given value.
 */
package com.obteto.basicres.view.ruler;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.obteto.basicres.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: SmartHorRulerView
 * @Description: 水平刻度
 */
public class SmartHorRulerView extends SmartBaseRulerView {
    private static final String TAG = "SmartHorRulerView";

    /**
     * 刻度尺数据
     */
    private List<RulerData> mRulerData = new ArrayList<>();


    /**
     * The last touch point, so each move event applies only the distance since the previous event.
     */
    private float mCurrentX = 0;
    private float mCurrentY = 0;

    /**
     * Where the gesture went down; this decides whether the whole gesture drags the arrow or
     * scrolls the ticks.
     */
    private float mSelectX = 0;
    private float mSelectY = 0;


    /**
     * 上一次的位置，以便恢复
     */
    private float mPosition = -1;

    private float mCurrentStart = 0;

    public SmartHorRulerView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public SmartHorRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public SmartHorRulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * The ticks depend on the width, so they are rebuilt on every size change. A stored position
     * then sets the arrow offset from the window centre (mStart + SHOW_AREA / 2). Example: start
     * 70, span 60, position 90 and width 600 give -(100 - 90) * 10 = -100, so the arrow sits 100
     * px left of centre.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        initData();
        if (mPosition >= 0)
            mOffX = -(mStart + SHOW_AREA / 2 - mPosition) * (w / SHOW_AREA);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    /**
     * Spacing is width / SHOW_AREA, so 600 px and a span of 60 give 10 px, stored in the shared
     * static. There are mMaxValue - mMinValue ticks: min 0 and max 200 give 200 ticks with values
     * 0 to 199. Every 10th index is long, every 5th is middle and the rest are short. Ticks always
     * start from x = 0, so the scroll that follows is absolute.
     */
    private void initData() {
        mRulerData.clear();
        PER_INTERVAL = getWidth() / SHOW_AREA;
        //根据最大和最小值确定刻度应该画多少条线
        int totalNumber = mMaxValue - mMinValue;
        for (int i = 0; i < totalNumber; i++) {
            RulerData rulerData = new RulerData();
            //计算每个刻度的横坐标
            float rulerX = i * PER_INTERVAL;
            rulerData.setRulerX(rulerX);
            //设置刻度长短
            if ((i % 5) == 0) {
                if (i % 10 == 0) {
                    rulerData.setRulerY(RULER_MAX);
                } else {
                    rulerData.setRulerY(RULER_MIDDLE);
                }
            } else {
                rulerData.setRulerY(RULER_MIN);
            }
            rulerData.setValue(i + mMinValue);
            mRulerData.add(rulerData);
        }
        setRulerScrollX(mStart);
    }

    /**
     * Replaces the ticks without recomputing spacing or positions; the caller's entries must carry
     * their own x, length and value.
     */
    public void setRulerData(List<RulerData> data) {
        mRulerData.clear();
        mRulerData.addAll(data);
        invalidate();
    }

    /**
     * 设置刻度尺标尺的位置
     *
     * @param x
     */
    public void setRulerPosition(float x) {
        Log.w(TAG, "setRulerPosition::" + x + "  or " + mStart);
        if (x < mMinValue || x > mMaxValue)
            return;
        //如果超出移动的范围值，则进行移动
        if (x < mStart || x > (mStart + SHOW_AREA)) {
            // The start is kept within mMinValue .. mMaxValue - SHOW_AREA.
            // Example: min 0, max 200, area 60, x 10 gives start -20, then 0.
            mStart = (int) (x - SHOW_AREA / 2);
            if (mStart < mMinValue) {
                mStart = mMinValue;
            }
            if (mStart > mMaxValue - SHOW_AREA) {
                mStart = (int) (mMaxValue - SHOW_AREA);
            }
            Log.w(TAG, "setRulerPosition::" + x + "  or " + mStart);
            if (getWidth() > 0)
                initData();
        }
        // Stored for the next onSizeChanged. After layout the arrow is also moved onto the value.
        mPosition = x;
        // Needs laid-out ticks. The target is the first tick's current x plus the value's distance
        // from the minimum. Example: first tick at -700, x 90, minimum 0 and spacing 10 give 200.
        // The arrow is moved by the gap to its centre, and a move that would leave the view is
        // ignored.
        if (getWidth() > 0 && mRulerData.size() > 0) {
            float targetX = mRulerData.get(0).getRulerX() + (x - mMinValue) * PER_INTERVAL;
            changeBitmap(targetX - getBitmapRectF().centerX());
            invalidate();
        }

        if (mOnRulerSelectListener != null)
            mOnRulerSelectListener.onRulerSelect(mPosition);
    }

    /**
     * The maximum comes first in the argument order. Ticks are rebuilt at once, so the view should
     * already have a width.
     */
    public void setValue(int maxValue, int minValue) {
        mMaxValue = maxValue;
        mMinValue = minValue;
        initData();
        invalidate();
    }

    /**
     * The ticks are drawn before dealData runs, because dealData needs the rectangles that
     * drawRuler assigns. As a result the listener is notified on every frame.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawRuler(canvas);
        drawBottomLine(canvas);
        drawArrow(canvas);
        dealData();
    }

    /**
     * 绘制小图标
     *
     * @param canvas
     */
    private void drawArrow(Canvas canvas) {
        Rect srcRect = new Rect(0, 0,
                mArrowBitmap.getWidth(),
                mArrowBitmap.getHeight());
        canvas.drawBitmap(mArrowBitmap,
                srcRect, getBitmapRectF(), mPaint);
    }

    /**
     * 绘制刻度尺上的线
     *
     * @param canvas
     */
    private void drawRuler(Canvas canvas) {
        // Each tick is 2 px wide and centred on the middle line, split into halves above and below
        // it. Labels go on every 10th list index, not every 10th value, so a minimum of 5 labels
        // 5, 15 and so on.
        for (int i = 0; i < mRulerData.size(); i++) {
            RulerData rulerData = mRulerData.get(i);
            float left = rulerData.getRulerX();
            float top = getHeight() / 2;
            float right = rulerData.getRulerX() + 2;
            float bottom = top - (rulerData.getRulerY() / 2);
            RectF rectF = new RectF(left, bottom,
                    right, top);

            RectF rectF1 = new RectF(left, top,
                    right, top + (rulerData.getRulerY() / 2));
            rulerData.setRectF(rectF);
            if (i % 10 == 0) {
                //文字的开始绘制位置
                float textX = ((right - left) / 2 + left);
                float textY = top + (rulerData.getRulerY() / 2);
                drawText(canvas, i, textX, textY, rulerData.getValue());
            }
            canvas.drawRect(rectF, mPaint);
            canvas.drawRect(rectF1, mPaint);
        }
    }

    /**
     * 绘制底部线
     *
     * @param canvas
     */
    private void drawBottomLine(Canvas canvas) {
        float left = 0;
        float top = getHeight() / 2;
        float right = getWidth();
        float bottom = top + BOTTOM_LINE;
        RectF rectF = new RectF(left, top, right, bottom);
        canvas.drawRect(rectF, mPaint);
    }

    /**
     * 绘制文字
     *
     * @param number
     * @param left
     * @param top
     * @param value
     */
    private void drawText(Canvas canvas, int number, float left, float top, float value) {
        // The label is the value truncated to int and centred on the tick's x. It is placed below
        // the tick end by the font height plus 12 dp.
        int intValue = (int) value;
        float textWidth = mTextPaint.measureText(String.valueOf(intValue));
        float textHeight = DisplayUtil.getFontHeight(mTextPaint.getTextSize());
        float y = top + textHeight + DisplayUtil.dip2px(getContext(), 12);
        canvas.drawText(String.valueOf(intValue),
                left - (textWidth / 2), y, mTextPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int eventAction = event.getAction();
        switch (eventAction) {
            case MotionEvent.ACTION_DOWN:
                mCurrentX = mSelectX = event.getX();
                mCurrentY = mSelectY = event.getY();
                // Snapshots the arrow rectangle at touch-down, so the hit test stays fixed while
                // the arrow moves. mBitmapRectF is set only once the arrow has been drawn.
                mSrcSelectRectF = new RectF(mBitmapRectF);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float currentX = event.getX();
                float currentY = event.getY();
                //滑动了多少距离
                float deltaX = currentX - mCurrentX;
                // The hit test uses the touch-down point, so a gesture that starts on the arrow
                // keeps moving it even after the finger leaves it.
                if (mSrcSelectRectF.contains(mSelectX, mSelectY)) {
                    changeBitmap(deltaX);
                } else {
                    changeDataX(deltaX);
                }
                mCurrentX = currentX;
                mCurrentY = currentY;
                invalidate();
                //处理数据
                if (mOnRulerSelectListener != null) {
                    dealData();
                }
                break;
        }
        // Consuming every event keeps the move and up events of the gesture coming to this view.
        return true;
    }

    /**
     * 处理每一个positon与 sRecfF的关系
     */
    private void dealData() {
        if (mBitmapRectF == null) {
            return;
        }
        float popCenterX = mBitmapRectF.centerX();
        RulerData popData = null;
        float min = Float.MAX_VALUE;
        for (RulerData rulerData : mRulerData) {
            float currentDistance = Math.abs(popCenterX - rulerData.getRectF().centerX());
            if (min > currentDistance) {
                popData = rulerData;
                min = currentDistance;
            }
        }
        if (popData != null && mOnRulerSelectListener != null) {
            mOnRulerSelectListener.onRulerSelect(popData.getValue());
        }
    }

    @Override
    protected Bitmap changeBitmap(Bitmap src) {
        super.changeBitmap(src);
        Matrix matrix = new Matrix();
        return Bitmap.createBitmap(mArrowBitmap, 0, 0, mArrowBitmap.getWidth(), mArrowBitmap.getHeight(), matrix, true);
    }

    /**
     * Moves the cached arrow rectangle in place; a step that would push an edge past 0 or the
     * width is dropped whole, not clamped.
     */
    private void changeBitmap(float dis) {
        RectF currentSelectRect = getBitmapRectF();
        if (currentSelectRect.left + dis < 0)
            return;
        if (currentSelectRect.right + dis > getWidth())
            return;
        currentSelectRect.left += dis;
        currentSelectRect.right += dis;
    }

    /**
     * A step is dropped whole if the first tick would pass x = 0 rightward or the last tick would
     * pass one spacing before the width leftward. Otherwise every tick shifts by dx.
     */
    private void changeDataX(float dx) {
        if (mRulerData.size() <= 0)
            return;
        //如果第一个数据也走到了RulerX为0的位置（实际就是左边线开始出现的位置）。则停止滑动
        // 如果最后一个数据也走到了RulerX为width的位置，即右边线开始出现的位置，也停止滑动
        if (mRulerData.get(0).getRulerX() + dx > 0)
            return;
        if (mRulerData.get(mRulerData.size() - 1).getRulerX() + dx < getWidth() - PER_INTERVAL) {
            return;
        }
        for (int i = 0; i < mRulerData.size(); i++) {
            RulerData rulerData = mRulerData.get(i);
            rulerData.setRulerX(rulerData.getRulerX() + dx);
        }
    }

    /**
     * 滑动到指定的位置
     *
     * @param x
     */
    public void setRulerScrollX(int x) {
        // Only start values from mMinValue to mMaxValue - SHOW_AREA are accepted. Example: spacing
        // 10, min 0 and x 70 give dx = -700, which moves the first tick to -700 px so that value
        // 70 is at the left edge.
        if (mMinValue > x || (mMaxValue - SHOW_AREA) < x)
            return;
        float dx = -(x - mMinValue) * PER_INTERVAL;
        Log.w(TAG, "setRulerScrollX::" + dx);
        changeDataX(dx);
    }


}
