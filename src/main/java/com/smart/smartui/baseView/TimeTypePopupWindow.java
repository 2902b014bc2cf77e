/*
 * Popup offering day, month and week choices. The constructor inflates time_type_popup, routes
 * clicks on all three text views to the single listener the caller supplies, and sizes the window
 * to the Activity window. showPopupWindow toggles between showing the popup below an anchor and
 * dismissing it. The context must be an Activity, since the constructor casts it to measure the
 * window.
 */
package com.smart.smartui.baseView;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.smart.smartui.R;
import com.smart.smartui.baseUtil.DisplayUtil;

public class TimeTypePopupWindow extends PopupWindow{

    private Context mContext;

    public ViewGroup vg;

    private final TextView mDay, mMonth, mWeek;

    public TimeTypePopupWindow(Context context, View.OnClickListener listener) {
        mContext = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        vg = (ViewGroup) inflater.inflate(R.layout.time_type_popup, null, true);
        mDay = vg.findViewById(R.id.popu_time_day);
        mMonth = vg.findViewById(R.id.popu_time_month);
        mWeek = vg.findViewById(R.id.popu_time_week);

        setListener(listener);

        // set the content, height, width
        this.setContentView(vg);
        this.setHeight(DisplayUtil.getWindowHeight((Activity) context));
        this.setWidth(DisplayUtil.getWindowWidth((Activity) context));

        // Focusable plus outside-touchable, with a fully transparent background, lets a touch
        // outside close the popup while the layout stays see-through wherever it draws nothing.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);

    }

    private void setListener(View.OnClickListener listener) {

        mDay.setOnClickListener(listener);
        mMonth.setOnClickListener(listener);
        mWeek.setOnClickListener(listener);
    }

    public void showPopupWindow(View parent) {
        // Calling this while the popup is already showing dismisses it instead, so the same call
        // on one anchor both opens and closes it.
        if (!this.isShowing()) {

            // 以下拉方式显示popupwindow
            int[] location = new int[2];
            parent.getLocationOnScreen(location);

            this.showAsDropDown(parent);
        } else {
            this.dismiss();
        }
    }

}
