/*
 * Draws one quarter-circle dial centred on the view's bottom-right corner and lays a sliding
 * window of labels along it, with one fixed slot drawn larger as the selection. setFirstArcData
 * stores the label list and the selected value, and setFistOriginalData rebuilds the visible
 * window around that value, wrapping at both ends. Dragging turns each touch point into an angle
 * about the corner; the summed angle moves the labels with the finger and, each time it passes
 * half a slot, moves the selection by one. A parent turns touch handling on or off through
 * setIsOnTouch, and a delayed message clears the leftover angle so the labels snap back to their
 * slots.
 */
package com.smart.smartui.baseView.smartClock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;
import java.util.List;

public class TimeSlideView extends View {

    /**
     * Size and radius are captured in onDraw, so the touch maths and getRadius1 see zero until the
     * first draw.
     */
    private int measuredWidth;
    //第一个进度条文字和中心点的角度
    private float angle;
    //第一个进度条文字和中心点的偏移角度
    private float offsetAngle;
    private int measuredHeight;
    private Paint paint1;
    private float radiusRate;
    /**
     * The dial's radius is width × radiusRate; a 1000 px wide view with rate 0.88 gives 880 px,
     * which is also the bound for hit tests.
     */
    private float radius1;
    private List<String> list1;
    private List<String> list2;
    private boolean isAM = true;
    private Paint selectPaint;
    private Paint outPaint;
    private boolean isEdit = true;
    private float textAngle;
    private float textAngleOffset;
    private Calendar calendar;
    private boolean isCycle = true;

    private float downX;
    private float downY;
    private float upX;
    private float upY;
    private float moveX;
    private float moveY;
    private float cancelX;
    private float cencelY;
    /**
     * These are the labels currently drawn, one per slot, and slot selectIndex holds the selected
     * value.
     */
    private String[] firstOriginalData;
    /**
     * This is the position of the selected value in list1; a drag moves it by one per half-slot
     * step, wrapping to stay inside the list.
     */
    private int indexFirst;
    private int showSize;
    private int selectIndex;
    private Context context;
    private OnMoveChange mOnMoveChange;

    public TimeSlideView(Context context) {
        this(context, null);
    }

