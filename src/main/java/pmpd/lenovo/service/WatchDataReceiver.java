/*
 * Keeps one shared receiver for a watch's data component and stores what the watch reports.
 * Building it registers for record and step callbacks, then asks the watch for its step total,
 * which arrives in sumStep and is stored per date and device. Finished record batches from
 * requestComplete become database rows, which are inserted on a pool thread, and the sync time is
 * saved. When a deletion finishes, deleteComplete asks for sleep data after step data and restarts
 * a five-minute timer that keeps asking for step data. destroy undoes the registration and clears
 * the shared instance.
 */
package pmpd.lenovo.service;

import android.util.Log;

import com.smart.dataComponent.DataComponent;
import com.smart.dataComponent.DataStyle;
import com.smart.dataComponent.WatchBean;
import com.smart.dataComponent.listener.IRequestData;
import com.smart.dataComponent.listener.IUpdateSumStep;
import com.smart.sleepdatacompent.SimpleDateUtils;
import com.smart.smartble.DeviceMessage;
import com.smart.smartble.SmartManager;
import com.smart.smartble.file.FileHelper;
import com.smart.smartble.file.ThreadPoolManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.bean.DbWatchBean;
import pmpd.lenovo.db.DbManager;
import pmpd.lenovo.db.DbWatchBeanCompat;
import pmpd.lenovo.db.WatchHelper;
import pmpd.lenovo.http.BaseHttp;
import pmpd.lenovo.http.base.EmptyBaseObserver;
import pmpd.lenovo.http.base.RetrofitManager;
import pmpd.lenovo.http.bean.StepBean;
import pmpd.lenovo.utils.DateHelper;
import pmpd.lenovo.utils.SPUtils;
import pmpd.lenovo.utils.Steps2CalorieDistanceHelper;

public class WatchDataReceiver extends BaseHttp implements IRequestData, IUpdateSumStep {
    private static final String TAG = "WatchDataReceiver";
    /**
     * Volatile so the unlocked first check in getInstance never sees an instance that is only
     * partly built.
     */
    private static volatile WatchDataReceiver mWatchDataReceiver;

    /**
     * Listeners are added before requestSumStep so that the reply to that request reaches sumStep.
     */
    private WatchDataReceiver(SmartManager manager) {
        mDataComponent = DataComponent.getInstance(manager);
        mDataComponent.addRequestDataListener(this);
        mDataComponent.addSumStepListener(this);
        mDataComponent.requestSumStep();
    }

    /**
     * Double-checked locking: only the first caller builds the receiver, and later calls return it
     * whatever manager they pass.
     */
    public static WatchDataReceiver getInstance(SmartManager manager) {
        if (mWatchDataReceiver == null) {
            synchronized (WatchDataReceiver.class) {
                if (mWatchDataReceiver == null) {
                    mWatchDataReceiver = new WatchDataReceiver(manager);
                }
            }
        }
        return mWatchDataReceiver;
    }

    //开始数据同步
    private DataStyle mBeginDataStyle = DataStyle.STEP;

    //定时器
    private Timer mTimer;

    //硬件管理器
    private DataComponent mDataComponent;

    /**
     * Both times are in milliseconds: time is the first delay and intervalTime the period, so
     * startTimer(300000L, 300000L) asks for step data every 5 minutes.
     */
    public void startTimer(long time, long intervalTime) {
        // Any earlier timer is cancelled so that repeated calls leave only one repeating request
        // running.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mDataComponent != null) {
                    // This runs on the timer's own background thread, not the caller's.
                    mDataComponent.requestContent(DataStyle.STEP);
                }
            }
        }, time, intervalTime);
    }

    //手表硬件返回数据相关
    @Override
    public void startRequest(DataStyle dataStyle) {

    }

    @Override
    public void requestProgress(int max, int progress) {

    }

    @Override
    public void requestComplete(DataStyle dataStyle, List<WatchBean> list) {
        if (list != null && list.size() > 0) {
            for (WatchBean watchBean : list) {
                Log.e(TAG, "数据包: " + watchBean.toString() + "  time: "
                        + SimpleDateUtils.getYMDHMString(new Date(watchBean.getmTime())));
            }
        }

        // The rows carry the current user id and the connected device's UUID and serial number.
        final List<DbWatchBean> dbWatchBeans = DbWatchBeanCompat.watchBeenToDbWatchBean(list, WatchHelper.ID,
                DeviceMessage.getInstance().getDeviceUUID(), DeviceMessage.getInstance().getDeviceSn());
        // The insert goes to a pool thread so the callback thread does not wait on the database.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                DbManager.getInstance(SmartApplication.getContext()).insertDbWatchBean(dbWatchBeans);
            }
        });
        // The time is recorded when the data arrives, not when the insert finishes.
        SPUtils.putLong(SmartApplication.getContext(), "UPDATE_WATCH_DATA_TIME"
                , new Date().getTime());
    }

    private void insertData(DataStyle dataStyle, List<WatchBean> watchBeanList) {
        if (DataStyle.STEP == dataStyle) {
            List<StepBean> stepBeanList = createStepBean(watchBeanList);
            addThread(RetrofitManager.getInstance().create().insertStep(stepBeanList)
                    , new EmptyBaseObserver(), true);
        }
    }

    /**
     * Each watch record spans 300000 ms; for example, a start of 1,000,000 gives an end of
     * 1,300,000, and calories and distance are derived from the step value and truncated to int.
     */
    private List<StepBean> createStepBean(List<WatchBean> watchBeanList) {
        List<StepBean> stepBeanList = new ArrayList<>();
        for (int i = 0; i < watchBeanList.size(); i++) {
            StepBean stepBean = new StepBean();
            WatchBean watchBean = watchBeanList.get(i);
            stepBean.setStartTime(watchBean.getmTime());
            stepBean.setEndTime(watchBean.getmTime() + 300000L);
            stepBean.setValue(watchBean.getmValue());
            stepBean.setType(0);
            stepBean.setUserId(WatchHelper.ID);
            stepBean.setConsume((int) Steps2CalorieDistanceHelper.getCalFromSteps(watchBean.getmValue()));
            stepBean.setMileage((int) Steps2CalorieDistanceHelper.getDistanceFromSteps(watchBean.getmValue()));
            stepBeanList.add(stepBean);
        }
        return stepBeanList;
    }

    @Override
    public void requestError(int errorCode, String errorMsg) {

    }

    @Override
    public void deleteComplete(DataStyle dataStyle) {
        // Once step data is deleted, sleep data is requested next, which chains the two syncs.
        if (DataStyle.STEP == dataStyle) {
            mDataComponent.requestContent(DataStyle.SLEEP);
        }
        // The timer restarts after every deletion, whatever the data style.
        startTimer(300000L, 300000L);
    }

    /**
     * Undoes the constructor's registration and stops the periodic requests.
     */
    public void destroy() {
        if (mDataComponent != null) {
            mDataComponent.removeRequestDatapListener(this);
            mDataComponent.removeSumStepListener(this);
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
        // The next connection builds a receiver that registers again.
        mWatchDataReceiver = null;
    }

    private FileHelper mFileHelper = new FileHelper();

    //步数
    @Override
    public void sumStep(int step) {
        Log.e(TAG, "steps: " + step);
        // The key joins today's date string with the device MAC, so each device keeps one count
        // per date, and later reports on the same day overwrite it.
        String key = DateHelper.getDateString(new Date(), "MM:DD") + DeviceMessage.getInstance().getDeviceMac();
        SPUtils.putInt(SmartApplication.getContext(), key, step);
    }
}
