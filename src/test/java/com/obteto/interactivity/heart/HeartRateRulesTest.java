/*
 * Checks the pure rules of the heart-rate business component without any screen. analyse turns a
 * list of samples and an age into a JSON object of day figures. range turns a date into start and
 * end seconds for a day or a week. Samples are built bare, with only time and value set.
 */
package com.obteto.interactivity.heart;

import static org.junit.Assert.assertEquals;

import com.obteto.business.heart.HeartRateBusinessComponent;
import com.obteto.core.component.model.heart.entity.HeartRateModel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The day's heart-rate figures and the week the heart-rate screens group by. */
@RunWith(RobolectricTestRunner.class)
public class HeartRateRulesTest {

    private static HeartRateModel sample(long time, int value) {
        HeartRateModel m = new HeartRateModel();
        m.time = time;
        m.value = value;
        return m;
    }

    /**
     * Samples are added out of time order and one has value 0. The 0 is treated as a gap, which
     * leaves three points, a minimum of 60 rather than 0, and a resting value of 60, the lowest
     * sample alone. The latest is chosen by the highest time, 300, not by its position in the
     * list.
     */
    @Test
    public void dayFiguresSkipGapsAndTakeTheLatestByTime() throws Exception {
        List<HeartRateModel> samples = new ArrayList<>();
        samples.add(sample(300, 150));
        samples.add(sample(100, 60));
        samples.add(sample(200, 0));
        samples.add(sample(250, 72));
        JSONObject day = HeartRateBusinessComponent.analyse(samples, 30);
        assertEquals(150, day.getInt("maxHeartRate"));
        assertEquals(60, day.getInt("minHeartRate"));
        assertEquals(60, day.getInt("restHeartRate"));
        assertEquals(150, day.getInt("latestHeartRate"));
        assertEquals(300, day.getLong("latestHeartRateTime"));
        assertEquals(3, day.getJSONArray("points").length());
        // The six levels are the age-30 zone limits, stored as ints in a JSON array.
        assertEquals("[95,114,133,152,171,190]", day.getJSONArray("levels").toString());
    }

    /**
     * With no samples every figure is 0, whatever the age.
     */
    @Test
    public void anEmptyDayHasNoFigures() throws Exception {
        JSONObject day = HeartRateBusinessComponent.analyse(new ArrayList<HeartRateModel>(), 40);
        assertEquals(0, day.getInt("maxHeartRate"));
        assertEquals(0, day.getInt("restHeartRate"));
        assertEquals(0, day.getInt("latestHeartRate"));
    }

    /**
     * The set moment is a Thursday afternoon. The week range starts on the Monday three days
     * earlier and spans 7 × 86400 seconds.
     */
    @Test
    public void aWeekRunsFromMondayForSevenDays() {
        Calendar c = Calendar.getInstance();
        c.set(2026, Calendar.DECEMBER, 17, 15, 30, 0);
        long[] week = HeartRateBusinessComponent.range(c.getTime(), true);
        Calendar start = Calendar.getInstance();
        // range returns seconds, so the value is multiplied by 1000 before it goes to Calendar.
        start.setTimeInMillis(week[0] * 1000);
        assertEquals(Calendar.MONDAY, start.get(Calendar.DAY_OF_WEEK));
        assertEquals(14, start.get(Calendar.DAY_OF_MONTH));
        assertEquals(7 * 86400, week[1] - week[0]);
        // false asks for the single day holding the same moment, one 86400-second span.
        long[] day = HeartRateBusinessComponent.range(c.getTime(), false);
        assertEquals(86400, day[1] - day[0]);
    }
}
