/*
 * Draws a quarter-circle wedge anchored at the view's bottom-right corner with one centered label:
 * the tip text while editable, otherwise the save string. onDraw moves the canvas origin to that
 * corner and fills the wedge with a radius of 30% of the width. It then places the label halfway
 * along the 225-degree diagonal. The radius is recomputed on every draw and exposed by getRadius1,
 * so it reads 0 until the first draw. The edit-state and tip-text setters redraw at once, while
 * the paint setters wait for the next redraw.
 */
package com.smart.smartui.baseView.smartClock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.smart.smartui.R;

import java.util.Calendar;

public class TimeSlideAPIView extends View {
    private Paint paint1;
    private float radius1;
    private Paint selectPaint;
    private Paint outPaint;
    private int indexFirst;//选中的第几个
    private String[] firstOriginalData=new String[2]; //原始数据
    private Calendar calendar;
    private String mTipText;
    private OnMoveChange mOnMoveChange;
    private int measuredWidth;//x轴起点
    private int measuredHeight;//y轴起点
    /**
     * True shows mTipText, false shows the save string resource.
     */
    private boolean isEdit = true;//是否可编辑

    public TimeSlideAPIView(Context context, @Nullable AttributeSet attrs){
        this(context,attrs,0);
    }
    public TimeSlideAPIView(Context context){
        this(context, null);
    }

    public TimeSlideAPIView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        paint1 = new Paint();
        paint1.setAntiAlias(true);
        // Fill color of the wedge; setPaint1 replaces it.
        paint1.setColor(Color.parseColor("#f8b700"));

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

        calendar = Calendar.getInstance();
        indexFirst = calendar.get(Calendar.AM_PM);

        firstOriginalData[0] = "AM";
        firstOriginalData[1] = "PM";
        // Default label until setTipText replaces it.
        mTipText = getResources().getString(R.string.add);
    }

    public void setIsEdit(boolean isEdit){
        this.isEdit = isEdit;
        invalidate();
    }
    /**
     * Neither text size setter calls invalidate, so a new size shows only at the next redraw.
     */
    public void setSelectPaintTextSize(float selectTextSize){
        selectPaint.setTextSize(selectTextSize);
    }

    public void setOutPaintTextSize(float outTextSize){
        outPaint.setTextSize(outTextSize);
    }
    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    public void setPaint1(String color){
        paint1.setColor(Color.parseColor(color));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        OriginalDraw(canvas);
    }

    private void OriginalDraw(Canvas canvas) {
        canvas.save();
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
        // Putting the origin at the bottom-right corner means everything drawn inside the view has
        // negative x and y.
        canvas.translate(measuredWidth,measuredHeight);
        // Order matters: drawFourArcBg sets radius1, which drawFirstArcText then uses to place the
        // label.
        drawFourArcBg(canvas);
        drawFirstArcText(canvas);
        canvas.restore();
    }

    private void drawFirstArcText(Canvas canvas) {

        // At 225 degrees both cos and sin are about -0.707. With width 200, radius1 is 60, so the
        // label anchor lands near (-21, -21), up and left of the corner.
        float x = (float) (Math.cos(Math.toRadians(225)) * radius1*0.5);
        float y = (float) (Math.sin(Math.toRadians(225)) * radius1*0.5);

        canvas.save();

        if(isEdit) {
            // Align.CENTER centers the text horizontally on x, while y is the baseline.
            canvas.drawText(mTipText, x, y, selectPaint);
        }else{
            canvas.drawText(getResources().getString(R.string.save), x, y, selectPaint);
        }
        float arcX = (float) (Math.cos(Math.toRadians(225)) * radius1);
        float arcY = (float) (Math.sin(Math.toRadians(225)) * radius1);
        canvas.restore();

    }

    private void drawFourArcBg(Canvas canvas) {

        // Example: width 200 gives radius 60, and the bounding rect runs from -60 to 60 around the
        // corner.
        radius1 = measuredWidth * 0.3f;

        RectF rect = new RectF() ;
        rect.top = -radius1;
        rect.left = -radius1;
        rect.bottom = radius1;
        rect.right = radius1;
        // Sweeping from 180 to 270 degrees covers the upper-left quadrant, the only part inside
        // the view; useCenter true makes it a filled pie slice.
        canvas.drawArc(rect,180,90,true,paint1);

    }

    /**
     * radius1 is only set during drawing, so this returns 0 before the first onDraw.
     */
    public float getRadius1() {
        return radius1;
    }

    public boolean getIsEdit(){
        return isEdit;
    }

    public void setTipText(String tipText){
        mTipText = tipText;
        invalidate();
    }
}
