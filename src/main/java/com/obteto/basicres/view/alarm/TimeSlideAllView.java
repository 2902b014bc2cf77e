/*
 * A composite alarm time picker that inflates a layout with a minute wheel (tsv1, labels 0–59), an
 * hour wheel (tsv2, labels 0–23) and a centre button (tsv4), all centred on the bottom-right
 * corner. dispatchTouchEvent measures each touch's distance from that corner against the radii the
 * views report. It enables only the wheel whose ring holds the finger, and a press inside the
 * button's disc acts as a click. The click toggles edit mode: both wheels scale in or out around
 * the corner, and each animation's end sets the button's edit flag. Wheel drags arrive through
 * onChange and leaving edit mode through about4OnClick, and both report hour and minute to the
 * OnTimeClickListener.
 */
package com.obteto.basicres.view.alarm;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.obteto.basicres.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TimeSlideAllView extends FrameLayout implements OnMoveChange {
    private static final String TAG = "TimeSlideAllView";
    TimeSlideView tsv1;
    TimeSlideView tsv2;
    TimeSlideAPIView tsv4;
    private List<String> firstData = new ArrayList<>();
    private List<String> secondData = new ArrayList<>();
    private float radius1;
    private float radius2;
    private float radius3;
    private float radius4;
    /**
     * True only while an ACTION_DOWN is being dispatched, so calls from onTouchEvent never count
     * as a button click.
     */
    private boolean isActionDown;

    public TimeSlideAllView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public TimeSlideAllView(Context context) {
        this(context, null);
    }

    public TimeSlideAllView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        // Inflating with this as root attaches the children to this layout and returns it, so both
        // lookup styles below search the same tree.
        FrameLayout rootFlv = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.item_time_layout_view, this);
        tsv1 = rootFlv.findViewById(R.id.tsv1);
        tsv2 = findViewById(R.id.tsv2);
        tsv4 = findViewById(R.id.tsv4);
        firstData.clear();
        for (int i = 0; i < 60; i++) {
            firstData.add(i + "");
        }
        tsv1.setSelectIndex(4);

        tsv1.setPaint1(ContextCompat.getColor(getContext(), R.color.alarmclock_background4));
        tsv1.setRadiusRate(0.68f);
        tsv1.setOutPaintTextSize(38);
        tsv1.setSelectPaintTextSize(92);

        tsv1.setAngle(180 + 5, 10);
        tsv1.setTextAngle(90 - 5, 10);

        // Seeds the minute wheel with the current local minute.
        tsv1.setFirstArcData(firstData, 9, new Date().getMinutes());

        secondData.clear();
        for (int i = 0; i < 24; i++) {
            secondData.add(i + "");
        }
        tsv2.setSelectIndex(3);

        tsv2.setPaint1(ContextCompat.getColor(getContext(), R.color.alarmclock_background3));
        tsv2.setRadiusRate(0.5f);

        tsv2.setOutPaintTextSize(32);
        tsv2.setSelectPaintTextSize(62);

        tsv2.setAngle(180 + 5, 13.3f);
        tsv2.setTextAngle(90 - 5, 13.3f);

        // Seeds the hour wheel with the current local hour, 0–23.
        tsv2.setFirstArcData(secondData, 7, new Date().getHours());

        tsv1.setOnMoveChangeListener(this);
        tsv2.setOnMoveChangeListener(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // getActionMasked ignores the pointer index bits, so a first-finger down is recognised
        // exactly.
        isActionDown = ev.getActionMasked() == MotionEvent.ACTION_DOWN;
        drawActionByXY(ev.getX(), ev.getY());
        isActionDown = false;
        // Touch flags are set before children see the event, so each wheel knows whether to react
        // to it.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reached only when no child consumed the event; it reclassifies the release point, with
        // no click because isActionDown is false.
        switch (event.getAction()){
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                drawActionByXY(event.getX(), event.getY());
                break;
            default:
        }
        return super.onTouchEvent(event);
    }

    private void drawActionByXY(float x, float y) {
        radius1 = tsv1.getRadius1();
        radius2 = tsv2.getRadius1();
        radius4 = tsv4.getRadius1();
        // Coordinates relative to the bottom-right corner, the shared centre of the wheels and
        // button.
        float ax = x - getMeasuredWidth();
        float ay = y - getMeasuredHeight();
        double actionRadius = Math.sqrt(ax * ax + ay * ay);
        Log.d("WheelView2", "actionRadius::" + actionRadius + "==" + "radius1::" + radius1 + "==" + "radius2::" + radius2 + "==" + "radius3::" + radius3 + "==" + "radius4::" + radius4);
        // Disabling both wheels here lets the button area take the press without turning a wheel.
        if (actionRadius <= radius4) {
            // This runs only for a press dispatched within the inner disc.
            if (isActionDown) {
                about4OnClick();
            }
            tsv1.setIsOnTouch(false);
            tsv2.setIsOnTouch(false);
        } else if (actionRadius > radius4 && actionRadius <= radius3) {
            tsv1.setIsOnTouch(false);
            tsv2.setIsOnTouch(false);
        } else if (actionRadius > radius3 && actionRadius <= radius2) {
            tsv1.setIsOnTouch(false);
            tsv2.setIsOnTouch(true);
        } else if (actionRadius > radius2 && actionRadius <= radius1) {
            tsv1.setIsOnTouch(true);
            tsv2.setIsOnTouch(false);
        }
    }
    /**
     * Durations are in milliseconds (367 for minutes, 284 for hours). Entering edit scales the
     * wheels from 0 to 1, and the end callback clears edit so the button shows the save label.
     * Leaving edit scales them to 0 and reports the selection.
     */
    public void about4OnClick() {
        boolean isEdit = tsv4.getIsEdit();
        if (isEdit) {
            startDefineAnimation(tsv1, 367, 0, 1, false);
            startDefineAnimation(tsv2, 284, 0, 1, false);
        } else if (!isEdit) {
            startDefineAnimation(tsv1, 367, 1, 0, true);
            startDefineAnimation(tsv2, 284, 1, 0, true);
            String minuteText = tsv1.getSelectData();
            String hourText = tsv2.getSelectData();
            // Integer.parseInt throws NumberFormatException if a wheel's label is not a plain
            // integer.
            int min = Integer.parseInt(minuteText);
            int hour = Integer.parseInt(hourText);
            if (listener != null) {
                listener.onTimeClick(hour, min, 0);
            }
        }
    }

    @Override
    public void onChange() {
        String minuteText = tsv1.getSelectData();
        String hourText = tsv2.getSelectData();
        int min = Integer.parseInt(minuteText);
        int hour = Integer.parseInt(hourText);
        if (listener != null) {
            listener.onTimeChange(hour, min, 0);
        }
    }

    public void startDefineAnimation(View view, int during, float start, float end, boolean isAdd) {
        // Made visible first so a wheel can scale in; at scale 0 it stays VISIBLE but draws
        // nothing.
        view.setVisibility(VISIBLE);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", start, end);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", start, end);
        // Pivot values are in the animated view's own coordinates; this layout's measured size
        // puts the pivot at the bottom-right corner when the child matches the layout's size.
        view.setPivotX(getMeasuredWidth());
        view.setPivotY(getMeasuredHeight());

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
        animatorSet.setDuration(during);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.start();
        // The listener is added after start(), which only affects the empty start callback; the
        // end callback still fires.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hiding the wheels (isAdd true) returns the button to edit mode, and showing them
                // leaves edit mode.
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

    public interface OnTimeClickListener {
        void onTimeClick(int hour, int min, int sec);
        void onTimeChange(int hour, int min, int sec);
    }

    private OnTimeClickListener listener;

    public void setOnTimeClickListener(OnTimeClickListener listener) {
        this.listener = listener;
    }

    /**
     * Splits a minute-of-day count, e.g. 545 gives hour 9 and minute 5, then reseeds both wheels.
     */
    public void setTime(int mintues) {
        int hour = mintues / 60;
        int min = mintues % 60;
        tsv1.setFirstArcData(firstData, 9, min);
        tsv2.setFirstArcData(secondData, 7, hour);
    }

    public void setTipText(String tipText) {
        tsv4.setTipText(tipText);
    }

}
