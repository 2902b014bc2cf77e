/*
 * Header for a pull-to-refresh list with three displays. The pull prompt is set by either
 * startUpdate overload. The release prompt comes from releaseToUpdate. The updating text comes
 * from updating(). updating() hides the text layout and shows the updating label. Only
 * startUpdate(long) switches them back and also shows the last update time. The plain
 * startUpdate() changes just the tip text.
 */
package com.smart.smartui.baseView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.smart.smartui.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SmartHeadView extends FrameLayout{
    private TextView mTipTv;
    private TextView mTimeTv;
    private TextView mUpdateTv;
    private View mLayout;

    public SmartHeadView(@NonNull Context context) {
        super(context);
        init(context);
    }
    private void init(Context context){
        LayoutInflater.from(context).inflate(R.layout.head_layout,this,true);
        mTipTv = (TextView) findViewById(R.id.head_layout_tip_tv);
        mTimeTv = (TextView) findViewById(R.id.head_layout_time_tv);
        mUpdateTv = (TextView) findViewById(R.id.head_layout_updating_tv);
        mLayout = findViewById(R.id.head_layout_text_layout);
    }

    /**
     * Leaves visibility untouched, so after updating() the tip stays hidden until
     * startUpdate(long) is called.
     */
    public void startUpdate(){
        mTipTv.setText(getResources().getString(R.string.pull_to_update));
    }

    public void startUpdate(long time){
        // Reverses what updating() did, restoring the tip and time layout.
        mUpdateTv.setVisibility(GONE);
        mLayout.setVisibility(VISIBLE);
        mTipTv.setText(getResources().getString(R.string.pull_to_update));
        mTimeTv.setText(createUpdateTime(time));
    }

    /**
     * time is epoch milliseconds; the result is the update_time string followed by the hour and
     * minute, e.g. "14:05".
     */
    private String createUpdateTime(long time) {
        StringBuffer sb = new StringBuffer();
        Date date = new Date(time);
        sb.append(getResources().getString(R.string.update_time)).append(getDateString(date,"HH:mm"));
        return sb.toString();
    }

    public String getDateString(Date date, String formatter) {
        // A new formatter is built on every call, using the device's default locale.
        SimpleDateFormat format = new SimpleDateFormat(formatter, Locale.getDefault());
         return format.format(date);
    }

    public void updating() {
        // Hides the tip and time layout while the refresh runs.
        mLayout.setVisibility(GONE);
        mUpdateTv.setVisibility(VISIBLE);
        mUpdateTv.setText(getResources().getString(R.string.doing_update));
    }

    public void releaseToUpdate() {
        mTipTv.setText(getResources().getString(R.string.release_to_update));
    }
}
