/*
 * Backs the home screen with observable fields that data binding reads: weather, today's steps and
 * goal progress, sleep, mood, latest heart rate and blood pressure, device connection, sport mode,
 * hot activities and plans. The constructor runs a first load. Each onVisible reloads the summary,
 * registers a local broadcast receiver whose type extra triggers a targeted refresh, and asks the
 * watch to enter its sport scene; onInvisible unregisters the receiver and asks the watch to
 * leave. Every request is an RxJava subscription added to the base class's getDisposable()
 * container. The step count combines a database total and a watch-reported count, kept in two
 * static fields shared by all instances.
 */
package com.obteto.interactivity.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableDouble;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.gson.Gson;
import com.obteto.basicres.callback.BaseAnalysisSingleObserver;
import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.business.BusinessHelper;
import com.obteto.business.component.entity.weather.WeatherEntity;
import com.obteto.business.model.SleepSingleDayDataBean;
import com.obteto.business.util.TimeLinkUtils;
import com.obteto.interactivity.home.activity.HomeActivityModel;
import com.obteto.interactivity.home.model.PlanInListInfoBeans;
import com.obteto.interactivity.home.plan.HomePlanModel;
import com.obteto.interactivity.sleep.utils.SleepTimeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class NewHomeViewModel extends BaseViewModel {
    private static final String TAG = "NewHomeViewModel";
    public ObservableField<String> userAvatar=new ObservableField<>();

    /*
    * 用户名
    * */
    public ObservableField<String> userName = new ObservableField<>();

    public ObservableField<WeatherEntity> mWeatherEntity = new ObservableField<>();

    /**
     * Shown step count: the larger of the database and watch totals, or, while the sport listener
     * runs, a live value adjusted by them.
     */
    public ObservableInt mOneDayStepNums = new ObservableInt(0);
    /**
     * Step progress as a whole percentage of the user's step goal, set only by setStepCompete; it
     * is not capped, so it can exceed 100.
     */
    public ObservableInt mStepTargetComplete = new ObservableInt(0);
    /**
     * Sleep progress as a whole percentage of the sleep goal, computed in reqSleepDayData.
     */
    public ObservableInt mSleepTargetComplete = new ObservableInt(0);

    public ObservableInt mSleepHour = new ObservableInt(0);
    public ObservableInt mSleepMinute = new ObservableInt(0);

    public ObservableBoolean mDeviceConnect = new ObservableBoolean();

    public ObservableBoolean isVisitor = new ObservableBoolean(true);

    /**
     * Computed as (raw + 100) / 2 from the mood service's value, and set to 0 for visitors.
     */
    public ObservableDouble mMood = new ObservableDouble(0);

    public ObservableInt mHeartRate = new ObservableInt(0);
    /**
     * The "--:--" and "0/0" defaults are restored whenever no reading exists or the reply fails to
     * parse.
     */
    public ObservableField<String> mHeartRateTime = new ObservableField<>("--:--");

    public ObservableField<String> mBlood = new ObservableField<>("0/0");
    public ObservableField<String> mBloodTime = new ObservableField<>("--:--");

    /**
     * 是否处于运动模式中
     */
    public ObservableBoolean mInSportMode = new ObservableBoolean(false);


    public ObservableArrayList<HomePlanModel> mHomePlanModels = new ObservableArrayList<>();

    public ObservableArrayList<HomeActivityModel> mHomeActivityModels = new ObservableArrayList<>();

    /**
     * True once the watch has confirmed entering the sport scene; it changes only when a
     * setSportScenes request succeeds, so it lags behind a pending request.
     */
    public boolean isIntoSportScenes = false;

    /**
     * Tracks onVisible and onInvisible so setSportScenes can re-sync the watch if visibility
     * changed while a request was in flight.
     */
    private boolean mVisible = false;

    /**
     * Kept separately so removeSportScenesListener can drop just this subscription from the shared
     * container.
     */
    private Disposable mSportScenesDisposable;

    /**
     * The receiver is registered with this action only while the screen is visible.
     */
    private IntentFilter mIntentFilter = new IntentFilter("com.obteto.model.SyncOver");


    // 数据库中的当天步数
    private static int mDataBaseCurrentDaySteps;
    // 手表上报的当天步数
    private static  int mWatchCurrentDaySteps;


    /**
     * Refreshes one reading per broadcast: type 0 refreshes steps, 1 sleep, 2 heart rate and 6
     * blood pressure. A missing extra reads as -1 and, like any other value, does nothing.
     */
    private BroadcastReceiver mModelDataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            int type = intent.getIntExtra("type", -1);
            switch (type) {
                case 0:
                    reqOneDayStepNums();
                    break;
                case 1:
                    reqSleepDayData();
                    break;
                case 2:
                    reqTheHeartRateData();
                    break;
                case 6:
                    reqTheBloodData();
                    break;
            }
        }
    };

    /**
     * Initial load: only here are steps read from the database alone, through getDbOneDayStep. The
     * watch count, plans, activities and the receiver wait for onVisible.
     */
    public NewHomeViewModel(Context context) {
        super(context);
        reqWeather();
        getDbOneDayStep();
        reqSleepDayData();

        reqTheDayMoodData();
        reqTheHeartRateData();
        reqTheBloodData();
        listenerConnected();
        uploadAgreePrivacy();

    }

    @Override
    public void onVisible() {
        super.onVisible();
        mVisible = true;
        // Registered here and unregistered in onInvisible, so sync broadcasts are handled only
        // while the screen shows.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mModelDataReceiver, mIntentFilter);
        reqSummary();
        // Skips the request when the last successful call already put the watch in the scene.
        if(!isIntoSportScenes) {
            setSportScenes(true);
        }

    }

    /**
     * Full refresh on every onVisible: login-derived fields are set first, then each data request
     * starts. The requests are independent, so their results can arrive in any order.
     */
    protected void reqSummary() {
        resetVisitor();
        reqSportState();
        reqActivity();
        resetAvatar();
        resetUserName();

        reqOneDayStepNums();
        reqSleepDayData();

        reqTheDayMoodData();
        reqTheHeartRateData();
        reqTheBloodData();
        reqPlan();
    }

    /**
     * Sport mode is on when the sport service reports state 1 or 2; the state is read once for
     * each comparison.
     */
    private void reqSportState() {
        mInSportMode.set(BusinessHelper.getInstance().getSportInteractivityComponentService().getSportState() == 1
                || BusinessHelper.getInstance().getSportInteractivityComponentService().getSportState() == 2);
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        mVisible = false;
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mModelDataReceiver);
        // Asks the watch to leave only when it was last confirmed to be in the scene.
        if(isIntoSportScenes) {
            setSportScenes(false);
        }
    }

    private void resetAvatar() {
        userAvatar.set(BusinessHelper.getInstance().getLoginBusinessComponentService().getAvatarUrl());
    }

    private void resetUserName() {
        String nickName = BusinessHelper.getInstance().getLoginBusinessComponentService().getNickName();
        userName.set(nickName);
    }

    private void resetVisitor() {
        isVisitor.set(BusinessHelper.getInstance().getLoginBusinessComponentService().isVisitor());
    }


    /**
     * Parses the service's JSON string into WeatherEntity with Gson; on error the previous weather
     * stays shown.
     */
    public void reqWeather() {
        getDisposable().add(BusinessHelper
                .getInstance()
                .getWeatherBusinessComponentService()
                .getWeatherDetails(mContext)
                .subscribeWith(new DisposableSingleObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        WeatherEntity entity = new Gson().fromJson(s, WeatherEntity.class);
                        mWeatherEntity.set(entity);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                })
        );
    }

    /**
     * Both handlers are empty; the error consumer keeps a failure from reaching RxJava's global
     * error handler.
     */
    private void uploadAgreePrivacy(){
        /**  上传是否为接受隐私协议的状态。  */
        getDisposable().add(BusinessHelper.getInstance().getLoginBusinessComponentService()
                .uploadAgreePrivacy()
                .subscribe(s -> {

                }, throwable -> {

                }));
    }

    /**
     * Fetches the watch-reported count, then reads today's database total for the logged-in user
     * on an io thread and stores both values in the static fields. The main thread then shows the
     * larger one: database 5200 and watch 4800 gives 5200.
     */
    private void reqOneDayStepNums() {
        getDisposable().add(BusinessHelper.getInstance()
                .getDeviceBusinessComponentService()
                .getOneDayStep()
                .observeOn(Schedulers.io())
                .map(new Function<Integer, Integer>() {
                    @Override
                    public Integer apply(Integer integer) throws Exception {

                        // Static, so the value is shared by all instances and read later by
                        // addSportScenesListener.
                        mWatchCurrentDaySteps = integer;

                        mDataBaseCurrentDaySteps =
                                BusinessHelper.getInstance()
                                        .getDeviceBusinessComponentService()
                                        .getCurrentDayTotalStep(new Date(),
                                                BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId());

                        return mWatchCurrentDaySteps;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Integer>() {
                    @Override
                    public void onSuccess(Integer integer) {
                        Log.d(TAG, "mDataBaseCurrentDaySteps = " + mDataBaseCurrentDaySteps);
                        Log.d(TAG, "mWatchCurrentDaySteps = " + mWatchCurrentDaySteps);

                        if(mDataBaseCurrentDaySteps > mWatchCurrentDaySteps){
                            mOneDayStepNums.set(mDataBaseCurrentDaySteps);
                        }else{
                            mOneDayStepNums.set(mWatchCurrentDaySteps);
                        }
                        setStepCompete(mOneDayStepNums.get());
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                })
        );
    }


    //手表app血压数据通信
    public void reqBloodPressurePackage(){
        // The reply value and any error are both discarded; only the request itself matters.
        getDisposable().add(
        BusinessHelper.getInstance().getBloodPressureBusinessComponentService()
                .reqBloodPressurePackage()
                .subscribeWith(new DisposableSingleObserver<String>() {
                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onSuccess(String value) {
                    }
                }));
    }
    //手表sdk睡眠数据通信
    public void reqSleepDataForWatch(){
        // Same pattern as reqBloodPressurePackage: the reply and any error are ignored.
        getDisposable().add(
                BusinessHelper.getInstance().getSleepBusinessComponentService()
                        .reqSleepDataForWatch()
                        .subscribeWith(new DisposableSingleObserver<String>() {
                            @Override
                            public void onError(Throwable throwable) {
                            }

                            @Override
                            public void onSuccess(String value) {
                            }
                        }));
    }

    /**
     * Sets the shown count straight from the database total without recomputing
     * mStepTargetComplete, which changes only through setStepCompete.
     */
    public void getDbOneDayStep(){
        getDisposable().add(BusinessHelper.
                getInstance()
                .getDeviceBusinessComponentService()
                .getCurrentDayTotalStepAsync(new Date(),
                        BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId())
                .subscribeWith(new DisposableSingleObserver<Integer>() {

                    @Override
                    public void onSuccess(Integer integer) {
                        mOneDayStepNums.set(integer);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }
                })
        );
    }

    /**
     * Last computed sleep as {hours, minutes}, kept between calls and starting at zero.
     */
    private int[] currentSleepData = new int[]{0, 0};
    /**
     * The same sleep duration in total minutes.
     */
    private int mins = 0;

    private void reqSleepDayData() {
        getDisposable().add(BusinessHelper.
                getInstance()
                .getSleepBusinessComponentService()
                .getTrulySleepData(TimeLinkUtils.getDateZero())
                .subscribeWith(new DisposableSingleObserver<SleepSingleDayDataBean>() {
                    @Override
                    public void onSuccess(SleepSingleDayDataBean sleepSingleDayDataBean) {
                        // Needs at least three sleep-level entries, since entries 1 and 2 are
                        // read. A null or shorter result keeps the previous values.
                        if (sleepSingleDayDataBean == null || sleepSingleDayDataBean.getSleepLevel().size() <= 2) {
                            return;
                        }
                        if (sleepSingleDayDataBean.getSleepLevel().get(1) == null || sleepSingleDayDataBean.getSleepLevel().get(2) == null) {
                            return;
                        }
                        currentSleepData = SleepTimeUtils.transfromeTheSleepTime(sleepSingleDayDataBean.getSleepLevel().get(1), sleepSingleDayDataBean.getSleepLevel().get(2));
                        // Example: {7, 30} gives 450 minutes. With a goal value of 480, progress
                        // is 450*100/480 = 93.75, which is truncated to 93.
                        mins = currentSleepData[0] * 60 + currentSleepData[1];
                        mSleepHour.set(currentSleepData[0]);
                        mSleepMinute.set(currentSleepData[1]);
                        float userSleepGoal = BusinessHelper.getInstance().getLoginBusinessComponentService().getUserSleepGoal();
                        mSleepTargetComplete.set((int) (mins * 100 / userSleepGoal));
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                })
        );
    }

    /**
     * Divides steps by the goal in float, multiplies by 100 and truncates: 5000 of 10000 gives 50.
     * A goal of 0 makes the quotient infinite or NaN, and the int cast turns that into
     * Integer.MAX_VALUE or 0.
     */
    private void setStepCompete(int stepNum) {
        float userStep = Float.valueOf(stepNum);
        float userStepGoal = BusinessHelper.getInstance().getLoginBusinessComponentService().getUserStepGoal();
        float stepCompete = userStep / userStepGoal;
        mStepTargetComplete.set((int) (stepCompete * 100f));
    }

    /**
     * 请求进入或退出手表的运动场景状态。
     */
    public void setSportScenes(boolean turnOn) {
        // On success, records the confirmed state. If visibility flipped while the request was
        // pending, it sends another request for the current visibility, so the watch ends up
        // matching mVisible. An error leaves isIntoSportScenes unchanged, so the next onVisible or
        // onInvisible tries again.
        getDisposable().add(BusinessHelper.getInstance()
                .getDeviceBusinessComponentService()
                .setSportScenes(turnOn)
                .subscribeWith(new DisposableSingleObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        isIntoSportScenes = turnOn;
                        if (turnOn != mVisible) {
                            setSportScenes(mVisible);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                })
        );
    }

    private void listenerConnected() {
        // Updates the connection flag on every emission; each true value also starts a watch
        // upgrade check.
        getDisposable().add(BusinessHelper.getInstance().getDeviceBusinessComponentService().addDeviceAuthStateListener()
                .subscribeWith(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mDeviceConnect.set(aBoolean);
                        if (aBoolean) {
                            BusinessHelper.getInstance().getUpgradeInteractivityComponentService().checkWatchUpgrade(mContext, true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    /**
     * Handles live step updates from the sport channel. When the database total exceeds the live
     * count, the live gain since the last watch fetch is added to it: database 5000, watch 4000
     * and live 4200 gives 5200. Otherwise the live count is shown.
     */
    public void addSportScenesListener() {
        getDisposable().add(mSportScenesDisposable = BusinessHelper.getInstance()
                .getDeviceBusinessComponentService()
                .getSportChange()
                .subscribeWith(new DisposableObserver<Integer>() {
                    @Override
                    public void onNext(Integer integer) {

                        if (mDataBaseCurrentDaySteps > integer) {
                            mOneDayStepNums.set(mDataBaseCurrentDaySteps + integer - mWatchCurrentDaySteps);
                        } else {
                            mOneDayStepNums.set(integer);
                        }

                        setStepCompete(mOneDayStepNums.get());
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    private void reqTheDayMoodData() {
        // Visitors get 0 without a request.
        if (BusinessHelper.getInstance().getLoginBusinessComponentService().isVisitor()) {
            mMood.set(0);
            return;
        }
        getDisposable().add(BusinessHelper
                .getInstance()
                .getSleepBusinessComponentService()
                .getMoodDataAnalysis(BusinessHelper.getInstance().getLoginBusinessComponentService().getUserBirthday(), new Date())
                .subscribeWith(new DisposableSingleObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // Example: "20" becomes 60 and "-100" becomes 0.
                        mMood.set((Double.parseDouble(s) + 100) / 2);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                })
        );
    }

    /**
     * Replaces the whole activity list with the result; on error the old list stays.
     */
    public void reqActivity() {
        getDisposable().add(BusinessHelper
                .getInstance()
                .getActivityBusinessComponentService()
                .getHotActivity()
                .subscribeWith(new BaseAnalysisSingleObserver<List<HomeActivityModel>>() {
                    @Override
                    public void onComplete(List<HomeActivityModel> homeActivityModels) {
                        mHomeActivityModels.clear();
                        mHomeActivityModels.addAll(homeActivityModels);
                    }

                    @Override
                    public void onThrowable(Throwable e) {
                    }
                })
        );
    }

    /**
     * Reads the latest value and its time in seconds from a JSON string. A value that is 0 or
     * missing, or text that fails to parse, shows the defaults instead.
     */
    private void reqTheHeartRateData() {
        getDisposable().add(BusinessHelper
                .getInstance()
                .getHeartRateInteractivityComponentService()
                .getHeartRateForDay()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            long latestHeartRateTime = jsonObject.optLong("latestHeartRateTime", 0);
                            int latestHeartRate = jsonObject.optInt("latestHeartRate", 0);

                            // Converts seconds to milliseconds; SimpleDateFormat formats in the
                            // device's default time zone.
                            Date date = new Date(latestHeartRateTime * 1000);
                            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                            if (latestHeartRate > 0) {
                                mHeartRate.set(latestHeartRate);
                                mHeartRateTime.set(sdf.format(date));
                            } else {
                                mHeartRate.set(0);
                                mHeartRateTime.set("--:--");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mHeartRate.set(0);
                            mHeartRateTime.set("--:--");
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.w(TAG, "accept: ", throwable);
                    }
                })
        );
    }

    private void reqTheBloodData() {
        getDisposable().add(BusinessHelper
                .getInstance()
                .getBloodPressureInteractivityComponentService()
                .getBloodPressureForDay()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            long latestBloodPressureTime = jsonObject.optLong("recentTime", 0);

                            int recentHighP = jsonObject.optInt("recentHighP", 0);
                            int recentLowP = jsonObject.optInt("recentLowP", 0);

                            // 没有血压数据时走默认显示
                            if (recentHighP == 0 && recentLowP == 0) {
                                // Throwing jumps to the catch block, which sets the same defaults
                                // used for parse errors.
                                throw new NullPointerException("any");
                            }
                            Date date = new Date(latestBloodPressureTime * 1000);
                            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

                            // Example: 120 and 80 display as "120/80".
                            mBlood.set(String.format("%d/%d", recentHighP, recentLowP));
                            mBloodTime.set(sdf.format(date));

                        } catch (Exception e) {
                            e.printStackTrace();
                            mBlood.set("0/0");
                            mBloodTime.set("--:--");
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.w(TAG, "accept: ", throwable);
                    }
                })
        );
    }

    //获取今日未完成且未到提醒时间的计划，最多5条
    public void reqPlan() {
        // Requests with argument 1, then rebuilds the list from entries whose status is 2 and
        // whose remind time, in seconds, is later than now, keeping server order. A null response
        // or null list leaves the old plans in place.
        getDisposable()
                .add(BusinessHelper.getInstance().getPlanBusinessComponentService().reqTodayPlans(1)
                        .subscribeWith(new BaseAnalysisSingleObserver<PlanInListInfoBeans>() {
                            @Override
                            public void onComplete(PlanInListInfoBeans planInListInfoBeans) {
                                if (planInListInfoBeans == null || planInListInfoBeans.getplanBoList() == null) {
                                    return;
                                }
                                mHomePlanModels.clear();
                                for (int i = 0; i < planInListInfoBeans.getplanBoList().size(); i++) {
                                    if (planInListInfoBeans.getplanBoList().get(i).getStatus() == 2
                                            && planInListInfoBeans.getplanBoList().get(i).getRemindTime() > System.currentTimeMillis() / 1000) {
                                        mHomePlanModels.add(planInListInfoBeans.getplanBoList().get(i));
                                    }
                                    // Checked after each entry, so the loop stops as soon as five
                                    // plans are kept.
                                    if (mHomePlanModels.size() == 5) {
                                        break;
                                    }
                                }
                            }

                            @Override
                            public void onThrowable(Throwable throwable) {

                            }
                        }));
    }

    /**
     * Does nothing if addSportScenesListener was never called.
     */
    public void removeSportScenesListener() {
        // Disposes only the sport listener subscription.
        if (mSportScenesDisposable != null) {
            getDisposable().remove(mSportScenesDisposable);
        }
    }

}
