/*
 * Backs the home screen by filling observable fields and lists from business-service streams
 * reached through BusinessHelper, each subscription added to getDisposable(). The constructor
 * builds the health and sport sub-models, subscribes to device auth state and requests step rank,
 * plans, hot activities and weather. It also hooks the step value so the rank proportion is
 * recomputed on every change. onVisible and onInvisible forward visibility to the sub-models and
 * switch sport scenes on and off. mHidden and isIntoSportScenes reconcile the async replies so
 * scenes end up off while the screen is hidden.
 */
package com.obteto.interactivity.home;

import android.content.Context;
import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableFloat;
import android.databinding.ObservableInt;
import android.util.Log;

import com.google.gson.Gson;
import com.obteto.basicres.callback.BaseAnalysisSingleObserver;
import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.business.BusinessHelper;
import com.obteto.business.component.entity.weather.WeatherEntity;
import com.obteto.interactivity.home.activity.HomeActivityModel;
import com.obteto.interactivity.home.health.HomeHealthBloodModel;
import com.obteto.interactivity.home.health.HomeHealthHeartRateModel;
import com.obteto.interactivity.home.health.HomeHealthModel;
import com.obteto.interactivity.home.health.HomeHealthSleepModel;
import com.obteto.interactivity.home.health.HomeHealthStepModel;
import com.obteto.interactivity.home.model.ElectricityModel;
import com.obteto.interactivity.home.model.PlanInListInfoBeans;
import com.obteto.interactivity.home.plan.HomePlanModel;
import com.obteto.interactivity.home.sport.HomeSportModel;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;

