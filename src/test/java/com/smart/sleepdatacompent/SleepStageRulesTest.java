/*
 * Feeds SleepDataComponent2 lists of five-minute motion records placed around a fixed noon. It
 * compares the night it returns, printed as mode:minutes pairs, with the expected stages. It also
 * checks the motion thresholds of mode and the totals that SleepBeanCompat derives from a night.
 */
package com.smart.sleepdatacompent;

import static org.junit.Assert.assertEquals;

import com.smart.sleepdatacompent.bean.SleepBeanCompat;
import com.smart.sleepdatacompent.bean.SleepTreeBeanCompat;
import com.smart.sleepdatacompent.bean.WatchBeanCompat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/**
 * The sleep-stage rules of SleepDataComponent2 on five-minute motion records.
 */
public class SleepStageRulesTest {

    /**
     * Reference day at noon in the default time zone; add counts offsets from its midnight, and
     * analyse passes it as the day to analyse.
     */
    private static final Date DAY = day();

    private static Date day() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2024, Calendar.JULY, 10, 12, 0, 0);
        return calendar.getTime();
    }

    /** Records every five minutes from minute (after midnight of DAY; negative: the day before). */
    private static void add(List<WatchBeanCompat> list, int minute, int... motions) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DAY);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.MINUTE, minute);
        for (int motion : motions) {
            // Each motion value becomes one record, five minutes after the one before, so twelve
            // values from minute 60 sit at minutes 60 to 115 and print as :60.
            list.add(new WatchBeanCompat(calendar.getTime(), motion, motion, 0, motion, 0, 3));
            calendar.add(Calendar.MINUTE, 5);
        }
    }

    private static int[] repeat(int motion, int count) {
        int[] values = new int[count];
        java.util.Arrays.fill(values, motion);
        return values;
    }

    private static String stages(List<SleepTreeBeanCompat> night) {
        StringBuilder builder = new StringBuilder();
        for (SleepTreeBeanCompat bean : night) {
            // getmHour is in hours, so multiplying by 60 and rounding gives whole minutes. Traced
            // through the tests below, mode 1 is awake, 2 is light and 3 is deep.
            builder.append(bean.getmMode()).append(':').append(Math.round(bean.getmHour() * 60)).append(' ');
        }
        return builder.toString().trim();
    }

    private static List<SleepTreeBeanCompat> analyse(List<WatchBeanCompat> records) {
        return new SleepDataComponent2().updateData(null, records, DAY);
    }

    @Test
    public void motionThresholdsGiveTheStages() {
        assertEquals(SleepTreeBeanCompat.DEEP, SleepDataComponent2.mode(2));
        assertEquals(SleepTreeBeanCompat.LIGHT, SleepDataComponent2.mode(3));
        assertEquals(SleepTreeBeanCompat.LIGHT, SleepDataComponent2.mode(20));
        assertEquals(SleepTreeBeanCompat.AWAKE, SleepDataComponent2.mode(21));
    }

    @Test
    public void shortWakingStaysInTheNightAndLeadingOrTrailingWakingIsLeftOut() {
        List<WatchBeanCompat> records = new ArrayList<>();
        // The half hour awake before midnight and the twenty minutes awake at the end are leading
        // and trailing waking and stay out; the 25 awake minutes from minute 120 lie between sleep
        // and are kept.
        add(records, -30, repeat(50, 6));
        add(records, 0, repeat(10, 12));
        add(records, 60, repeat(0, 12));
        add(records, 120, repeat(40, 5));
        add(records, 145, repeat(8, 12));
        add(records, 205, repeat(60, 4));
        List<SleepTreeBeanCompat> night = analyse(records);
        assertEquals("2:60 3:60 1:25 2:60", stages(night));
        SleepBeanCompat totals = new SleepBeanCompat(night, SleepDataComponent2.wakeTimes(night));
        // Totals are in hours: two light, one deep and three together. The 25 awake minutes count
        // in none of them, and the one awake stage inside the night gives one wake time.
        assertEquals(2f, totals.getmSleep(), 0.01f);
        assertEquals(1f, totals.getmDeepSleep(), 0.01f);
        assertEquals(3f, totals.getmAllSleep(), 0.01f);
        assertEquals(1, totals.getWakeTimes());
    }

    @Test
    public void halfAnHourAwakeOrAGapEndsASleepPeriodAndShortPeriodsAreDropped() {
        List<WatchBeanCompat> records = new ArrayList<>();
        // A deep hour is followed by 30 minutes awake. The light run at minutes 90 to 140 lasts 55
        // minutes and is followed by a gap up to minute 180; the expected string leaves it out but
        // keeps the deep and light hours from 180 on.
        add(records, 0, repeat(1, 12));
        add(records, 60, repeat(30, 6));
        add(records, 90, repeat(10, 11));
        add(records, 180, repeat(1, 12));
        add(records, 250, repeat(10, 12));
        assertEquals("3:60 3:60 2:60", stages(analyse(records)));
    }

    @Test
    public void onlyTheNightFromFourPmTheDayBeforeCounts() {
        List<WatchBeanCompat> records = new ArrayList<>();
        // Runs start at 3 pm and 4 pm the day before and at 4 pm of the day itself; only the run
        // from 4 pm the day before shows in the result.
        add(records, -8 * 60 - 60, repeat(1, 12));
        add(records, -8 * 60, repeat(1, 12));
        add(records, 16 * 60, repeat(1, 12));
        assertEquals("3:60", stages(analyse(records)));
    }
}
