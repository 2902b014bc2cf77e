package com.obteto.interactivity.step;

import static org.junit.Assert.assertEquals;

import com.obteto.basicres.model.UnitTimeSportBean;
import com.obteto.business.step.StepBusinessComponent;
import com.obteto.interactivity.step.model.TotalStepsInPerHour;
import com.obteto.interactivity.step.utils.StepCalculation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The periods the leaderboard groups by, and a day's steps per hour. */
@RunWith(RobolectricTestRunner.class)
public class StepRulesTest {

    @Test
    public void rankPeriodsAreTheDayTheWeeksMondayAndTheMonth() {
        Calendar c = Calendar.getInstance();
        c.set(2026, Calendar.DECEMBER, 20, 10, 0, 0);
        assertEquals("2026-12-20", StepBusinessComponent.period(c.getTime(), 0));
        assertEquals("2026-12-14", StepBusinessComponent.period(c.getTime(), 1));
        assertEquals("2026-12", StepBusinessComponent.period(c.getTime(), 2));
    }

    @Test
    public void stepsAreSummedPerHourAndEmptyHoursStayZero() {
        Calendar c = Calendar.getInstance();
        c.set(2026, Calendar.DECEMBER, 17, 8, 5, 0);
        long at8 = c.getTimeInMillis() / 1000;
        List<UnitTimeSportBean> samples = new ArrayList<>();
        samples.add(new UnitTimeSportBean(at8, 400));
        samples.add(new UnitTimeSportBean(at8 + 20 * 60, 500));
        samples.add(new UnitTimeSportBean(at8 + 60 * 60, 600));
        List<TotalStepsInPerHour> hours = StepCalculation.getPerHourSteps(samples);
        assertEquals(24, hours.size());
        assertEquals(900, hours.get(8).getSteps());
        assertEquals(600, hours.get(9).getSteps());
        assertEquals(0, hours.get(10).getSteps());
        assertEquals(24, StepCalculation.getPerHourSteps(null).size());
    }
}
