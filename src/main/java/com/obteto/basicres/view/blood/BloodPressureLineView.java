/*
 * Draws a horizontal scale bar that puts one integer reading into a low, normal or high band and
 * highlights that band. Callers pass the reading, a mode and a color to setData, which fills the
 * three labels, builds the paints and requests a redraw. onDraw then draws the gray base scale
 * and, for a nonzero reading, adds the colored band and a round marker. The width is split into
 * six equal units: mode 0 uses thresholds 90 and 140, and any other mode uses 60 and 90. The
 * paints exist only after setData, so it must run before the view is first drawn.
 */
package com.obteto.basicres.view.blood;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.obteto.basicres.R;
import com.obteto.basicres.util.DisplayUtil;

public class BloodPressureLineView extends View {

    private int MAX_HEART_RATE;
    private Paint textPaint, linePaint, circlePaint;
    /**
     * Holds the low, normal and high band labels, filled by initPaint and read by both drawing
     * passes.
     */
    private String[] rate = new String[3];
    private int height;
    private int spacing;
    private int width;
    private int mData;
    private int mType;
    private Context mContext;
    /**
     * Default highlight color until setData replaces it.
     */
    private int lineColor = getResources().getColor(R.color.color_main);

    private int age;

    public BloodPressureLineView(Context context) {
        super(context);
        mContext = context;
    }

    public BloodPressureLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public BloodPressureLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * A reading of 0 means no data, so only the gray scale is drawn; mType 0 selects the 90/140
     * thresholds and any other value selects 60/90.
     */
    public void setData(int mData, int mType, int lineColor) {
        this.mData = mData;
        this.mType = mType;
        this.lineColor = lineColor;
        initPaint();
        invalidate();

    }

