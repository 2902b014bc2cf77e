/*
 * Draws one dial ring, a quarter-disk wedge centered on the view's bottom-right corner with a
 * window of showSize labels along it, and lets a finger drag rotate the labels. setFirstArcData
 * and setFistOriginalData cut the window from list1 so the value at indexFirst sits in slot
 * selectIndex. During a drag, move turns the finger's angular change into changeAngle, which
 * offsets the drawn labels, and steps indexFirst each time that offset passes half a label
 * spacing. After release a delayed message clears changeAngle so the labels snap back to their
 * slots; touches are taken only while isOnTouch is set and only inside the ring's radius.
 */
package com.obteto.interactivity.device.view.smartClock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;
import java.util.List;

public class TimeSlideView extends View {
    private Context context;

    private Paint paint1,outPaint;
    private Paint selectPaint;
    private int measuredWidth,measuredHeight;
    private float radius1;
    private boolean isAM = true;
    private boolean isEdit = true;
    private boolean isCycle = true;
    private int indexFirst;

    private List<String> list1;
    private List<String> list2;

    private String[] firstOriginalData;
    private int selectIndex;
    private int showSize;
    private float angle,offsetAngle,radiusRate;
    private float textAngle,textAngleOffset;

    private OnMoveChange mOnMoveChange;

    private Calendar calendar ;

