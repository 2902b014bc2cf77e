/*
 * Opens the blood pressure screen through the interactivity component service, using the
 * HealthScreens helpers, with an account signed in to a band. It then reads the figures shown on
 * the day, week and month pages. The first test stores readings through the model service, plus
 * one band heart-rate sample. It checks averages, maxima, minima, per-zone counts and that a
 * 40-day-old reading falls outside the week and the month. The second test enters a reading on the
 * hand-input page and checks that it appears on the day page and in its chart. Every page is
 * reached through the tab container that tabs() returns.
 */
package com.obteto.interactivity.bloodPressure;

import static com.obteto.interactivity.heart.HealthScreens.at;
import static com.obteto.interactivity.heart.HealthScreens.figure;
import static com.obteto.interactivity.heart.HealthScreens.page;
import static com.obteto.interactivity.heart.HealthScreens.tab;
import static com.obteto.interactivity.heart.HealthScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.obteto.TestSteps;
import com.obteto.basicres.view.PmpdLinegraphView;
import com.obteto.basicres.view.PmpdEncapsulatedLinegrapView;
import com.obteto.business.BusinessHelper;
import com.obteto.core.KernelHelper;
import com.obteto.core.component.model.blood.pressure.BloodPressureModelComponentService;
import com.obteto.core.component.model.heart.HeartRateModelComponentService;
import com.obteto.core.component.model.heart.entity.HeartRateModel;
import com.obteto.interactivity.bloodPressure.fragments.BaseBloodPressureFragment;
import com.obteto.interactivity.bloodPressure.fragments.DayBloodPressureFragment;
import com.obteto.interactivity.bloodPressure.fragments.HandInputBloodPressureFragment;
import com.obteto.interactivity.bloodPressure.fragments.MonthBloodPressureFragment;
import com.obteto.interactivity.bloodPressure.fragments.WeekBloodPressureFragment;
import com.obteto.interactivity.heart.HealthScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** Blood pressure by day, week and month, opened from the component service, and a manual entry listed on the day page. */
@RunWith(RobolectricTestRunner.class)
public class BloodPressureJobsTest extends TestSteps {

    private static Fragment tabs() {
        // The activity is opened from the component service's start method, as other screens open
        // it, rather than by building it directly.
        BloodPressureActivity activity = HealthScreens.open(BloodPressureActivity.class,
                from -> BusinessHelper.getInstance().getBloodPressureInteractivityComponentService().startBloodPressureActivity(from));
        // Waits for the fragment's view as well as the fragment, because page() and tab() need the
        // view and the fragment is added before its view exists.
        waitUntil("the tabs", () -> activity.findFragment(BaseBloodPressureFragment.class) != null
                && activity.findFragment(BaseBloodPressureFragment.class).getView() != null);
        return activity.findFragment(BaseBloodPressureFragment.class);
    }

