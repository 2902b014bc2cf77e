/*
 * Loads heart-rate data for a list of dates, one request per date in order, and sums up the
 * collected days into chart fields. These are a stacked bar per day of minutes in six zones, the
 * total and share of each zone, and lines of resting, highest and lowest rate. They also include
 * the means of those rates and the count of days over the limit. MonthViewModel shares load and
 * passes a month of dates instead of a week. All fields are replaced in one pass on the main
 * thread after every day has arrived.
 */
package com.obteto.interactivity.heart.viewmodel;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.v4.content.ContextCompat;

import com.obteto.basicres.model.ProgressViewBean;
import com.obteto.basicres.model.ProgressViewDataBean;
import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.basicres.view.data.FitBargraphDataBean;
import com.obteto.basicres.view.data.LineDataBean;
import com.obteto.basicres.view.data.NotesDetailBean;
import com.obteto.basicres.view.data.UnderFitGraphDataBean;
import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.bloodPressure.utils.DataUtil;
import com.obteto.interactivity.heart.R;

import io.reactivex.Observable;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Heart rate over the days of a week: per day the minutes in each zone, the resting, highest and
 * lowest rate, their means over the days with data, and the days whose highest rate passed the
 * limit (220 - age).
 */
public class WeekViewModel extends BaseViewModel {
    /** Minutes one sample stands for (the band measures every two minutes). */
    static final int SAMPLE_MINUTES = 2;
    /**
     * One colour per zone, with index 0 for the lowest zone; the six entries match the six zones
     * used in show, notes and zoneMinutes.
     */
    static final int[] ZONE_COLORS = {R.color.heartrate_line_1, R.color.heartrate_line_2, R.color.heartrate_line_3,
            R.color.heartrate_line_4, R.color.heartrate_line_5, R.color.heartrate_line_6};

    /**
     * Read once when the model is built; show parses it back to an int for the over-limit check.
     */
    public final String MAX_HEART_RATE = String.valueOf(DataUtil.getLimitHeartRate());
    public ObservableBoolean loadEnd = new ObservableBoolean();
    public ObservableField<ProgressViewBean> progressViewBean = new ObservableField<>();
    public ObservableField<FitBargraphDataBean> field = new ObservableField<>();
    public ObservableField<List<LineDataBean>> restDataList = new ObservableField<>();
    public ObservableField<List<LineDataBean>> maxDataList = new ObservableField<>();
    public ObservableField<List<LineDataBean>> minDataList = new ObservableField<>();
    /**
     * Plain ints, reset at the start of each show and raised to the largest value among the days
     * with data.
     */
    public int restHeartRateMax;
    public int maxHeartRateMax;
    public int minHeartRateMax;
    public ObservableInt restHeartRateAverage = new ObservableInt();
    public ObservableInt maxHeartRateAverage = new ObservableInt();
    public ObservableInt minHeartRateAverage = new ObservableInt();
    public ObservableInt maxHeartOverLimitTimes = new ObservableInt();

    public WeekViewModel(Context context) {
        super(context);
    }

    public void getHeartRateDataOfWeek(Date[] dates) {
        load(dates);
    }

