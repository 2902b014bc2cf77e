/*
 * Feeds hand-built days into the month and week view models and checks how they sum them up. day
 * builds one day's analysed JSON string from bare values, and dates supplies one date per day.
 * show takes the two lists side by side. The tests then read the bars, the per-day highs, the
 * averages and the six zone minutes from the models' observable fields.
 */
package com.obteto.interactivity.heart.viewmodel;

import static org.junit.Assert.assertEquals;

import com.obteto.business.heart.HeartRateBusinessComponent;
import com.obteto.core.component.model.heart.entity.HeartRateModel;
import com.obteto.interactivity.bloodPressure.utils.DataUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** How the week and month heart-rate pages sum up their days, with and without samples. */
@RunWith(RobolectricTestRunner.class)
public class PeriodRulesTest {

    /**
     * Samples are 120 seconds apart, so each one stands for two minutes in the zone totals. The
     * age comes from DataUtil, so the zones match the limit the test reads from it.
     */
    private static String day(int... values) throws Exception {
        List<HeartRateModel> samples = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            HeartRateModel m = new HeartRateModel();
            m.time = 1000 + 120 * i;
            m.value = values[i];
            samples.add(m);
        }
        return HeartRateBusinessComponent.analyse(samples, DataUtil.getAge()).toString();
    }

    private static Date[] dates(int n) {
        Date[] dates = new Date[n];
        // Every slot holds the same Date instance; show only needs one date per day here.
        Arrays.fill(dates, new Date());
        return dates;
    }

    @Test
    public void meansCountOnlyTheDaysWithSamplesWhileEveryDayKeepsItsBar() throws Exception {
        MonthViewModel month = new MonthViewModel(RuntimeEnvironment.getApplication());
        // low is 40 % and mid 75 % of the limit, which puts them below 50 % and in 70-80 %; top +
        // 1 lies just over the limit.
        int top = DataUtil.getLimitHeartRate(), low = top * 40 / 100, mid = top * 75 / 100;
        // Three days are given, and the middle one has no samples.
        month.show(Arrays.asList(day(low, low, mid), day(), day(low, top + 1)), dates(3));
        // Every day keeps a bar, the empty one too.
        assertEquals(3, month.field.get().getMainDataList().size());
        assertEquals(2, month.maxDataList.get().size());
        // The third day's high keeps x = 2, its day index, even though the empty day before it has
        // no entry.
        assertEquals(2f, month.maxDataList.get().get(1).getX(), 0f);
        // Both sampled days rest at low, their lowest value, so their mean is low; the empty day
        // is not counted.
        assertEquals(low, month.restHeartRateAverage.get());
        // This is the integer mean of the two daily highs, mid and top + 1.
        assertEquals((mid + top + 1) / 2, month.maxHeartRateAverage.get());
        // Only the third day's high passes the limit.
        assertEquals(1, month.maxHeartOverLimitTimes.get());
        // below 50 %, 70-80 % and above the limit; two minutes a sample
        assertEquals(Arrays.asList("6", "0", "2", "0", "0", "2"), values(month));
    }

    /**
     * Two empty days still yield six zone entries, all "0", plus two bars, no highs and a resting
     * mean of 0.
     */
    @Test
    public void aPeriodWithoutSamplesShowsEverySixZonesAtZero() throws Exception {
        WeekViewModel week = new WeekViewModel(RuntimeEnvironment.getApplication());
        week.show(Arrays.asList(day(), day()), dates(2));
        assertEquals(6, week.progressViewBean.get().getSize());
        assertEquals(Arrays.asList("0", "0", "0", "0", "0", "0"), values(week));
        assertEquals(0, week.maxDataList.get().size());
        assertEquals(0, week.restHeartRateAverage.get());
        assertEquals(2, week.field.get().getMainDataList().size());
    }

    /**
     * Declared for WeekViewModel yet also passed a MonthViewModel, so the month model can be used
     * as one. Returns the zones' value strings in list order.
     */
    private static List<String> values(WeekViewModel model) {
        List<String> out = new ArrayList<>();
        model.progressViewBean.get().getList().forEach(z -> out.add(z.getValue()));
        return out;
    }
}
