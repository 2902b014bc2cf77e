/*
 * Builds a corner clock picker from four inflated child views: a minute ring, an hour ring, a
 * third ring whose selection is compared with "AM", and a centre circle with an edit flag, all
 * measured from the layout's bottom-right corner. On each touch-down the container measures the
 * distance from that corner before any child sees the event, and either switches on only the ring
 * whose band holds the touch or toggles edit mode when the centre is hit. Ring drags come back
 * through onChange, which reads the three selected strings and reports hour, minute and AM/PM to
 * the listener. A toggle scales the rings in or out, and when the animation ends the centre
 * circle's edit flag is flipped, which sets the direction of the next toggle.
 */
package com.smart.smartui.baseView.smartClock;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.smart.smartui.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TimeSlideAllView extends FrameLayout implements OnMoveChange{

    private static final String TAG = "TimeSlideAllView";
    /**
     * drawActionByXY treats these as nested bands around one corner, with tsv4 innermost and tsv1
     * outermost.
     */
    TimeSlideView tsv1;
    TimeSlideView tsv2;
    TimeSlideAPView tsv3;
    TimeSlideAPIView tsv4;

    /**
     * These hold each child's radius and are refreshed on every hit test, because the children
     * only compute their radius while drawing.
     */
    private float radius1;
    private float radius2;
    private float radius3;
    private float radius4;

    /**
     * These label lists are handed to the minute and hour rings, and setTime passes the same lists
     * again.
     */
    private List<String> firstData = new ArrayList<>();
    private List<String> secondData = new ArrayList<>();

    public TimeSlideAllView(@NonNull Context context) {
        this(context,null);
    }

    public TimeSlideAllView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TimeSlideAllView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        //此布局中包含4个自定义布局，时间进度条（3个）和编辑圈
        View view = LayoutInflater.from(context).inflate(R.layout.smart_time_layout_view,this);
        tsv1 = (TimeSlideView) view.findViewById(R.id.tsv1);
        tsv2 = (TimeSlideView) findViewById(R.id.tsv2);
        tsv3 = (TimeSlideAPView) findViewById(R.id.tsv3);
        tsv4 = (TimeSlideAPIView) findViewById(R.id.tsv4);

        //产生分钟（0-59）的数据
        firstData.clear();
        // Minute labels are the unpadded strings "0" to "59", so a lookup by value, such as minute
        // 7 becoming "7", matches by string equality.
        for (int i = 0; i < 60; i++) {
            firstData.add(i+"");
        }


        // The selected slot must be set before setFirstArcData, because the visible window is
        // built around it; with 9 slots, slot 4 is the middle one, drawn at 185 + 4 × 10 = 225
        // degrees.
        tsv1.setSelectIndex(4);
        tsv1.setPaint1("#fce299");
        tsv1.setRadiusRate(0.88f);
        tsv1.setOutPaintTextSize(38);
        tsv1.setSelectPaintTextSize(92);
        tsv1.setAngle(185f,10f);
        tsv1.setTextAngle(85f,10f);

        tsv1.setFirstArcData(firstData,9,new Date().getMinutes());

        //产生小时（1-12）的数据
        secondData.clear();
        for (int i = 1; i <= 12; i++) {
            secondData.add(i+"");
        }
        tsv2.setSelectIndex(3);
        tsv2.setPaint1("#fbd466");
        tsv2.setRadiusRate(0.68f);
        tsv2.setOutPaintTextSize(32);
        tsv2.setSelectPaintTextSize(62);
        tsv2.setAngle(185f,13.3f);
        tsv2.setTextAngle(85f,13.3f);

        // This converts the 24-hour clock to the 1–12 labels: hour 0 gives (0 + 11) % 12 + 1 = 12,
        // hour 13 gives 1, and hour 12 stays 12. Seven slots with the selection in slot 3 put it
        // at 185 + 3 × 13.3 ≈ 225 degrees, the same diagonal as the minute ring.
        tsv2.setFirstArcData(secondData,7,(new Date().getHours() + 11) % 12 + 1);
        // Only the three rings report drags back here; the centre view is reached through the
        // distance check in drawActionByXY.
        tsv1.setOnMoveChangeListener(this);
        tsv2.setOnMoveChangeListener(this);
        tsv3.setOnMoveChangeListener(this);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // This runs before any child gets the down event, so the right ring is switched on before
        // that child handles the same gesture.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            float actionX = ev.getX();
            float actionY = ev.getY();
            drawActionByXY(actionX, actionY);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            // A lift or cancel repeats the hit test with the final position; this method only gets
            // events that no child consumed.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float actionX = event.getX();
                float actionY = event.getY();
                drawActionByXY(actionX, actionY);
                break;
        }
        return super.onTouchEvent(event);
    }



    private void drawActionByXY(float actionX, float actionY) {
        radius1 = tsv1.getRadius1();
        radius2 = tsv2.getRadius1();
        radius3 = tsv3.getRadius1();
        radius4 = tsv4.getRadius1();

        // Distances are measured from this layout's bottom-right corner, the centre the rings draw
        // around; in a 1000 × 1000 layout, a touch at (300, 300) is about 990 px away.
        float offsetX = actionX - getMeasuredWidth();
        float offsetY = actionY - getMeasuredHeight();
        //画的点的半径距离
        double actionRadius = Math.sqrt(offsetX * offsetX + offsetY * offsetY);

        Log.d("WheelView2", "actionRadius::" + actionRadius + "==radius1::" + radius1 + "==radius2::" + radius2 + "==radius3::" + radius3 + "==radius4::" + radius4);
        // Bands are checked from the inside out. A touch beyond radius1 matches no branch and
        // leaves every ring's touch flag unchanged. The radii are zero until the children have
        // drawn.
        if (actionRadius <= radius4) {
            about4OnClick();
            tsv1.setIsOnTouch(false);
            tsv2.setIsOnTouch(false);
            tsv3.setIsOnTouch(false);

        } else if (actionRadius > radius4 && actionRadius <= radius3) {
            tsv1.setIsOnTouch(false);
            tsv2.setIsOnTouch(false);
            tsv3.setIsOnTouch(true);

        } else if (actionRadius > radius3 && actionRadius <= radius2) {
            tsv1.setIsOnTouch(false);
            tsv2.setIsOnTouch(true);
            tsv3.setIsOnTouch(false);

        } else if (actionRadius > radius2 && actionRadius <= radius1) {
            tsv1.setIsOnTouch(true);
            tsv2.setIsOnTouch(false);
            tsv3.setIsOnTouch(false);
        }

    }

    /**
     * The centre circle's edit flag sets the direction. When it is set, the rings grow from scale
     * 0 to 1. Otherwise they shrink from 1 to 0 and the current selection is reported as a
     * confirmed time. With durations of 367, 284 and 200 ms, the innermost ring finishes first.
     */
    private void about4OnClick() {
        boolean isEdit = tsv4.getIsEdit();
        //编辑状态
        if (isEdit) {
            startDefineAnimation(tsv1, 367, 0, 1,false);
            startDefineAnimation(tsv2, 284, 0, 1,false);
            startDefineAnimation(tsv3, 200, 0, 1,false);
        } else
        //非编辑状态
        {
            if (!isEdit) {
                startDefineAnimation(tsv1, 367, 1f, 0,true);
                startDefineAnimation(tsv2, 284, 1f, 0,true);
                startDefineAnimation(tsv3, 200, 1f, 0,true);
                String selectData1 = tsv1.getSelectData();
                String selectData2 = tsv2.getSelectData();
                String selectData3 = tsv3.getSelectData();
                // Ring labels are plain integer strings, so they parse directly; any third-ring
                // label other than "AM" (case ignored) counts as 1.
                int minute = Integer.parseInt(selectData1);
                int hour = Integer.parseInt(selectData2);
                int am_pm = "AM".equalsIgnoreCase(selectData3) ? 0 : 1;
                if (listener != null)
                    listener.onTimeClick(hour, minute,am_pm);
            }
        }
    }

    @Override
    public void onChange() {
        // A ring calls this on every move step, so the listener gets a stream of intermediate
        // times while the finger is still down.
        String selectData1 = tsv1.getSelectData();
        String selectData2 = tsv2.getSelectData();
        String selectData3 = tsv3.getSelectData();
        int minute = Integer.parseInt(selectData1);
        int hour = Integer.parseInt(selectData2);
        int am_pm= "AM".equalsIgnoreCase(selectData3)?0:1 ;
        if (listener != null)
            listener.onTimeChange(hour, minute,am_pm);
    }

    //缩放动画实现
    public void startDefineAnimation(View view, int duration, float startValue, float endValue, boolean isAdd) {
        // Visibility is set first; a shrink ends at scale 0 but leaves the view visible.
        view.setVisibility(VISIBLE);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", startValue, endValue);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", startValue, endValue);
        // The pivot is this container's bottom-right corner, given in the animated view's own
        // coordinates, so it matches the arc centre when the child is the same size as the
        // container.
        view.setPivotX(getMeasuredWidth());
        view.setPivotY(getMeasuredHeight());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorX, animatorY);
        animatorSet.setDuration(duration);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.start();
        // The end callback fires on a later frame, so adding the listener after start() still
        // catches it. All three calls set the same edit flag, first when the 200 ms ring finishes.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (isAdd) {
                    tsv4.setIsEdit(true);
                } else {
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
     * hour is 1–12, minute is 0–59, and AM_pm is 0 for AM and 1 otherwise; onTimeClick fires when
     * the rings collapse and onTimeChange fires on each drag step.
     */
    public interface OnTimeClickListener{
        void onTimeClick(int hour,int minute,int AM_pm);
        void onTimeChange(int hour,int minute,int AM_pm);
    }

    private OnTimeClickListener listener;

    public void setOnTimeClickListener(OnTimeClickListener listener) {
        this.listener = listener;
    }

    /**
     * 按总分钟数设置显示的时间
     * @param repeatTime 总共的分钟数
     */
    public void setTime(int repeatTime){
        // repeatTime counts minutes from midnight. 810 gives hour 13 and minute 30, which becomes
        // 1:30 with i = 1 (PM). 0 gives 12:00 with i = 0, and 720 gives 12:00 with i = 1.
        int hour = repeatTime/60;
        int min = repeatTime % 60;
        int i = 0;
        if (hour >= 12){
            i = 1;
        }else {
            i = 0;
        }
        if (hour > 12){
            hour -= 12;
        } else if (hour == 0){
            hour = 12;
        }

        // Each ring looks up the number by its string form, so the minute and hour must be in the
        // ring's label list to be found.
        tsv1.setFirstArcData(firstData,9,min);
        tsv2.setFirstArcData(secondData,7,hour);
        tsv3.setIndex(i);
    }

    public void setTipText(String tipText){
        tsv4.setTipText(tipText);
    }


}
