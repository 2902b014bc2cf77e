/*
 * Builds the heart-rate summary for one day or one week as a JSON string. getHeartRateForDay asks
 * range for the start and end in seconds. It pulls the watch samples and then the phone samples
 * for the current tag over that span from the heart-rate model service. It hands the merged list
 * to analyse, which drops gaps, sorts by time and computes zone limits, extremes, mean, resting
 * and latest values. The two static helpers keep no state, so either can be called on its own.
 */
package com.obteto.business.heart;

import android.content.Context;

import com.obteto.business.component.HeartRateBusinessComponentService;
import com.obteto.core.KernelHelper;
import com.obteto.core.component.model.heart.HeartRateModelComponentService;
import com.obteto.core.component.model.heart.entity.HeartRateModel;
import com.obteto.core.util.RxUtils;

import io.reactivex.Single;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Heart-rate business: a day's (or the week's) samples from the heart-rate model, with the latest,
 * highest, lowest and resting rate and the zone limits for the user's age.
 */
public class HeartRateBusinessComponent implements HeartRateBusinessComponentService {

    @Override
    public Single<String> getHeartRateForDay(final Date date, final int age, final boolean isWeek) {
        // fromCallable defers the queries and the analysis until subscription, so a failing query
        // or JSON put reaches the subscriber as the Single's error.
        return Single.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                long[] range = range(date, isWeek);
                HeartRateModelComponentService model = KernelHelper.getInstance().getService(HeartRateModelComponentService.class);
                List<HeartRateModel> samples = new ArrayList<>();
                // Watch samples go in before phone samples. Collections.sort is stable, so a phone
                // sample with the same time as a watch sample stays after it and is reported as
                // the latest.
                samples.addAll(model.reqHeartRateList(range[0], range[1], KernelHelper.getTagId(), HeartRateModelComponentService.WATCH));
                samples.addAll(model.reqHeartRateList(range[0], range[1], KernelHelper.getTagId(), HeartRateModelComponentService.PHONE));
                return analyse(samples, age).toString();
            }
        }).compose(RxUtils.<String>singleSchedulers());
    }

    /** [start, end) in seconds: the date's day, or the Monday-to-Sunday week holding it. */
    public static long[] range(Date date, boolean isWeek) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Zeroing the clock fields puts the start at local midnight in the default time zone.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        int days = 1;
        if (isWeek) {
            c.setFirstDayOfWeek(Calendar.MONDAY);
            // With Monday as the first day of the week, setting the day of week moves the date to
            // the Monday of its week.
            c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            days = 7;
        }
        long start = c.getTimeInMillis() / 1000;
        // Adding calendar days rather than 86400 seconds keeps the end at local midnight even
        // across a daylight-saving change, when a day lasts 23 or 25 hours.
        c.add(Calendar.DAY_OF_MONTH, days);
        return new long[]{start, c.getTimeInMillis() / 1000};
    }

    /**
     * Samples of 0 are gaps and are left out. The resting rate is the mean of the lowest tenth of
     * the samples (at least one); the zone limits are 50, 60, 70, 80, 90 and 100 % of 220 - age.
     */
    public static JSONObject analyse(List<HeartRateModel> samples, int age) throws Exception {
        List<HeartRateModel> valid = new ArrayList<>();
        for (HeartRateModel m : samples) {
            if (m.value > 0) {
                valid.add(m);
            }
        }
        Collections.sort(valid, new Comparator<HeartRateModel>() {
            @Override
            public int compare(HeartRateModel a, HeartRateModel b) {
                return Long.compare(a.time, b.time);
            }
        });
        JSONObject out = new JSONObject();
        JSONArray levels = new JSONArray();
        int top = 220 - age;
        for (int p = 50; p <= 100; p += 10) {
            // Integer arithmetic truncates: for age 30, top is 190 and the levels come out as 95,
            // 114, 133, 152, 171 and 190.
            levels.put(top * p / 100);
        }
        out.put("levels", levels);
        JSONArray points = new JSONArray();
        // Every kept value is above 0, so 0 serves as the unset marker for min and as a floor for
        // max; both stay 0 for an empty list.
        int max = 0, min = 0;
        long sum = 0;
        List<Integer> values = new ArrayList<>();
        for (HeartRateModel m : valid) {
            points.put(new JSONObject().put("time", m.time).put("value", m.value));
            max = Math.max(max, m.value);
            min = min == 0 ? m.value : Math.min(min, m.value);
            sum += m.value;
            values.add(m.value);
        }
        out.put("points", points);
        out.put("maxHeartRate", max);
        out.put("minHeartRate", min);
        // The mean truncates toward zero, e.g. samples 61 and 62 give 61.
        out.put("averageHeartRate", valid.isEmpty() ? 0 : (int) (sum / valid.size()));
        int rest = 0;
        if (!values.isEmpty()) {
            Collections.sort(values);
            // Values are now ascending. With 25 samples the lowest 2 are averaged; any list of 1
            // to 19 samples uses only its lowest value.
            int n = Math.max(1, values.size() / 10);
            long restSum = 0;
            for (int i = 0; i < n; i++) {
                restSum += values.get(i);
            }
            rest = (int) (restSum / n);
        }
        out.put("restHeartRate", rest);
        // After the time sort, the last entry is the newest sample.
        HeartRateModel latest = valid.isEmpty() ? null : valid.get(valid.size() - 1);
        out.put("latestHeartRate", latest == null ? 0 : latest.value);
        out.put("latestHeartRateTime", latest == null ? 0 : latest.time);
        return out;
    }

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
