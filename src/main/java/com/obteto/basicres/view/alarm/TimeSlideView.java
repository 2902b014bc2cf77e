/*
 * Draws a quarter-disc wheel picker anchored at the view's bottom-right corner, with a window of
 * labels from a string list laid along an arc inside it, and scrolls through that list as the user
 * drags around the corner. setSelectIndex and setFirstArcData decide which list entries fill the
 * visible slots. onDraw takes the radius from the width and places and tilts each label using the
 * angles given to setAngle and setTextAngle. Touches inside the disc are held back from the parent
 * and turned into an angle about the corner; move adds up that angle and steps the list index each
 * time the drift passes half the label spacing, then rebuilds the window. A delayed handler
 * message clears any leftover drift and redraws, so labels snap back to their slots.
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
import java.util.List;

public class TimeSlideView extends View {
    private Paint paint1;
    private Paint selectPaint;
    private Paint outPaint;
    private float radius1;
    private int measuredWidth;
    private int measuredHeight;
    private boolean isAM = true;
    private boolean isEdit = true;
    private boolean isCycle = true;
    private Calendar calendar;
    private List<String> firstList;
    private List<String> secondList;
    private String[] firstOriginalData;
    /**
     * Position in firstList of the label shown in the selected slot; move wraps it within
     * 0..size-1, while setFirstArcData leaves it at -1 when the requested value is not in the
     * list.
     */
    private int indexFirst;
    private int showSize;
    /**
     * Slot in the visible window that holds the selected label; setFistOriginalData reads it, so
     * it must be set before setFirstArcData.
     */
    private int selectIndex;
    private float radiusRate;
    private float downX;
    private float downY;
    private float upX;
    private float upY;
    private float moveX;
    private float moveY;
    private float angle;
    private Context context;
    private float textAngle;
    private float cancelX;
    private float cencelY;
    private float textAngleOffset;
    /**
     * Angular step in degrees between neighbouring labels, also the unit move uses to decide when
     * the list advances.
     */
    private float offsetAngle;
    private OnMoveChange mOnMoveChange;

    public TimeSlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public TimeSlideView(Context context) {
        this(context, null);
    }

    public TimeSlideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        this.context = context;
        paint1 = new Paint();
        paint1.setAntiAlias(true);
        paint1.setColor(ContextCompat.getColor(context, R.color.alarmclock_background3));

        selectPaint = new Paint();
        selectPaint.setAntiAlias(true);
        selectPaint.setTextSize(60f);
        selectPaint.setTextAlign(Paint.Align.CENTER);
        selectPaint.setColor(Color.parseColor("#ffffff"));

        outPaint = new Paint();
        outPaint.setAntiAlias(true);
        outPaint.setTextSize(36f);
        outPaint.setTextAlign(Paint.Align.CENTER);
        outPaint.setColor(Color.parseColor("#77ffffff"));

        calendar = Calendar.getInstance();
    }

    /**
     * The selected value is looked up by its decimal string, so 7 matches the entry "7".
     */
    public void setFirstArcData(List<String> data, int showSize, int selectIndex1) {
        firstList = data;
        this.showSize = showSize;
        firstOriginalData = new String[showSize];
        indexFirst = firstList.indexOf(selectIndex1 + "");
        setFistOriginalData();
    }

    /**
     * Slots 0..selectIndex take entries counting back from indexFirst and later slots take the
     * entries after it, wrapping at both ends; with 12 entries, indexFirst 1, selectIndex 2 and
     * showSize 5 the window holds list positions 11, 0, 1, 2, 3.
     */
    private void setFistOriginalData() {
        int selectLeft = selectIndex;
        int left = 1;
        for (int i = 0; i < firstOriginalData.length; i++) {
            if (i <= selectIndex) {
                int calIndex = (indexFirst - selectLeft);
                // A negative index is wrapped by adding the list size, and 0 passes through the
                // modulo unchanged.
                if (calIndex <= 0) {
                    calIndex = Math.abs(firstList.size() + (indexFirst - selectLeft));
                    calIndex = calIndex % firstList.size();
                }
                firstOriginalData[i] = firstList.get(calIndex);
                selectLeft -= 1;
            } else {
                int calIndex = indexFirst + left;
                if (calIndex >= firstList.size()) {
                    calIndex = calIndex % firstList.size();
                }
                firstOriginalData[i] = firstList.get(calIndex);
                left += 1;
            }

        }
    }

    public void setSecondArcData(List<String> data) {
        this.secondList = data;
    }

    public void setIsAM(boolean isAM) {
        this.isAM = isAM;
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public void setSelectPaintTextSize(float size) {
        selectPaint.setTextSize(size);
    }

    public void setOutPaintTextSize(float size) {
        outPaint.setTextSize(size);
    }

    public void setIsCycle(boolean isCycle) {
        this.isCycle = isCycle;
    }

    public void setPaint1(int color) {
        paint1.setColor(color);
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
        // Moves the origin to the bottom-right corner, so the arc centre and every label
        // coordinate are measured from it, and points inside the view have negative x and y.
        canvas.translate(measuredWidth, measuredHeight);
        drawFourArcBg(canvas);
        drawFirstArcText(canvas);
        canvas.restore();
    }

    public void setAngle(float angle,float offsetAngle) {
        this.angle = angle;
        this.offsetAngle = offsetAngle;
    }

    public void setTextAngle(float angle, float offset) {
        this.textAngle = angle;
        this.textAngleOffset = offset;
    }

    public void setSelectIndex(int index) {
        this.selectIndex = index;
    }


    /**
     * 绘制第一个弧上的文字
     */
    private void drawFirstArcText(Canvas canvas) {
        // Labels start at the base angle plus the current drag drift; because canvas y points
        // down, angles grow clockwise on screen, so 225 degrees lies up and to the left of the
        // corner.
        float addChangeAngle = angle + changeAngle;
        float textAngle = this.textAngle;
        for (int i = 0; i < showSize; i++) {
            // Each label is anchored at 85% of the radius, inside the drawn disc.
            float x1 = (float) (Math.cos(Math.toRadians(addChangeAngle)) * radius1 * 0.85f);
            float y1 = (float) (Math.sin(Math.toRadians(addChangeAngle)) * radius1 * 0.85f);

            canvas.save();
            // Tilts the label about its own anchor by the current text angle, which drops by
            // textAngleOffset per slot so that successive labels follow the curve; save and
            // restore limit the tilt to this label.
            canvas.rotate(-textAngle, x1, y1);
            if (i == selectIndex) {
                canvas.drawText(firstOriginalData[i], x1, y1, selectPaint);
            } else {
                canvas.drawText(firstOriginalData[i], x1, y1, outPaint);
            }

            canvas.rotate(textAngle, x1, y1);
            float textx = (float) (radius1 * Math.cos(Math.toRadians(225)));
            float texty = (float) (radius1 * Math.sin(Math.toRadians(225)));
            canvas.restore();

            addChangeAngle += offsetAngle;
            textAngle -= textAngleOffset;
        }
    }



    /**
     * 绘制第四个分隔的圆弧
     */
    private void drawFourArcBg(Canvas canvas) {
        // radius1 is computed only here, so before the first draw it is 0 and every touch counts
        // as outside the disc.
        radius1 = measuredWidth * radiusRate;
        RectF rect = new RectF();
        rect.top = -radius1;
        rect.left = -radius1;
        rect.bottom = radius1;
        rect.right = radius1;

        // Sweeping 90 degrees from 180 with the centre included fills the quarter-disc above and
        // to the left of the corner.
        canvas.drawArc(rect, 180, 90, true, paint1);
    }

    /**
     * Pointer angle from the previous touch event, the base for the next delta.
     */
    float downAngle = 0;
    float moveAngle = 0;
    /**
     * Drag drift in degrees not yet turned into an index step; drawing adds it to every label
     * angle.
     */
    float changeAngle = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        // Runs on every event, and as a side effect tells the parent whether it may intercept the
        // gesture.
        boolean outsideCircle = drawXByXY(x, y, ev);
        Log.d("WheelView", x + "===" + y);
        if (!isOnTouch) {
            mhandler.sendEmptyMessageDelayed(0, 10);
            return super.dispatchTouchEvent(ev);
        }
        // Touches outside the disc are consumed here without reaching onTouchEvent, and a
        // snap-back is posted.
        if (outsideCircle) {
            mhandler.sendEmptyMessageDelayed(0, 10);
            return true;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * Built without a Looper, so it runs on the thread that created the view; every message,
     * whatever its code, clears the drift and redraws.
     */
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            changeAngle = 0;
            invalidate();
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.d("WheelView1", event.getAction() + "===1===" + radius1);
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

            case MotionEvent.ACTION_CANCEL:
                cancel(event);
                break;
            case MotionEvent.ACTION_UP:
                up(event);
                break;
        }

        // Returning true on ACTION_DOWN is what keeps the later MOVE and UP events coming to this
        // view.
        return isOnTouch;

    }

    private void down(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
        downAngle = getAngleByXY(downX, downY);
    }

    private void move(MotionEvent event) {
        moveX = event.getX();
        moveY = event.getY();
        moveAngle = getAngleByXY(moveX, moveY);
        // Adds the angle swept since the last event; the new angle then becomes the base for the
        // next one.
        changeAngle = changeAngle + downAngle - moveAngle;
        // With offsetAngle 20, a drift of 12 exceeds 10, so indexFirst drops by one and the drift
        // becomes -8; the labels stay where they were on screen while the data shifts one slot.
        if (changeAngle > (1f * offsetAngle / 2)) {
            indexFirst -= 1;
            changeAngle -= offsetAngle;
            if (indexFirst < 0) {
                indexFirst = firstList.size() - 1;
            }
        } else if (changeAngle < -(1f * offsetAngle / 2)) {
            indexFirst += 1;
            changeAngle += offsetAngle;
            if (indexFirst >= firstList.size()) {
                indexFirst = 0;
            }
        }
        downAngle = moveAngle;
        setFistOriginalData();
        Log.d("WheelView", changeAngle + "===" + indexFirst);
        invalidate();
    }

    private void cancel(MotionEvent event) {
        cancelX = event.getX();
        cencelY = event.getY();
    }

    private void up(MotionEvent event) {
        upX = event.getX();
        upY = event.getY();
        // A drift that is close to zero is cleared at once; otherwise the handler clears it 10 ms
        // later, snapping the labels by at most half a step.
        if (Math.abs(changeAngle) < 0.0001) {
            changeAngle = 0;
        } else {
            mhandler.sendEmptyMessageDelayed(0, 10);
        }
    }

    /**
     * 第一圆弧滑动判定，触点在圆弧外时返回 true
     */
    private boolean drawXByXY(float x, float y, MotionEvent event) {
        boolean outsideCircle = false;
        // Distance from the bottom-right corner, which is the disc centre.
        float v = (float) Math.sqrt((x - measuredWidth) * (x - measuredWidth) + (y - measuredHeight) * (y - measuredHeight));
        if (v <= radius1) {
            outsideCircle = false;
            this.getParent().requestDisallowInterceptTouchEvent(true);
        } else {
            this.getParent().requestDisallowInterceptTouchEvent(false);
            outsideCircle = true;
        }
        return outsideCircle;
    }

    private boolean isOnTouch = true;
    /**
     * 获得x,y与坐标原点的角度. The angle is taken about the arc's centre, the bottom-right corner,
     * and negated because move subtracts it, so the labels turn with the finger.
     */
    private float getAngleByXY(float x, float y) {
        return (float) -Math.toDegrees(Math.atan2(y - measuredHeight, x - measuredWidth));
    }

    public String getSelectData() {
        // Returns entry indexFirst of the list; firstOriginalData is null until setFirstArcData
        // runs, so calling this earlier throws NullPointerException.
        return firstOriginalData[selectIndex];
    }

    public float getRadius1() {
        return radius1;
    }

    /**
     * When false, onTouchEvent falls back to the default View handling, and dispatchTouchEvent
     * only posts snap-backs.
     */
    public void setIsOnTouch(boolean isOnTouch) {
        this.isOnTouch = isOnTouch;
    }

    public void setOnMoveChangeListener(OnMoveChange onMoveChangeListener) {
        this.mOnMoveChange = onMoveChangeListener;
    }
}
