/*
 * Checks the step rules through the business and interactivity layers. It covers the period keys
 * the leaderboard groups by, the bucketing of timed samples into 24 hours, and a stored past week
 * turned into seven daily values with totals. It also checks a visitor's day built from the band's
 * count alone, and the text fields the step screen model shows for a day, a week and an empty day.
 * Tests that read stored data or a goal sign in first through the shared base class, with the
 * height, weight or step goal the expected numbers depend on.
 */
package com.obteto.interactivity.step;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.databinding.ObservableField;

import com.google.gson.Gson;
import com.obteto.TestSteps;
import com.obteto.basicres.model.SportInfoBean;
import com.obteto.basicres.model.UnitTimeSportBean;
import com.obteto.basicres.view.PmpdBargrapView;
import com.obteto.basicres.view.PmpdLinegraphView;
import com.obteto.business.BusinessHelper;
import com.obteto.business.step.StepBusinessComponent;
import com.obteto.interactivity.step.model.StepChildViewDataModel;
import com.obteto.interactivity.step.model.TotalStepsInPerHour;
import com.obteto.interactivity.step.utils.SetStepData;
import com.obteto.interactivity.step.utils.StepCalculation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** The periods the leaderboard groups by, a day's steps per hour, a week's steps per day, goal percentages and empty days. */
@RunWith(RobolectricTestRunner.class)
public class StepRulesTest extends TestSteps {

    @Test
    public void rankPeriodsAreTheDayTheWeeksMondayAndTheMonth() {
        Calendar c = Calendar.getInstance();
        // The set day is a Sunday, so mode 1 gives the Monday six days earlier: weeks run Monday
        // to Sunday, and mode 2 keeps only the year and month.
        c.set(2026, Calendar.DECEMBER, 20, 10, 0, 0);
        assertEquals("2026-12-20", StepBusinessComponent.period(c.getTime(), 0));
        assertEquals("2026-12-14", StepBusinessComponent.period(c.getTime(), 1));
        assertEquals("2026-12", StepBusinessComponent.period(c.getTime(), 2));
    }

    @Test
    public void stepsAreSummedPerHourAndEmptyHoursStayZero() {
        Calendar c = Calendar.getInstance();
        c.set(2026, Calendar.DECEMBER, 17, 8, 5, 0);
        // Sample times are epoch seconds, not milliseconds; the samples at 8:05 and 8:25 fall in
        // hour 8 and the one at 9:05 in hour 9.
        long at8 = c.getTimeInMillis() / 1000;
        List<UnitTimeSportBean> samples = new ArrayList<>();
        samples.add(new UnitTimeSportBean(at8, 400));
        samples.add(new UnitTimeSportBean(at8 + 20 * 60, 500));
        samples.add(new UnitTimeSportBean(at8 + 60 * 60, 600));
        List<TotalStepsInPerHour> hours = StepCalculation.getPerHourSteps(samples);
        assertEquals(24, hours.size());
        // Hour 8 sums 400 + 500 = 900, while hour 10 has no sample and is kept as a zero entry
        // instead of being left out.
        assertEquals(900, hours.get(8).getSteps());
        assertEquals(600, hours.get(9).getSteps());
        assertEquals(0, hours.get(10).getSteps());
        // A null sample list still yields all 24 hours.
        assertEquals(24, StepCalculation.getPerHourSteps(null).size());
    }

