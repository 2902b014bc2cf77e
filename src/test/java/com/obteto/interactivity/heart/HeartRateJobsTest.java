/*
 * Drives the heart-rate screens end to end under Robolectric. It signs in a user aged 30 with a
 * band, writes heart-rate samples and one run straight into the stored model and sport services,
 * and opens the heart-rate activity through the interactivity component service. The day, week and
 * month pages are then read in turn from the same tab fragment, switching tabs between them. Each
 * page is checked against figures worked out by hand from the same twenty samples. Page figures
 * load asynchronously, so each page first waits for one figure and then reads the rest directly.
 */
package com.obteto.interactivity.heart;

import static com.obteto.interactivity.heart.HealthScreens.at;
import static com.obteto.interactivity.heart.HealthScreens.figure;
import static com.obteto.interactivity.heart.HealthScreens.page;
import static com.obteto.interactivity.heart.HealthScreens.tab;
import static com.obteto.interactivity.heart.HealthScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;

import com.obteto.TestSteps;
import com.obteto.basicres.view.PmpdEncapsulatedLinegrapView;
import com.obteto.basicres.view.data.FitXChipsBean;
import com.obteto.business.BusinessHelper;
import com.obteto.business.component.entity.sport.RunEntity;
import com.obteto.core.KernelHelper;
import com.obteto.core.component.model.heart.HeartRateModelComponentService;
import com.obteto.core.component.model.heart.entity.HeartRateModel;
import com.obteto.interactivity.heart.fragments.BaseHeartRateFragment;
import com.obteto.interactivity.heart.fragments.DayHeartRateFragment;
import com.obteto.interactivity.heart.fragments.MonthHeartRateFragment;
import com.obteto.interactivity.heart.fragments.WeekHeartRateFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** Heart rate by day, week and month, opened from the component service, from the samples the band sync stores. */
@RunWith(RobolectricTestRunner.class)
public class HeartRateJobsTest extends TestSteps {

    /**
     * Saves one sample for the current tag id, marked as coming from the watch, through the
     * heart-rate model service. The time is whatever the helper at returns, passed through as it
     * is.
     */
    private static void store(long time, int value) {
        HeartRateModel m = new HeartRateModel();
        m.time = time;
        m.value = value;
        m.userId = KernelHelper.getTagId();
        m.dataSource = HeartRateModelComponentService.WATCH;
        KernelHelper.getInstance().getService(HeartRateModelComponentService.class).save(m);
    }

    @Test
    public void theDayWeekAndMonthTabsShowZonesRestingAndExtremes() {
        Calendar born = Calendar.getInstance();
        born.add(Calendar.YEAR, -30);
        // The birth time is passed in seconds, so the screens see an age of 30, which fixes the
        // zone limits checked below.
        HealthScreens.signInWithBand("heart", "age", born.getTimeInMillis() / 1000);
        // today 08:00-08:38, every two minutes: 18 at 80, one at 60, one at 150; 40 days ago (out of week and month) one at 100
        for (int i = 0; i < 20; i++) {
            // Sample five is the only 60 and sample ten the only 150, so these two set the day's
            // lowest and highest while the other eighteen stay at 80.
            store(at(0, 8, 2 * i), i == 5 ? 60 : i == 10 ? 150 : 80);
        }
        // This sample lies before the week and the month as well, so it must show nowhere; the
        // line data count of 20 below depends on it being left out.
        store(at(40, 8, 0), 100);
        // The run from 09:00 to 09:30 today is stored for the logged-in user id, so the day chart
        // should mark it as one band.
        RunEntity run = new RunEntity();
        run.userId = BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId();
        run.startTime = at(0, 9, 0);
        run.endTime = at(0, 9, 30);
        BusinessHelper.getInstance().getSportBusinessComponentService().saveRun(run);

        HeartRateActivity activity = HealthScreens.open(HeartRateActivity.class,
                from -> BusinessHelper.getInstance().getHeartRateInteractivityComponentService().startHeartRateActivity(from));
        // The tab fragment and its view are created after the activity starts, so the page lookups
        // below need both to exist first.
        waitUntil("the tabs", () -> activity.findFragment(BaseHeartRateFragment.class) != null
                && activity.findFragment(BaseHeartRateFragment.class).getView() != null);
        Fragment tabs = activity.findFragment(BaseHeartRateFragment.class);

        View day = page(tabs, DayHeartRateFragment.class).getView();
        // resting = mean of the lowest tenth (60, 80), highest, lowest
        waitUntil("the day's figures", () -> "70".equals(figure(day, R.id.pmpd_encapsulated_linegrapview, 0)));
        // Once index 0 of the chart's figures has settled at the resting value, indexes 1 and 2
        // hold the highest and the lowest.
        assertEquals("150", figure(day, R.id.pmpd_encapsulated_linegrapview, 1));
        assertEquals("60", figure(day, R.id.pmpd_encapsulated_linegrapview, 2));
        // zone limits for age 30: 50 % to 100 % of 190
        assertTrue(texts(day).containsAll(Arrays.asList("95", "114", "133", "152", "171", "190")));
        PmpdEncapsulatedLinegrapView chart = day.findViewById(R.id.pmpd_encapsulated_linegrapview);
        // Twenty points means one per sample stored today and none from forty days back.
        assertEquals(20, chart.getPmpdLinegraphView().getLineData().size());
        List<FitXChipsBean> runs = chart.getPmpdLinegraphView().getFitXChipsBeans();
        assertEquals(1, runs.size());
        // The chip edges are minutes of the day: the run starts at 9 × 60 = 540 and ends 30
        // minutes later at 570.
        assertEquals(540f, runs.get(0).getLeft(), 0.01f);
        assertEquals(570f, runs.get(0).getRight(), 0.01f);

        // R.id.rb2 switches to the week tab; the page is looked up after the switch so that its
        // view exists.
        tab(tabs, R.id.rb2);
        View week = page(tabs, WeekHeartRateFragment.class).getView();
        // On the week page resting, highest and lowest each sit in their own view, each read at
        // index 0.
        waitUntil("the week's resting mean", () -> "70".equals(figure(week, R.id.pmpd_rest_heartrate, 0)));
        assertEquals("150", figure(week, R.id.pmpd_max_heartrate, 0));
        assertEquals("60", figure(week, R.id.pmpd_min_heartrate, 0));
        // time in zones this week: 19 samples below 114, the one at 150 in 133..152, two minutes each
        List<String> zones = Arrays.asList(activity.getString(R.string.heart_zone, 1), "38", activity.getString(R.string.heart_zone, 2), "0",
                activity.getString(R.string.heart_zone, 3), "2");
        // Zone titles and minutes alternate, so subList(0, 6) covers zones 1 to 3 only. Zone 2
        // reads 0 because no sample lies between 114 and 133.
        assertEquals(zones, texts(week.findViewById(R.id.total_time_heart_rate)).subList(0, 6));

        // R.id.rb3 switches to the month tab.
        tab(tabs, R.id.rb3);
        View month = page(tabs, MonthHeartRateFragment.class).getView();
        waitUntil("the month's resting mean", () -> "70".equals(figure(month, R.id.pmpd_rest_heartrate, 0)));
        assertEquals("150", figure(month, R.id.pmpd_max_heartrate, 0));
        assertEquals("60", figure(month, R.id.pmpd_min_heartrate, 0));
        // The month shows the same zone minutes as the week because all of today's samples fall in
        // both, and the 40-day-old one in neither.
        assertEquals(zones, texts(month.findViewById(R.id.total_time_heart_rate)).subList(0, 6));
    }
}
