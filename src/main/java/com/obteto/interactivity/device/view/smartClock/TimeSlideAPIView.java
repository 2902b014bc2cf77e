/*
 * Draws a static quarter-disc label anchored at the view's bottom-right corner. The coordinate
 * origin is moved to that corner, a filled 90-degree wedge of radius 0.3 × width is painted, and
 * one line of text is placed inside it. onDraw paints the background first because that step
 * recomputes radius1, which the text step then uses to place the label. setTipText and setIsEdit
 * choose which string appears, while the paint setters take effect only on the next redraw.
 */
package com.obteto.interactivity.device.view.smartClock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.obteto.interactivity.device.R;

import java.util.Calendar;

public class TimeSlideAPIView extends View {

    private Paint paint1;
    private Paint selectPaint;
    private Paint outPaint;
    private Calendar calendar;
    private int indexFirst;

    private String[] firstOriginalData = new String[2];
    private OnMoveChange mOnMoveChange;
    private float radius1;
    private int measuredWidth;
    private int measuredHeight;

    private boolean isEdit = true;
    private String mTipText;


    public TimeSlideAPIView(Context context) {
        this(context, null);
    }

    public TimeSlideAPIView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeSlideAPIView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * paint1 fills the wedge and selectPaint draws the centred white label; the tip text starts as
     * the app_name string until setTipText replaces it.
     */
    private void init(Context context) {
        paint1 = new Paint();
        paint1.setAntiAlias(true);
        paint1.setColor(Color.parseColor("#387AEB"));

        selectPaint = new Paint();
        selectPaint.setAntiAlias(true);
        selectPaint.setTextSize(32);
        selectPaint.setTextAlign(Paint.Align.CENTER);
        selectPaint.setColor(Color.parseColor("#ffffff"));

        outPaint = new Paint();
        outPaint.setAntiAlias(true);
        outPaint.setTextSize(36);
        outPaint.setTextAlign(Paint.Align.CENTER);
        outPaint.setColor(Color.parseColor("#000000"));

        /**
         * 初始化的时间
         */
        calendar = Calendar.getInstance();
        indexFirst = calendar.get(Calendar.AM_PM);

        firstOriginalData[0] = "AM";
        firstOriginalData[1] = "PM";
        mTipText = getResources().getString(R.string.app_name);
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        invalidate();
    }

    public void setSelectPaintTextSize(float size) {
        selectPaint.setTextSize(size);
    }

    public void setOutPaintTextSize(float size) {
        outPaint.setTextSize(size);
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
     * IllegalArgumentException for strings it cannot parse; no redraw is requested here.
     */
    public void setPaint1(String color) {
        paint1.setColor(Color.parseColor(color));
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        OriginalDraw(canvas);
    }

    /**
     * 原始坐标轴
     */
    private void OriginalDraw(Canvas canvas) {
        // The measured size is read on every draw so the corner origin follows layout changes, and
        // save/restore keeps the translation from leaking into later drawing.
        canvas.save();
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();

        canvas.translate(measuredWidth, measuredHeight);//原始的坐标系统 为view 的左上角，现在以 view 的右下角为坐标系原点
        drawFourArcBg(canvas);
        drawFirstArcText(canvas);
        canvas.restore();
    }

    /**
     * 在扇形 225 度方向、半径一半处绘制提示文字
     *
     * @param canvas
     */
    private void drawFirstArcText(Canvas canvas) {
        // With width 400 the radius is 120, and cos and sin of 225° are both about −0.707, so the
        // text sits near (−42, −42), up and left of the corner at half the radius.
        double cos = Math.cos(Math.toRadians(225));
        float x = (float) (cos * radius1 * 0.5);

        double sin = Math.sin(Math.toRadians(225));
        float y = (float) (sin * radius1 * 0.5);

        canvas.save();
        // In edit mode the caller's tip text is shown; otherwise the app_name string is drawn
        // whatever setTipText was given.
        if (isEdit) {
            canvas.drawText(mTipText,
                    x,
                    y,
                    selectPaint);
        } else {
            canvas.drawText(getResources().getString(R.string.app_name),
                    x,
                    y,
                    selectPaint);
        }
        canvas.restore();

    }


    /**
     * 绘制扇形背景
     */
    private void drawFourArcBg(Canvas canvas) {
        // The radius is 30% of the width, so a 400-px-wide view gets 120. The wedge sweeps from
        // 180° (left) through 270° (up), the only quarter of the circle that lies inside the view.
        radius1 = measuredWidth * 0.3f;//背景圆弧的半径，圆弧大小
        RectF rect1 = new RectF();
        rect1.top = -radius1;//上
        rect1.left = -radius1;//左
        rect1.bottom = radius1;//底部
        rect1.right = radius1;//右
        canvas.drawArc(rect1, 180, 90, true, paint1);
    }

    /**
     * Set only while drawing, so this returns 0 until the view has been drawn once.
     */
    public float getRadius1() {
        return radius1;
    }

    public boolean getIsEdit() {
        return isEdit;
    }

    public void setTipText(String tipText) {
        mTipText=tipText;
        invalidate();
    }
}
