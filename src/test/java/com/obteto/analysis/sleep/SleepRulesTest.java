/*
 * Checks, with fixed sample lists, how motion values taken every five minutes become light, deep
 * and waking sleep segments. It also checks how band sleep records become hourly alternating
 * segments and a JSON day summary, and how whole nights become mood scores. The helpers at,
 * samples, repeat and concat build the input: at pins every time to one night, so evening hours
 * fall on the calendar day before, and samples spaces one WatchBeanCompat every five minutes.
 * Every segment test passes the same day, which sets the window the sleep must fall in.
 */
package com.obteto.analysis.sleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obteto.analysis.sleep.model.SleepBeanCompat;
import com.obteto.analysis.sleep.model.SleepOneDayModel;
import com.obteto.analysis.sleep.model.SleepTreeBeanCompat;
import com.obteto.analysis.sleep.model.WatchBeanCompat;
import com.obteto.analysis.sleep.mood.MoodDataComponent;
import com.obteto.core.component.model.sleep.SleepDataEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/** The rules that turn motion samples and band records into sleep stages, and sleep into mood. */
public class SleepRulesTest {
    /**
     * Milliseconds in one minute; the long literal makes i * 5 * MIN a long product.
     */
    private static final long MIN = 60 * 1000L;
    /**
     * Midnight at the start of the day the night ends on; the segment rules take it as the day
     * whose night they build, and the window checks in the third test are made against it.
     */
    private final Date day = at(0, 0);

    /** A time of the night that ends on March 11: from 16:00 on it is March 10. */
    private static Date at(int hour, int minute) {
        Calendar c = Calendar.getInstance();
        // Hours from 16 on go to the previous calendar day, so at(23, 0) comes before at(1, 0) on
        // the same night.
        c.set(2026, Calendar.MARCH, hour >= 16 ? 10 : 11, hour, minute, 0);
        // Clearing the millisecond field that Calendar.getInstance left from the current clock
        // makes equal times equal as longs.
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /** Five-minute samples from start, one per value. */
    private static List<WatchBeanCompat> samples(Date start, int... values) {
        List<WatchBeanCompat> list = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            // Sample i is stamped start + i × 5 min, so n values cover n × 5 minutes without a
            // gap; a gap appears only where two lists are joined.
            list.add(new WatchBeanCompat(new Date(start.getTime() + i * 5 * MIN), values[i]));
        }
        return list;
    }

    private static int[] repeat(int value, int count) {
        int[] out = new int[count];
        Arrays.fill(out, value);
        return out;
    }

    private static int[] concat(int[]... parts) {
        List<Integer> all = new ArrayList<>();
        for (int[] p : parts) {
            for (int v : p) {
                all.add(v);
            }
        }
        int[] out = new int[all.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = all.get(i);
        }
        return out;
    }

    @Test
    public void motionThresholdsGiveStagesAndAdjacentSamplesMerge() {
        // awake before falling asleep, 1 h light (3..20), 1 h deep (0..2), 30 min light, awake after
        int[] v = concat(repeat(80, 3), repeat(20, 6), repeat(3, 6), repeat(2, 12), repeat(10, 6), repeat(50, 4));
        // From 23:00: 15 min awake at 80, then 30 min at 20 and 30 min at 3 joined into one light
        // hour from 23:15 to 00:15, deep from 00:15 to 01:15, light from 01:15 to 01:45, then 20
        // min awake; neither awake end yields a segment.
        List<SleepTreeBeanCompat> out = new SleepDataComponent2().updateData(samples(at(23, 0), v), day);

        // Three segments, not four, show that values 20 and 3 share a stage and merge; the deep
        // segment carries 70, the same value the band path gives its deep hour in the JSON test.
        assertEquals(3, out.size());
        assertEquals(SleepTreeBeanCompat.MIDDLE_SLEEP, out.get(0).getMode());
        assertEquals(at(23, 15).getTime(), out.get(0).getStartDate());
        assertEquals(1.0, out.get(0).getHour(), 1e-6);
        assertEquals(SleepTreeBeanCompat.DEEP_SLEEP, out.get(1).getMode());
        assertEquals(70, out.get(1).getmValue());
        assertEquals(SleepTreeBeanCompat.MIDDLE_SLEEP, out.get(2).getMode());
        assertEquals(at(1, 45).getTime(), out.get(2).getEndDate());
    }

