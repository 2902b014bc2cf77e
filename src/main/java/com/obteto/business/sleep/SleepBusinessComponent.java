/*
 * Fetches sleep data for the logged-in user through the kernel's sleep analysis and HTTP protocol
 * services, and wraps every returned Single with RxUtils.singleSchedulers. For the day view, the
 * raw JSON is parsed with Gson into a SleepDayBusinessModel. Its segments are then split by level
 * into wake, light and deep lists, plus a pair of edge segments. Each segment is flagged by
 * whether it starts or ends between midnight and 6:00 of the requested date. Mood results chain a
 * rank analysis into a per-day mood analysis. A Context stored by onInstall backs the SpUtils
 * boolean flags.
 */
package com.obteto.business.sleep;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obteto.business.BusinessHelper;
import com.obteto.business.base.component.BaseSleepBusinessComponent;
import com.obteto.business.model.DaySleepDataModel;
import com.obteto.business.model.SleepDayBusinessModel;
import com.obteto.business.model.SleepSingleDayDataBean;
import com.obteto.business.model.SleepTime;
import com.obteto.core.KernelHelper;
import com.obteto.core.component.analysis.sleep.SleepAnalysisComponentService;
import com.obteto.core.util.RxUtils;
import com.obteto.core.util.SpUtils;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SleepBusinessComponent extends BaseSleepBusinessComponent {

    /**
     * Set by onInstall and cleared by onUninstall; the SpUtils flag methods below read it, so they
     * depend on the component being installed.
     */
    private Context mContext;
    private String TAG = "SleepBusinessComponent";

    @Override
    public Single<String> getSleepData(Date date) {
        // Requests one day's sleep for the user id returned by the login component. The raw JSON
        // string it emits is what getTrulySleepData parses and what getTrulySleepDataForHeartRate
        // passes on unchanged.
        return KernelHelper.getInstance()
                .getService(SleepAnalysisComponentService.class)
                .reqSleepData(BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId(), date)
                .compose(RxUtils.singleSchedulers());
    }

    //从手表读取当天睡眠数据后交给睡眠分析服务处理
    @Override
    public Single<String> getSleepDataOnlyH001(Date date) {
        // The day's record is read from the watch first and then handed to analysisTodaySleepData.
        // flatMap keeps the two steps in order, and a failed watch read ends the Single before any
        // analysis runs.
        return BusinessHelper.getInstance().getDeviceBusinessComponentService().getTheDaySleepForWatch(date).flatMap(new Function<String, SingleSource<? extends String>>() {
            @Override
            public SingleSource<? extends String> apply(String s) throws Exception {
                return KernelHelper.getInstance()
                        .getService(SleepAnalysisComponentService.class)
                        .analysisTodaySleepData(s);
            }
        }).compose(RxUtils.singleSchedulers());
    }

    @Override
    public Single<SleepSingleDayDataBean> getTrulySleepData(Date date) {
        // The same date drives both the fetch and the night-window flags set inside analysis.
        return getSleepData(date).map(new Function<String, SleepSingleDayDataBean>() {
            @Override
            public SleepSingleDayDataBean apply(String s) throws Exception {

                // The TypeToken gives Gson the full target type; if Gson returns null, analysis
                // still returns four empty lists.
                Type type = new TypeToken<SleepDayBusinessModel>() {
                }.getType();
                SleepDayBusinessModel theSleepDataBean = new Gson().fromJson(s, type);
                //将请求的数据按睡眠状态分类
                return analysis(theSleepDataBean, date);

            }
        }).compose(RxUtils.singleSchedulers());
    }

    /**
     * @param date 要获取睡眠数据的日期
     */
    private Single<String> getSleepDataWithH001(Date date) {
        return getSleepData(date).compose(RxUtils.singleSchedulers());
    }

    //获取用于心率的睡眠数据
    @Override
    public Single<String> getTrulySleepDataForHeartRate(Date date) {
        // Heart-rate callers get the same raw JSON as getSleepData, without the split into levels.
        return getSleepData(date).compose(RxUtils.singleSchedulers());
    }


    @Override
    public Single<String> getDiaryAndDreamState(long date) {
        // The date is passed through as a long, unconverted, with the logged-in user's id.
        return KernelHelper.getInstance()
                .getHttpProtocolComponentService().getDiaryAndDreamState(BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId(), date)
                .compose(RxUtils.singleSchedulers());
    }

    @Override
    public Single<String> getSleepData(Date[] dates) {
        // Multi-day variant: the whole date array goes to the sleep analysis service in a single
        // request.
        return KernelHelper.getInstance()
                .getService(SleepAnalysisComponentService.class)
                .reqSleepData(BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId(), dates)
                .compose(RxUtils.singleSchedulers());
    }

    /**
     * Never returns null. The result always holds four
     * lists in a fixed order: wake, light, deep, then edges. Readers pick them by index, so keep
     * that order. With a null model or null or empty data, all four lists are empty.
     */
    private SleepSingleDayDataBean analysis(SleepDayBusinessModel sleepDayBusinessModel, Date date) {
        // A null model and a model with null data both take the empty path below.
        List<DaySleepDataModel> dayData = sleepDayBusinessModel == null ? null : sleepDayBusinessModel.getData();
        List<List<SleepTime>> dayLevel = new ArrayList<>();//一天的睡眠分类状态结果
        List<SleepTime> deep = new ArrayList<>();//一天的深睡状态数据
        List<SleepTime> light = new ArrayList<>();//一天的浅睡状态数据
        List<SleepTime> wake = new ArrayList<>();//一天的清醒状态数据
        List<SleepTime> cycleTime = new ArrayList<>();//睡眠范围的状态数据
        if (dayData != null && dayData.size() > 0) {
            // The edge list holds only the first and last segments, both flagged true regardless
            // of the night window. With a single segment, both edges are that same segment.
            SleepTime edge_start = new SleepTime(dayData.get(0).getStartDate(), dayData.get(0).getEndDate(), true);
            SleepTime edge_end = new SleepTime(dayData.get(dayData.size() - 1).getStartDate(), dayData.get(dayData.size() - 1).getEndDate(), true);
            Log.d(TAG, "起始时间 起始时间戳 " + dayData.get(0).getStartDate());
            Log.d(TAG, "起始时间 结束时间戳 " + dayData.get(dayData.size() - 1).getEndDate());
            cycleTime.add(edge_start);
            cycleTime.add(edge_end);
            for (int i = 0; i < dayData.size(); i++) {

                // Value 70 is deep sleep and 55 is light sleep. Any other value, including unknown
                // ones, falls into wake, so every segment lands in exactly one level list, in
                // input order.
                if (dayData.get(i).getValue() == 70) {//深睡
                        Log.d(TAG, "起始时间 深睡 起始= " + dayData.get(i).getStartDate() + ",结束:" + dayData.get(i).getEndDate());
                        // The flag is true when the segment starts or ends within midnight to 6:00
                        // of the requested date.
                        if (setDaySleepOrNightSleep(date, dayData.get(i).getStartDate(), dayData.get(i).getEndDate())) {
                            deep.add(new SleepTime(dayData.get(i).getStartDate(), dayData.get(i).getEndDate(), true));
                        } else {
                            deep.add(new SleepTime(dayData.get(i).getStartDate(), dayData.get(i).getEndDate(), false));

                        }

                } else if (dayData.get(i).getValue() == 55) {//浅睡
                        Log.d(TAG, "起始时间 浅睡 起始 = " + dayData.get(i).getStartDate() + ",结束:" + dayData.get(i).getEndDate());
                        if (setDaySleepOrNightSleep(date, dayData.get(i).getStartDate(), dayData.get(i).getEndDate())) {
                            light.add(new SleepTime(dayData.get(i).getStartDate(), dayData.get(i).getEndDate(), true));
                        } else {
                            light.add(new SleepTime(dayData.get(i).getStartDate(), dayData.get(i).getEndDate(), false));
                        }

                } else {//其余都归为清醒
                        Log.d(TAG, "起始时间 醒来 起始 = " + dayData.get(i).getStartDate() + ",结束:" + dayData.get(i).getEndDate());
                        if (setDaySleepOrNightSleep(date, dayData.get(i).getStartDate(), dayData.get(i).getEndDate())) {
                            wake.add(new SleepTime(dayData.get(i).getStartDate(), dayData.get(i).getEndDate(), true));
                        } else {
                            wake.add(new SleepTime(dayData.get(i).getStartDate(), dayData.get(i).getEndDate(), false));
                        }
                }

            }


        }
        dayLevel.add(wake); //清醒
        dayLevel.add(light);//浅睡
        dayLevel.add(deep);//深睡
        dayLevel.add(cycleTime);//边界值
                Log.d(TAG, "起始时间 开始数据转载完毕,长度为" + dayLevel.size());
        SleepSingleDayDataBean sleep = new SleepSingleDayDataBean();
        sleep.setSleepLevel(dayLevel);
        // The parsed model is stored beside the lists, so it is null whenever the model was null.
        sleep.setSleepStatus(sleepDayBusinessModel);
        return sleep;
    }

    /**
     * Bounds come from getTimeInMillis divided by 1000, so segment times must be Unix seconds. The
     * window is 0:00:00 to 6:00:00 of date in the default time zone, both ends inclusive. A
     * segment from 5:50 to 7:10 returns true because its start is inside. A segment from 23:00 to
     * 7:00 returns false, since neither endpoint falls in the window even though it covers it.
     */
    private boolean setDaySleepOrNightSleep(Date date, long startTime, long endTime) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);

        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        long t_startTime = instance.getTimeInMillis() / 1000;
        instance.set(Calendar.HOUR_OF_DAY, 6);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        long t_endTime = instance.getTimeInMillis() / 1000;
        if ((startTime >= t_startTime && startTime <= t_endTime) || (endTime >= t_startTime && endTime <= t_endTime)) {

            //起始或结束落在当天0点到6点之间,属于夜间睡眠
            return true;

        }
        return false;
    }


    /**
     * Forwards every argument unchanged, in the same order, to the HTTP protocol service.
     */
    @Override
    public Single<String> setSleepAnalysis(long user_Id ,long Date, int g, int q, int d, int l, int r, int m, String u_o, String u_s, long d_s, long d_e) {
        return KernelHelper.getInstance()
                .getHttpProtocolComponentService()
                .setSleepAnalysis( user_Id, Date,g, q, d,  l,  r,  m,  u_o, u_s,  d_s,  d_e)
                .compose(RxUtils.singleSchedulers());
    }

    @Override
    public Single<String> getSleepAnalysis(long user_Id, long Date, int type) {
        // Unlike the other requests, this takes an explicit user id instead of reading the
        // logged-in one.
        return KernelHelper.getInstance()
                .getHttpProtocolComponentService()
                .getSleepAnalysis(user_Id, Date, type)
                .compose(RxUtils.singleSchedulers());
    }

    @Override
    public Single<String> getSleepRankAnalysis(Date... dates) {
        // The dates go to analysisMoodData. Its JSON result is the one getMoodDataAnalysis reads a
        // bdata array from.
        return KernelHelper.getInstance()
                .getService(SleepAnalysisComponentService.class)
                .analysisMoodData(dates)
                .compose(RxUtils.singleSchedulers());
    }



    @Override
    public Single<String> getMoodDataAnalysis(long birthdate, Date... dates) {
        return getSleepRankAnalysis(dates).flatMap(new Function<String, SingleSource<String>>() {
            @Override
            public SingleSource<String> apply(String s) throws Exception {
               // Expects a JSON object whose bdata key holds an array; a missing key or a
               // non-array value throws inside apply and fails the returned Single. Only the first
               // element is used, read as a double, falling back to 0 when the array is empty or
               // that element cannot be read as a number.
               JSONArray bdata = (JSONArray) new JSONObject(s).get("bdata");

                return KernelHelper.getInstance()
                        .getService(SleepAnalysisComponentService.class)
                        .analysisTheDayMoodData(birthdate, bdata.optDouble(0,0));
            }
        }).compose(RxUtils.singleSchedulers());
    }

    @Override
    public boolean getFirstIntoMoodTest() {
        // Returns true only while the stored flag is still false, and sets the flag in the same
        // call. The first call reports true; every later call returns false until the flag is
        // cleared.
        if (!SpUtils.getBoolean(mContext, "FirstIntoMoodTest", false)) {
            SpUtils.putBoolean(mContext, "FirstIntoMoodTest", true);
            return true;
        }
        return false;
    }

    @Override
    public boolean isAlreadyUpdateToDayData(String dateWithoutSec) {
        // The date string itself is the preference key, so each distinct string has its own flag,
        // false until saveUpdateState stores one.
        return SpUtils.getBoolean(mContext,dateWithoutSec , false);
    }

    @Override
    public void saveUpdateState(String dateWithoutSec, boolean b) {
        SpUtils.putBoolean(mContext, dateWithoutSec, b);

    }

    @Override
    public Single<String> reqSleepDataForWatch() {
        // This goes through the kernel's dedicated sleep analysis getter and sends no user id.
        return KernelHelper.getInstance()
                .getSleepAnalysisComponentService().reqSleepDataForWatch().compose(RxUtils.singleSchedulers());
    }


    @Override
    public void onInstall(Context context) {
        this.mContext = context;
    }

    @Override
    public void onUninstall(Context context) {
        mContext = null;
    }

    @Override
    public void allInstall(Context context) {

    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }

}
