/*
 * Serves the step screens through RxJava Singles, from two sources. Step data comes from the
 * installed step analysis component, looked up through KernelHelper. The server calls (calories,
 * day, week or month rank, rank history) build their parameters when the method is called and make
 * the HTTP request only when the Single is subscribed. Each server reply then goes through data(),
 * which checks the reply's code and returns its data field. period() turns a date into the day,
 * week or month key that the rank requests send.
 */
package com.obteto.business.step;

import android.content.Context;

import com.google.gson.Gson;
import com.obteto.business.BusinessHelper;
import com.obteto.business.component.StepBusinessComponentService;
import com.obteto.protocol.http.sdk.PmpdSdkException;
import com.obteto.core.KernelHelper;
import com.obteto.core.component.NullComponentException;
import com.obteto.core.component.analysis.step.StepAnalysisComponentService;
import com.obteto.core.util.RxUtils;

import io.reactivex.Single;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Step business: the day's, week's and month's step analysis (from the step analysis component)
 * and the step leaderboard and calorie comparison (from the app server).
 */
public class StepBusinessComponent implements StepBusinessComponentService {
    /**
     * Every server path is appended directly, with no leading slash, because this base ends in
     * "/".
     */
    public static final String BASE_URL = "https://api.example/v3/";
    /**
     * The code field a successful server reply carries; data() treats any other value as an error.
     */
    private static final int SUCCESS_CODE = 10000;
    /** requestType of getWeekOrMonthRank / getWeekOrMonthHistoryRank. */
    private static final int WEEK = 1;

    @Override
    public Single<String> getCalories(int calorie) {
        Map<String, Object> params = new HashMap<>();
        params.put("calorie", calorie);
        return get("step/calories", params);
    }

    @Override
    public Single<String> getDayRank(long userId, Date date, long stepCount) {
        return rank(userId, "day", period(date, 0), stepCount);
    }

    @Override
    public Single<String> getWeekOrMonthRank(long userId, Date date, long stepCount, int requestType) {
        // Any requestType other than WEEK is sent as "month". The same requestType picks the
        // period format, so WEEK sends the week's Monday as the period.
        return rank(userId, requestType == WEEK ? "week" : "month", period(date, requestType), stepCount);
    }

    @Override
    public Single<String> getWeekOrMonthHistoryRank(Date date, int requestType) {
        Map<String, Object> params = new HashMap<>();
        // The user id is read from the login component when this method is called, not when the
        // Single is subscribed, so a later login change does not reach an already built request.
        params.put("userId", BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId());
        params.put("type", requestType == WEEK ? "week" : "month");
        params.put("period", period(date, requestType));
        return get("step/rank/history", params);
    }

    @Override
    public Single<String> getStepData(Double height, Double weight, int stepFromDevice, Date... dates) {
        // getService throws NullComponentException right away when no step analysis component is
        // installed, so the failure happens at call time rather than through the Single.
        return KernelHelper.getInstance().getService(StepAnalysisComponentService.class)
                .reqStepData(height, weight, stepFromDevice, dates)
                .compose(RxUtils.<String>singleSchedulers());
    }

    @Override
    public Single<String> getStepData(Date date, Double height, Double weight, int stepFromDevice) {
        return KernelHelper.getInstance().getService(StepAnalysisComponentService.class)
                .reqStepData(date, height, weight, stepFromDevice)
                .compose(RxUtils.<String>singleSchedulers());
    }

    /** The period a date falls in: yyyy-MM-dd for a day, the week's Monday for a week, yyyy-MM for a month. */
    public static String period(Date date, int requestType) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTime(date);
        // A requestType of 0 means a day; getDayRank relies on this.
        if (requestType == 0) {
            // Locale.US keeps the digits ASCII whatever the device locale is, so the server gets
            // the same key everywhere.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
        }
        if (requestType == WEEK) {
            // The first day of the week is set to Monday before the day is set. This way a Sunday
            // resolves to the Monday six days earlier, in its own Monday-to-Sunday week, and not
            // to a week that starts on Sunday.
            c.setFirstDayOfWeek(java.util.Calendar.MONDAY);
            c.set(java.util.Calendar.DAY_OF_WEEK, java.util.Calendar.MONDAY);
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
        }
        return new SimpleDateFormat("yyyy-MM", Locale.US).format(date);
    }

    private Single<String> rank(final long userId, final String type, final String period, final long stepCount) {
        final Map<String, Object> body = new HashMap<>();
        body.put("userId", userId);
        body.put("type", type);
        body.put("period", period);
        body.put("steps", stepCount);
        // fromCallable defers the post until subscription, and each new subscription posts again.
        return Single.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                // Gson serialises the body map into the JSON object that is posted, with userId,
                // type, period and steps as its keys.
                return data(KernelHelper.getInstance().getHttpUtilComponentService().post(BASE_URL + "step/rank", new Gson().toJson(body)));
            }
        }).compose(RxUtils.<String>singleSchedulers());
    }

    private Single<String> get(final String path, final Map<String, Object> params) {
        return Single.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return data(KernelHelper.getInstance().getHttpUtilComponentService().get(BASE_URL + path, params));
            }
        }).compose(RxUtils.<String>singleSchedulers());
    }

    /**
     * Unwraps the server envelope. A null response throws NullComponentException. A code other
     * than 10000 throws PmpdSdkException carrying msg, or the code as text when msg is absent. A
     * missing code or data field makes the JSON parser throw.
     */
    static String data(String response) throws Exception {
        if (response == null) {
            throw new NullComponentException();
        }
        JSONObject jsonObject = new JSONObject(response);
        if (jsonObject.getInt("code") != SUCCESS_CODE) {
            throw new PmpdSdkException(jsonObject.optString("msg", String.valueOf(jsonObject.getInt("code"))));
        }
        return jsonObject.getString("data");
    }

    /**
     * The component keeps no state, so it has nothing to set up or release during the lifecycle
     * calls.
     */
    @Override
    public void allInstall(Context context) {

    }

    @Override
    public void onInstall(Context context) {

    }

    @Override
    public void onUninstall(Context context) {

    }

    @Override
    public String getVersion() {
        return VERSION_NAME;
    }
}