    @Test
    public void shortWakingStaysInTheNightLongWakingEndsIt() {
        // 1 h light, 25 min awake, 1 h deep, 30 min awake, 1 h light
        int[] v = concat(repeat(10, 12), repeat(40, 5), repeat(0, 12), repeat(40, 6), repeat(10, 12));
        // From 22:00: light until 23:00, awake until 23:25, deep until 00:25, awake until 00:55,
        // light until 01:55.
        List<SleepTreeBeanCompat> out = new SleepDataComponent2().updateData(samples(at(22, 0), v), day);

        assertEquals(4, out.size());
        // A 25-minute waking inside the night is kept as a LOW_SLEEP segment, while the 30-minute
        // one ends the period and yields no segment.
        assertEquals(SleepTreeBeanCompat.LOW_SLEEP, out.get(1).getMode());
        assertEquals(25 / 60.0, out.get(1).getHour(), 1e-6);
        assertEquals(SleepTreeBeanCompat.DEEP_SLEEP, out.get(2).getMode());
        // the 30 minutes awake are no segment: the second period starts after them
        assertEquals(at(0, 55).getTime(), out.get(3).getStartDate());
        // Totals add hours per mode: getmSleep holds the two light hours, getmDeepSleep the deep
        // hour, getmAllSleep light plus deep without the waking, and getLightSleep the 25-minute
        // LOW_SLEEP segment.
        SleepBeanCompat totals = new SleepBeanCompat(out, 0);
        assertEquals(2.0, totals.getmSleep(), 1e-5);
        assertEquals(1.0, totals.getmDeepSleep(), 1e-5);
        assertEquals(3.0, totals.getmAllSleep(), 1e-5);
        assertEquals(25 / 60.0, totals.getLightSleep(), 1e-5);
    }

    @Test
    public void periodsUnderAnHourAndSamplesOutsideTheWindowAreNoSleep() {
        SleepDataComponent2 c = new SleepDataComponent2();
        // Eleven deep samples span under an hour, below the minimum period, so nothing is
        // returned.
        assertTrue(c.updateData(samples(at(1, 0), repeat(0, 11)), day).isEmpty());
        // a gap in the samples splits 2 x 50 min into two short periods
        List<WatchBeanCompat> split = samples(at(1, 0), repeat(0, 10));
        // The first list's last sample is at 1:45 and the next is at 2:00; that 15-minute gap
        // splits the run into two periods, each under an hour.
        split.addAll(samples(at(2, 0), repeat(0, 10)));
        assertTrue(c.updateData(split, day).isEmpty());
        // sleep from 16:00 of the day on belongs to the next night
        Date after = new Date(at(15, 0).getTime() + 60 * MIN);
        assertTrue(c.updateData(samples(after, repeat(0, 24)), day).isEmpty());
        // Two hours from 14:00 have their last sample at 15:55, before 16:00, so they count for
        // this night as one segment.
        assertEquals(1, c.updateData(samples(at(14, 0), repeat(0, 24)), day).size());
    }

    /**
     * A band record of the given state covering minutes from start, in epoch milliseconds; zero
     * minutes makes start equal end.
     */
    private static SleepDataEntity record(int state, Date start, long minutes) {
        SleepDataEntity e = new SleepDataEntity();
        e.sleepState = state;
        e.startTime = start.getTime();
        e.endTime = start.getTime() + minutes * MIN;
        return e;
    }

