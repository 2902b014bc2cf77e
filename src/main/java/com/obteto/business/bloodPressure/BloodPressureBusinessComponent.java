/*
 * Turns blood-pressure readings stored by the model service into chart JSON for a single day or
 * for a run of days, and saves readings entered by hand. Each public query wraps its work in a
 * Single that runs on RxUtils' schedulers. The day path and the period path both read one local
 * day at a time through read, which returns the readings sorted by time in seconds. They then
 * build the screen's JSON in day or in period. The day view also looks up the watch heart rate
 * recorded around each reading. Localized titles and units come from the context set in onInstall;
 * before that, titles are empty and units fall back to plain strings.
 */
package com.obteto.business.bloodPressure;

import android.content.Context;

import com.obteto.business.R;
import com.obteto.business.component.BloodPressureBusinessComponentService;
import com.obteto.core.KernelHelper;
import com.obteto.core.component.model.blood.pressure.BloodPressureEntity;
import com.obteto.core.component.model.blood.pressure.BloodPressureModelComponentService;
import com.obteto.core.component.model.heart.HeartRateModelComponentService;
import com.obteto.core.component.model.heart.entity.HeartRateModel;
import com.obteto.core.util.RxUtils;

import io.reactivex.Single;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * Blood-pressure business: readings of a day, week or month from the blood-pressure model, shaped
 * for the charts (JSON of the screen beans), and manual entries saved to the model.
 */
public class BloodPressureBusinessComponent implements BloodPressureBusinessComponentService {
    /** Zone limits: systolic below 90 or diastolic below 60 is low, 140 / 90 and above is high. */
    static final int SYS_LOW = 90, SYS_HIGH = 140, DIA_LOW = 60, DIA_HIGH = 90;
    /**
     * Set only by onInstall. While it is null, result, note and zone write empty titles, and units
     * fall back to "mmHg" and "bpm".
     */
    private Context mContext;

