/*
 * Shows a dialog pinned to the bottom of the screen with hour and minute wheels, and reports the
 * chosen time of day as minutes since midnight. The constructor inflates the layout and sizes the
 * window. It then builds the value lists and wires each wheel so that its change listener keeps
 * mHour or mMin in step with the selected row. Tapping confirm passes mHour * 60 + mMin to the
 * SelectorTime listener and closes the dialog, while cancel only closes it. An AM/PM wheel is
 * built but hidden, so the hour wheel alone gives a 24-hour value.
 */
package com.obteto.interactivity.device.notify;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.obteto.basicres.view.wheel.OnWheelChangedListener;
import com.obteto.basicres.view.wheel.WheelView;
import com.obteto.basicres.view.wheel.adapters.ArrayWheelAdapter;
import com.obteto.interactivity.device.R;

import java.util.ArrayList;
import java.util.List;

public class TimeSelectorThreeDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private TextView mTvDialogTitle;
    private List<String> mTimeHourList;
    private List<String> mTimeMinList;
    private List<String> mTimeAmPmList;
    private String mAmPm = "AM";
    /**
     * Hour 0 to 23 and minute 0 to 59 under the wheels, parsed from the list strings.
     */
    private int mHour;
    private int mMin;
    private int mTime;

    public TimeSelectorThreeDialog(Context context) {
        super(context, R.style.CreateNewPlanListDlgStyle);
        mContext = context;
        View content = LayoutInflater.from(mContext).inflate(R.layout.dialog_time_selector_three, null);
        // Content must be set before initView, which looks up the wheels through the dialog's own
        // findViewById.
        setContentView(content);
        setLayout();
        initView(content);
    }

    private void initView(View content) {
        // The lists are filled first because every wheel adapter below is built from them.
        initList();

        mTvDialogTitle = content.findViewById(R.id.dialog_title_tv);

        ImageView ivDialogCancel = content.findViewById(R.id.dialog_cancel_iv);
        ImageView ivDialogSure = content.findViewById(R.id.dialog_confirm_iv);
        ivDialogCancel.setOnClickListener(this);
        ivDialogSure.setOnClickListener(this);

        WheelView wheelTimeHour = findViewById(R.id.time_hour_wheel_view);
        WheelView wheelTimeMin = findViewById(R.id.time_min_wheel_view);
        WheelView wheelTimeAmPm = findViewById(R.id.time_am_pm_wheel_view);

        wheelTimeHour.setViewAdapter(new ArrayWheelAdapter(mContext, mTimeHourList.toArray()));
        wheelTimeHour.setmSelectColor(mContext.getResources().getColor(R.color.dialog_selected_color)).setScaleChange(true).setDrawShadows(true).setIsFullShadows(true).setCenterLineColor(mContext.getResources().getColor(R.color.dialog_selected_line_color));
        wheelTimeHour.setVisibleItems(3);
        // Row 1 starts selected, so the initial hour is 1.
        wheelTimeHour.setCurrentItem(1);
        // Seeds mHour from the starting row so that confirming without scrolling still returns a
        // value, instead of relying on the change listener.
        mHour = Integer.parseInt(mTimeHourList.get(wheelTimeHour.getCurrentItem()));
        wheelTimeHour.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Reads the wheel's current row as an index into the list. Rows and list entries
                // match one to one.
                mHour = Integer.parseInt(mTimeHourList.get(wheel.getCurrentItem()));
            }
        });

        wheelTimeMin.setViewAdapter(new ArrayWheelAdapter(mContext, mTimeMinList.toArray()));
        wheelTimeMin.setmSelectColor(mContext.getResources().getColor(R.color.dialog_selected_color)).setScaleChange(true).setDrawShadows(true).setIsFullShadows(true).setCenterLineColor(mContext.getResources().getColor(R.color.dialog_selected_line_color));
        wheelTimeMin.setVisibleItems(3);
        wheelTimeMin.setCurrentItem(1);
        // Minute strings are zero-padded: row 1 is "01", which parseInt turns into 1. With both
        // wheels untouched, confirm reports 1 * 60 + 1 = 61.
        mMin = Integer.parseInt(mTimeMinList.get(wheelTimeMin.getCurrentItem()));
        wheelTimeMin.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                mMin = Integer.parseInt(mTimeMinList.get(wheel.getCurrentItem()));
            }
        });

        wheelTimeAmPm.setViewAdapter(new ArrayWheelAdapter(mContext, mTimeAmPmList.toArray()));
        wheelTimeAmPm.setmSelectColor(mContext.getResources().getColor(R.color.dialog_selected_color)).setScaleChange(true).setDrawShadows(true).setIsFullShadows(true).setCenterLineColor(mContext.getResources().getColor(R.color.dialog_selected_line_color));
        wheelTimeAmPm.setVisibleItems(3);
        wheelTimeAmPm.setCurrentItem(1);
        wheelTimeAmPm.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                mAmPm = mTimeAmPmList.get(wheel.getCurrentItem());
            }
        });
        // The AM/PM wheel is configured but never shown, so the result is always on a 24-hour
        // scale.
        wheelTimeAmPm.setVisibility(View.GONE);

    }

    private void initList() {
        mTimeHourList = new ArrayList<>();
        mTimeMinList = new ArrayList<>();
        mTimeAmPmList = new ArrayList<>();

        // Hours are plain "0" to "23" without padding.
        for (int i = 0; i < 24; i++) {
            mTimeHourList.add(String.valueOf(i));
        }

        for (int i = 0; i < 60; i++) {
            // Minutes below 10 get a leading zero: 5 becomes "05", and 10 stays "10".
            mTimeMinList.add(i < 10 ? "0" + i : String.valueOf(i));
        }

        mTimeAmPmList.add("AM");
        mTimeAmPmList.add("PM");
    }

    /**
     * The title view is found in the constructor, so this works at any time after construction,
     * even before show().
     */
    public void setTvDialogTitle(String title) {
        mTvDialogTitle.setText(title);
    }

    /**
     * Stretches the window to full width at content height and pins it to the bottom with its own
     * animation. It also keeps the soft keyboard hidden. Nothing is changed if the dialog has no
     * window.
     */
    private void setLayout() {
        Window window = getWindow();
        if (window != null) {
            // Clearing the decor padding lets the content span the whole width.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Animation_Bottom_dialog);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_cancel_iv)
            dismiss();
        else if (v.getId() == R.id.dialog_confirm_iv) {
            // The listener is called without a null check, so setSelectorTime must be set before
            // confirm is tapped. For example, 13:05 gives 13 * 60 + 5 = 785.
            mSelectorTime.getSelectTime(mHour * 60 + mMin);
            dismiss();
        }
    }

    public SelectorTime mSelectorTime;

    public void setSelectorTime(SelectorTime selectorTime) {
        mSelectorTime = selectorTime;
    }

    /**
     * Receives the chosen time in minutes since midnight, from 0 to 1439.
     */
    public interface SelectorTime {
        void getSelectTime(int time);
    }
}