    @Test
    public void bandRecordsAlternateLightAndDeepHours() {
        // State 1 for 150 min from 1:00, state 0 for 20 min, state 2 for 40 min, then a
        // zero-length state 3 at 4:30.
        List<SleepTreeBeanCompat> out = SleepForWatchComponent.convert(Arrays.asList(
                record(1, at(1, 0), 150), record(0, at(3, 30), 20), record(2, at(3, 50), 40), record(3, at(4, 30), 0)));

        int[] modes = new int[out.size()];
        for (int i = 0; i < modes.length; i++) {
            modes[i] = out.get(i).getMode();
        }
        // The 150-minute record splits into an hour of mode 2, an hour of mode 3 and a half hour
        // of mode 2; state 0 gives mode 1 and state 2 gives mode 2, and the zero-length record
        // adds nothing, so the last segment ends at 4:30.
        assertEquals(Arrays.toString(new int[]{2, 3, 2, 1, 2}), Arrays.toString(modes));
        assertEquals(0.5, out.get(2).getHour(), 1e-6);
        assertEquals(at(4, 30).getTime(), out.get(4).getEndDate());
        // a record of two whole hours ends on its deep hour
        List<SleepTreeBeanCompat> twoHours = SleepForWatchComponent.convert(Collections.singletonList(record(1, at(1, 0), 120)));
        // Exactly two segments show that no empty third segment is made when the length is a whole
        // number of hours.
        assertEquals(2, twoHours.size());
        assertEquals(SleepTreeBeanCompat.DEEP_SLEEP, twoHours.get(1).getMode());
    }

    @Test
    public void bandRecordsBecomeTheDayInSecondsAndMinutes() throws Exception {
        // Timestamps go in as epoch milliseconds; the summary gives durations in minutes and times
        // such as bedTime and endDate in seconds.
        String json = SleepForWatchComponent.calSleepData("[{\"sleepState\":1,\"startTime\":" + at(1, 0).getTime()
                + ",\"endTime\":" + at(3, 30).getTime() + "},{\"sleepState\":0,\"startTime\":" + at(3, 30).getTime()
                + ",\"endTime\":" + at(3, 40).getTime() + "}]");
        org.json.JSONObject day = new org.json.JSONObject(json);
        // Of the 150 minutes of state 1, shallow 90 is the first hour plus the trailing half hour
        // and deep 60 is the middle hour; the 10-minute state 0 record counts as waking, once.
        assertEquals(150, day.getLong("totalTime"));
        assertEquals(90, day.getLong("shallowTime"));
        assertEquals(60, day.getLong("deepTime"));
        assertEquals(10, day.getLong("wakeTime"));
        assertEquals(1, day.getInt("wakeNumber"));
        assertEquals(at(1, 0).getTime() / 1000, day.getLong("bedTime"));
        // data holds four segments, the three cut from the first record and the waking one, which
        // ends at 3:40.
        assertEquals(at(3, 40).getTime() / 1000, day.getJSONArray("data").getJSONObject(3).getLong("endDate"));
        assertEquals(70, day.getJSONArray("data").getJSONObject(1).getInt("value"));
    }

    private static SleepOneDayModel night(double all, double deep, int wake) {
        SleepOneDayModel m = new SleepOneDayModel();
        m.setAllSleep(all);
        m.setDeepSleep(deep);
        m.setWakeTimes(wake);
        return m;
    }

    @Test
    public void moodScoresLengthDeepShareAndWaking() {
        MoodDataComponent mood = new MoodDataComponent();
        // The first and third nights have the same deep share of a quarter and no waking, and
        // differ only in length, so 12 hours scores 20 below 8 hours; an all-zero night scores 0.
        List<Double> scores = mood.calMoodData(Arrays.asList(
                night(8, 2, 0), night(4, 0.5, 1), night(12, 3, 0), night(0, 0, 0)));
        assertEquals(Arrays.asList(100.0, 30 + 15 + 5.0, 100 - 20.0, 0.0), scores);
        assertEquals(100.0, mood.calTheDayMoodData(0, 100), 1e-9);
        assertEquals(-100.0, mood.calTheDayMoodData(0, 0), 1e-9);
        // An empty list of nights gives an empty list of scores, not an error.
        assertEquals(Collections.emptyList(), mood.calMoodData(Collections.<SleepOneDayModel>emptyList()));
    }
}