    @Test
    public void theDayWeekAndMonthTabsShowTheStoredReadings() {
        HealthScreens.signInWithBand("blood");
        BloodPressureModelComponentService model = KernelHelper.getInstance().getService(BloodPressureModelComponentService.class);
        // at() takes days back, hour and minute (40 below is the reading from 40 days ago). Both
        // of today's readings fall in the normal zone.
        model.save(130, 85, at(0, 9, 0), 1);
        model.save(118, 76, at(0, 10, 0), 1);
        // the band's heart rate of the two minutes before the first measure: its pulse (the second has none)
        HeartRateModel pulse = new HeartRateModel();
        // This sample is one minute before the 9:00 reading, so it lies inside the two-minute
        // window, while the 10:00 reading has no sample near it.
        pulse.time = at(0, 8, 59);
        pulse.value = 72;
        // The sample carries the signed-in user's tag id and the watch source, so the day page
        // treats it as this user's band data.
        pulse.userId = KernelHelper.getTagId();
        pulse.dataSource = HeartRateModelComponentService.WATCH;
        KernelHelper.getInstance().getService(HeartRateModelComponentService.class).save(pulse);
        // out of this week and month
        model.save(160, 100, at(40, 9, 0), 1);
        Fragment tabs = tabs();

        View day = page(tabs, DayBloodPressureFragment.class).getView();
        // The average is computed with integer division: (130+118)/2 = 124 and (85+76)/2 = 80.5,
        // which is shown as 80. The wait covers the page loading its data asynchronously.
        waitUntil("the day's average", () -> "124/80".equals(figure(day, R.id.pmpd_encapsulated_linegrapview, 0)));
        assertEquals("130/85", figure(day, R.id.pmpd_encapsulated_linegrapview, 1));
        assertEquals("118/76", figure(day, R.id.pmpd_encapsulated_linegrapview, 2));
        // The figures from index 3 on follow the latest reading 118/76. The value 72 appears three
        // times because the single pulse sample is the only heart-rate value of the day.
        List<String> rows = Arrays.asList("118/76", "130", "76", "72", "72", "72");
        for (int i = 0; i < rows.size(); i++) {
            assertEquals(rows.get(i), figure(day, R.id.pmpd_encapsulated_linegrapview, 3 + i));
        }

        // rb2 switches to the week tab. The week page then loads on its own, hence the wait below.
        tab(tabs, R.id.rb2);
        View week = page(tabs, WeekBloodPressureFragment.class).getView();
        waitUntil("the week's average", () -> "124/80".equals(figure(week, R.id.pmpd_average_analysis, 0)));
        assertEquals("130/85", figure(week, R.id.pmpd_max_analysis, 0));
        assertEquals("118/76", figure(week, R.id.pmpd_min_analsysi, 0));
        // readings per zone; the one of 40 days ago (high) is out
        List<String> zones = Arrays.asList(tabs.getString(R.string.blood_zone_low), "0",
                tabs.getString(R.string.blood_zone_normal), "2", tabs.getString(R.string.blood_zone_high), "0");
        assertEquals(zones, texts(week.findViewById(R.id.total_time_blood_pressure)));

        tab(tabs, R.id.rb3);
        View month = page(tabs, MonthBloodPressureFragment.class).getView();
        // The month gives the same figures as the week, because the 40-day-old reading is also
        // outside the month.
        waitUntil("the month's average", () -> "124/80".equals(figure(month, R.id.pmpd_average_analysis, 0)));
        assertEquals("130/85", figure(month, R.id.pmpd_max_analysis, 0));
        assertEquals("118/76", figure(month, R.id.pmpd_min_analsysi, 0));
        assertEquals(zones, texts(month.findViewById(R.id.total_time_blood_pressure)));
    }

    @Test
    public void aManualEntryIsListedOnTheDayPage() {
        HealthScreens.signInWithBand("blood");
        Fragment tabs = tabs();
        View day = page(tabs, DayBloodPressureFragment.class).getView();
        // "--" is what the day page shows before it has any reading. Waiting for it confirms that
        // the page has loaded empty.
        waitUntil("the empty day", () -> "--".equals(figure(day, R.id.pmpd_encapsulated_linegrapview, 0)));

        // The add button belongs to the tab container, not to the day page.
        ImageView add = tabs.getView().findViewById(R.id.imageView4);
        assertTrue(add.isShown());
        assertNotNull(add.getDrawable());
        add.performClick();
        // The hand-input fragment is found by the tag equal to its class name. Its view may come
        // later than the fragment, so the wait checks both.
        waitUntil("manual input", () -> tabs.getActivity().getSupportFragmentManager().findFragmentByTag(HandInputBloodPressureFragment.class.getName()) != null
                && tabs.getActivity().getSupportFragmentManager().findFragmentByTag(HandInputBloodPressureFragment.class.getName()).getView() != null);
        View input = tabs.getActivity().getSupportFragmentManager().findFragmentByTag(HandInputBloodPressureFragment.class.getName()).getView();
        ((EditText) input.findViewById(R.id.high_p_input)).setText("128");
        ((EditText) input.findViewById(R.id.low_p_input)).setText("84");
        // 128 over 84 satisfies the entry rule (systolic above diastolic, within range), so
        // right_tv saves it rather than rejecting it.
        input.findViewById(R.id.right_tv).performClick();

        // With a single reading, the average and the listed reading are both 128/84.
        waitUntil("the entry on the day page", () -> "128/84".equals(figure(day, R.id.pmpd_encapsulated_linegrapview, 0)));
        assertEquals("128/84", figure(day, R.id.pmpd_encapsulated_linegrapview, 1));
        PmpdLinegraphView chart = ((PmpdEncapsulatedLinegrapView) day.findViewById(R.id.pmpd_encapsulated_linegrapview)).getPmpdLinegraphView();
        // The chart has one point: systolic is on the main line and diastolic on the second line.
        assertEquals(1, chart.getLineData().size());
        assertEquals(128f, chart.getLineData().get(0).getPointY(), 0.01f);
        assertEquals(84f, chart.getmSecondLineData().get(0).getPointY(), 0.01f);
    }
}