import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class HomeViewModel extends BaseViewModel {

    private static final long ONE_DAY = 24 * 60 * 60;//86400 一天的秒数

    /**
     * Changes only after a setSportScenes request succeeds, so it holds the last confirmed state,
     * not the last requested one.
     */
    public boolean isIntoSportScenes;
    /**
     * True between onInvisible and the next onVisible; the setSportScenes success handler reads it
     * to undo a scene switch whose reply lands after the screen was hidden.
     */
    private boolean mHidden;
    public final HomeHealthStepModel mHealthStepModel;
    public final HomeHealthSleepModel mHealthSleepModel;
    public final HomeSportModel mHomeSportModel;
    public final HomeHealthHeartRateModel mHomeHealthHeartRateModel;
    public final HomeHealthBloodModel mHomeHealthBloodModel;

    public ObservableField<String> mNickName = new ObservableField<>();
    public ObservableArrayList<HomeItemModel> mHomeItemModels = new ObservableArrayList<>();
    public ObservableArrayList<HomePlanModel> mPlanBoListModels = new ObservableArrayList<>();
    public ObservableArrayList<HomeHealthModel> mHealthModels = new ObservableArrayList<>();
    public ObservableArrayList<HomeActivityModel> mHomeActivityModel = new ObservableArrayList<>();

    public ObservableBoolean mDeviceConnect = new ObservableBoolean();

    public ObservableBoolean mRefreshFinish = new ObservableBoolean(true);
    public ObservableBoolean mPowerTip = new ObservableBoolean();
    public ObservableBoolean mPowerPopup = new ObservableBoolean();
    /**
     * Default only until the constructor overwrites it with the device service's sleep aims.
     */
    public ObservableFloat mSleepAims = new ObservableFloat(7.5f);
    public ObservableField<String> mAvatar = new ObservableField<>();
    /**
     * Shared by reference with HomeSportModel, so the visitor flag refreshed in onVisible is the
     * same object the sport model holds.
     */
    private ObservableBoolean mVisitor = new ObservableBoolean(true);
    /**
     * 0 means no move has run, 1 to 100 tracks a running move, and 100 also marks completion or
     * error; onVisible starts a new check only at 0 or 100.
     */
    public ObservableInt mSyncProgress = new ObservableInt();
    public ObservableBoolean mWriteDataSuccess = new ObservableBoolean();
    public ObservableBoolean mWriteDataFailure = new ObservableBoolean();
    public ObservableField<WeatherEntity> mWeatherEntity = new ObservableField<>();
    /**
     * Stays -1 until a rank reply arrives; any value of 0 or below means no usable maximum, and
     * the step callback then asks for the rank again instead of updating.
     */
    private int maxStep = -1;

    public ObservableBoolean mWeatherFinish = new ObservableBoolean();

    public HomeViewModel(Context context) {
        super(context);
        // Five placeholder items are added up front.
        for (int i = 0; i < 5; i++) {
            mHomeItemModels.add(new HomeItemModel());
        }

        mHealthStepModel = new HomeHealthStepModel(context);
        mHealthSleepModel = new HomeHealthSleepModel(context);
        mHomeSportModel = new HomeSportModel(context, mVisitor);
        mHomeHealthHeartRateModel = new HomeHealthHeartRateModel(context);
        mHomeHealthBloodModel = new HomeHealthBloodModel(context);
        if (mHealthModels.size() == 0) {
            mHealthModels.add(mHealthStepModel);
            mHealthModels.add(mHealthSleepModel);
            mHealthModels.add(mHomeHealthHeartRateModel);
            mHealthModels.add(mHomeHealthBloodModel);
        }

        // Runs after the sub-models are built, because requestStepRank reads mHealthStepModel and
        // the step callback below is attached to it.
        onConnected();
        requestStepRank();
        mSleepAims.set(BusinessHelper.getInstance().getDeviceBusinessComponentService().getSleepAims());
        reqPlan();
        reqActivity();
        mHealthStepModel.mValue.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (maxStep <= 0) {
                    requestStepRank();
                    return;
                }
                updateRank();
            }
        });
        getWeather();
    }

    /**
     * Sends the user id, the current time and the current step count. A reply without maxNum sets
     * maxStep to 0, so updateRank does nothing. A JSON parse failure thrown in the success lambda
     * is passed by RxJava to the error lambda, which only logs it.
     */
    private void requestStepRank() {
        long userId = BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId();
        long step = mHealthStepModel.getValue();
        Date dateTime = new Date();
        getDisposable().add(BusinessHelper
                .getInstance()
                .getStepBusinessComponentService()
                .getDayRank(userId, dateTime, step)
                .subscribe(s -> {
                    JSONObject jsonObject = new JSONObject(s);
                    maxStep = jsonObject.optInt("maxNum", 0);
                    updateRank();
                }, throwable -> {
                    Log.e("rank", "accept: ", throwable);
                }));
    }

    private void updateRank() {
        long step = mHealthStepModel.getValue();
        if (maxStep <= 0) {
            return;
        }
        // Step count over the day's maximum, capped at 1 and sent as a percentage: 6000 of 8000
        // gives 0.75 and 75, while 9000 of 8000 gives 1.125, capped to 1.0 and 100.
        double proportion = (double) (step + 0) / maxStep;
        if (proportion >= 1) {
            proportion = 1.0;
        }
        mHomeSportModel.setProportion(proportion * 100);
    }

    /**
     * 检测并开启数据搬运
     */
    private void checkAndStartMoveDB() {
        // Returns early for a visitor or when onContainsUserId reports the current user id,
        // leaving mSyncProgress unchanged.
        if (BusinessHelper.getInstance().getLoginBusinessComponentService().isVisitor()
                || BusinessHelper.getInstance().getLoginBusinessComponentService()
                .onContainsUserId(BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId())) {
            return;
        }
        getDisposable().add(BusinessHelper.getInstance().getDeviceBusinessComponentService()
                .checkAndStartMoveDB().subscribeWith(new DisposableObserver<Float>() {
                    @Override
                    public void onNext(Float progress) {
                        // Progress is a fraction scaled to a percentage and floored at 1, so a
                        // running move never reads as 0, which onVisible treats as not started:
                        // 0.004 gives 1 and 0.5 gives 50.
                        mSyncProgress.set(Math.max(1, (int) (progress * 100)));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error and completion both set 100, so the next onVisible may start
                        // another check.
                        mSyncProgress.set(100);
                    }

                    @Override
                    public void onComplete() {
                        mSyncProgress.set(100);
                    }
                }));
    }

    /**
     * 设置是否进入运动场景
     */
    public void setSportScenes(boolean open) {
        // Errors are ignored, so isIntoSportScenes keeps its old value and the next onVisible
        // sends an enable again if scenes are still recorded as off.
        getDisposable().add(BusinessHelper.getInstance().getDeviceBusinessComponentService()
                .setSportScenes(open).subscribeWith(new DisposableSingleObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        isIntoSportScenes = open;
                        // onInvisible only sends a disable when the flag is already true, so an
                        // enable that succeeds after the screen was hidden is undone here instead.
                        if (open && mHidden) {
                            setSportScenes(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }

    /**
     * Copies every auth-state emission into mDeviceConnect; an error or completion leaves the last
     * value in place.
     */
    private void onConnected() {
        getDisposable().add(BusinessHelper.getInstance().getDeviceBusinessComponentService()
                .addDeviceAuthStateListener().subscribeWith(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mDeviceConnect.set(aBoolean);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    public void reqPlan() {
        getDisposable().add(BusinessHelper.getInstance().getPlanBusinessComponentService()
                .reqTodayPlans(1).subscribeWith(new BaseAnalysisSingleObserver<PlanInListInfoBeans>() {
                    @Override
                    public void onComplete(PlanInListInfoBeans planInListInfoBeans) {
                        // A null reply or null plan list keeps the current plan list instead of
                        // clearing it.
                        if (planInListInfoBeans == null || planInListInfoBeans.getplanBoList() == null) {
                            return;
                        }

                        mPlanBoListModels.clear();
                        for (int i = 0; i < planInListInfoBeans.getplanBoList().size(); i++) {
                            // Keeps only plans with status 2 whose remind time, compared against
                            // the current epoch seconds, is still in the future.
                            if (planInListInfoBeans.getplanBoList().get(i).getStatus() == 2 &&
                                    planInListInfoBeans.getplanBoList().get(i).getRemindTime() > (System.currentTimeMillis() / 1000)) {
                                mPlanBoListModels.add(planInListInfoBeans.getplanBoList().get(i));
                            }

                            // Checked after each plan, so the list holds at most five entries in
                            // reply order.
                            if (mPlanBoListModels.size() == 5) {
                                return;
                            }
                        }
                    }

                    @Override
                    public void onThrowable(Throwable throwable) {

                    }
                }));
    }

    private void reqActivity() {
        getDisposable().add(BusinessHelper.getInstance().getActivityBusinessComponentService()
                .getHotActivity()
                .subscribeWith(new BaseAnalysisSingleObserver<List<HomeActivityModel>>() {
                    @Override
                    public void onComplete(List<HomeActivityModel> homeActivityModels) {
                        // Appends without clearing; in this class the request is sent only once,
                        // from the constructor.
                        mHomeActivityModel.addAll(homeActivityModels);
                    }

                    @Override
                    public void onThrowable(Throwable throwable) {

                    }
                }));
    }

    public boolean isShouldOpenBgTip() {
        return BusinessHelper.getInstance().getLoginBusinessComponentService().isShouldOpenBgTip();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHealthStepModel.onDestroy();
        mHealthSleepModel.onDestroy();
        mHomeSportModel.onDestroy();
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        mHealthStepModel.onInvisible();
        mHealthSleepModel.onInvisible();
        mHomeSportModel.onInvisible();
        // Set before the disable is sent so that a late enable reply sees the screen as hidden.
        mHidden = true;
        if (isIntoSportScenes) {
            setSportScenes(false);
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        mHidden = false;
        reqPlan();
        mHealthStepModel.onVisible();
        mHealthSleepModel.onVisible();
        mHomeHealthHeartRateModel.onVisible();
        mHomeHealthBloodModel.onVisible();
        mHomeSportModel.onVisible();

        // Refreshed on each show because the login state can change while the screen is hidden.
        mVisitor.set(BusinessHelper.getInstance().getLoginBusinessComponentService().isVisitor());

        try {
            resetNickName();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        resetAvatar();

        reqTheDayMoodData();

        if (!isIntoSportScenes) {
            // Sent only when no enable has been confirmed yet; the flag changes when the reply
            // succeeds.
            setSportScenes(true);
        }

        // Skips the check while a move is running, so two moves never overlap through this path.
        if (mSyncProgress.get() == 0 || mSyncProgress.get() == 100) {
            checkAndStartMoveDB();
        }
    }

    private void resetAvatar() {
        mAvatar.set(BusinessHelper.getInstance().getLoginBusinessComponentService().getAvatarUrl());
    }

    /**
     * Throws if the GBK charset is unavailable, which onVisible catches. For a visitor the
     * formatted name is discarded and fixed login text is shown instead.
     */
    private void resetNickName() throws UnsupportedEncodingException {
        String nickname = BusinessHelper.getInstance().getLoginBusinessComponentService().getNickName();
        // Length is counted in GBK bytes, where a Chinese character takes two. Names of 4 bytes or
        // fewer get the suffix. Names over 16 bytes keep as many whole characters as fit in 16
        // bytes plus "...", so a 10-character Chinese name (20 bytes) shows 8 characters.
        if (nickname.getBytes("GBK").length <= 4) {
            nickname += mContext.getString(R.string.home_s_ipowerful);
        } else if (nickname.getBytes("GBK").length > 16) {
            int end = nickname.length();
            // Drops one character at a time from the end until the prefix fits in 16 GBK bytes, so
            // a character is never split.
            while (nickname.substring(0, end).getBytes("GBK").length > 16) {
                end--;
            }
            nickname = nickname.substring(0, end) + "...";
        }

        if (BusinessHelper.getInstance().getLoginBusinessComponentService().isVisitor()) {
            mNickName.set(mContext.getString(R.string.home_login_ipowerful));
        } else {
            mNickName.set(nickname);
        }
    }

    public void noOpenBgTip() {
        BusinessHelper.getInstance().getLoginBusinessComponentService().noOpenBgTip();
    }

    public void reqPower() {
        getDisposable().add(BusinessHelper.getInstance().getDeviceBusinessComponentService()
                .reqElectricity().subscribeWith(new BaseAnalysisSingleObserver<ElectricityModel>() {
                    @Override
                    public void onComplete(ElectricityModel electricityModel) {
                        // Type 0 sets the tip whenever the value is anything but 1. Other types
                        // set the popup at 10 or below, so type 1 with value 8 shows it and value
                        // 30 hides it.
                        if (electricityModel.getType() == 0) {
                            mPowerTip.set(electricityModel.getValue() != 1);
                        } else {
                            mPowerPopup.set(electricityModel.getValue() <= 10);
                        }
                    }

                    @Override
                    public void onThrowable(Throwable throwable) {

                    }
                }));
    }

    private void reqTheDayMoodData() {
        getDisposable().add(BusinessHelper.getInstance().getSleepBusinessComponentService()
                .getMoodDataAnalysis(BusinessHelper.getInstance()
                        .getLoginBusinessComponentService()
                        .getUserBirthday(), new Date())
                .subscribeWith(new DisposableSingleObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // 将 -100~100 的心情值映射到 0~5
                        double mood = ((Double.parseDouble(s) + 100) / 200) * 5;
                        // Example: a mood of 0 maps to 2.5, and 60 maps to 160 / 200 × 5 = 4.0.
                        mHomeSportModel.mMood.set(mood);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

    /**
     * 获取天气
     */
    public void getWeather() {
        // Public and repeatable; each successful reply is parsed with Gson into a new
        // WeatherEntity.
        getDisposable().add(BusinessHelper.getInstance().getWeatherBusinessComponentService()
                .getWeatherDetails(mContext)
                .subscribeWith(new DisposableSingleObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // When the flag already holds the target value, notifyChange still fires
                        // its observers, so every reply is reported. mWeatherEntity is set before
                        // the flag changes, so those observers read the new entity.
                        mWeatherEntity.set(new Gson().fromJson(s, WeatherEntity.class));
                        if (!mWeatherFinish.get()) {
                            mWeatherFinish.set(true);
                        } else {
                            mWeatherFinish.notifyChange();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Mirrors the success path: the flag goes false on failure, or notifies
                        // anyway if already false, so observers see every failed request.
                        if (mWeatherFinish.get()) {
                            mWeatherFinish.set(false);
                        } else {
                            mWeatherFinish.notifyChange();
                        }
                    }
                }));
    }

    /**
     * 请求一包血压数据
     */
    public void reqBloodPressurePackage() {
        // Fires the request only; the reply and any error are ignored here.
        getDisposable().add(BusinessHelper.getInstance()
                .getBloodPressureBusinessComponentService()
                .reqBloodPressurePackage()
                .subscribeWith(new DisposableSingleObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

    /**
     * APP请求请求手环端睡眠数据接口
     */
    public void reqSleepDataForWatch() {
        // Fires the request only; the reply and any error are ignored here.
        getDisposable().add(BusinessHelper.getInstance().getSleepBusinessComponentService()
                .reqSleepDataForWatch().subscribeWith(new DisposableSingleObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }
}