    /**
     * Handler bound to the thread that creates the view; each message clears the drag offset and
     * redraws, snapping the labels back to their slot angles. Messages are queued 10 ms ahead by
     * up and dispatchTouchEvent.
     */
    private Handler mhandler  = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            changeAngle = 0;
            invalidate();
        }
    };

    public TimeSlideView(Context context) {
        this(context,null);
    }

    public TimeSlideView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TimeSlideView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        selectPaint.setTextSize(60.0f);
        selectPaint.setTextAlign(Paint.Align.CENTER);
        selectPaint.setColor(Color.parseColor("#ffffff"));

        outPaint = new Paint();
        outPaint.setAntiAlias(true);
        outPaint.setTextSize(36.0f);
        outPaint.setTextAlign(Paint.Align.CENTER);
        outPaint.setColor(Color.parseColor("#77ffffff"));

        calendar = Calendar.getInstance();
    }

    /**
     * currentData is matched by its text, so it must equal one entry of list1; selectIndex must
     * already be set.
     */
    public void setFirstArcData(List<String> list1, int showSize,int currentData){
        this.list1 = list1;
        this.showSize = showSize;
        firstOriginalData = new String[showSize];

        indexFirst = list1.indexOf(currentData + "");
        setFistOriginalData();
    }

    /**
     * Slots 0 to selectIndex get indexFirst - selectIndex up to indexFirst, later slots indexFirst
     * + 1, + 2 and so on, wrapping both ways. Example: 60 labels, indexFirst 2, selectIndex 4 give
     * 58, 59, 0, 1, 2 in slots 0 to 4 and 3 in slot 5.
     */
    private void setFistOriginalData(){
        int backStep = selectIndex;
        int forwardStep = 1;
        for (int i = 0; i < firstOriginalData.length; i++) {
            if (i > selectIndex) {
                int index = indexFirst + forwardStep;
                if (index >= list1.size()) {
                    index = index % list1.size();
                }
                firstOriginalData[i] = list1.get(index);
                forwardStep++;
            }else {
                int index = indexFirst - backStep;
                // Index 0 also enters here and comes back as size % size = 0.
                if (index <= 0) {
                    index = index + list1.size();
                    index = Math.abs(index) % list1.size();
                }
                firstOriginalData[i] = list1.get(index);
                backStep--;
            }
        }
    }

    public void setSecondArcData(List<String> list2){
        this.list2 = list2;
    }

    public void setIsAM(boolean isAM){
        this.isAM = isAM;
    }

    public void setIsEdit(boolean isEdit){
        this.isEdit = isEdit;
    }

    public void setSelectPaintTextSize(float textSize){
        this.selectPaint.setTextSize(textSize);
    }

    public void setOutPaintTextSize(float textSize){
        this.outPaint.setTextSize(textSize);
    }

    public void setIsCycle(boolean isCycle){
        this.isCycle = isCycle;
    }

    public void setPaint1(String color){
        this.paint1.setColor(Color.parseColor(color));
    }

    public void setRadiusRate(float rateValue){
        this.radiusRate = rateValue;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        OriginalDraw(canvas);
    }

    private void OriginalDraw(Canvas canvas) {
        canvas.save();
        //移动坐标系

        measuredWidth = getMeasuredWidth();
        // The size is cached for the touch code, which needs the corner; the canvas origin then
        // moves to that corner so the arc center is (0, 0).
        measuredHeight = getMeasuredHeight();
        canvas.translate(measuredWidth,measuredHeight);

        //画底座
        drawFourArcBg(canvas);
        //画数据
        drawFirstArcText(canvas);
        canvas.restore();
    }

    /**
     * firstAngle is the canvas angle of slot 0 and angle the spacing; with y pointing down, rising
     * angles turn clockwise, so 185 plus steps runs from just above the left edge toward the top.
     */
    public void setAngle(float firstAngle,float angle){
        this.angle = firstAngle;
        this.offsetAngle = angle;
    }

    /**
     * Slot i's text turns by -(firstTextAngle - i*offsetAngle) about its anchor, so 85 and 10 turn
     * slot 4 by -45 degrees to follow the arc.
     */
    public void setTextAngle(float firstTextAngle,float offsetAngle){
        this.textAngle = firstTextAngle;
        this.textAngleOffset = offsetAngle;
    }


    public void setSelectIndex(int index){
        this.selectIndex = index;
    }

    /**
     * Labels sit at 0.85 of the ring radius, inside the wedge; changeAngle shifts all of them
     * together during a drag, and only slot selectIndex uses selectPaint.
     */
    private void drawFirstArcText(Canvas canvas) {
        float nextAngle = angle + changeAngle;
        float nextTextAngle = textAngle;
        for (int i = 0; i < showSize; i++) {
            float textX = (float) (Math.cos(Math.toRadians(nextAngle)) * radius1 * 0.85f);
            float textY = (float) (Math.sin(Math.toRadians(nextAngle)) * radius1 * 0.85f);
            canvas.save();
            canvas.rotate(-nextTextAngle, textX, textY);
            if (i == selectIndex) {
                canvas.drawText(firstOriginalData[i],textX,textY, selectPaint);
            }else {
                canvas.drawText(firstOriginalData[i],textX,textY, outPaint);
            }
            canvas.rotate(nextTextAngle, textX, textY);
            canvas.restore();
            nextAngle += offsetAngle;
            nextTextAngle -= textAngleOffset;
        }
    }

    private void drawFourArcBg(Canvas canvas){
        // radius1 is recomputed on every draw, e.g. 1000 * 0.88 = 880; the wedge from 180 degrees
        // sweeping 90 covers the quadrant up and left of the corner.
        radius1 = measuredWidth*radiusRate;
        RectF rectF = new RectF();
        rectF.top = -radius1;
        rectF.left = -radius1;
        rectF.bottom = radius1;
        rectF.right = radius1 ;

        canvas.drawArc(rectF,180,90,true,paint1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float x= ev.getX();
        float y= ev.getY();

        // Inside the radius the parent is told not to intercept, so it cannot take over the drag.
        boolean outside = drawXByXY(x, y,ev);

        Log.d("WheelView",x+"==="+y);

        // An armed ring swallows touches outside its radius without handling them; that case and a
        // disarmed ring both queue a snap-back, so the labels do not stay offset when the drag
        // leaves or passes to another ring.
        if (isOnTouch) {
            if (outside) {
                mhandler.sendEmptyMessageDelayed(0,10);
                return true;
            }
            return super.dispatchTouchEvent(ev);
        }
        mhandler.sendEmptyMessageDelayed(0,10);
        return super.dispatchTouchEvent(ev);
    }

    private boolean isOnTouch = true;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.d("WheelView1",event.getAction()+"==="+"1"+"==="+radius1);

        if (!isOnTouch) {
            return super.onTouchEvent(event);
        }

        int action = event.getAction();
        switch (action){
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

        // Returning true while armed keeps the rest of the gesture coming to this view after
        // ACTION_DOWN.
        return isOnTouch;
    }

    /**
     * Degrees from getAngleByXY; changeAngle holds the drag offset not yet turned into whole index
     * steps.
     */
    float downAngle = 0;
    float moveAngle = 0;
    float changeAngle = 0;

    private void down(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();

        downAngle = getAngleByXY(downX, downY);
    }

    private void move(MotionEvent event) {
        moveX = event.getX();
        moveY = event.getY();
        moveAngle = getAngleByXY(moveX, moveY);

        // Example with spacing 10: once changeAngle reaches 6, indexFirst drops by one and
        // changeAngle becomes -4; each value moves one slot, 10 degrees on, but is drawn 4 degrees
        // back, so nothing jumps on screen.
        changeAngle = changeAngle + downAngle - moveAngle;

        // At most one step per event; a faster swipe leaves the rest in changeAngle for the next
        // event.
        if (changeAngle > 1f*offsetAngle/2f) {
            indexFirst--;
            changeAngle -= offsetAngle;
            if (indexFirst < 0) {
                indexFirst = list1.size()-1;
            }
        }else if(changeAngle < -1f*offsetAngle/2f){
            indexFirst++;
            changeAngle += offsetAngle;
            if (indexFirst >= list1.size()) {
                indexFirst = 0;
            }
        }
        // Resetting the reference makes each event add only the change since the previous one.
        downAngle = moveAngle;

        setFistOriginalData();

        Log.d("WheelView",changeAngle + "===" + indexFirst);

        invalidate();
    }


    /**
     *  触摸事件被取消
     * @param event
     */
    private void cancel(MotionEvent event){
        cancelX = event.getX();
        cencelY = event.getY();
    }
    /**
     * 手指离开屏幕
     * @param event
     */
    private void up(MotionEvent event) {
        upX = event.getX();
        upY = event.getY();
        // A near-zero offset is simply cleared; otherwise the snap-back is queued.
        if (Math.abs(changeAngle) < 0.0001) {
            changeAngle = 0;
        }else {
            mhandler.sendEmptyMessageDelayed(0,10);
        }
    }

    /**
     * 根据圆心坐标判断是否在圆内
     * @param x
     * @param y
     * @return 在圆外时为true
     */
    private boolean drawXByXY(float x,float y,MotionEvent ev){
        // Uses the size cached by the last draw; before the first draw both it and radius1 are 0.
        x = x - measuredWidth;
        y = y - measuredHeight;
        double  radius = Math.sqrt(x*x + y*y);
        if ((float) radius <=radius1) {

            getParent().requestDisallowInterceptTouchEvent(true);

            return false;
        }else {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return true;
    }

    /**
     * Returns degrees about the arc center (the bottom-right corner): 90 to the left of it, 0 above
     * it, so the angle falls as the finger moves from left to top, as move() expects.
     */
    private float getAngleByXY(float x,float y){
        return (float) Math.toDegrees(Math.atan2(measuredWidth - x, measuredHeight - y));
    }

    private float upX,upY,downX,downY,cancelX,cencelY,moveX,moveY;

    /**
     * The label in the selected slot, which is list1's value at indexFirst.
     */
    public String getSelectData(){
        return firstOriginalData[selectIndex];
    }

    public float getRadius1(){
        return radius1;
    }

    /**
     * Set by the parent layout to arm or disarm this ring for the current touch.
     */
    public void setIsOnTouch(boolean isOnTouch){
        this.isOnTouch = isOnTouch;
    }

    public void setOnMoveChangeListener(OnMoveChange moveChange){
        this.mOnMoveChange = moveChange;
    }

}
