/*
 * Draws a level as three rounded segments side by side with gaps, each with a light grey
 * background and a coloured fill on top whose width follows mElectricity. Segment i covers levels
 * i/3 to (i+1)/3: segments below the level are full, the one containing it is cut short, and those
 * above get no fill. Bounds come from onSizeChanged, and setElectricity triggers a redraw.
 */
package com.smart.smartui.baseView.smartMain;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.smart.smartui.baseUtil.DisplayUtil;

/**
 * 画电量
 */
public class SmartElectricityView extends View {
    /**
     * Gap between segments in pixels, replaced by 4dp in init.
     */
    private float mInterval = 8;
    /**
     * One fill colour per segment; the array length sets the segment count used in all the layout
     * maths.
     */
    private int[] mColors = new int[]{Color.parseColor("#cee0ff") ,
            Color.parseColor("#b5d0ff") , Color.parseColor("#84b1ff")};
    private int mBgColor = Color.parseColor("#f5f5f5");
    private Paint mPaint = new Paint();

    // 矩形结构
    private RectF mRectF;
    // 电量（0 - 1）
    private float mElectricity = 80f;

    public SmartElectricityView(Context context) {
        super(context);
        init();
    }

    public SmartElectricityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SmartElectricityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mInterval = DisplayUtil.dip2px(getContext() , 4);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mRectF = new RectF(0 , 0 , w , h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(null == mRectF) return;
        drawElectricity(canvas);
    }

    /**
     * 画出电量
     */
    private void drawElectricity(Canvas canvas) {
        // 画出电量,算出每个矩形的宽度
        float totalWidth = mRectF.width() - (mColors.length - 1) * mInterval;
        // Gaps come off first and the rest is shared: a 300px width with 8px gaps gives 284 / 3 ≈
        // 94.7px per segment, and segment 1 starts at 102.7px.
        float rectWidth = totalWidth / mColors.length;
        // 绘制背景
        for (int i = 0 ; i < mColors.length ; i ++){
            RectF bgRectF = new RectF(
                    (mInterval + rectWidth) * i ,   //left
                    0 ,                             //top
                    (mInterval + rectWidth) * i + rectWidth ,  //right
                    mRectF.bottom                   //bottom
            );
            // The shared paint is reset to the background colour on each pass because drawArea
            // leaves it set to a fill colour.
            mPaint.setColor(mBgColor);
            if(0 == i){
                canvas.drawRoundRect(bgRectF , 12 , 12 , mPaint);
            }else if(mColors.length - 1 == i){
                canvas.drawRoundRect(bgRectF , 12 , 12 , mPaint);
            }else{
                canvas.drawRoundRect(bgRectF , 12 , 12  , mPaint);
            }
            // 绘制实际电量
            drawArea(canvas , i , bgRectF , rectWidth);
        }

    }

    /**
     * 绘制电量
     * @param i
     * @param rectWidth
     */
    private void drawArea(final Canvas canvas, int i, RectF rectF, float rectWidth) {
        // rectF is the background rectangle that has already been drawn, so trimming its right
        // edge here changes only the fill.
        mPaint.setColor(mColors[i]);

        // Segment i is full once the level passes (i+1)/3. Below that its right edge is trimmed.
        // At level 0.5, segment 1 loses 0.5 × rectWidth.
        if(!(mElectricity > (i + 1) * 1.0f / mColors.length))   {
            float dis = (i + 1) * 1.0f / mColors.length - mElectricity;
            rectF.right -= dis * mColors.length * rectWidth;
        }

        // The first segment is filled whenever the level is above 0; the others only when the
        // level is above their lower bound i/3.
        if(0 == i && mElectricity > 0){
            canvas.drawRoundRect(rectF , 12 , 12 , mPaint);
        }else if(mColors.length - 1 == i && mElectricity > i * 1.0f / mColors.length){  // 是在目前阶段
            canvas.drawRoundRect(rectF , 12 , 12 , mPaint);
        }else{
            if(mElectricity > i * 1.0f / mColors.length){
                canvas.drawRoundRect(rectF , 12 , 12 , mPaint);
            }
        }
    }

    /**
     * 设置电量
     * @param i
     */
    public void setElectricity(float i){
        // No range check is made; drawArea compares the value against fractions of 1.
        this.mElectricity = i;
        invalidate();
    }


}
