/*
 * A full-width popup, 180dp tall, with one WheelView whose content is fixed by the type passed to
 * the constructor. TIME_ZONE lists 24 UTC offsets and REMIND_SPACING lists minute intervals.
 * getContent and getTimeValue read the wheel's current index and map it back into the array of the
 * same type. The caller's listener goes on the two image buttons. Any other type leaves the wheel
 * without an adapter, and then getContent returns an empty string.
 */
package com.smart.smartui.baseView.popuWindow;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.smart.smartui.R;
import com.smart.smartui.baseUtil.DisplayUtil;
import com.smart.smartui.stateUi.wheel.WheelView;
import com.smart.smartui.stateUi.wheel.adapters.ArrayWheelAdapter;

public class TimeZonePopupWinDow extends PopupWindow implements View.OnClickListener {
    public static final int TIME_ZONE = 0;
    public static final int REMIND_SPACING = 1;
    private View mView;
    /**
     * There are 24 labels, running +0 to +12 and then -11 to -1. A wheel position is used directly
     * as an index into this array.
     */
    String[] mTimeZone = new String[]{"UTC+0", "UTC+1", "UTC+2", "UTC+3", "UTC+4", "UTC+5", "UTC+6",
            "UTC+7", "UTC+8", "UTC+9", "UTC+10", "UTC+11", "UTC+12", "UTC-11", "UTC-10", "UTC-9",
            "UTC-8", "UTC-7", "UTC-6", "UTC-5", "UTC-4", "UTC-3", "UTC-2", "UTC-1"};
    private WheelView mWheelView;
    private Context mContext;
    private ImageView mLeftImg;
    private ImageView mRightImg;
    /**
     * Set once in the constructor; both getters and the switch in init branch on it.
     */
    private int mCurrent_type = 0;
    /**
     * Filled only for REMIND_SPACING. setCurrentShow does nothing while it is null.
     */
    private String[] mCurrentString;

    public TimeZonePopupWinDow(Context context, View.OnClickListener listener, int type) {
        mContext = context;
        mCurrent_type = type;
        init(context, listener);
    }

    private void init(Context context, View.OnClickListener listener) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        mView = View.inflate(context, R.layout.smart_time_zone_wheel, null);
        mWheelView = (WheelView) mView.findViewById(R.id.utc_wheel);
        mLeftImg = (ImageView) mView.findViewById(R.id.choose_left);
        mRightImg = (ImageView) mView.findViewById(R.id.choose_right);
        TextView title = (TextView) mView.findViewById(R.id.time_zone_popup_title);
        initLinstener(listener);
        // The setters chain, so each call returns the wheel for the next one.
        mWheelView.setmSelectColor(context.getResources().getColor(R.color.lenovo_theme_color))
                .setScaleChange(true)
                .setDrawShadows(true)
                .setIsFullShadows(true)
                .setCenterLineColor(context.getResources().getColor(R.color.color_general_divide_line));
        switch (mCurrent_type) {
            case TIME_ZONE:
                mWheelView.setViewAdapter(new ArrayWheelAdapter<String>(context, mTimeZone));
                title.setText(mContext.getString(R.string.device_zone_select));
                break;
            case REMIND_SPACING:
                mCurrentString = getRemindTime();
                mWheelView.setViewAdapter(new ArrayWheelAdapter<String>(context, mCurrentString));
                title.setText(mContext.getResources().getString(R.string.device_notify_spacing));
                break;
            default:
                break;
        }
        setContentView(mView);
        setHeight(DisplayUtil.dip2px(context, 180));
        setWidth(width);
        setFocusable(true);
        // 添加动画
        setAnimationStyle(R.style.choose_zone_popWindow_animation);
        setOutsideTouchable(true);
        update();
    }

    private void initLinstener(View.OnClickListener listener) {
        mLeftImg.setOnClickListener(listener);
        mRightImg.setOnClickListener(listener);
    }

    public String getContent() {
        int currentItem = mWheelView.getCurrentItem();
        String content = "";
        switch (mCurrent_type) {
            case TIME_ZONE:
                content = mTimeZone[currentItem];
                break;
            case REMIND_SPACING:
                // The unit string is appended to the number. For example, index 3 gives "45"
                // followed by the day_min text.
                content = getRemindTime()[currentItem] + mContext.getResources().getString(R.string.day_min);
                break;
            default:
                break;
        }
        return content;
    }

    /**
     * Returns the selected interval as an int, such as 45 for index 3. For TIME_ZONE or any other
     * type it returns 0.
     */
    public int getTimeValue() {
        int content = 0;
        int currentItem = mWheelView.getCurrentItem();
        switch (mCurrent_type) {
            case REMIND_SPACING:
                String timeZone = getRemindTime()[currentItem];
                content = Integer.parseInt(timeZone);
                break;
            default:
                break;
        }
        return content;
    }


    /**
     * The loop runs i from 6 to 24, giving 19 values from 30 to 120 in steps of 5. Each value
     * fills the array exactly, at slot k = i - 6, so index 0 is "30" and index 18 is "120". A new
     * array is built on every call.
     */
    private String[] getRemindTime() {
        String[] strings = new String[19];
        for (int i = 6; i * 5 <= 120; i++) {
            strings[i - 6] = String.valueOf(i * 5);
        }
        return strings;
    }

    /**
     * The left button only closes the popup. The right button shows the selected content as a
     * toast and then closes.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.choose_left) {
            dismiss();
        } else if (id == R.id.choose_right) {
            String content = getContent();
            Toast.makeText(mContext, content, Toast.LENGTH_SHORT).show();
            dismiss();
        }
    }

    /**
     * time must match a bare number such as "45", without the unit suffix. If nothing matches, the
     * wheel goes to index 0, which is "30".
     */
    public void setCurrentShow(String time) {
        if (mWheelView != null && mCurrentString != null) {
            int selected = 0;
            for (int i = 0; i < mCurrentString.length; i++) {
                if (mCurrentString[i] != null) {
                    if (mCurrentString[i].equals(time)) {
                        selected = i;
                    }
                }
            }
            mWheelView.setCurrentItem(selected);
        }
    }
}
