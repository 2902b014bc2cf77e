/*
 * Implements a two-item AM/PM wheel, drawn as a quarter disc at the view's bottom-right corner,
 * that the user turns by dragging. Drawing moves the origin to that corner and fills a wedge of
 * radius half the width. It then lays the labels along an arc so the selected one sits at 225°,
 * shifted by the live drag offset changeAngle. dispatchTouchEvent first filters touches by their
 * distance from the corner; onTouchEvent then converts each point to an angle, accumulates the
 * change and steps indexFirst when it passes half a step. Lifting the finger posts a delayed
 * handler message that clears the offset and redraws, so the labels snap back.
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

public class TimeSlideAPView extends View {

    private Paint paint1;
    private Paint selectPaint;
    private Paint outPaint;
    private Calendar calendar;
    private int indexFirst;

    /**
     * Base tilt of the labels in degrees and the extra tilt per index; setTextAngle changes both.
     */
    private float textAngle = 45;
    private float textAngleOffset = 22.5f;
    private float angle;
    private float offsetAngle;
    private int showSize = 2;

    private String[] firstOriginalData = new String[2];
    private OnMoveChange mOnMoveChange;
    private float radius1;
    private int measuredWidth;
    private int measuredHeight;
    private Context context;
    private float radiusRate;

    private boolean isCycle = true;


    public TimeSlideAPView(Context context) {
        this(context, null);
    }

    public TimeSlideAPView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeSlideAPView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        paint1 = new Paint();
        paint1.setAntiAlias(true);
        paint1.setColor(Color.parseColor("#568DED"));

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

        /**
         * 初始化的时间
         */
        calendar = Calendar.getInstance();
        // The initial selection follows the current time: Calendar.AM_PM is 0 for AM and 1 for PM,
        // which matches the order of the labels below.
        indexFirst = calendar.get(Calendar.AM_PM);

        firstOriginalData[0] = "AM";
        firstOriginalData[1] = "PM";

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
     * 原始坐标轴
     */
    private void OriginalDraw(Canvas canvas) {
        canvas.save();
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();

        canvas.translate(measuredWidth, measuredHeight);//原始的坐标系统 为view 的左上角，现在以 view 的右下角为坐标系原点

        drawFourArcBg(canvas);
        drawFirstArcText(canvas);
        canvas.restore();
    }

    /**
     * Takes effect on the next redraw; no invalidate is issued here.
     */
    public void setTextAngle(float angle, float offsetAngle) {
        textAngle = angle;
        textAngleOffset = offsetAngle;
    }

    /**
     * AM/PM 文字沿圆弧排列，相邻两项相隔 offsetAngle 度（22.5 度）
     *
     * @param canvas
     */
    private void drawFirstArcText(Canvas canvas) {
        /**
         * 根据当前选中项确定起始角度，使选中项位于扇形中间
         */
        if (indexFirst == 0) {
            // Index 0 puts AM at 225° and PM at 247.5°, while index 1 starts at 202.5° so PM lands
            // on 225°. Either way the selected item sits in the middle of the 180–270° wedge.
            angle = 225;
            offsetAngle = 22.5f;
        } else {
            angle = 202.5f;
            offsetAngle = 22.5f;
        }

        float tempAngle = angle + changeAngle;//角度，如果角度+360 就是顺时针，- 逆时针
        // Tilt for the first label. With the defaults, index 0 gives 45 for AM and then 22.5 for
        // PM, and index 1 gives 67.5 then 45, so the selected label is always tilted by 45.
        float tempTextAngle = textAngle + indexFirst * textAngleOffset;

        for (int i = 0; i < this.showSize; i++) {
            double cos = Math.cos(Math.toRadians(tempAngle));
            float x = (float) (cos * radius1 * 0.8f);//文字位于半径的 0.8 倍处

            double sin = Math.sin(Math.toRadians(tempAngle));
            float y = (float) (sin * radius1 * 0.8f);

            canvas.save();


            // The rotation pivots on the label's own anchor point, so only the text tilts and its
            // position on the arc stays put.
            canvas.rotate(-tempTextAngle, x, y);
            if (i == indexFirst) {
                canvas.drawText(firstOriginalData[i],
                        x,
                        y,
                        selectPaint);//绘制中间选中的text
            } else {
                canvas.drawText(firstOriginalData[i],
                        x,
                        y,
                        outPaint);
            }

            canvas.rotate(tempTextAngle, x, y);
            canvas.restore();
            tempAngle = tempAngle + offsetAngle;
            tempTextAngle = tempTextAngle - textAngleOffset;
        }


    }


    /**
     * 绘制扇形背景
     */
    private void drawFourArcBg(Canvas canvas) {
        radius1 = measuredWidth * 0.5f;//背景圆弧的半径，圆弧大小
        RectF rect1 = new RectF();
        rect1.top = -radius1;//上
        rect1.left = -radius1;//左
        rect1.bottom = radius1;//底部
        rect1.right = radius1;//右
        canvas.drawArc(rect1, 180, 90, true, paint1);
    }

    public float getRadius1() {
        return radius1;
    }

    /**
     * 是否响应触摸
     */
    private boolean isOnTouch = true;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The hit test runs first because it also tells the parent whether it may intercept.
        // radius1 is 0 until the first draw, so any earlier touch counts as outside.
        boolean outside = drawXByXY(ev.getX(), ev.getY(), ev);
        if (!isOnTouch) {
            // When touch is disabled a reset message is still posted, so any leftover drag offset
            // is cleared.
            mhandler.sendEmptyMessageDelayed(0, 10);
            return super.dispatchTouchEvent(ev);
        } else if (outside) {
            // Touches outside the wedge are consumed here and never reach onTouchEvent.
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    //旋转所需要的几个关键角度的值
    float moveAngle = 0;
    float downAngle = 0;
    float changeAngle = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.d("WheelView1", event.getAction() + "===2===" + radius1);

        if (!isOnTouch) {
            return super.onTouchEvent(event);
        }
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                down(event);
                break;
            case MotionEvent.ACTION_MOVE:
                move(event);
                // The listener is called on every move event, whether or not the selection
                // changed.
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

        }
        // Returning true keeps the gesture's later events coming to this view.
        return isOnTouch;
    }

    private void down(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
        // The start angle is measured from the corner origin that drawing uses.
        downAngle = getAngleByXY(downX, downY);//按下的时候的角度
    }


    private void move(MotionEvent event) {
        moveX = event.getX();
        moveY = event.getY();
        moveAngle = getAngleByXY(moveX, moveY);
        Log.d("WheelView", moveAngle + "------");
        // In view coordinates atan2 gives negative angles above the corner. Adding 360 maps those
        // to 180–360, so only points below the corner's horizontal line (0–180) are dropped.
        if ((moveAngle + 360) % 360 < 180) {//只要上半部分均可处理
            return;
        }

        //入手，判断是顺时针还是逆时针，changeAngle 减少，则就是逆时针，增加就是顺时针
        float deltaAngle = moveAngle - downAngle;
        changeAngle += deltaAngle;
        //已经在边界项时不再向外转动
        if (deltaAngle < 0 && indexFirst == 1) {
            changeAngle = 0;
        } else if (deltaAngle > 0 && indexFirst == 0) {
            changeAngle = 0;
        } else {
            if (changeAngle > offsetAngle * 1.0f / 2) {
                indexFirst--;
                changeAngle = changeAngle - offsetAngle / 2;
                if (indexFirst < 0) {
                    indexFirst = 0;
                }
            } else if (changeAngle < -offsetAngle * 1.0f / 2) {
                indexFirst++;
                changeAngle = changeAngle + offsetAngle / 2;
                if (indexFirst > 1) {
                    indexFirst = 1;
                }
            }
            // Each processed move becomes the next baseline, so deltas are incremental rather than
            // measured from the original press.
            downAngle = moveAngle;
            invalidate();
        }

    }

    private void cancel(MotionEvent event) {
        cancelX = event.getX();
        cancelY = event.getY();
        Log.d("WheelView", (cancelX - measuredWidth) + "+++++++++" + (cancelY - measuredHeight));
    }

    private void up(MotionEvent event) {
        upX = event.getX();
        upY = event.getY();
        mhandler.sendEmptyMessageDelayed(0, 10);
    }

    private float downX;
    private float downY;
    private float moveX;
    private float moveY;
    private float upX;
    private float upY;
    private float cancelX;
    private float cancelY;

    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * creates the view. Every message, whatever it holds, zeroes the drag offset and redraws.
     */
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            changeAngle = 0;
            invalidate();
        }
    };


    /**
     * true 表示触点在圆弧范围外
     */
    private boolean drawXByXY(float moveX, float moveY, MotionEvent event) {
        // Distance from the bottom-right corner: in a 400×400 view a touch at (300, 350) gives
        // (−100, −50), about 112 away, which is inside a radius of 200.
        float availableX = moveX - measuredWidth;
        float availableY = moveY - measuredHeight;
        float r = (float) Math.sqrt(availableX * availableX + availableY * availableY);
        if (r <= radius1) {//当半径小于指定的半径时说明在范围内
            getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        } else {
            getParent().requestDisallowInterceptTouchEvent(false);
            return true;
        }
    }

    /**
     * 根据xy，算出其对应的角度位置
     */
    private float getAngleByXY(float moveX, float moveY) {
        // atan2(y, x) in screen space gives 180 for straight left, −90 for straight up and −135
        // for up-left.
        float xPosition = moveX - measuredWidth;
        float yPosition = moveY - measuredHeight;
        return (float) Math.toDegrees(Math.atan2(yPosition, xPosition));
    }

    /**
     * 获得选中的data
     */

    public String getSelectData() {
        // Returns "AM" or "PM" for the current index.
        return firstOriginalData[indexFirst];
    }

    /**
     * 设置是否响应触摸
     *
     * @param isOnTouch
     */
    public void setIsOnTouch(boolean isOnTouch) {
        this.isOnTouch = isOnTouch;
    }

    /**
     * 根据传入的 index 显示相应的文字颜色等效果
     */
    public void setIndex(int index) {
        indexFirst = index;
        // Values above 1 become 1; smaller values are kept as passed.
        indexFirst = indexFirst > 1 ? 1 : indexFirst;
        invalidate();
    }

    public void setOnMoveChangeListener(OnMoveChange onMoveChange) {
        mOnMoveChange = onMoveChange;
    }



}
