/*
 * Stacks four arc views as nested quarter-circle rings around this layout's bottom-right corner
 * and turns them into an hour, minute and AM/PM picker. Every touch first goes through
 * drawActionByXY, which measures its distance from that corner and arms only the ring whose radius
 * band holds it, so a drag drives a single ring. A touch inside the innermost radius runs
 * about4OnClick, which scales the three outer rings in or out and, when they collapse, reports the
 * chosen time. Each ring drag calls back onChange, which forwards the live selection to the
 * listener.
 */
package com.obteto.interactivity.device.view.smartClock;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.obteto.interactivity.device.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TimeSlideAllView extends FrameLayout implements OnMoveChange{

    private static final String TAG = "TimeSlideAllView";

    /**
     * Radii of the four rings, read again from the children on every touch; the band checks assume
     * radius4 < radius3 < radius2 < radius1.
     */
    private float radius1,radius2,radius3,radius4;
    private OnTimeClickListener listener;

    TimeSlideView tsv1,tsv2;
    TimeSlideAPView tsv3;
    TimeSlideAPIView tsv4;

    /**
     * Minute labels "0" to "59", kept as a field because setTime rebuilds tsv1's window from it.
     */
    private List<String> firstData = new ArrayList<>();

    /**
     * Hour labels "1" to "12", reused the same way by setTime for tsv2.
     */
    private List<String> secondData = new ArrayList<>();

    public TimeSlideAllView(Context context) {
        this(context,null);
    }

    public TimeSlideAllView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TimeSlideAllView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        View rView = LayoutInflater.from(context).inflate(R.layout.item_time_layout_view, this);
        tsv1 = rView.findViewById(R.id.tsv1);

        tsv2 = findViewById(R.id.tsv2);
        tsv3 = findViewById(R.id.tsv3);
        tsv4 = findViewById(R.id.tsv4);

        firstData.clear();
        for (int i = 0; i < 60; i++) {
            firstData.add(i+"");
        }
        // setSelectIndex must come before setFirstArcData, since the window is laid out around the
        // selected slot. With nine labels from 185 degrees in 10-degree steps, slot 4 lands at 185
        // + 4*10 = 225, the diagonal; the window opens on the current minute.
        tsv1.setSelectIndex(4);
        tsv1.setPaint1("#B3CAF2");
        tsv1.setRadiusRate(0.88f);
        tsv1.setOutPaintTextSize(38.0f);
        tsv1.setSelectPaintTextSize(92.0f);
        tsv1.setAngle(185f,10f);
        tsv1.setTextAngle(85f,10f);
        tsv1.setFirstArcData(firstData,9,new Date().getMinutes());

        secondData.clear();
        for (int i = 1; i <= 12; i++) {
            secondData.add(i+"");
        }
        // Seven labels in 13.3-degree steps put slot 3 at 185 + 3*13.3 = 224.9 degrees, again near
        // the diagonal.
        tsv2.setSelectIndex(3);
        tsv2.setPaint1("#82AAEF");
        tsv2.setRadiusRate(0.68f);
        tsv1.setOutPaintTextSize(32.0f);
        tsv1.setSelectPaintTextSize(62.0f);
        tsv2.setAngle(185f,13.3f);
        tsv2.setTextAngle(85f,13.3f);
        tsv2.setFirstArcData(secondData,7,new Date().getHours());

        // tsv4 is not registered, so only these three rings trigger onChange.
        tsv1.setOnMoveChangeListener(this);
        tsv2.setOnMoveChangeListener(this);
        tsv3.setOnMoveChangeListener(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before the children see the event, so the armed flags already decide which ring
        // handles this same event.
        float x= ev.getX();
        float y= ev.getY();
        drawActionByXY(x, y);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reached only when no child consumed the event; UP and CANCEL redo the ring selection.
        int action = event.getAction();
        switch (action){
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                drawActionByXY(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_CANCEL:
                drawActionByXY(event.getX(), event.getY());
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Example: in a 1000x1000 layout a touch at (400, 700) lies sqrt(600*600 + 300*300), about
     * 671, from the corner; if that is above radius3 and at most radius2, only tsv2 is armed.
     * Beyond radius1 no flag changes, so the rings keep their last state.
     */
    private void drawActionByXY(float x, float y) {
        // tsv1 and tsv2 compute their radius only while drawing, so these read 0 before the first
        // draw.
        radius1 = tsv1.getRadius1();
        radius2 = tsv2.getRadius1();
        radius3 = tsv3.getRadius1();
        radius4 = tsv4.getRadius1();

        float actionX = x-getMeasuredWidth();
        float actionY = y-getMeasuredHeight();
        double actionRadius = Math.sqrt(actionX*actionX+actionY*actionY);

        Log.d("WheelView2","actionRadius::"+actionRadius+"==radius1::"+radius1+"==radius2::"+radius2+"==radius3::"+radius3+"==radius4::"+radius4);

        // A hit on the innermost area toggles edit mode and disarms all three rings.
        if (actionRadius <= radius4) {
            about4OnClick();
            tsv1.setIsOnTouch(false);
            tsv2.setIsOnTouch(false);
            tsv3.setIsOnTouch(false);
        }else if (actionRadius > radius4 && actionRadius <= radius3){
            tsv1.setIsOnTouch(false);
            tsv2.setIsOnTouch(false);
            tsv3.setIsOnTouch(true);
        }else if (actionRadius > radius3 && actionRadius <= radius2){
            tsv1.setIsOnTouch(false);
            tsv2.setIsOnTouch(true);
            tsv3.setIsOnTouch(false);
        }else if (actionRadius > radius2 && actionRadius <= radius1) {
            tsv1.setIsOnTouch(true);
            tsv2.setIsOnTouch(false);
            tsv3.setIsOnTouch(false);
        }
    }

    /**
     * If tsv4 reports edit mode the rings grow from 0 to full size and the flag is cleared when
     * the animation ends; otherwise they shrink to 0, the flag is set at the end, and the current
     * selection goes out at once through onTimeClick. The flag only flips in the end callback, so
     * during a run getIsEdit still returns the old state.
     */
    private void about4OnClick() {
        boolean isEdit = tsv4.getIsEdit();
        if (isEdit) {
            startDefineAnimation(tsv1,367, 0f, 1f,false);
            startDefineAnimation(tsv2,284, 0f, 1f,false);
            startDefineAnimation(tsv3,200, 0f, 1f,false);
        }else {
            if (!isEdit) {
                startDefineAnimation(tsv1,367, 1f, 0f,true);
                startDefineAnimation(tsv2,284, 1f, 0f,true);
                startDefineAnimation(tsv3,200, 1f, 0f,true);

                String minuteText = tsv1.getSelectData();
                String hourText = tsv2.getSelectData();
                String amText = tsv3.getSelectData();

                // am is 0 for "AM" in any letter case and 1 for anything else.
                int minute = Integer.parseInt(minuteText);
                int hour = Integer.parseInt(hourText);
                int am = "AM".equalsIgnoreCase(amText)?0:1;
                if (listener != null) {
                    listener.onTimeClick(hour,minute,am);
                }
            }
        }
    }


    @Override
    public void onChange() {
        // Called on each ACTION_MOVE of tsv1 or tsv2; parses the three selections as about4OnClick
        // does and passes them to onTimeChange.
        String minuteText = tsv1.getSelectData();
        String hourText = tsv2.getSelectData();
        String amText = tsv3.getSelectData();

        int minute = Integer.parseInt(minuteText);
        int hour = Integer.parseInt(hourText);
        int am = "AM".equalsIgnoreCase(amText)?0:1;

        if (listener != null) {
            listener.onTimeChange(hour,minute,am);
        }
    }

    /**
     * Scales view in X and Y together from number1 to number2 over duration milliseconds at
     * constant speed, with the pivot at this layout's measured width and height so the ring grows
     * out of or shrinks into the arc corner. isAdd picks the edit flag written to tsv4 when the
     * run ends.
     */
    public void startDefineAnimation(View view, int duration, float number1, float number2, final boolean isAdd) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator animScale1 = ObjectAnimator.ofFloat(view,
                "scaleX", number1, number2);
        ObjectAnimator animScale2 = ObjectAnimator.ofFloat(view,
                "scaleY", number1, number2);
        view.setPivotX(getMeasuredWidth());
        view.setPivotY(getMeasuredHeight());

        AnimatorSet animScaleSet = new AnimatorSet();
        animScaleSet.playTogether(animScale1, animScale2);// 设置动画同时进行
        animScaleSet.setDuration(duration);
        animScaleSet.setInterpolator(new LinearInterpolator());
        animScaleSet.start();
        animScaleSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (isAdd) {
                    tsv4.setIsEdit(true);
                }else {
                    tsv4.setIsEdit(false);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    /**
     * 设置时间点击事件
     * @param listener
     */
    public void setOnTimeClickListener(OnTimeClickListener listener){
        this.listener = listener;
    }

    /**
     * Both callbacks get hour and minute as shown on the rings and am as 0 or 1.
     */
    public interface OnTimeClickListener{
        void onTimeChange(int hour,int minuter,int am);
        void onTimeClick(int hour,int minuter,int am);
    }

    /**
     * time is minutes since midnight. Example: 810 gives hour 13 and minute 30; 13 is above 12 so
     * apIndex becomes 1 and hour becomes 1 before both windows are rebuilt. apIndex is also 1 for
     * hour 0.
     */
    public void setTime(int time){
        int hour = time / 60;
        int minuter = time % 60;
        int apIndex = 0;
        if (hour > 12 || hour == 0) {
            apIndex = 1;
        }
        if (hour >= 12) {
            hour = hour - 12;
        }
        //设置分钟
        tsv1.setFirstArcData(firstData,9,minuter);
        //设置小时
        tsv2.setFirstArcData(secondData,7,hour);
        //设置AM/PM
        tsv3.setIndex(apIndex);
    }

    public void setTipText(String tipText){
        tsv4.setTipText(tipText);
    }
}
