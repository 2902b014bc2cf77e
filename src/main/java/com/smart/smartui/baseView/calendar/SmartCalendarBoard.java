/*
 * Popup window that hosts the SmartCalendarView from home_date_layout, spans the full width, and
 * forwards listener, date and bar settings to that view. Showing it dims the host Activity window
 * from alpha 1 to 0.5 over about 100 ms. A background thread computes each step and posts it to
 * mHandler, which applies the alpha on the Handler's thread. dismiss clears the shared isStart
 * flag to stop that thread and restores full alpha.
 */
package com.smart.smartui.baseView.calendar;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.smart.smartui.R;

import java.util.Date;

/**
 * 添加日历的popupwindow
 *
 */

public class SmartCalendarBoard extends PopupWindow implements View.OnClickListener {

    private static final int ALPHA_CHANGE = 1;

    private Context mContext;

    private View mRootView;

    private SmartCalendarView mCalendarView;

    public SmartCalendarBoard(Context context) {
        this.mContext = context;

        mRootView = LayoutInflater.from(mContext).inflate(R.layout.home_date_layout, null);

        mCalendarView = mRootView.findViewById(R.id.home_date_calendarView);

        setContentView(mRootView);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        this.setAnimationStyle(R.style.style_pop_anim_calendar);
        // 下面这两个必须设置，点击外部才能取消
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setTouchable(true);
        this.setOutsideTouchable(true);
    }

    @Override
    public void onClick(View v) {

    }

    public void setOnDateChangeListener(SmartCalendarView.OnCalendarListener onDateChange) {
        mCalendarView.setOnCalendarListener(onDateChange);
    }

    public void setCurrentDate(Date date) {

        mCalendarView.setCurrentDate(date);
    }

    public void hasBar(boolean hasBar) {
        mCalendarView.hasBar(hasBar);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        changePopupWindow(1f, 0.5f, 100L);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);

        changePopupWindow(1f, 0.5f, 100L);
    }

    @Override
    public void dismiss() {
        // Clearing the flag first ends a running fade loop. That loop's final 1f message then also
        // undoes any step still queued behind it.
        isStart = false;
        changePopupWindow(1f);
        super.dismiss();
    }

    private void changePopupWindow(float currentAlpha) {

        // Only an Activity context has a window to dim; any other context leaves the alpha
        // unchanged.
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = currentAlpha;// 0.0-1.0
            activity.getWindow().setAttributes(lp);
        }
    }

    private void changePopupWindow(float startAlpha, float targetAlpha, long time) {

        // With the arguments used here, (0.5 - 1) / (100 / 10) = -0.05 per step, giving about ten
        // steps 10 ms apart. time / 10 is integer division, so time must be at least 10.
        final float valueAlpha = (targetAlpha - startAlpha) / (time / 10);

        isStart = true;

        // Fade the window background step by step every 10 ms
        new Thread(new Runnable() {

            @Override
            public void run() {
                float currentAlpha = startAlpha;

                // Runs while the alpha is still above the target, so the loop only handles fades
                // that decrease.
                while (targetAlpha < currentAlpha) {
                    if (!isStart) {
                        break;
                    }

                    try {

                        Thread.sleep(10);

                        currentAlpha += valueAlpha;
                        // Each step goes through the Handler rather than touching the window from
                        // this thread.
                        sendMessage(currentAlpha);

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }

                if (!isStart) {
                    sendMessage(1f);
                }

            }
        }).start();
    }


    /**
     * Written by the thread that shows and dismisses the popup and read by the fade thread;
     * volatile makes a cleared flag visible to the loop.
     */
    private volatile boolean isStart = false;

    /**
     * Created without a Looper argument, so it runs on the thread that constructed the popup;
     * msg.obj carries the alpha as a boxed Float.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case ALPHA_CHANGE:
                    changePopupWindow((float) msg.obj);
                    break;
            }
        }
    };

    private void sendMessage(float alpha) {
        Message message = mHandler.obtainMessage();
        message.what = ALPHA_CHANGE;
        message.obj = alpha;

        mHandler.sendMessage(message);
    }
}
