/*
 * Tracks whether the app is in the foreground and ties statistics to those changes through a
 * ForegroundCallbacks listener. Coming to the foreground resets the stored session start time.
 * Going to the background saves a record for the session, then tries to upload the stored records.
 */
package com.obteto.business.statistics.utils;

import android.content.Context;
import android.util.Log;

import com.obteto.business.statistics.StatisticsBussinessComponent;
import com.obteto.core.util.SpUtils;

public class AppStateListener {
    public static final String OPEN_TIMES = "open_times";
    public static final String BIND_TIME_UPLOADTIME = "bind_time_uploadtime";

    public static long foregroundTime = 0, backgroundTime = 0;
    public static  long recentTime = System.currentTimeMillis();
    /**
     * Starts as true and is changed only by the callbacks below.
     */
    public static boolean appIsVisible = true;

    public static void setListener(final Context context) {
        ForegroundCallbacks listener = ForegroundCallbacks.init(context);
        listener.addListener(new ForegroundCallbacks.Listener() {


            @Override
            public void onBecameForeground() {
                Log.d("applicationX", "前台");
                appIsVisible = true;
                SpUtils.putLong(context, StatisticsBussinessComponent.START_TIME_KEY, System.currentTimeMillis());

            }

            @Override
            public void onBecameBackground() {
                Log.d("applicationX", "后台");
                appIsVisible = false;
                // Saving first puts the session that just ended into the upload; collection also
                // reads START_TIME_KEY for the use time before resetting it.
                DataManager.getInstance().dataCollection(context);
                DataManager.getInstance().uploadStatisticsData(context);
            }
        });
    }

    public static boolean getAppVisibieStatus() {
        return appIsVisible;
    }

}
