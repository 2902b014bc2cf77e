/*
 * Hooks statistics into the component lifecycle. Install records the session start time and starts
 * common collection. Common collection runs once per process: it records the launch time, listens
 * for foreground and background changes, registers the Wi-Fi receiver and starts a timer that
 * uploads stored records. Uploads go through the HTTP protocol service with the schedulers from
 * RxUtils applied.
 */
package com.obteto.business.statistics;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;

import com.obteto.business.BusinessHelper;
import com.obteto.business.base.component.BaseStatisticsBusinessComponent;
import com.obteto.business.statistics.utils.AppStateListener;
import com.obteto.business.statistics.utils.DataManager;
import com.obteto.core.KernelHelper;
import com.obteto.core.util.RxUtils;
import com.obteto.core.util.SpUtils;

import io.reactivex.Single;

public class StatisticsBussinessComponent extends BaseStatisticsBusinessComponent {

    public static final String START_TIME_KEY = "start_time_key";
    /**
     * Static, so the setup in collectCommonData runs only on its first call in a process; it is
     * set to false only after the timer has started.
     */
    private static boolean isFirstIn = true;

    @Override
    public void onInstall(final Context context) {
        SpUtils.putLong(context, START_TIME_KEY, System.currentTimeMillis());
        BusinessHelper.getInstance().getStatisticsBusinessComponentService().collectCommonData(context);
    }

    @Override
    public void onUninstall(Context context) {
        Log.d("被清理", "被清理");
    }

    @Override
    public void allInstall(Context context) {

    }

    @Override
    public void collectCommonData(final Context context) {
        if (isFirstIn) {
            DataManager.getInstance().collectStartTime(context);
            AppStateListener.setListener(context);
            DataManager.getInstance().registerWiFiReceiver(context);
            // Runs for 86,400,000 ms (24 hours) and ticks every 900,000 ms (15 minutes), so
            // uploads of stored records repeat about every quarter hour for one day; nothing runs
            // when it finishes.
            CountDownTimer mCountDownTimer = new CountDownTimer(24 * 60 * 60 * 1000, 90 * 10000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    Log.d("Statistics", "millisUntilFinished=" + millisUntilFinished);
                    DataManager.getInstance().uploadStatisticsData(context);

                }

                @Override
                public void onFinish() {

                }
            };
            mCountDownTimer.start();
            isFirstIn = false;
        }

    }

    @Override
    public Single<String> uploadStatisticsData(String data) {
        return KernelHelper.getInstance().getHttpProtocolComponentService().uploadStatisticsData(data).compose(RxUtils.singleSchedulers());
    }

    @Override
    public void eventType(int eventType) {

    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }
}
