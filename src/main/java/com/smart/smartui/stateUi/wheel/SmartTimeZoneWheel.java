/*
 * Hosts one shadowed wheel over a fixed array of ten time-zone labels and reports the label under
 * the current item through getContent.
 */
package com.smart.smartui.stateUi.wheel;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.smart.smartui.R;
import com.smart.smartui.stateUi.wheel.adapters.ArrayWheelAdapter;

public class SmartTimeZoneWheel extends LinearLayout {
    private WheelView mWheelView;
    /**
     * All ten entries are the same string, so getContent returns "UTC+0" whichever row is
     * selected.
     */
    String[] mTimeZone = {"UTC+0", "UTC+0", "UTC+0", "UTC+0", "UTC+0", "UTC+0", "UTC+0", "UTC+0", "UTC+0","UTC+0",};

    public SmartTimeZoneWheel(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // Passing this as root attaches the layout to this LinearLayout and returns it, so the
        // lookup below searches its children.
        View view = View.inflate(context, R.layout.smart_time_zone_wheel, this);
        mWheelView = (WheelView) view.findViewById(R.id.utc_wheel);
        mWheelView.setmSelectColor(getResources().getColor(R.color.play_ana_text_color)).setScaleChange(true)  //选中效果
                .setDrawShadows(true);
        mWheelView.setViewAdapter(new ArrayWheelAdapter<>(context, mTimeZone));
    }

    public String getContent() {
        int currentItem = mWheelView.getCurrentItem();
        return mTimeZone[currentItem];
    }
}
