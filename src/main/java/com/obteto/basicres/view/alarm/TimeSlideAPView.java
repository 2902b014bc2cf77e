/*
 * An AM/PM selector drawn as a quarter disc in the view's bottom-right corner that the user turns
 * by dragging around that corner. Each draw fills the disc at 0.5 × width. It then places "AM" and
 * "PM" 22.5° apart at 0.8 × radius, rotates each label, and always parks the selected entry
 * (indexFirst, seeded from the current Calendar AM_PM) on the 225° diagonal. Touches are
 * hit-tested against radius1 in dispatchTouchEvent. Inside the disc, down/move turn finger angle
 * changes into changeAngle, a temporary offset added to the label rays, and step indexFirst once
 * the offset passes half an item. After lifting the finger, or on any event while touch is
 * disabled, a handler message 10 ms later zeroes changeAngle so the labels snap to rest. The
 * listener fires on every move event, and getSelectData returns the selected label.
 */
package com.obteto.basicres.view.alarm;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.obteto.basicres.R;

import java.util.Calendar;

/**
 * 类似于滚轮 选择时间
 */
public class TimeSlideAPView extends View {

    private Paint paint1;
    private Paint selectPaint;
    private Paint outPaint;
    private Context context;
    private Calendar calendar;
    private int measuredWidth;
    private int measuredHeight;

    /**
     * 顺时针方向偏移的角度(圆心为原点)，第一个弧的起角度
     */
    private float angle;

    /**
     * 每个格子(item)的角度
     */
    private float offsetAngle;

    /**
     * 文字偏移角度
     */
    private float textAngle;

    private float textAngleOffset;

    private float radius1;
    private float radiusRate;
    /**
     * Number of labels drawn; it also sizes firstOriginalData.
     */
    private int showSize = 2;

    private String[] firstOriginalData = new String[showSize];

    private boolean isCycle = true;

    private OnMoveChange mOnMoveChange;

    private int indexFirst;

