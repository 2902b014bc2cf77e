/*
 * Loads one day of heart rate from the heart-rate service and turns it into chart data. This
 * covers a curve of every sample placed by minute of the day, markers on the first highest and
 * first lowest sample, and a result list of resting, highest and lowest rate. It also builds
 * coloured bars for the day's sports from the sport service. The age-based zone limits are set
 * once in the constructor, and loadEnd turns true after each load, whether it succeeded or failed.
 */
package com.obteto.interactivity.heart.viewmodel;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.basicres.view.data.FitPointOfLineBean;
import com.obteto.basicres.view.data.FitXChipsBean;
import com.obteto.basicres.view.data.LineDataBean;
import com.obteto.basicres.view.data.ResultDeatilBean;
import com.obteto.business.BusinessHelper;
import com.obteto.business.component.entity.sport.SportSimpleDetail;
import com.obteto.interactivity.bloodPressure.utils.DataUtil;
import com.obteto.interactivity.heart.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A day of heart rate: the curve over the day's minutes, the highest and lowest points, the
 * resting, highest and lowest rate, and the zone limits for the user's age.
 */
public class DayViewModel extends BaseViewModel {
    public ObservableField<String> rateLevel1 = new ObservableField<>("--");
    public ObservableField<String> rateLevel2 = new ObservableField<>("--");
    public ObservableField<String> rateLevel3 = new ObservableField<>("--");
    public ObservableField<String> rateLevel4 = new ObservableField<>("--");
    public ObservableField<String> rateLevel5 = new ObservableField<>("--");
    public ObservableField<String> rateLevel6 = new ObservableField<>("--");
    public ObservableInt showHeartRateNoLoginTip = new ObservableInt(View.GONE);
    /**
     * Set true when a load ends, on success and on failure; nothing here resets it to false.
     */
    public ObservableBoolean loadEnd = new ObservableBoolean();
    /**
     * A plain int, not observable: it holds the day's highest rate only after show has run, so
     * read it once loadEnd is true.
     */
    public int maxHeartRate;
    public ObservableField<List<LineDataBean>> lineDataList = new ObservableField<>();
    public ObservableField<List<FitPointOfLineBean>> fitPointOfLineList = new ObservableField<>();
    public ObservableField<List<FitXChipsBean>> fitXChipsList = new ObservableField<>();
    public ObservableField<List<ResultDeatilBean>> resultDetailList = new ObservableField<>();
    /**
     * Picked by sport type modulo the array length in chips.
     */
    private static final int[] SPORT_COLORS = {R.color.heartrate_line_3, R.color.heartrate_line_4, R.color.heartrate_line_2, R.color.color_main};

    public DayViewModel(Context context) {
        super(context);
        boolean visitor = BusinessHelper.getInstance().getLoginBusinessComponentService().isVisitor();
        // Visitors see the no-login tip; for other users it stays hidden.
        showHeartRateNoLoginTip.set(visitor ? View.VISIBLE : View.GONE);
        levels(DataUtil.getAge());
    }

    /** The zone limits 50 % to 100 % of 220 - age, as the business layer computes them. */
    private void levels(int age) {
        // Each limit is 50, 60, 70, 80, 90 or 100 percent of this value, rounded down by integer
        // division. For age 30 the value is 190, so the limits read 95, 114, 133, 152, 171 and
        // 190.
        int top = 220 - age;
        ObservableField<String>[] fields = new ObservableField[]{rateLevel1, rateLevel2, rateLevel3, rateLevel4, rateLevel5, rateLevel6};
        for (int i = 0; i < fields.length; i++) {
            fields[i].set(String.valueOf(top * (50 + 10 * i) / 100));
        }
    }

    /** refresh: the caller's wish to reload; the day is read from the stored samples either way. */
    public void getHeartRateOfDay(final Date date, boolean refresh) {
        getDisposable().add(BusinessHelper.getInstance().getHeartRateBusinessComponentService()
                .getHeartRateForDay(date, DataUtil.getAge(), false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // show runs before chips, so if show throws, the sport chips are not
                        // built. Either exception goes to showError, and loadEnd is still set.
                        try {
                            show(new JSONObject(s));
                            chips(date);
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

    void show(JSONObject day) throws Exception {
        SimpleDateFormat hm = new SimpleDateFormat("HH:mm", Locale.getDefault());
        String unit = mContext.getString(R.string.heart_unit);
        JSONArray points = day.optJSONArray("points");
        List<LineDataBean> lines = new ArrayList<>();
        List<FitPointOfLineBean> marks = new ArrayList<>();
        // optInt gives 0 for a missing key, and result then shows that value as "--".
        int max = day.optInt("maxHeartRate"), min = day.optInt("minHeartRate");
        boolean maxMarked = false, minMarked = false;
        for (int i = 0; points != null && i < points.length(); i++) {
            JSONObject p = points.getJSONObject(i);
            Calendar c = Calendar.getInstance();
            // Sample times are epoch seconds. The minute of the day is taken in the phone's time
            // zone, so a sample at 08:30 local time lands at 510.
            c.setTimeInMillis(p.getLong("time") * 1000);
            float minute = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
            int value = p.getInt("value");
            String time = hm.format(c.getTime());
            String tip = value + unit;
            lines.add(new LineDataBean(minute, value, tip, time));
            // Only the first sample equal to the highest rate and the first equal to the lowest
            // get a marker. Because of the else-if, one sample cannot take both, so on a flat day
            // where the two are equal the first sample is marked as highest and the second as
            // lowest.
            if (value == max && !maxMarked) {
                marks.add(new FitPointOfLineBean(minute, value, tip, time));
                maxMarked = true;
            } else if (value == min && !minMarked) {
                marks.add(new FitPointOfLineBean(minute, value, tip, time));
                minMarked = true;
            }
        }
        maxHeartRate = max;
        List<ResultDeatilBean> results = new ArrayList<>();
        results.add(result(R.string.heart_rest_heart, day.optInt("restHeartRate"), unit));
        results.add(result(R.string.heart_max_heart, max, unit));
        results.add(result(R.string.heart_min_heart, min, unit));
        fitPointOfLineList.set(marks);
        lineDataList.set(lines);
        resultDetailList.set(results);
    }

    /** The day's sports (run, climb, ride, swim) as coloured chips under the curve, in minutes of the day. */
    void chips(Date date) {
        Date day = new Date(date.getTime());
        long user = BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId();
        List<SportSimpleDetail> sports = BusinessHelper.getInstance().getSportBusinessComponentService().querySimpleDetails(user, day);
        // Chip positions are minutes after date, with the sport start and end times treated as
        // epoch seconds. They line up with the curve's minute-of-day axis only when date is local
        // midnight; a ride from 07:00 to 07:45 then spans 420 to 465.
        long start = day.getTime() / 1000;
        List<FitXChipsBean> chips = new ArrayList<>();
        for (SportSimpleDetail sport : sports) {
            // A sport type of 5 uses index 1, which is heartrate_line_4; a negative type uses
            // index 0.
            int color = ContextCompat.getColor(mContext, SPORT_COLORS[Math.max(0, sport.sportType) % SPORT_COLORS.length]);
            chips.add(new FitXChipsBean((sport.startTime - start) / 60f, (sport.endTime - start) / 60f, color));
        }
        fitXChipsList.set(chips);
    }

    private ResultDeatilBean result(int title, int value, String unit) {
        ResultDeatilBean bean = new ResultDeatilBean(mContext.getString(title), unit);
        // A value of zero or below shows as "--" instead of a number.
        bean.setNum(value > 0 ? String.valueOf(value) : "--");
        return bean;
    }
}
