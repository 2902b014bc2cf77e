/*
 * Draws a vertical ruler with values rising from bottom to top, ticks extending left from a
 * vertical line at the centre, and a draggable arrow. initData lays ticks out upward from the
 * bottom edge and scrolls them so that mStart is at the bottom. A drag that starts on the arrow
 * moves the arrow vertically, and any other drag scrolls the ticks. The tick nearest the arrow
 * goes to the listener only during touch handling.
 */
package com.obteto.basicres.view.ruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.obteto.basicres.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: SmartVerRulerView
 * @Description: 垂直View
 */
public class SmartVerRulerView extends SmartBaseRulerView {
    private static final String TAG = "SmartVerRulerView";


    /**
     * 刻度尺数据
     */
    private List<RulerData> mRulerData = new ArrayList<>();

    private float mCurrentX = 0;
    private float mCurrentY = 0;

    private float mSelectX = 0;
    private float mSelectY = 0;

    /**
     * 上一次的位置，以便恢复
     */
    private float mPosition = -1;

    public SmartVerRulerView(Context context) {
        super(context);
    }

    public SmartVerRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartVerRulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Rebuilds the ticks for the new height, then offsets the arrow from the window centre.
     * Example: start 70, span 60, position 90 and height 600 give (100 - 90) * 10 = 100, so the
     * arrow sits 100 px below centre, where smaller values are.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        initData();
        if (mPosition >0)
        mOffY = (mStart + SHOW_AREA / 2 - mPosition) * (getHeight() / SHOW_AREA);
    }

    /**
     * Spacing is height / SHOW_AREA, shared through the static field. Tick i sits at height - i *
     * spacing, so index 0 (the minimum) is at the bottom edge. Lengths follow the same long,
     * middle and short pattern of 10 and 5 as the horizontal ruler.
     */
    private void initData() {
        mRulerData.clear();
        PER_INTERVAL = getHeight() / SHOW_AREA;
        //根据最大和最小值确定刻度应该画多少条线
        int totalNumber = mMaxValue - mMinValue;
        for (int i =0; i < totalNumber; i++) {
            RulerData rulerData = new RulerData();
            //计算每个刻度的Y坐标
            float rulerY = getHeight() - i * PER_INTERVAL;
            rulerData.setRulerY(rulerY);
            //设置刻度长短
            if (i % 5 == 0) {
                if (i % 10 == 0) {
                    rulerData.setRulerX(RULER_MAX);
                } else {
                    rulerData.setRulerX(RULER_MIDDLE);
                }
            } else {
                rulerData.setRulerX(RULER_MIN);
            }
            rulerData.setValue(i + mMinValue);
            mRulerData.add(rulerData);
        }
        setRulerScrollX(mStart);
    }

    public void setRulerScrollX(int x) {
        if (mMinValue > x || (mMaxValue - SHOW_AREA) < x)
            return;
        // The shift is (x - mMinValue) * spacing. Positive moves ticks down. Example: x 70, minimum
        // 0, 10 px gives dy = 700.
        float dy = (x - mMinValue) * PER_INTERVAL;
        Log.w(TAG, "setRulerScrollX::" + dy);
        changeDataY(dy);
    }


    /**
     * A step is dropped whole if the topmost tick would move below y = 0 or the bottom tick would
     * rise above the height. Example: height 600, spacing 10 and 200 ticks span 600 down to -1390,
     * so dy 700 is allowed.
     */
    private void changeDataY(float dy) {
        if (mRulerData.size() <= 0)
            return;
        //如果最后一个数据也走到了RulerY为0的位置（实际就是上边线开始出现的位置）。则停止滑动
        // 如果第一个数据也走到了RulerY为height的位置，即下边线开始出现的位置，也停止滑动
        if (mRulerData.get(mRulerData.size() - 1).getRulerY() + dy > 0)
            return;
        if (mRulerData.get(0).getRulerY() + dy < getHeight()) {
            return;
        }
        for (int i = 0; i < mRulerData.size(); i++) {
            RulerData rulerData = mRulerData.get(i);
            rulerData.setRulerY(rulerData.getRulerY() + dy);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Shifts the cached arrow rectangle vertically; a step that would cross the top or the bottom
     * edge is ignored.
     */
    private void changeBitmap(float dis) {
        RectF currentSelectRect = getBitmapRectF();
        if (currentSelectRect.top + dis < 0)
            return;
        if (currentSelectRect.bottom + dis > getHeight())
            return;
        currentSelectRect.top += dis;
        currentSelectRect.bottom += dis;
    }

    /**
     * Unlike the horizontal ruler, drawing does not notify the listener.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawRuler(canvas);
        drawBottomLine(canvas);
        drawArrow(canvas);
    }

    /**
     * 设置刻度尺标尺的位置
     * @param x
     */
    public void setRulerPosition(float x){
        // An x outside the visible window also recentres mStart before mPosition is stored. No
        // listener fires.
        if (x < mMinValue || x > mMaxValue)
            return;
        //如果超出移动的范围值，则进行移动
        if (x < mStart || x > (mStart + SHOW_AREA)){
            mStart = (int)(x - SHOW_AREA /2);
        }
        mPosition = x;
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
        // Each tick is 2 px tall with its bottom at the tick's y and runs left from the centre
        // line by its length. Every 10th index is labelled.
        for (int i = 0; i < mRulerData.size(); i++) {
            RulerData rulerData = mRulerData.get(i);
            float left = getWidth() / 2 - rulerData.getRulerX();
            float bottom = rulerData.getRulerY();
            float right = getWidth() / 2;
            float top = bottom - 2;
            RectF rectF = new RectF(left, top,
                    right, bottom);
            rulerData.setRectF(rectF);
            if (i % 10 == 0) {
                //文字的开始绘制位置
                float textX = left;
                float textY = bottom - (bottom - top) / 2;
                drawText(canvas, i, textX, textY);
            }
            canvas.drawRect(rectF, mPaint);
        }
    }

    /**
     * 绘制底部线
     *
     * @param canvas
     */
    private void drawBottomLine(Canvas canvas) {
        float left = getWidth() / 2;
        float top = 0;
        float right = left + BOTTOM_LINE;
        float bottom = getHeight();
        RectF rectF = new RectF(left, top, right, bottom);
        canvas.drawRect(rectF, mPaint);
    }

    /**
     * 绘制文字
     *
     * @param number
     * @param left
     * @param top
     */
    private void drawText(Canvas canvas, int number, float left, float top) {
        // The label is the index plus mMinValue, right-aligned to the tick's left end. Its
        // baseline is lowered by a quarter of the font height that DisplayUtil gives for 18 dp.
        float textWidth = mTextPaint.measureText(String.valueOf(number + mMinValue));
        float textHeight = DisplayUtil.getFontHeight(DisplayUtil.dip2px(getContext(), 18));
        canvas.drawText(String.valueOf(number + mMinValue),
                left - textWidth,
                top + textHeight / 4, mTextPaint);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int eventAction = event.getAction();
        switch (eventAction) {
            case MotionEvent.ACTION_DOWN:
                mCurrentX = mSelectX = event.getX();
                mCurrentY = mSelectY = event.getY();
                // Keeps the arrow rectangle as it was at touch-down, so the whole gesture is
                // routed by where it started.
                mSrcSelectRectF = new RectF(mBitmapRectF);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float currentX = event.getX();
                float currentY = event.getY();
                //滑动了多少距离
                float deltaY = currentY - mCurrentY;
                if (mSrcSelectRectF.contains(mSelectX, mSelectY)) {
                    changeBitmap(deltaY);
                } else {
                    changeDataY(deltaY);
                }
                mCurrentX = currentX;
                mCurrentY = currentY;
                invalidate();
                //处理数据
                if (mOnRulerSelectListener != null) {
                    // dealData calls the listener without its own check, so it must only run
                    // behind this null test.
                    dealData();
                }
                break;
        }
        return true;
    }

    /**
     * 处理每一个positon与 sRecfF的关系
     */
    private void dealData() {
        if (mBitmapRectF == null) {
            return;
        }
        float popCenterY = mBitmapRectF.centerY();
        RulerData popData = null;
        float min = Float.MAX_VALUE;
        for (RulerData rulerData : mRulerData) {
            float currentDistance = Math.abs(popCenterY - rulerData.getRectF().centerY());
            if (min > currentDistance) {
                popData = rulerData;
                min = currentDistance;
            }
        }
        if (popData != null) {
            mOnRulerSelectListener.onRulerSelect(popData.getValue());
        }
    }


}
