/*
 * Holds observable state for a step-statistics screen and fills it from the step business service.
 * Day, week or month sport data goes into mSportInfoBean, mEffectiveSize and noData; a percentage
 * rank goes into rank; a calorie comparison goes into mColorieModel, calorieUrl and a
 * StepChildViewDataModel passed in by the caller. Each request is subscribed and added to
 * getDisposable(), and its callbacks write straight into the observable fields for data binding to
 * read. getCalories reads the stored SportInfoBean, so it only shows content after a sport-data
 * request has set one with positive calories.
 */
package com.obteto.interactivity.step;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.util.Log;

import com.obteto.basicres.callback.BaseAnalysisSingleObserver;
import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.basicres.util.CurrentSystemLanguageUtil;
import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.step.R;
import com.obteto.interactivity.step.model.ColorieModel;
import com.obteto.basicres.model.SportInfoBean;
import com.obteto.interactivity.step.model.StepChildViewDataModel;
import com.obteto.interactivity.step.model.TotalStepsInPerHour;

import io.reactivex.functions.Consumer;

import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class StepViewModel extends BaseViewModel {


    /**
     * Latest sport data: null until a sport-data request completes, or a zeroed placeholder after
     * a single-day failure.
     */
    public ObservableField<SportInfoBean> mSportInfoBean;

    public ObservableField<ColorieModel> mColorieModel;

    /**
     * Number of periods with a positive value, never set below 1; single-day requests always set
     * 1.
     */
    public ObservableInt mEffectiveSize;

    public int monthViewVisibility;
    public int weekViewVisibility;
    public int dayViewVisibility;

    /****
     * 数据为空
     */
    public ObservableBoolean noData;

    /******
     * 排名
     */
    public ObservableField<String> rank;


    /**
     * Calorie comparison image URL, or the literal "empty" when there is nothing to show or the
     * lookup failed.
     */
    public ObservableField<String> calorieUrl;

    public ObservableField<List<TotalStepsInPerHour>> totalStepsInPerHourLists;

    /**
     * Every observable is created up front so bindings can observe them before any request runs;
     * until then their values are null, 0 or false.
     */
    public StepViewModel(Context context) {
        super(context);
        mSportInfoBean = new ObservableField<>();
        mColorieModel = new ObservableField<>();
        mEffectiveSize = new ObservableInt();
        noData = new ObservableBoolean();
        rank = new ObservableField<>();
        calorieUrl = new ObservableField<>();
        totalStepsInPerHourLists = new ObservableField<>();
    }

    /******
     * 获取计步数据
     * @param startTime 开始时间
     * @param step 步长
     * @param calorieGoal 卡路里目标
     * @param startHours 开始小时
     */
    public void getSportData(Date startTime, double step, double calorieGoal, int startHours) {

        // Single-day request: success and failure both set mEffectiveSize to 1 and differ only in
        // the bean stored and in noData.
        getDisposable().add(BusinessHelper.getInstance().getStepBusinessComponentService()
                .getStepData(startTime, step, calorieGoal, startHours)
                .subscribeWith(new BaseAnalysisSingleObserver<SportInfoBean>() {
                    @Override
                    public void onComplete(SportInfoBean sportInfoBean) {

                        mEffectiveSize.set(1);
                        mSportInfoBean.set(sportInfoBean);
                        noData.set(false);
                    }

                    @Override
                    public void onThrowable(Throwable throwable) {
                        mEffectiveSize.set(1);
                        // On failure the old bean is replaced by a zeroed placeholder rather than
                        // null, and noData marks the screen as empty.
                        mSportInfoBean.set(new SportInfoBean(0, 0, 0, 0D, 0f, 0f, "", "",0,null));
                        noData.set(true);
                    }
                }));
    }

    /*****
     * 获取周或月运动数据
     */
    public void getSportMoreData(double step, double calorieGoal, int startHours, Date... startTime) {
        long time = System.currentTimeMillis();
        // getDisposable() is cleared before the new request is added, so whatever it held from
        // earlier calls is cleared with it, not only an earlier week or month request.
        getDisposable().clear();
        getDisposable().add(BusinessHelper.getInstance().getStepBusinessComponentService()
                .getStepData(step, calorieGoal, startHours, startTime)
                .subscribeWith(new BaseAnalysisSingleObserver<SportInfoBean>() {
                    @Override
                    public void onComplete(SportInfoBean sportInfoBean) {

                        Log.d("wsy", "周月 获取数据的时间= " + (System.currentTimeMillis() - time) + " ms");
                        Log.d("wsy", "周月 运动数据 = " + sportInfoBean.getDataList().size());
                        Log.d("wsy", "周月 运动数据 距离= " + sportInfoBean.getDistance());
                        Log.d("wsy", "周月 运动数据 value= " + sportInfoBean.getDataList().get(0).getValue());

                        /*******
                         * 计算有效的运动量
                         */
                        int effectiveSize = 0;
                        // Counts entries whose value is above 0; for seven days valued 0, 3, 0, 5,
                        // 0, 0, 2 the result is 3.
                        for (int i = 0; i < sportInfoBean.getDataList().size(); i++) {
                            if (sportInfoBean.getDataList().get(i).getValue() > 0) {
                                effectiveSize++;
                            }
                        }
                        // An all-zero period is floored to 1, the same value the single-day path
                        // always sets.
                        if (effectiveSize == 0) {
                            effectiveSize = 1;
                        }
                        mEffectiveSize.set(effectiveSize);
                        mSportInfoBean.set(sportInfoBean);
                        noData.set(false);
                    }


                    @Override
                    public void onThrowable(Throwable throwable) {
                        Log.d("wsy", "周月 运动数据 = 错误 " + throwable.getMessage());
                        // Unlike getSportData, a failure here leaves mSportInfoBean and
                        // mEffectiveSize as they were and only sets noData.
                        noData.set(true);
                    }
                }));
    }


    /***********
     * 天排名
     */
    public void getRankingofDay(Date startTime, int currest) {

        // The reply string is parsed as JSON, and its maxNum (0 when absent) is the base for the
        // user's current value currest.
        getDisposable().add(BusinessHelper.getInstance().getStepBusinessComponentService().getDayRank(BusinessHelper.getInstance().
                getLoginBusinessComponentService().getUserId(), startTime, currest).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {

                JSONObject result = new JSONObject(s);
                int maxNum = result.optInt("maxNum", 0);

                /******
                 * 计算上面百分比
                 */
                if (maxNum == 0||currest==0) {
                    rank.set("0%");

                } else {
                    // Integer percentage capped at 99: currest 150 and maxNum 200 give 75%, while
                    // 300 and 200 give 150, shown as 99%.
                    rank.set(((currest * 100 / maxNum) > 99 ? 99 : (currest * 100 / maxNum)) + "%");
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On error rank keeps its previous text.
                Log.e("rank", "accept: ", throwable);
            }
        }));


    }

    /*******
     * 周月排名数据
     */
    public void getRankingofWeekAndMonth(Date startTime, int liCheng, int type) {
        // Same percentage rule as the day rank, with liCheng as the user's value and type passed
        // through to the service.
        getDisposable().add(BusinessHelper.getInstance().getStepBusinessComponentService().getWeekOrMonthRank(BusinessHelper.getInstance().
                getLoginBusinessComponentService().getUserId(),
                startTime, liCheng, type).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                JSONObject result = new JSONObject(s);
                int maxNum = result.optInt("maxNum", 0);
                if (maxNum == 0||liCheng==0) {
                    rank.set("0%");

                } else {
                    rank.set(((liCheng * 100 / maxNum) > 99 ? 99 : (liCheng * 100 / maxNum)) + "%");
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e("rank", "accept: ", throwable);
            }
        }));

    }

    /*****
     * 获取本周本月历史排名数据
     */

    public void getRankingofWeekAndMonthHistory(Date startTime, int liCheng, int type) {
        // Only startTime and type are sent; liCheng is used locally as the numerator. Only maxNum
        // is checked, so a liCheng of 0 gives 0 * 100 / maxNum = 0, shown as "0%".
        getDisposable().add(BusinessHelper.getInstance().getStepBusinessComponentService().getWeekOrMonthHistoryRank(startTime, type).
                subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        JSONObject result = new JSONObject(s);
                        int maxNum = result.optInt("maxNum", 0);
                        if (maxNum == 0) {
                            rank.set("0%");

                        } else {
                            rank.set(((liCheng * 100 / maxNum) > 99 ? 99 : (liCheng * 100 / maxNum)) + "%");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("rank", "accept: ", throwable);
                    }
                }));
    }


    /**
     * 获取卡路里去布局item
     */
    public void getCalories(StepChildViewDataModel viewDataModel) {

        // Needs a stored bean with positive calories; otherwise the "empty" URL is set and no
        // request is made.
        if (mSportInfoBean.get() == null || mSportInfoBean.get().getCalories() <= 0) {
            calorieUrl.set("empty");
            return;
        }


        // The cast drops the fraction, so 12.9 calories are requested as 12.
        getDisposable().add(BusinessHelper.getInstance().getStepBusinessComponentService().getCalories((int) mSportInfoBean.get().getCalories())
                .subscribeWith(new BaseAnalysisSingleObserver<ColorieModel>() {
                    @Override
                    public void onComplete(ColorieModel colorieModel) {
                        // mColorieModel is set even when the reply is null, so it always mirrors
                        // the last reply.
                        mColorieModel.set(colorieModel);

                        if (colorieModel == null) {
                            calorieUrl.set("empty");
                        } else {
                            // Count text such as "×3" followed by the step_ge string.
                            viewDataModel.sportconsumelikeNum.set("×" + colorieModel.number + mContext.getResources().getString(R.string.step_ge));
                            // The format gets the number, then the description in simplified
                            // Chinese or English, chosen by the current system language.
                            viewDataModel.sportconsumelike.set(String.format(mContext.getResources().getString(R.string.steps_sports_sportsuchas),
                                    colorieModel.number,
                                    CurrentSystemLanguageUtil.isSimplifiedChinese(mContext) ? colorieModel.chineseDescription : colorieModel.englishDescription));
                            calorieUrl.set(colorieModel.imageUrlMin);
                        }

                    }

                    @Override
                    public void onThrowable(Throwable throwable) {
                        // On failure the model is cleared and the image falls back to "empty".
                        mColorieModel.set(null);
                        calorieUrl.set("empty");
                    }
                }));

    }


    /**
     * True for any signed-in user who is not a visitor.
     */
    public boolean isLogin() {
        return !BusinessHelper.getInstance().getLoginBusinessComponentService().isVisitor();
    }

}
