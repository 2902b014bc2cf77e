/*
 * Draws a bar chart of values from 0 to 1, with one rounded gradient bar per array entry and a
 * start and end hour label below. setPercentage replaces the data and can also normalise by a
 * maximum or change the bar width; values above 1 are cut to 1, and values of 0 or less show as a
 * small dot. The chart area is the view minus PADDING_BOTTOM, set in onSizeChanged, and drawBars
 * must run before drawText because the label position uses the spacing it stores.
 */
package com.smart.smartui.baseView.smartMain;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.smart.smartui.baseUtil.DisplayUtil;

/**
 * 主页的柱状数据显示
 */
public class SmartStepAnaView extends SmartMainBaseView {
    // 画笔，矩形 ， 数字
    private Paint mPaint;
    private Paint mTextPaint;
    private RectF mRectF;
    private Paint mEmptyPaint;
    // 数据
    private float[] mFloats = new float[]{
            0 , 0  , 0 ,0 ,0,0,0
    };
    /**
     * The gradient runs from this colour at the bar's bottom right to mEndColor at its top left.
     */
    private int mStartColor = Color.parseColor("#79ABFF");
    private int mEndColor = Color.parseColor("#AECAFB");
    private int mBarWidth = 4;
    /**
     * Spacing between bars, computed by drawBars and reused by drawText to place the end label.
     */
    private float mBetween = 0f;

    public SmartStepAnaView(Context context) {
        super(context);
        init();
    }

    public SmartStepAnaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SmartStepAnaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mBarWidth = DisplayUtil.dip2px(getContext() , 3);
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(Color.parseColor("#999999"));
        mTextPaint.setTextSize(DisplayUtil.sp2px(getContext() , 10));
        mEmptyPaint = new Paint();
        mEmptyPaint.setAntiAlias(true);
        mEmptyPaint.setColor(Color.parseColor("#f5f5f5"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(null == mRectF)  return;
        // 画出柱状条
        drawBars(canvas);
        // 画出下方的起止时间文字
        drawText(canvas);
    }

    /**
     * 绘制柱状图
     * @param canvas
     */
    private void drawBars(Canvas canvas) {
        // 算出单个矩形的位置，父類有設置左右距離邊框的位置
        float between = (mRectF.width() - mFloats.length * mBarWidth -
                PADDING_LEFT - PADDING_RIGHT) / mFloats.length - 1;
        // The width left after padding and bars is split per bar, minus 1px: 400px wide, 7 bars of
        // 6px and 38px padding on each side give 282 / 7 - 1 ≈ 39.3.
        mBetween = between;
        for (int i = 0 ; i < mFloats.length ; i ++){
            // Values are capped at 1 and written back, so the stored array itself changes.
            mFloats[i] = mFloats[i] > 1 ? 1 : mFloats[i];
            if(0 < mFloats[i]){
                // Bar height is the value times the chart height: 0.5 on a 200px chart starts at y
                // = 100.
                RectF rectF = new RectF(
                        PADDING_LEFT + (mBarWidth + between) * i ,          //left
                        mRectF.height() - mFloats[i] * mRectF.height() ,    //top
                        PADDING_LEFT + (mBarWidth + between) * i + mBarWidth ,//right
                        mRectF.bottom                                               //bottom
                );
                // 渐变色
                LinearGradient gradient = new LinearGradient(
                        rectF.right ,       //x0
                        rectF.bottom ,   // y0
                        rectF.left ,   //x1
                        rectF.top  ,//y1
                        mStartColor, mEndColor , Shader.TileMode.CLAMP);
                mPaint.setShader(gradient);
                canvas.drawRoundRect(rectF ,
                        DisplayUtil.dip2px(getContext() , 4) ,
                        DisplayUtil.dip2px(getContext() , 4) ,
                        mPaint);
            }else{
                // The top works out to bottom minus mBarWidth, so an empty bar shows as a dot one
                // bar wide.
                RectF rectF = new RectF(
                        PADDING_LEFT + (mBarWidth + between) * i ,          //left
                        mRectF.bottom - (PADDING_LEFT + (mBarWidth + between) * i + mBarWidth) +
                                PADDING_LEFT + (mBarWidth + between) * i ,  //top
                        PADDING_LEFT + (mBarWidth + between) * i + mBarWidth ,//right
                        mRectF.bottom                                       //bottom
                );
                mPaint.setColor(mStartColor);
                canvas.drawOval(rectF , mEmptyPaint);
            }
        }
    }

    /**
     * 画出起止时间文字（00:00 和 最后一个柱的时间）
     * @param canvas
     */
    private void drawText(Canvas canvas) {
        float max = getMax();
        // Labels are skipped while no value is above 0.
        if(max <= 0) return;
        String st = "00:00";
        // The end label is the last index as an hour: 24 values give "23:00", 7 give "6:00".
        String et = mFloats.length - 1 + ":00";
        canvas.drawText(st , 0 , getHeight() , mTextPaint);
        float lenEt = mTextPaint.measureText(et);
        // Both labels sit on the view's bottom edge, inside the space PADDING_BOTTOM leaves under
        // the bars.
        canvas.drawText(et , getWidth() - lenEt / 2 - PADDING_RIGHT - mBetween - mBarWidth, getHeight() , mTextPaint);
    }

    /**
     * 找最大值
     * @return
     */
    private float getMax(){
        float max = 0;
        for (float i : mFloats){
            if(i > max) max = i;
        }
        return max;
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mRectF  = new RectF(0 , 0 , w , h - PADDING_BOTTOM);
    }

    /**
     * 设置数据
     * @param floats 占比
     */
    public void setPercentage(float[] floats){
        mFloats = floats;
        invalidate();
    }

    /**
     * Chosen when the second argument is an int: it sets the bar width in pixels without
     * normalising.
     */
    public void setPercentage(float[] floats , int width){
        mFloats = floats;
        mBarWidth = width;
        invalidate();
    }

    /**
     * 设置归一化数据
     * @param floats
     * @param max
     */
    public void setPercentage(float[] floats , float max){
        // Divides the caller's array in place, and a max of 0 leaves it as is; {2, 4} with max 4
        // becomes {0.5, 1}.
        if(0 != max){
            for (int i = 0 ; i < floats.length ; i ++ ){
                floats[i] /= max;
            }
        }
        mFloats = floats;
        invalidate();
    }


}