    private void initPaint() {
        // The language resource string picks English or Chinese labels, so the labels follow the
        // app's locale resources.
        if (getResources().getString(R.string.language).equals("en")) {
            rate[0] = "Little Slow";
            rate[1] = "Normal";
            rate[2] = "Little Fast";

        } else {
            rate[0] = "偏低";
            rate[1] = "正常";
            rate[2] = "偏高";

        }
        //数值和文本画笔
        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(DisplayUtil.sp2px(mContext, 12));
        textPaint.setAntiAlias(true);
        // 线画笔
        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(DisplayUtil.dp2px(mContext, 2));
        linePaint.setAntiAlias(true);
        //数据画笔
        circlePaint = new Paint();
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(DisplayUtil.dp2px(mContext, 2));
        circlePaint.setAntiAlias(true);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        onDrawLine(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is fixed at 35dp plus 25sp, whatever the parent allows, and is kept so onDrawLine
        // can center the scale vertically.
        int height = DisplayUtil.dp2px(mContext, 35) + DisplayUtil.sp2px(mContext, 25);
        setMeasuredDimension(widthMeasureSpec, height);
        this.height = height;
    }


    private void onDrawLine(Canvas canvas) {
        // The base colors are reset on every draw because onDrawHeart recolors textPaint and
        // linePaint with lineColor, which would otherwise carry into the next frame.
        textPaint.setColor(Color.parseColor("#c2c2c2"));
        linePaint.setColor(Color.parseColor("#e4e4e4"));
        circlePaint.setColor(getResources().getColor(R.color.color_main));
        // After this shift, y = 0 is the scale line: negative y places the threshold numbers above
        // it and positive y places the band labels below it.
        canvas.translate(0, height / 2);
        //记录当前画布的中心点
        canvas.save();
        //整条线
        canvas.drawLine(0, 0, getWidth(), 0, linePaint);
        // Integer division gives one unit per sixth of the width, e.g. width 600 gives spacing
        // 100, so mode 0's 90 mark sits at 3 units (300px).
        spacing = getWidth() / 6;
        if (mType == 0) {
            //两个圆
            canvas.drawCircle(2 * 1.5f * spacing, 0, DisplayUtil.dp2px(mContext, 5), linePaint);
            // Both modes map readings at 30 per unit, matching the marker formula, so 140 lands at
            // 140/30 ≈ 4.667 units.
            double x = 4.666666 * spacing;
            canvas.drawCircle((float) x, 0, DisplayUtil.dp2px(mContext, 5), linePaint);
            //刻度数值
            canvas.drawText(String.valueOf(90), 3 * spacing - textPaint.measureText(String.valueOf(90)) / 2f, -DisplayUtil.dp2px(mContext, 15), textPaint);
            canvas.drawText(String.valueOf(140), (float) (4.6666666 * spacing - textPaint.measureText(String.valueOf(140)) / 2), -DisplayUtil.dp2px(mContext, 15), textPaint);
            //提示文字信息
            canvas.drawText(rate[0], (float) (1.5 * spacing - textPaint.measureText(rate[0]) / 2), DisplayUtil.dp2px(mContext, 20), textPaint);
            canvas.drawText(rate[1], (float) (3.8333333 * spacing - textPaint.measureText(rate[1]) / 2), DisplayUtil.dp2px(mContext, 20), textPaint);
            canvas.drawText(rate[2], (float) (5.3333333 * spacing - textPaint.measureText(rate[2]) / 2), DisplayUtil.dp2px(mContext, 20), textPaint);
        } else {
            //两个圆
            canvas.drawCircle(2 * spacing, 0, DisplayUtil.dp2px(mContext, 5), linePaint);
            canvas.drawCircle(3 * spacing, 0, DisplayUtil.dp2px(mContext, 5), linePaint);
            //刻度数值
            canvas.drawText(String.valueOf(60), 2 * spacing - textPaint.measureText(String.valueOf(60)) / 2f, -DisplayUtil.dp2px(mContext, 15), textPaint);
            canvas.drawText(String.valueOf(90), 3 * spacing - textPaint.measureText(String.valueOf(90)) / 2f, -DisplayUtil.dp2px(mContext, 15), textPaint);
            //提示文字信息
            canvas.drawText(rate[0], 1 * spacing - textPaint.measureText(rate[0]) / 2f, DisplayUtil.dp2px(mContext, 20), textPaint);
            canvas.drawText(rate[1], (float) (2.5 * spacing - textPaint.measureText(rate[1]) / 2), DisplayUtil.dp2px(mContext, 20), textPaint);
            canvas.drawText(rate[2], (float) (4.5 * spacing - textPaint.measureText(rate[2]) / 2), DisplayUtil.dp2px(mContext, 20), textPaint);
        }
        if (mData == 0) {
            return;
        }
        onDrawHeart(canvas);
    }


    private void onDrawHeart(Canvas canvas) {
        // Redraws the chosen band's label, segment and threshold circles in lineColor over the
        // gray ones.
        textPaint.setColor(lineColor);
        linePaint.setColor(lineColor);
        if (mType == 0) {
            // Both thresholds count as normal, so 90 and 140 take the middle branch.
            if (mData < 90) {
                canvas.drawText(rate[0], (float) (1.5 * spacing - textPaint.measureText(rate[0]) / 2), DisplayUtil.dp2px(mContext, 20), textPaint);
                canvas.drawLine(0, 0, 3 * spacing, 0, linePaint);
                canvas.drawCircle(3 * spacing, 0, DisplayUtil.dp2px(mContext, 5), linePaint);

            } else if (mData >= 90 && mData <= 140) {
                canvas.drawText(rate[1], (float) (3.8333333 * spacing) - textPaint.measureText(rate[1]) / 2f, DisplayUtil.dp2px(mContext, 20), textPaint);
                canvas.drawLine(3 * spacing, 0, (float) (4.6666666 * spacing), 0, linePaint);
                canvas.drawCircle(3 * spacing, 0, DisplayUtil.dp2px(mContext, 5), linePaint);
                canvas.drawCircle((float) (4.666666 * spacing), 0, DisplayUtil.dp2px(mContext, 5), linePaint);

            } else {
                canvas.drawText(rate[2], (float) (5.3333333 * spacing - textPaint.measureText(rate[2]) / 2), DisplayUtil.dp2px(mContext, 20), textPaint);
                canvas.drawLine((float) (4.666666 * spacing), 0, 6 * spacing, 0, linePaint);
                canvas.drawCircle((float) (4.6666666 * spacing), 0, DisplayUtil.dp2px(mContext, 5), linePaint);
            }
            //画圆圈显示
            circlePaint.setColor(getResources().getColor(R.color.color_ffffff));
            circlePaint.setStyle(Paint.Style.FILL);
            // Marker x is computed in integers as 6·mData·spacing/180, i.e. mData/30 units; e.g.
            // mData 120 with spacing 100 gives 72000/180 = 400px, inside the normal band. A 7dp
            // white disk under a 4dp colored disk forms the ring.
            canvas.drawCircle((6 * mData * spacing / 180), 0, DisplayUtil.dp2px(mContext, 7), circlePaint);
            circlePaint.setColor(lineColor);
            canvas.drawCircle((6 * mData * spacing / 180), 0, DisplayUtil.dp2px(mContext, 4), circlePaint);
        } else {
            // Here 60 and 90 are both normal; below 60 is low and above 90 is high.
            if (mData < 60) {
                canvas.drawText(rate[0], 1 * spacing - textPaint.measureText(rate[0]) / 2f, DisplayUtil.dp2px(mContext, 20), textPaint);
                canvas.drawLine(0, 0, 2 * spacing, 0, linePaint);
                canvas.drawCircle((2 * spacing), 0, DisplayUtil.dp2px(mContext, 5), linePaint);
            } else if (mData >= 60 && mData <= 90) {
                canvas.drawText(rate[1], (float) (2.5 * spacing - textPaint.measureText(rate[1]) / 2), DisplayUtil.dp2px(mContext, 20), textPaint);
                canvas.drawLine((2 * spacing), 0, 3 * spacing, 0, linePaint);
                canvas.drawCircle((2 * spacing), 0, DisplayUtil.dp2px(mContext, 5), linePaint);
                canvas.drawCircle((3 * spacing), 0, DisplayUtil.dp2px(mContext, 5), linePaint);
            } else {
                canvas.drawText(rate[2], (float) (4.5 * spacing - textPaint.measureText(rate[2]) / 2), DisplayUtil.dp2px(mContext, 20), textPaint);
                canvas.drawLine((3 * spacing), 0, 6 * spacing, 0, linePaint);
                canvas.drawCircle((3 * spacing), 0, DisplayUtil.dp2px(mContext, 5), linePaint);
            }

            //画圆圈显示
            circlePaint.setColor(getResources().getColor(R.color.color_ffffff));
            circlePaint.setStyle(Paint.Style.FILL);
            // Same mapping as mode 0, e.g. mData 75 with spacing 100 gives 45000/180 = 250px, the
            // middle of the 2–3 normal band.
            canvas.drawCircle(6 * mData * spacing / 180, 0, DisplayUtil.dp2px(mContext, 7), circlePaint);
            circlePaint.setColor(lineColor);
            canvas.drawCircle(6 * mData * spacing / 180, 0, DisplayUtil.dp2px(mContext, 4), circlePaint);
        }
    }
}