    public TimeSlideView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeSlideView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        paint1 = new Paint();
        paint1.setAntiAlias(true);
        paint1.setColor(Color.parseColor("#B3CAF2"));
        selectPaint = new Paint();
        selectPaint.setAntiAlias(true);
        selectPaint.setTextSize(60);
        selectPaint.setTextAlign(Paint.Align.CENTER);
        selectPaint.setColor(Color.parseColor("#ffffff"));
        outPaint = new Paint();
        outPaint.setAntiAlias(true);
        outPaint.setTextSize(36);
        outPaint.setTextAlign(Paint.Align.CENTER);
        outPaint.setColor(Color.parseColor("#77ffffff"));
        calendar = Calendar.getInstance();
    }

    /**
     * The value is found by its string form in the list. The window array is sized here, and
     * getSelectData reads slot selectIndex from it.
     */
    public void setFirstArcData(List<String> list1, int showSize, int min) {
        this.list1 = list1;
        this.showSize = showSize;
        firstOriginalData = new String[showSize];
        indexFirst = list1.indexOf(min+ "");
        setFistOriginalData();
    }

    /**
     * Slots 0..selectIndex get the values up to and including the selection, and later slots get
     * the values after it, wrapping by the list size. With 60 minutes, selectIndex 4 and
     * indexFirst 2, the slots read 58, 59, 0, 1, 2, 3, 4, 5, 6.
     */
    private void setFistOriginalData() {
        int startIndex = selectIndex;
        int endIndex = 1;

        for (int i = 0; i < firstOriginalData.length; i++) {
            if (i<= selectIndex){
                int index = indexFirst - startIndex;
                // Index 0 also takes the wrap branch, where (60 + 0) % 60 is still 0.
                firstOriginalData[i] = list1.get(index > 0 ? index : Math.abs(list1.size() + index) % list1.size());
                startIndex--;
            }else {
                int index = indexFirst + endIndex;
                firstOriginalData[i] = list1.get(index >= list1.size() ? index % (list1.size()) : index);
                endIndex++;
            }
        }
    }

    public void setSecondArcData(List<String> list2) {
        this.list2 = list2;
    }

    public void setIsAM(boolean isAM) {
        this.isAM = isAM;
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public void setSelectPaintTextSize(float selectTextSize) {
        selectPaint.setTextSize(selectTextSize);
    }

    public void setOutPaintTextSize(float outTextSize) {
        outPaint.setTextSize(outTextSize);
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

    /**
     * The origin moves to the bottom-right corner, so every arc and label is drawn around that
     * point and only the quarter inside the view shows.
     */
    private void OriginalDraw(Canvas canvas) {
        canvas.save();
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
        canvas.translate(measuredWidth, measuredHeight);
        drawFourArcBg(canvas);
        drawFirstArcText(canvas);


        canvas.restore();
    }

    public void setAngle(float angle, float offsetAngle) {
        this.angle = angle;
        this.offsetAngle = offsetAngle;
    }

    public void setTextAngle(float textAngle, float textAngleOffset) {
        this.textAngle = textAngle;
        this.textAngleOffset = textAngleOffset;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    private void drawFirstArcText(Canvas canvas) {
        //        绘制文字，可变更变量调整弧形层级关系
        float jangle = angle + changeAngle;
        float jtextAngle = textAngle;
        float secondAngle = 225;

        for (int i = 0; i < showSize; i++) {
            // Labels sit at 85% of the radius, inside the filled slice.
            float x = (float) (Math.cos(Math.toRadians(jangle)) * radius1 * 0.85f);
            float y = (float) (Math.sin(Math.toRadians(jangle)) * radius1 * 0.85f);
            canvas.save();

            // Each label is rotated about its own anchor by a falling amount (85, 75, … for the
            // minute ring) so the text leans with the arc; the opposite rotate and the restore
            // undo it before the next label.
            canvas.rotate(-jtextAngle, x, y);
            if (i == selectIndex) {
                canvas.drawText(firstOriginalData[i], x, y, selectPaint);
            } else {
                canvas.drawText(firstOriginalData[i], x, y, outPaint);
            }
            canvas.rotate(jtextAngle, x, y);

            float arcX = (float) (Math.cos(Math.toRadians(secondAngle)) * radius1);
            float arcY = (float) (Math.sin(Math.toRadians(secondAngle)) * radius1);



            canvas.restore();
            jangle += offsetAngle;//文字偏移角度，每次重绘时改编，数字
            jtextAngle -= textAngleOffset;//文字旋转角度，每次重绘时改编 ,字体
        }
    }


    private void drawFourArcBg(Canvas canvas) {

        radius1 = measuredWidth * radiusRate;


        RectF rectf1 = new RectF();
        rectf1.top = -radius1;
        rectf1.left = -radius1;
        rectf1.bottom = radius1;
        rectf1.right = radius1;
        // A start of 180 and a sweep of 90, with useCenter, fill the slice between pointing left
        // and pointing up.
        canvas.drawArc(rectf1, 1 * 180, 1 * 90f, true, paint1);


    }



    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
         // When touch is off, the event passes on normally and a reset is queued. When it is on, a
         // point outside the dial is swallowed here and never reaches onTouchEvent, and a point
         // inside goes on to it.
         float x = event.getX();
         float y = event.getY();
         boolean isDispatch = drawXByXY(x, y,event);
         Log.d("WheelView", x + "===" + y);

           if (!isOnTouch){
               mhandler.sendEmptyMessageDelayed(0, 10);
               return super.dispatchTouchEvent(event);
           }else if (isDispatch){
               mhandler.sendEmptyMessageDelayed(0, 10);
               return true;
           }else {
               return super.dispatchTouchEvent(event);
           }
    }

    private boolean drawXByXY(float x, float y,MotionEvent event) {
        boolean isConsume = false;
        float offsetX = x - measuredWidth;
        float offsetY = y - measuredHeight;
        float currentPointRadius = (float) Math.sqrt(offsetX * offsetX + offsetY * offsetY);
        // Inside the dial the parent is asked not to intercept, so the drag stays with this view;
        // outside, interception is allowed again.
        if (currentPointRadius <= radius1) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else {
            getParent().requestDisallowInterceptTouchEvent(false);
            isConsume = true;
        }
        return isConsume;

    }

    /**
     * This runs about 10 ms after a lift or a pass-through event, clearing the drag offset so the
     * labels redraw exactly on their slots.
     */
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            changeAngle = 0;
            invalidate();
        }
    };
    private boolean isOnTouch = true;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.d("WheelView1", event.getAction()+"===1==="+radius1);
        if (!isOnTouch){
              return super.onTouchEvent(event);
        }else {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    down(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    move(event);
                    if (mOnMoveChange!=null){
                        mOnMoveChange.onChange();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    up(event);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    cancel(event);
                    break;
            }
            // Returning true here on the down event keeps the rest of the gesture coming to this
            // view.
            return isOnTouch;
        }

    }

    private void cancel(MotionEvent event) {
        cancelX = event.getX();
        cencelY = event.getY();

    }

    float downAngle = 0;
    float moveAngle = 0;
    float changeAngle = 0;


    /**
     * The angle change since the last event is added to changeAngle so the labels follow the
     * finger. Past half a slot, indexFirst steps by one and one slot's angle is removed, keeping
     * the drawn position continuous: with offsetAngle 10, an offset of 6 becomes -4 as the
     * preceding value moves into the selected slot.
     */
    private void move(MotionEvent event) {
        moveX = event.getX();
        moveY = event.getY();
        moveAngle = getAngleByXY(moveX, moveY);
        changeAngle = changeAngle + downAngle - moveAngle;
        if (changeAngle > offsetAngle * 1.0f / 2) {
            indexFirst--;
            changeAngle -= offsetAngle;
            if (indexFirst < 0) {
                indexFirst = list1.size() - 1;
            }
        } else if (changeAngle < -offsetAngle * 1.0f / 2) {
            indexFirst++;
            changeAngle += offsetAngle;
            if (indexFirst >= list1.size()) {
                indexFirst = 0;
            }
        }
        // Each move is measured from the previous event, not from the first touch.
        downAngle = moveAngle;
        setFistOriginalData();
        Log.d("WheelView", changeAngle + "===" + indexFirst);
        invalidate();
    }

    private void up(MotionEvent event) {
        upX = event.getX();
        upY = event.getY();
        // A remainder under 0.0001 degrees is zeroed directly; otherwise the delayed message
        // clears it and redraws.
        if (Math.abs(changeAngle)< 0.0001){
            changeAngle = 0;
        }else {
            mhandler.sendEmptyMessageDelayed(0,10);
        }
    }

    private void down(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
        downAngle = getAngleByXY(downX, downY);
    }

    //拿到触摸点相对于圆弧中心（右下角）的角度，取负，因为 move 减去它，文字才随手指转动
    private float getAngleByXY(float x, float y) {
        // A point above and to the left of the corner gives atan2 between -180 and -90 degrees, so
        // dial touches return angles between 90 and 180.
        double atan2 = Math.atan2(y - measuredHeight, x - measuredWidth);
        return (float) -Math.toDegrees(atan2);
    }

    /**
     * This reads the selected slot of the window, so setFirstArcData must have run first.
     */
    public String getSelectData() {
        return firstOriginalData[selectIndex];
    }

    public float getRadius1() {
        return radius1;
    }

    public void setIsOnTouch(boolean isOnTouch){
        this.isOnTouch = isOnTouch;
    }

    public void setOnMoveChangeListener(OnMoveChange changeListener){
        mOnMoveChange = changeListener;
    }
}
