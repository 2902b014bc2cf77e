/*
 * Shows a pull-to-refresh header for the SmartRefresh layout: an icon plus a label giving the time
 * of the last finished refresh, kept across launches through SpUtils. The constructor inflates the
 * header layout, reads the saved time and formats it into the label. onStateChanged then stores
 * the current time when a refresh finishes, and re-reads and re-displays the stored time when a
 * refresh starts.
 */
package com.obteto.interactivity.weather;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.obteto.core.util.SpUtils;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WeatherHeader extends InternalAbstract implements RefreshHeader {
    /**
     * Pattern used by every instance: month and day without leading zeros, then 24-hour time; the
     * field is public and not final, so assigning it changes every label formatted afterwards.
     */
    public static String REFRESH_HEADER_UPDATE = "M-d HH:mm";
    private static final String WEATHER_LAST_TIME = "WEATHER_LAST_TIME";
    private ImageView mWeatherLoadIv;
    private TextView mLastUpgradeTimeTv;
    private Context mContext;
    private long mLastTime;

    public WeatherHeader(Context context) {
        this(context, null, 0);
    }

    protected WeatherHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        inflate(mContext, R.layout.layout_weather_header, this);
        mWeatherLoadIv = findViewById(R.id.weather_load_iv);
        mLastUpgradeTimeTv = findViewById(R.id.last_upgrade_time_tv);
        // With no saved value yet, the current time is used, so a first launch shows "now" rather
        // than an epoch time.
        mLastTime = SpUtils.getLong(context, WEATHER_LAST_TIME, new Date().getTime());
        mLastUpgradeTimeTv.setText(mContext.getString(R.string.weather_last_upgrade_time)+" "+new SimpleDateFormat(REFRESH_HEADER_UPDATE, Locale.getDefault()).format(new Date(mLastTime)));
    }

    /**
     * Returns the loading icon view found once in the constructor.
     */
    public ImageView getWeatherHeadImg() {
        return mWeatherLoadIv;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        super.onStateChanged(refreshLayout, oldState, newState);
        //可以跟随状态改变文字
        if (newState == RefreshState.RefreshFinish) {
            // Only the finish time is stored; the label is not updated here, so it keeps the
            // previous time until the next refresh starts.
            SpUtils.putLong(mContext, WEATHER_LAST_TIME, new Date().getTime());
        }else if(newState == RefreshState.Refreshing) {
            // Reads the value written at the previous RefreshFinish, so during a refresh the label
            // shows when the last refresh completed, not the one in progress.
            mLastTime = SpUtils.getLong(mContext, WEATHER_LAST_TIME, new Date().getTime());
            mLastUpgradeTimeTv.setText(mContext.getString(R.string.weather_last_upgrade_time)+" "+new SimpleDateFormat(REFRESH_HEADER_UPDATE, Locale.getDefault()).format(new Date(mLastTime)));
        }
    }
}