    void load(final Date[] dates) {
        // Age is read once, so every day in this load uses the same value.
        final int age = DataUtil.getAge();
        // concatMapSingle runs one request at a time and keeps their order, so position i in the
        // collected list belongs to dates[i], which show depends on. One failed day fails the
        // whole load through onError.
        getDisposable().add(Observable.fromArray(dates)
                .concatMapSingle(new Function<Date, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(Date date) {
                        return BusinessHelper.getInstance().getHeartRateBusinessComponentService().getHeartRateForDay(date, age, false);
                    }
                })
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<List<String>>() {
                    @Override
                    public void onSuccess(List<String> days) {
                        try {
                            show(days, dates);
                        } catch (Exception e) {
                            showError(e);
                        }
                        loadEnd.set(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadEnd.set(true);
                        showError(e);
                    }
                }));
    }

    void show(List<String> days, Date[] dates) throws Exception {
        SimpleDateFormat md = new SimpleDateFormat("MM/dd", Locale.getDefault());
        String unit = mContext.getString(R.string.heart_unit);
        int limit = Integer.parseInt(MAX_HEART_RATE);
        List<LineDataBean> rest = new ArrayList<>(), max = new ArrayList<>(), min = new ArrayList<>();
        List<UnderFitGraphDataBean> bars = new ArrayList<>();
        int[] zoneTotal = new int[6];
        int[] colors = new int[6];
        for (int z = 0; z < 6; z++) {
            colors[z] = ContextCompat.getColor(mContext, ZONE_COLORS[z]);
        }
        int withData = 0, sumRest = 0, sumMax = 0, sumMin = 0, over = 0;
        // The reset stops maxima from an earlier load carrying over into this one.
        restHeartRateMax = maxHeartRateMax = minHeartRateMax = 0;
        for (int i = 0; i < days.size(); i++) {
            JSONObject day = new JSONObject(days.get(i));
            String time = md.format(dates[i]);
            float[] minutes = zoneMinutes(day);
            for (int z = 0; z < 6; z++) {
                // Fractions are dropped when adding to the totals; whole samples of SAMPLE_MINUTES
                // leave none to drop.
                zoneTotal[z] += (int) minutes[z];
            }
            bars.add(new UnderFitGraphDataBean(minutes, colors, "", time, notes(minutes, colors)));
            int r = day.optInt("restHeartRate"), mx = day.optInt("maxHeartRate"), mn = day.optInt("minHeartRate");
            // A day with no highest rate keeps its bar, but it is left out of the lines, the means
            // and the over-limit count.
            if (mx <= 0) {
                continue;
            }
            withData++;
            sumRest += r;
            sumMax += mx;
            sumMin += mn;
            // Only a rate strictly above the limit counts.
            if (mx > limit) {
                over++;
            }
            // The x value is the day's index, so a day without data leaves a gap instead of
            // shifting later days left.
            rest.add(new LineDataBean(i, r, r + unit, time));
            max.add(new LineDataBean(i, mx, mx + unit, time));
            min.add(new LineDataBean(i, mn, mn + unit, time));
            restHeartRateMax = Math.max(restHeartRateMax, r);
            maxHeartRateMax = Math.max(maxHeartRateMax, mx);
            minHeartRateMax = Math.max(minHeartRateMax, mn);
        }
        // Dividing by at least 1 avoids division by zero, so with no data days every mean is 0.
        // For example, highest rates of 150 and 170 plus one empty day give 2 data days and a mean
        // of 160.
        int n = Math.max(withData, 1);
        ProgressViewBean total = new ProgressViewBean();
        int all = 0;
        for (int z : zoneTotal) {
            all += z;
        }
        List<ProgressViewDataBean> zones = new ArrayList<>();
        for (int z = 0; z < 6; z++) {
            // Shares use integer division, so they may add up to less than 100, and with no
            // minutes at all every share is 0. Totals of 60, 30 and 10 minutes give 60, 30 and 10
            // percent. The colour prints as eight hex digits of ARGB even though the int is
            // negative when alpha is high.
            zones.add(new ProgressViewDataBean(mContext.getString(R.string.heart_zone, z + 1), String.valueOf(zoneTotal[z]),
                    all == 0 ? 0 : zoneTotal[z] * 100 / all, String.format("#%08X", colors[z])));
        }
        total.setSize(zones.size());
        total.setList(zones);
        progressViewBean.set(total);
        field.set(new FitBargraphDataBean(bars));
        restDataList.set(rest);
        maxDataList.set(max);
        minDataList.set(min);
        maxHeartOverLimitTimes.set(over);
        restHeartRateAverage.set(sumRest / n);
        maxHeartRateAverage.set(sumMax / n);
        minHeartRateAverage.set(sumMin / n);
    }

    /** The notes under a day's bar: the time in each zone, in hours and minutes. */
    List<NotesDetailBean> notes(float[] minutes, int[] colors) {
        List<NotesDetailBean> notes = new ArrayList<>();
        for (int z = 0; z < minutes.length; z++) {
            // Whole minutes are split into hours and a remainder: 135 shows as 2 hours 15 minutes.
            int m = (int) minutes[z];
            notes.add(new NotesDetailBean(colors[z], mContext.getString(R.string.heart_zone, z + 1), String.valueOf(m / 60),
                    mContext.getString(R.string.day_hour), String.valueOf(m % 60), mContext.getString(R.string.day_min)));
        }
        return notes;
    }

    /** Minutes spent in each of the six zones, a sample counting SAMPLE_MINUTES. */
    static float[] zoneMinutes(JSONObject day) throws Exception {
        float[] minutes = new float[6];
        JSONArray levels = day.optJSONArray("levels");
        JSONArray points = day.optJSONArray("points");
        // Without levels or points, the day counts as no time in any zone.
        if (levels == null || points == null) {
            return minutes;
        }
        for (int i = 0; i < points.length(); i++) {
            int v = points.getJSONObject(i).getInt("value");
            int zone = 0;
            // Walks up the limits levels[1] to levels[5] in order and stops at the first one not
            // reached. levels[0] is never read, and values below levels[1] fall in zone 0. With
            // levels 95, 114, 133, 152, 171, 190, a value of 140 passes 114 and 133, stops at 152
            // and lands in zone 2. levels must hold at least six entries.
            while (zone < 5 && v >= levels.getInt(zone + 1)) {
                zone++;
            }
            // Thirty samples in one zone add up to 60 minutes.
            minutes[zone] += SAMPLE_MINUTES;
        }
        return minutes;
    }
}
