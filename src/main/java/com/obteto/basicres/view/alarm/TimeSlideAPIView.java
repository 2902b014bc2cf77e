/*
 * Draws a filled quarter disc in the view's bottom-right corner with one centred label on it: the
 * tip text while in edit mode, otherwise the "save" string. Each onDraw moves the canvas origin to
 * that corner and draws the sector before the label. The sector pass also recomputes radius1, so
 * the label position and getRadius1 both depend on at least one draw having run. setIsEdit and
 * setTipText redraw at once, while the paint setters only take effect on the next draw.
 */
package com.obteto.basicres.view.alarm;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.obteto.basicres.R;

import java.util.Calendar;

/**
 * 类似于滚轮 选择时间
 */
public class TimeSlideAPIView extends View {

    /**
     * Fill paint for the quarter disc, taken from a colour resource unless setPaint1 replaces it.
     */
    private Paint paint1;

    private Paint selectPaint;
    private Paint outPaint;

    private Calendar calendar;
    private int measuredWidth;
    private int measuredHeight;

    /**
     * Recomputed on every draw as 0.3 × measured width, so it stays 0 until the first onDraw.
     */
    private float radius1;

    private String[] firstOriginalData = new String[2];

    private OnMoveChange mOnMoveChange;

    /**
     * Starts true, so the tip text is shown until setIsEdit(false) switches the label to the save
     * string.
     */
    private boolean isEdit = true;

    private int indexFirst;
    private String mTipText;

    public TimeSlideAPIView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public TimeSlideAPIView(Context context) {
        this(context, null);
    }

    public TimeSlideAPIView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        paint1 = new Paint();
        paint1.setAntiAlias(true);
        paint1.setColor(ContextCompat.getColor(context, R.color.alarmclock_background));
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
        // Default label for edit mode; setTipText replaces it.
        mTipText = getContext().getString(R.string.edit) ;
    }
    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        invalidate();
    }

    /**
     * Neither text size setter calls invalidate, so a new size appears only on the next redraw.
     */
    public void setSelectPaintTextSize(float textSize) {
        selectPaint.setTextSize(textSize);
    }

    public void setOutPaintTextSize(float textSize) {
        outPaint.setTextSize(textSize);
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, and no redraw
     * is requested here.
     */
    public void setPaint1(String color) {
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
        // After this translate, (0,0) is the bottom-right corner and everything visible lies at
        // negative x and y.
        canvas.translate(measuredWidth, measuredHeight);
        drawFourArcBg(canvas);
        drawFirstArcText(canvas);
        canvas.restore();
    }



    private void drawFirstArcText(Canvas canvas) {
        // The label sits halfway out along the 225° diagonal; e.g. width 400 gives radius1 120,
        // and 60 × cos/sin 225° ≈ (-42.4, -42.4) from the corner.
        float x1 = (float) (radius1 * 0.5 * Math.cos(Math.toRadians(225)));
        float y1 = (float) (radius1 * 0.5 * Math.sin(Math.toRadians(225)));
        canvas.save();
        if (isEdit) {
            // With CENTER alignment x1 is the horizontal middle of the text and y1 its baseline.
            canvas.drawText(mTipText, x1, y1, selectPaint);
        } else {
            canvas.drawText(getContext().getString(R.string.save), x1, y1, selectPaint);
        }
        float xAM = (float) (radius1 * Math.cos(Math.toRadians(225)));
        float yAMX = (float) (radius1 * Math.sin(Math.toRadians(225)));
        canvas.restore();
    }

    /**
     * 绘制4个扇形之一: 上面那个扇形
     *
     * @param canvas 画布
     */
    private void drawFourArcBg(Canvas canvas) {
        // Must run before drawFirstArcText, which reads radius1; e.g. width 400 gives a radius of
        // 120.
        radius1 = 0.3f * measuredWidth;
        RectF arcRect = new RectF();
        arcRect.top = -radius1;
        arcRect.left = -radius1;
        arcRect.bottom = radius1;
        arcRect.right = radius1;
        // Android measures angles clockwise from +x, so the 180°–270° sweep with useCenter true
        // fills the up-left quadrant, the only part inside the view after the translate.
        canvas.drawArc(arcRect, 180, 90, true, paint1);
    }

    /**
     * Returns the radius from the most recent draw, which callers can use for hit-testing.
     */
    public float getRadius1() {
        return radius1;
    }


    public boolean getIsEdit() {
        return isEdit;
    }

    public void setTipText(String mTipText) {
        this.mTipText = mTipText;
        invalidate();
    }
}