    @Test
    public void aPastWeekHasOneEntryADayWithEmptyDaysAtZeroAndRestOverWholeDays() {
        signIn("week", "height", 180, "weight", 70);
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        // Going back 70 days from this week's Monday lands on the Monday ten weeks earlier, so the
        // whole week, each day complete, lies in the past.
        c.add(Calendar.DAY_OF_MONTH, -70);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        Date[] week = new Date[7];
        for (int i = 0; i < 7; i++) {
            week[i] = c.getTime();
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Rows go in at 10:00 on the first day and 8:00 on the third, in epoch seconds; the first
        // day's expected 800 is 700 + 100.
        StepJobsTest.store(week[0].getTime() / 1000 + 10 * 3600, 700, 100);
        StepJobsTest.store(week[2].getTime() / 1000 + 8 * 3600, 2000);
        Object[] out = new Object[1];
        BusinessHelper.getInstance().getStepBusinessComponentService().getStepData(180.0, 70.0, 0, week)
                .subscribe(v -> out[0] = v, e -> out[0] = e);
        waitUntil("the week", () -> out[0] != null);
        SportInfoBean bean = new Gson().fromJson((String) out[0], SportInfoBean.class);
        int[] days = new int[7];
        for (int i = 0; i < 7; i++) {
            days[i] = bean.getDataList().get(i).getValue();
        }
        // Days without rows stay in the list as zeros, so there is one entry per day in order from
        // Monday.
        assertEquals(Arrays.toString(new int[]{800, 0, 2000, 0, 0, 0, 0}), Arrays.toString(days));
        assertEquals(2800, bean.getTotalSteps());
        // Rest is the week's 7 × 1440 = 10080 minutes less the 10 fast and 5 slow walking minutes,
        // giving 10065.
        assertEquals(Arrays.asList(10, 5, 7 * 1440 - 15), Arrays.asList(bean.getFastWalkTime(), bean.getSlowWalkTime(), bean.getRestTime()));
        // 2268 over the 2800 steps works out to 0.81 per step for the signed-in height of 180.
        assertEquals(2268.0f, bean.getDistance(), 0.01f);
        assertEquals(123.2f, bean.getCalories(), 0.01f);
    }

    @Test
    public void aDayWithoutHeightOrWeightAsAVisitorsStillHasTheBandsSteps() {
        signIn("noweight");
        // A height and weight of zero describe a visitor without a profile; the 8500 passed last
        // still comes back as the day's total.
        String day = await(BusinessHelper.getInstance().getStepBusinessComponentService().getStepData(new Date(), 0.0, 0.0, 8500));
        assertEquals(8500, new Gson().fromJson(day, SportInfoBean.class).getTotalSteps());
    }

    @Test
    public void theGoalPercentGoesPastAHundredTheWeekAveragesItsActiveDaysAndAnEmptyDayShowsZeros() {
        signIn("goal", "stepGoal", 8000);
        Application app = RuntimeEnvironment.getApplication();
        StepChildViewDataModel model = new StepChildViewDataModel(app);
        ObservableField<SportInfoBean> day = new ObservableField<>(new SportInfoBean(12000, 90, 60, 500, 9720f, 528.1f, "6.27", "", 100,
                Arrays.asList(new UnitTimeSportBean(0, 12000))));
        // Mode 1 with a line graph fills the day fields: 12000 of an 8000 goal gives 150%, with no
        // cap at 100. A distance of 9720 shows as 9.72, the calories get two decimals, and 90 fast
        // minutes split into 1 hour and 30 minutes.
        SetStepData.setGraphic(app, 1, day, new ObservableField<>(), 0, new PmpdLinegraphView(app), 8000, model);
        assertEquals(Arrays.asList("12000", "150% of the goal", "9.72", "528.10", "1", "30"),
                Arrays.asList(model.totalStepsNumDay.get(), model.goalCompletion.get(), model.sportmileagenum.get(), model.sportconsumenum.get(),
                        model.fastHour.get(), model.fastMin.get()));
        assertEquals("×62.70 thousand pages", model.sportmileageRMBNum.get());

        List<UnitTimeSportBean> perDay = new ArrayList<>();
        for (int v : new int[]{3000, 0, 4000, 0, 0, 0, 0}) {
            perDay.add(new UnitTimeSportBean(0, v));
        }
        PmpdBargrapView chart = new PmpdBargrapView(app);
        // The bar chart is prepared before the week is drawn into it.
        SetStepData.drawStepChart(app, chart, 0, 6, 7, null);
        // Mode 2 takes the week: 3000 + 4000 = 7000, split over the two days that have steps,
        // gives the 3500 daily average, and 7000 of 8000 is 87.5%, shown as 87.
        SetStepData.setGraphic(app, 2, new ObservableField<>(new SportInfoBean(7000, 10, 5, 0, 5670f, 308f, "0.13", "", 0, perDay)),
                new ObservableField<>(), 1, chart, 8000, model);
        assertEquals(Arrays.asList("7000", "3500", "87% of the goal"), Arrays.asList(model.totalStepsNumWeek.get(), model.aDayStepsOfWeek.get(), model.goalCompletion.get()));

        // The same model is reused, so a day with zero totals and no sample list must overwrite
        // the earlier values with zeros and the no-data text in place of a percentage.
        SetStepData.setGraphic(app, 1, new ObservableField<>(new SportInfoBean(0, 0, 0, 0D, 0f, 0f, "", "", 0, null)),
                new ObservableField<>(), 0, new PmpdLinegraphView(app), 8000, model);
        assertEquals(Arrays.asList("0", "0", "0", app.getString(R.string.sleep_nodatayet)),
                Arrays.asList(model.totalStepsNumDay.get(), model.sportmileagenum.get(), model.fastMin.get(), model.goalCompletion.get()));
    }
}
