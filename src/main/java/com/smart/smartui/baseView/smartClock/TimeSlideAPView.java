/*
 * Quarter-circle AM/PM picker anchored at the view's bottom-right corner that the user turns by
 * dragging. Drawing fills a wedge with a radius of half the width and places two labels on an arc
 * at 80% of that radius, tilted to follow it; the selected label uses the larger white paint.
 * Touches flow from dispatchTouchEvent to onTouchEvent and then to down, move or up. move turns
 * the finger's angle change into changeAngle, which shifts the labels and flips indexFirst once it
 * passes half a label step. up posts a handler message that snaps changeAngle back to 0.
 * indexFirst starts at the device's current AM_PM and is read by getSelectData.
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

public class TimeSlideAPView extends View {
    /**
     * Loop count for drawing; i also indexes firstOriginalData, so it must not exceed that array's
     * length of 2.
     */
    private int showSize=2;//显示几个文字控件
    private Paint paint1;
    private float radius1;
    private Paint selectPaint;
    private Paint outPaint;
    private Context context;
    /**
     * 0 means AM and 1 means PM, matching Calendar.AM_PM values; it indexes firstOriginalData
     * directly.
     */
    private int indexFirst;//选中的第几个
    private String[] firstOriginalData=new String[2]; //原始数据
    private Calendar calendar;
    private OnMoveChange mOnMoveChange;

    public TimeSlideAPView(Context context, @Nullable AttributeSet attrs){
        this(context,attrs,0);
    }
    public TimeSlideAPView(Context context){
        this(context, null);
    }

    public TimeSlideAPView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        this.context = context;
        paint1 = new Paint();
        paint1.setAntiAlias(true);
        paint1.setColor(Color.parseColor("#f9c533"));

        selectPaint = new Paint();
        selectPaint.setAntiAlias(true);
        selectPaint.setTextSize(44);
        selectPaint.setTextAlign(Paint.Align.CENTER);
        selectPaint.setColor(Color.parseColor("#ffffff"));

        outPaint = new Paint();
        outPaint.setAntiAlias(true);
        outPaint.setTextSize(28);
        outPaint.setTextAlign(Paint.Align.CENTER);
        // The 77 alpha prefix makes unselected labels translucent white.
        outPaint.setColor(Color.parseColor("#77ffffff"));

        calendar = Calendar.getInstance();
        indexFirst = calendar.get(Calendar.AM_PM);

        firstOriginalData[0] = "AM";
        firstOriginalData[1] = "PM";
    }

    public void setSelectPaintTextSize(float selectTextSize){
        selectPaint.setTextSize(selectTextSize);
    }

    public void setOutPaintTextSize(float outTextSize){
        outPaint.setTextSize(outTextSize);
    }

    private boolean isCycle = true;

    public void setIsCycle(boolean isCycle) {
        this.isCycle = isCycle;
    }
    public void setPaint1(String color){
        paint1.setColor(Color.parseColor(color));
    }
    private float radiusRate;
    public void setRadiusRate(float radiusRate){
        this.radiusRate = radiusRate;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        OriginalDraw(canvas);
    }

    private int measuredWidth;//x轴起点
    private int measuredHeight;//y轴起点

    private void OriginalDraw(Canvas canvas) {
        canvas.save();
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
        canvas.translate(measuredWidth,measuredHeight);
        drawFourArcBg(canvas);
        drawFirstArcText(canvas);
        canvas.restore();
    }

    /**
     * Recomputed from indexFirst on every draw. move also reads offsetAngle as the label spacing,
     * so it holds 0 until the first draw.
     */
    private float angle,offsetAngle,textAngle,textAngleOffset;//角度起点，每个字之间的角度间隔
    public void setTextAngle(float textAngle,float textAngleOffset){
        this.textAngle = textAngle;
        this.textAngleOffset = textAngleOffset;
    }
    private void drawFirstArcText(Canvas canvas) {

        // Base angles put the selected label on the 225-degree diagonal. AM gives labels at 225
        // and 247.5; PM gives 202.5 and 225. Each tilt equals 270 minus that base angle, e.g.
        // 202.5 tilts by 67.5.
        if(indexFirst==0){
            angle = 225;
            offsetAngle =  22.5f;

            textAngle = 45;
            textAngleOffset = 22.5f;


        }else{
            angle =202.5f;
            offsetAngle = 22.5f;

            textAngle = 67.5f;
            textAngleOffset = 22.5f;
        }


        // changeAngle from an ongoing drag shifts both labels along the arc but not their tilt.
        float jangle = angle + changeAngle;
        float  jtextAngle = textAngle;
        for(int i=0;i<showSize;i++){
            // Example: width 200 gives radius1 100, so the label radius is 80 and at 225 degrees x
            // and y are both about -56.6.
            float x = (float) (Math.cos(Math.toRadians(jangle)) * radius1 *0.8f);
            float y = (float) (Math.sin(Math.toRadians(jangle)) * radius1 *0.8f);

            canvas.save();

            // Rotating about the label's own anchor tilts it in place without moving it.
            canvas.rotate(-jtextAngle,x,y); //旋转角度，参考点

            if(i == indexFirst){
                canvas.drawText(firstOriginalData[i],x,y,selectPaint);//文字中心的坐标
            }else {
                canvas.drawText(firstOriginalData[i], x, y, outPaint);
            }
            canvas.rotate(jtextAngle,x,y); //参考上面旋转方向
            float arcX = (float) (Math.cos(Math.toRadians(225)) * radius1);
            float arcY = (float) (Math.sin(Math.toRadians(225)) * radius1);

            canvas.restore();

            jangle = jangle + offsetAngle;
            jtextAngle = jtextAngle - textAngleOffset;
        }
    }

    private void drawFourArcBg(Canvas canvas) {

        // Example: width 200 gives radius 100 around the bottom-right corner.
        radius1 = measuredWidth * 0.5f;
        RectF rect = new RectF() ;
        rect.top = -radius1;
        rect.left = -radius1;
        rect.bottom = radius1;
        rect.right = radius1;
        canvas.drawArc(rect,180,90,true,paint1);
    }


    private float downX,downY,moveX,moveY,upX,upY,cancelX,cancelY;


    /**
     * Handler posts to the looper of the thread that builds the view. 10 ms after a release it
     * clears the drag offset and redraws, so labels snap back to their base angles.
     */
    private Handler mhandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            changeAngle = 0;
            invalidate();
        }
    };

    /**
     * When false, dispatch and onTouchEvent fall back to plain View handling, and each event also
     * schedules a snap-back.
     */
    private boolean isOnTouch=true;
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean dispatchTouchEvent = false;
        float parentX = ev.getX();
        float parentY = ev.getY();
        // Returns true when the touch lies outside the wedge radius; it also sets whether the
        // parent may intercept.
        boolean isDispatch = drawXByXY(parentX, parentY, ev);
        if(!isOnTouch){
            mhandler.sendEmptyMessageDelayed(0,10);
            dispatchTouchEvent = super.dispatchTouchEvent(ev);
        }else{
            // Outside the wedge, non-UP events are consumed here without reaching onTouchEvent. UP
            // still goes through, so up() schedules the snap-back. radius1 is 0 before the first
            // draw, so every touch then counts as outside.
            if(isDispatch && ev.getAction() != MotionEvent.ACTION_UP){
                dispatchTouchEvent= true;
            }else{
                dispatchTouchEvent = super.dispatchTouchEvent(ev);
            }
        }

        return dispatchTouchEvent;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean onTouchEvent = false;
        Log.d("WheelView1",event.getAction()+"===2===" +radius1);
        if(!isOnTouch){
            onTouchEvent = super.onTouchEvent(event);
        }else{
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    down(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    move(event);
                    // Fired on every handled move, whether or not the selection changed.
                    if(mOnMoveChange != null){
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
            // Returning true keeps the rest of the gesture coming to this view.
            onTouchEvent = isOnTouch;
        }

        return onTouchEvent;
    }

    private void down(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
        // Starting reference angle for the first move delta.
        downAngle = getAngleByXY(downX,downY);
    }

    float downAngle=0;
    float moveAngle=0;
    float changeAngle=0;
    private void move(MotionEvent event) {
        moveX = event.getX();
        moveY = event.getY();
        moveAngle= getAngleByXY(moveX,moveY);
        Log.d("WheelView", moveAngle+"------");
        // Angles whose normalized value is below 180 lie below the corner, outside the view, and
        // are ignored. Left of the corner gives 180, which is kept; up-left gives -135, normalized
        // to 225, also kept.
        if((moveAngle+360)%360<180){ //排除原点下方的半圆
        }else {
            float onlyAngle = moveAngle - downAngle;
            changeAngle = changeAngle + onlyAngle;
            // Dragging further toward the selected end (decreasing angle on PM, increasing on AM)
            // drops the offset instead of moving the labels.
            if(onlyAngle<0 && indexFirst == 1){
                changeAngle = 0;
            }else if(onlyAngle>0 && indexFirst == 0){
                changeAngle = 0;
            }else{
                // Threshold is half the 22.5 label spacing. Example on AM: down at -135, move to
                // -147 gives -12, below -11.25, so indexFirst becomes 1 and changeAngle becomes
                // -0.75.
                if(changeAngle > offsetAngle *1.0f/2){
                    indexFirst--;
                    changeAngle = changeAngle - offsetAngle/2;
                    if(indexFirst < 0){
                        indexFirst = 0;
                    }
                }else if(changeAngle < -offsetAngle * 1.0f/2){
                    indexFirst++;
                    changeAngle = changeAngle + offsetAngle/2;
                    if(indexFirst > 1){
                        indexFirst = 1;
                    }
                }
                // Moving the reference forward makes each step add only the change since the last
                // processed event.
                downAngle = moveAngle;
                invalidate();
            }
        }
    }

    private void cancel(MotionEvent event) {
        cancelX = event.getX();
        cancelY = event.getY();
        Log.d("WheelView", cancelX -measuredWidth+"+++++++++"+(cancelY-measuredHeight));
    }

    private void up(MotionEvent event) {
        upX = event.getX();
        upY = event.getY();
        mhandler.sendEmptyMessageDelayed(0, 10);

    }

    private boolean drawXByXY(float x, float y, MotionEvent event) {
        boolean result = false;
        float lengthX = x-measuredWidth;
        float lengthY = y-measuredHeight;
        // Distance from the bottom-right corner. Example: a 200x200 view with a touch at (150,150)
        // gives about 70.7, inside a radius of 100.
        float currentPointRadius = (float) Math.sqrt(lengthX*lengthX+lengthY*lengthY); //当前点击点到圆心的距离
        if(currentPointRadius<=radius1){
            // Inside the wedge the parent is told not to intercept, so a scrolling container
            // cannot take over the drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }else{
            getParent().requestDisallowInterceptTouchEvent(false);
            result = true;
        }
        return result;
    }



    private float  getAngleByXY(float x , float y){
        // Example: a touch 10 pixels left of and above the corner gives atan2(-10,-10), which is
        // -135 degrees.
        double radian = Math.atan2(y-measuredHeight,x-measuredWidth);//参考原点正右侧=0，顺时针为正，正下方=90，正上方=-90，正左侧=180
        return  (float) Math.toDegrees(radian);
    }


    public String getSelectData(){
        // Returns "AM" or "PM" for the current indexFirst.
        return firstOriginalData[indexFirst];
    }

    public float getRadius1() {
        return radius1;
    }

    public void setIsOnTouch(boolean isOnTouch){
        this.isOnTouch = isOnTouch;
    }

    public void setIndex(int index){
        indexFirst = index;
        // Values above 1 are clamped to 1; the result is used directly as an array index in
        // drawing and getSelectData.
        indexFirst = indexFirst <= 1 ? indexFirst : 1;
        invalidate();
    }

    public void setOnMoveChangeListener(OnMoveChange changeListener){
        // Passing null stops the callbacks, since onTouchEvent checks for null before calling.
        mOnMoveChange = changeListener;
    }
}