    @Override
    public Single<String> getBloodPressureForDay(final Date date) {
        return Single.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                // The window runs 86400 seconds from local midnight, in the same seconds unit as
                // BloodPressureEntity.time.
                long start = dayStart(date);
                return day(read(start, start + 86400)).toString();
            }
        }).compose(RxUtils.<String>singleSchedulers());
    }

    @Override
    public Single<String> getBloodPressureForWeek(Date[] dates) {
        // Week and month share one path and give the same JSON shape; only the number of dates
        // passed in differs.
        return period(dates);
    }

    @Override
    public Single<String> getBloodPressureForMonth(Date[] dates) {
        return period(dates);
    }

    @Override
    public Single<Boolean> insertBloodPressure(final int highPressure, final int lowPressure, final long time, final int type) {
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // The values go to the model unchanged, with no range check here; a failing save
                // reaches the subscriber as an error instead of false.
                KernelHelper.getInstance().getService(BloodPressureModelComponentService.class).save(highPressure, lowPressure, time, type);
                // true only means that save returned without throwing.
                return true;
            }
        }).compose(RxUtils.<Boolean>singleSchedulers());
    }

    @Override
    public Single<String> reqBloodPressurePackage() {
        // The model's own Single is passed through; only its schedulers are set here.
        return KernelHelper.getInstance().getService(BloodPressureModelComponentService.class).reqBloodPressurePackage()
                .compose(RxUtils.<String>singleSchedulers());
    }

    private Single<String> period(final Date[] dates) {
        return Single.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                // One list per date, in the order of dates, so days.get(i) always pairs with
                // dates[i] in period below.
                List<List<BloodPressureEntity>> days = new ArrayList<>();
                // Each date costs one model query; a month is about 30 queries.
                for (Date d : dates) {
                    long start = dayStart(d);
                    days.add(read(start, start + 86400));
                }
                return period(days, dates).toString();
            }
        }).compose(RxUtils.<String>singleSchedulers());
    }

    private List<BloodPressureEntity> read(long start, long end) throws Exception {
        // Copying the model's list lets it be sorted even if the model returned a read-only list,
        // and it leaves the model's list in its own order.
        List<BloodPressureEntity> list = new ArrayList<>(KernelHelper.getInstance().getService(BloodPressureModelComponentService.class).reqBloodPressureList(start, end));
        // Sorted oldest first: day relies on the last element being the latest reading and on the
        // first element seeding its lowest diastolic.
        Collections.sort(list, new Comparator<BloodPressureEntity>() {
            @Override
            public int compare(BloodPressureEntity a, BloodPressureEntity b) {
                return Long.compare(a.time, b.time);
            }
        });
        return list;
    }

    /**
     * Midnight of the date in the default time zone, in seconds; for example, 14:30:15 on a day
     * gives that day's 00:00:00. SimpleDateFormat in day and period uses the same default zone, so
     * the labels and the windows agree.
     */
    static long dayStart(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    /**
     * One chart point: x is the minute of the day or the day index, y is the pressure, and tip and
     * time are the label strings.
     */
    private static JSONObject line(float x, float y, String tip, String time) throws Exception {
        return new JSONObject().put("x", x).put("y", y).put("tip", tip).put("time", time);
    }

    /**
     * Lines over the day's minutes; results average, highest, lowest and latest as "systolic/diastolic",
     * the highest systolic, the lowest diastolic, and the average, highest and lowest pulse: the band's
     * heart rate of each measure's two minutes ("--" where none is stored).
     */
    JSONObject day(List<BloodPressureEntity> list) throws Exception {
        JSONArray main = new JSONArray(), second = new JSONArray();
        SimpleDateFormat hm = new SimpleDateFormat("HH:mm", Locale.US);
        // Pulse figures are counted separately from readings, because a reading may have no stored
        // heart rate.
        int yMax = 0, minLow = 0, pulses = 0, sumPulse = 0, maxPulse = 0, minPulse = 0;
        BloodPressureEntity highest = null, lowest = null;
        long sumHigh = 0, sumLow = 0;
        for (BloodPressureEntity e : list) {
            // Asks for the latest watch heart rate in the 119 seconds before the reading up to the
            // reading itself, for the current tag id.
            HeartRateModel pulse = KernelHelper.getInstance().getService(HeartRateModelComponentService.class)
                    .reqLatestHeartRate(e.time - 119, e.time, KernelHelper.getTagId(), HeartRateModelComponentService.WATCH);
            // A missing or zero heart rate is skipped, so it affects neither the count nor the
            // pulse minimum.
            if (pulse != null && pulse.value > 0) {
                maxPulse = Math.max(maxPulse, pulse.value);
                // The first counted pulse seeds the minimum; otherwise minPulse would stay at its
                // starting value of 0.
                minPulse = pulses++ == 0 ? pulse.value : Math.min(minPulse, pulse.value);
                sumPulse += pulse.value;
            }
            // The first reading seeds the lowest diastolic, so the starting 0 never wins the
            // Math.min.
            minLow = e == list.get(0) ? e.lowPressure : Math.min(minLow, e.lowPressure);
            String time = hm.format(new Date(e.time * 1000));
            // Minute of the reading's own day with fractions kept; for example, 08:30:30 gives
            // 30630 / 60 = 510.5.
            float minute = (e.time - dayStart(new Date(e.time * 1000))) / 60f;
            String tip = e.highPressure + "/" + e.lowPressure;
            // Systolic and diastolic lines share the x value and the tip, so the chart shows both
            // values at one point.
            main.put(line(minute, e.highPressure, tip, time));
            second.put(line(minute, e.lowPressure, tip, time));
            // The chart's top is the highest systolic; it stays 0 when there are no readings.
            yMax = Math.max(yMax, e.highPressure);
            // Highest and lowest are both chosen by systolic, and strict comparisons keep the
            // earliest reading on a tie. The lowest diastolic is tracked apart from them, in
            // minLow.
            if (highest == null || e.highPressure > highest.highPressure) highest = e;
            if (lowest == null || e.highPressure < lowest.highPressure) lowest = e;
            sumHigh += e.highPressure;
            sumLow += e.lowPressure;
        }
        JSONArray results = new JSONArray();
        String unit = mContext == null ? "mmHg" : mContext.getString(R.string.blood_unit);
        // Integer averages of the sums; for example, 121/80 and 130/85 give 251 / 2 = 125 and 165
        // / 2 = 82, shown as "125/82".
        results.put(result(R.string.blood_average, list.isEmpty() ? "--" : (sumHigh / list.size()) + "/" + (sumLow / list.size()), unit));
        results.put(result(R.string.blood_highest, highest == null ? "--" : highest.highPressure + "/" + highest.lowPressure, unit));
        results.put(result(R.string.blood_lowest, lowest == null ? "--" : lowest.highPressure + "/" + lowest.lowPressure, unit));
        // After the sort in read, the last element is the most recent reading.
        BloodPressureEntity latest = list.isEmpty() ? null : list.get(list.size() - 1);
        results.put(result(R.string.blood_day_conclusion_4, latest == null ? "--" : latest.highPressure + "/" + latest.lowPressure, unit));
        results.put(result(R.string.blood_day_conclusion_5, highest == null ? "--" : String.valueOf(highest.highPressure), unit));
        results.put(result(R.string.blood_day_conclusion_6, list.isEmpty() ? "--" : String.valueOf(minLow), unit));
        String bpm = mContext == null ? "bpm" : mContext.getString(R.string.blood_day_conclusion_unit_2);
        // Pulse average, highest and lowest all use only the readings that had a heart rate; "--"
        // when none did.
        results.put(result(R.string.blood_day_conclusion_7, pulses == 0 ? "--" : String.valueOf(sumPulse / pulses), bpm));
        results.put(result(R.string.blood_day_conclusion_8, pulses == 0 ? "--" : String.valueOf(maxPulse), bpm));
        results.put(result(R.string.blood_day_conclusion_9, pulses == 0 ? "--" : String.valueOf(minPulse), bpm));
        // fitPointList reuses the same systolic array as mainDataList. recentTime is in seconds,
        // and 0 on an empty day.
        return new JSONObject().put("yMax", yMax).put("mainDataList", main).put("secondDataList", second)
                .put("fitPointList", main).put("resultList", results)
                .put("recentHighP", latest == null ? 0 : latest.highPressure)
                .put("recentLowP", latest == null ? 0 : latest.lowPressure)
                .put("recentTime", latest == null ? 0 : latest.time);
    }

    /**
     * One result row; num is already formatted, or "--" for a missing value.
     */
    private JSONObject result(int title, String num, String unit) throws Exception {
        return new JSONObject().put("title", mContext == null ? "" : mContext.getString(title)).put("num", num).put("unit", unit);
    }

    /**
     * Per day (x = day index, empty days left out of the lines): the mean, the highest and the
     * lowest reading; the means of those three over the days that have readings; a bar from the
     * day's lowest diastolic to its highest systolic; the share of readings low, normal and high.
     */
    public JSONObject period(List<List<BloodPressureEntity>> days, Date[] dates) throws Exception {
        // Six line series: the mean, highest and lowest reading of each day, each split into
        // systolic and diastolic.
        JSONArray avgH = new JSONArray(), avgL = new JSONArray(), maxH = new JSONArray(), maxL = new JSONArray(), minH = new JSONArray(), minL = new JSONArray();
        JSONArray bars = new JSONArray();
        SimpleDateFormat md = new SimpleDateFormat("MM/dd", Locale.US);
        // Running sums in this order: mean systolic, mean diastolic, the highest reading's
        // systolic and diastolic, and the lowest reading's systolic and diastolic.
        int[] sums = new int[6];
        // count, low and high tally single readings across all days for the zone shares;
        // daysWithData counts days for the averages.
        int daysWithData = 0, count = 0, low = 0, high = 0;
        int top = 0, avgTop = 0, maxTop = 0, minTop = 0;
        for (int i = 0; i < days.size(); i++) {
            List<BloodPressureEntity> list = days.get(i);
            // dates must be at least as long as days; period(Date[]) builds them the same length.
            String time = md.format(dates[i]);
            // An empty day still gets a bar, with values 0 and 0, an empty tip and "--" notes, so
            // bars line up with dates. It adds no line points, which leaves a gap at its x.
            if (list.isEmpty()) {
                bars.put(new JSONObject().put("values", new JSONArray().put(0).put(0)).put("colors", new JSONArray()).put("tip", "").put("time", time).put("bargrapNotesBeans", notes(null, null, null)));
                continue;
            }
            daysWithData++;
            // The list is not empty here, so Integer.MAX_VALUE is always replaced by a real
            // diastolic.
            int sh = 0, sl = 0, minLow = Integer.MAX_VALUE;
            // Highest and lowest are picked by systolic, and the earliest reading wins a tie.
            BloodPressureEntity mx = list.get(0), mn = list.get(0);
            for (BloodPressureEntity e : list) {
                sh += e.highPressure;
                sl += e.lowPressure;
                minLow = Math.min(minLow, e.lowPressure);
                if (e.highPressure > mx.highPressure) mx = e;
                if (e.highPressure < mn.highPressure) mn = e;
                count++;
                // Low is tested first, so a reading that is both counts as low; for example, 85/95
                // is low because 85 < 90, and the high test is never reached.
                if (e.highPressure < SYS_LOW || e.lowPressure < DIA_LOW) low++;
                else if (e.highPressure >= SYS_HIGH || e.lowPressure >= DIA_HIGH) high++;
            }
            // Integer means of the day; for example, 121/80 and 130/85 give 125/82.
            int ah = sh / list.size(), al = sl / list.size();
            // x is the day's index among dates, not a count of days with data.
            avgH.put(line(i, ah, ah + "/" + al, time));
            avgL.put(line(i, al, ah + "/" + al, time));
            maxH.put(line(i, mx.highPressure, mx.highPressure + "/" + mx.lowPressure, time));
            maxL.put(line(i, mx.lowPressure, mx.highPressure + "/" + mx.lowPressure, time));
            minH.put(line(i, mn.highPressure, mn.highPressure + "/" + mn.lowPressure, time));
            minL.put(line(i, mn.lowPressure, mn.highPressure + "/" + mn.lowPressure, time));
            // Each day adds one value to each sum, so dividing by the number of days with data
            // gives a mean of the daily figures, not a mean of all readings.
            sums[0] += ah; sums[1] += al; sums[2] += mx.highPressure; sums[3] += mx.lowPressure; sums[4] += mn.highPressure; sums[5] += mn.lowPressure;
            // top and maxTop both track the highest systolic of any day, so they always hold the
            // same value.
            top = Math.max(top, mx.highPressure);
            avgTop = Math.max(avgTop, ah);
            maxTop = Math.max(maxTop, mx.highPressure);
            minTop = Math.max(minTop, mn.highPressure);
            // The bar spans the day's lowest diastolic, taken from any reading, up to its highest
            // systolic; its tip reads, for example, "78-142".
            bars.put(new JSONObject().put("values", new JSONArray().put(minLow).put(mx.highPressure)).put("colors", new JSONArray())
                    .put("tip", minLow + "-" + mx.highPressure).put("time", time).put("bargrapNotesBeans", notes(ah + "/" + al, mx, mn)));
        }
        // With no readings at all, n is 1, so every average comes out 0 instead of dividing by
        // zero.
        int n = Math.max(daysWithData, 1);
        JSONArray zones = new JSONArray();
        // Normal is whatever remains after low and high, so the three counts always add up to
        // count.
        int normal = count - low - high;
        // Shares are truncated whole percents and can add up to less than 100; for example, 1, 4
        // and 2 of 7 give 14, 57 and 28, which total 99.
        zones.put(zone(R.string.blood_zone_low, low, count, "#FF5AC8FA"));
        zones.put(zone(R.string.blood_zone_normal, normal, count, "#FF4CD964"));
        zones.put(zone(R.string.blood_zone_high, high, count, "#FFFF3B30"));
        return new JSONObject().put("bloodPressureMax", top).put("averageBloodPressureMax", avgTop)
                .put("maxBloodPressureMax", maxTop).put("minBloodPressureMax", minTop)
                .put("averageBloodPressureAverageHigh", sums[0] / n).put("averageBloodPressureAverageLow", sums[1] / n)
                .put("maxBloodPressureAverageHigh", sums[2] / n).put("maxBloodPressureAverageLow", sums[3] / n)
                .put("minBloodPressureAverageHigh", sums[4] / n).put("minBloodPressureAverageLow", sums[5] / n)
                .put("averageDataListHigh", avgH).put("averageDataListLow", avgL)
                .put("maxDataListHigh", maxH).put("maxDataListLow", maxL)
                .put("minDataListHigh", minH).put("minDataListLow", minL)
                .put("mainDataList", new JSONObject().put("mainDataList", bars))
                .put("total", new JSONObject().put("size", zones.length()).put("list", zones));
    }

    /** The notes under a day's bar: its average, highest and lowest reading ("--" on a day without). */
    private JSONArray notes(String average, BloodPressureEntity highest, BloodPressureEntity lowest) throws Exception {
        // Colours are ARGB ints; a null value becomes "--" in note.
        return new JSONArray().put(note(0xFF69AD6F, R.string.blood_average, average))
                .put(note(0xFFE53935, R.string.blood_highest, highest == null ? null : highest.highPressure + "/" + highest.lowPressure))
                .put(note(0xFF658976, R.string.blood_lowest, lowest == null ? null : lowest.highPressure + "/" + lowest.lowPressure));
    }

    /** A NotesDetailBean as the screen's Gson reads it (observable fields hold mValue). */
    private JSONObject note(int color, int title, String value) throws Exception {
        // The unit is looked up again for every note, three times per bar.
        String unit = mContext == null ? "mmHg" : mContext.getString(R.string.blood_unit);
        return new JSONObject().put("blockColor", new JSONObject().put("mValue", color))
                .put("name", new JSONObject().put("mValue", mContext == null ? "" : mContext.getString(title)))
                .put("hour", new JSONObject().put("mValue", value == null ? "--" : value))
                .put("hourUnit", new JSONObject().put("mValue", unit));
    }

    /**
     * per is an integer percent of count, and 0 when count is 0; value is sent as a string.
     */
    private JSONObject zone(int title, int value, int count, String color) throws Exception {
        return new JSONObject().put("title", mContext == null ? "" : mContext.getString(title)).put("value", String.valueOf(value))
                .put("per", count == 0 ? 0 : value * 100 / count).put("color", color);
    }

    @Override
    public void allInstall(Context context) {

    }

    @Override
    public void onInstall(Context context) {
        // From here on, titles and units are localized through this context.
        mContext = context;
    }

    @Override
    public void onUninstall(Context context) {

    }

    @Override
    public String getVersion() {
        return VERSION_NAME;
    }
}