    /**
     * Zeroing changeAngle and redrawing is the snap-back: the labels return to the rest positions
     * for the current indexFirst.
     */
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            changeAngle = 0;
            invalidate();
        }
    };
    /**
     * When false, the view does no dragging, falls back to default touch handling and schedules a
     * snap-back on each event.
     */
    private boolean isOnTouch = true;

    public TimeSlideAPView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public TimeSlideAPView(Context context) {
        this(context, null);
    }

    public TimeSlideAPView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        this.context = context;
        paint1 = new Paint();
        paint1.setAntiAlias(true);
        paint1.setColor(ContextCompat.getColor(context, R.color.alarmclock_background2));
        selectPaint = new Paint();
        selectPaint.setAntiAlias(true);
        selectPaint.setTextSize(44);
        selectPaint.setTextAlign(Paint.Align.CENTER);
        selectPaint.setColor(Color.parseColor("#ffffff"));
        outPaint = new Paint();
        outPaint.setAntiAlias(true);
        outPaint.setTextSize(28);
        outPaint.setTextAlign(Paint.Align.CENTER);
        outPaint.setColor(Color.parseColor("#77ffffff"));
        calendar = Calendar.getInstance();
        indexFirst = calendar.get(Calendar.AM_PM);
        firstOriginalData[0] = "AM";
        firstOriginalData[1] = "PM";
    }

    public void setSelectPaintTextSize(float textSize) {
        selectPaint.setTextSize(textSize);
    }

    public void setOutPaintTextSize(float textSize) {
        outPaint.setTextSize(textSize);
    }


    public void setIsCycle(boolean isCycle) {
        this.isCycle = isCycle;
    }

    public void setPaint1(String color) {
        paint1.setColor(Color.parseColor(color));
    }

    public void setRadiusRate(float radiusRate) {
        this.radiusRate = radiusRate;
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
        // Moves the origin to the bottom-right corner, which all angle and distance maths below
        // also uses.
        canvas.translate(measuredWidth, measuredHeight);
        drawFourArcBg(canvas);
        drawFirstArcText(canvas);
        canvas.restore();
    }

    public void setTextAngle(float angle, float offsetAngle) {
        this.textAngle = angle;
        this.textAngleOffset = offsetAngle;
    }

    private void drawFirstArcText(Canvas canvas) {
        // Index 0 puts AM at 225° and PM at 247.5°. Index 1 starts at 202.5°, so PM lands on 225°,
        // and either way the selected label sits on the diagonal, rotated by -45°.
        if (indexFirst == 0) {
            angle = 225;
            offsetAngle = 22.5f;
            textAngle = 45;
            textAngleOffset = 22.5f;
        } else {
            angle = 225 - 22.5f;
            offsetAngle = 22.5f;
            textAngle = 45 + 22.5f;
            textAngleOffset = 22.5f;
        }
        // Only the ray angle carries the drag offset; the text tilt in `at` stays at its rest
        // value during a drag.
        float a = angle + changeAngle;
        float at = textAngle;
        for (int i = 0; i < showSize; i++) {
            // E.g. width 300 gives radius1 150, so labels lie 120 from the corner; at 225° that is
            // about (-84.9, -84.9).
            float x1 = (float) (Math.cos(Math.toRadians(a)) * radius1 * 0.8f);
            float y1 = (float) (Math.sin(Math.toRadians(a)) * radius1 * 0.8f);
            canvas.save();
            // Rotates about the label's own point so the text tilts in place, and the restore
            // below undoes the rotation before the next label.
            canvas.rotate(-at, x1, y1);
            if (i == indexFirst) {
                canvas.drawText(firstOriginalData[i], x1, y1, selectPaint);
            } else {
                canvas.drawText(firstOriginalData[i], x1, y1, outPaint);
            }
            canvas.rotate(at, x1, y1);
            float xAM = (float) (radius1 * Math.cos(Math.toRadians(225)));
            float yAMX = (float) (radius1 * Math.sin(Math.toRadians(225)));
            canvas.restore();
            a += offsetAngle;
            at -= textAngleOffset;
        }
    }

    /**
     * 绘制4个扇形之一: 上面那个扇形
     *
     * @param canvas 画布
     */
    private void drawFourArcBg(Canvas canvas) {
        // Runs before drawFirstArcText so the label radius uses this draw's width.
        radius1 = 0.5f * measuredWidth;
        RectF arcRect = new RectF();
        arcRect.top = -radius1;
        arcRect.left = -radius1;
        arcRect.bottom = radius1;
        arcRect.right = radius1;
        canvas.drawArc(arcRect, 180, 90, true, paint1);
    }

    /**
     * 按下1
     */
    private float downX;
    /**
     * 按下2
     */
    private float downY;

    /**
     * 移动1
     */
    private float moveX;
    /**
     * 移动2
     */
    private float moveY;

    /**
     * 抬起1
     */
    private float upX;
    /**
     * 抬起2
     */
    private float upY;
    /**
     * 退出1
     */
    private float cancelX;
    /**
     * 退出2
     */
    private float cancelY;

    /**
     * Reference finger angle for the next move; it is reset to the latest angle after each
     * accepted step, so each difference is incremental.
     */
    float downAngle = 0;

    float moveAngle = 0;

    /**
     * Accumulated drag rotation in degrees, added to the label rays until the handler resets it.
     */
    float changeAngle = 0;


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Computed before the isOnTouch check because it also sets whether the parent may
        // intercept this gesture.
        boolean outsideCircle = drawXByXY(ev.getX(), ev.getY(), ev);
        if (!isOnTouch) {
            mhandler.sendEmptyMessageDelayed(0, 10);
            return super.dispatchTouchEvent(ev);
        }
        // Touches outside the disc are reported as handled here and never reach onTouchEvent.
        if (outsideCircle) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.d("WheelView1", event.getAction() + "===2===" + this.radius1);
        if (!isOnTouch) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                down(event);
                break;
            case MotionEvent.ACTION_MOVE:
                move(event);
                if (mOnMoveChange != null) {
                    mOnMoveChange.onChange();
                }
                break;
            case MotionEvent.ACTION_UP:
                up(event);
                break;
            case MotionEvent.ACTION_CANCEL:
                cancel(event);
                break;
            default:
                break;
        }
        // isOnTouch is true on this path, so the view claims the gesture and receives its later
        // events.
        return isOnTouch;
    }

    private void down(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
        // atan2 gives -180° to 180° measured from the corner; points inside the view fall between
        // -180° and -90°.
        downAngle = getAngleByXY(downX, downY);
    }

    private void move(MotionEvent event) {
        moveX = event.getX();
        moveY = event.getY();

        moveAngle = getAngleByXY(moveX, moveY);

        Log.d("WheelView", moveAngle+ "------");

        // Shifting to 0–360 maps in-view points to 180°–270°. Results below 180° mean the finger
        // is below the corner row, and those moves are ignored.
        if (((moveAngle + 360) % 360) < 180) {
            return;
        }
        // A positive difference is a clockwise drag. At AM only anticlockwise drags count and at
        // PM only clockwise ones; the blocked direction zeroes the offset and leaves downAngle
        // unchanged.
        float cha = moveAngle - downAngle;
        changeAngle += cha;
        if (cha < 0 && indexFirst == 1) {
            changeAngle = 0;
        } else if (cha > 0 && indexFirst == 0) {
            changeAngle = 0;
        } else {
            // Half an item (11.25°) is the switch point. E.g. at AM, dragging from 225° to 210°
            // gives -15, so the index becomes 1 and -15 + 11.25 = -3.75 is carried over.
            if (changeAngle > 1.0f * offsetAngle / 2) {
                indexFirst -= 1;
                changeAngle = changeAngle - offsetAngle / 2;
                if (indexFirst < 0) indexFirst = 0;
            } else if (changeAngle < -1.0f * offsetAngle / 2) {
                indexFirst += 1;
                changeAngle = changeAngle + offsetAngle / 2;
                if (indexFirst > 1) indexFirst = 1;
            }
            // Rebasing here keeps the next move's difference relative to this one instead of to
            // the original press.
            downAngle = moveAngle;
            invalidate();
        }
    }

    private void cancel(MotionEvent event) {
        cancelX = event.getX();
        cancelY = event.getY();
        // A cancel only records and logs the position; no snap-back is scheduled here.
        Log.d("WheelView", cancelX - measuredWidth + "+++++++++" + (cancelY - measuredHeight));
    }

    private void up(MotionEvent event) {
        upX = event.getX();
        upY = event.getY();
        // The 10 ms delayed message zeroes changeAngle, snapping the labels to indexFirst's rest
        // position after release.
        mhandler.sendEmptyMessageDelayed(0, 10);
    }

    /**
     * Returns true when the point lies outside the disc. Inside, the parent is asked not to
     * intercept, so a scrolling ancestor cannot take the drag; outside, interception is allowed
     * again.
     */
    private boolean drawXByXY(float x, float y, MotionEvent event) {
        float ax = x - measuredWidth;
        float ay = y - measuredHeight;
        float actionRadius = (float) Math.sqrt(ax * ax + ay * ay);
        if (actionRadius <= radius1) {
            getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        }else {
            getParent().requestDisallowInterceptTouchEvent(false);
            return true;
        }
    }

    private float getAngleByXY(float x, float y) {
        float ax = x - measuredWidth;
        float ay = y - measuredHeight;
        return (float) Math.toDegrees(Math.atan2(ay, ax));
    }

    /**
     * Returns "AM" or "PM" for the current index.
     */
    public String getSelectData() {
        return firstOriginalData[indexFirst];
    }

    public float getRadius1() {
        return radius1;
    }

    public void setIsOnTouch(boolean isOnTouch) {
        this.isOnTouch = isOnTouch;
    }

    /**
     * Indexes above 1 are capped at 1 before redrawing.
     */
    public void setIndex(int index) {
        this.indexFirst = index;
        this.indexFirst = this.indexFirst > 1 ? 1 : this.indexFirst;
        invalidate();
    }

    public void setOnMoveChangeListener(OnMoveChange onMoveChangeListener) {
        this.mOnMoveChange = onMoveChangeListener;
    }

}
