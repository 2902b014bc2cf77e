/*
 * Robolectric tests of the sleep utilities, each building its inputs directly and calling one
 * utility. They cover averaging nightly hours into hours and minutes, a bar's tip text, dropping
 * dates not yet reached and the percent change against the previous period. They also cover clock
 * formatting of minute counts past midnight and the night's score text. The application context is
 * passed only where a utility reads string resources.
 */
package com.obteto.interactivity.sleep;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obteto.basicres.model.SleepAnalyseModel;
import com.obteto.interactivity.sleep.model.WeekSleepDataModel;
import com.obteto.interactivity.sleep.utils.CalculateSleepRankUtil;
import com.obteto.interactivity.sleep.utils.MyDateUnit;
import com.obteto.interactivity.sleep.utils.SleepResponseDataSettleUtils;
import com.obteto.interactivity.sleep.utils.SleepTimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** The rules of the week and month sleep pages (averages over nights with sleep, dates not yet reached, change to the last period) and of the night's score. */
@RunWith(RobolectricTestRunner.class)
public class SleepPageRulesTest {

    @Test
    public void averagesSkipEmptyNightsAndThePeriodTotalSumsAll() {
        // hours: two nights with sleep and one empty night
        List<WeekSleepDataModel> nights = new Gson().fromJson("[{sleep:2,deepSleep:1,allSleep:3},{sleep:0,deepSleep:0,allSleep:0},"
                + "{sleep:2.5,deepSleep:2,allSleep:4.5}]", new TypeToken<List<WeekSleepDataModel>>() { }.getType());
        // Worked numbers: the two nights with sleep give a total of (3 + 4.5) / 2 = 3.75 h, which
        // is 3 h 45, and deep (1 + 2) / 2 = 1 h 30. SHADOW_SLEEP averages the sleep field, (2 +
        // 2.5) / 2 = 2 h 15, and the period total 3 + 0 + 4.5 = 7.5 h includes the empty night.
        SleepResponseDataSettleUtils<Object> utils = new SleepResponseDataSettleUtils<>();
        assertArrayEquals(new int[]{3, 45}, utils.averageSleepTimeOfWeek(nights, SleepResponseDataSettleUtils.TOTAL_AVERGAE_SLEEP));
        assertArrayEquals(new int[]{1, 30}, utils.averageSleepTimeOfWeek(nights, SleepResponseDataSettleUtils.DEEP_SLEEP));
        assertArrayEquals(new int[]{2, 15}, utils.averageSleepTimeOfWeek(nights, SleepResponseDataSettleUtils.SHADOW_SLEEP));
        assertArrayEquals(new int[]{7, 30}, utils.averageSleepTimeOfWeek(nights, SleepResponseDataSettleUtils.TOTAL_SLEEP));
        // A list holding only an empty night yields 0 h 0 min.
        assertArrayEquals(new int[]{0, 0}, utils.averageSleepTimeOfWeek(nights.subList(1, 2), SleepResponseDataSettleUtils.TOTAL_AVERGAE_SLEEP));
    }

    /**
     * 4.5 h splits into 4 h and 30 min.
     */
    @Test
    public void aBarsTipReadsTheNightInHoursAndMinutes() {
        // the caller joins the words and numbers: the strings keep their spaces
        assertEquals("Total 4 h 30 min", new SleepResponseDataSettleUtils<>().calculateTime(RuntimeEnvironment.getApplication(), 4.5f));
    }

    @Test
    public void daysNotYetReachedAreLeftOutOfTheRequest() {
        // The week mixes a repeated past day, a time one second ago and a future day. Only 2 of
        // the 4 are expected back, and a lone future date gives an empty array.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -1);
        Date yesterday = c.getTime();
        c.add(Calendar.DAY_OF_MONTH, 2);
        Date tomorrow = c.getTime();
        Date[] week = {yesterday, new Date(System.currentTimeMillis() - 1000), tomorrow, yesterday};
        assertEquals(2, MyDateUnit.getEffectiveDate(week).length);
        assertEquals(0, MyDateUnit.getEffectiveDate(new Date[]{tomorrow}).length);
    }

    @Test
    public void theChangeToTheLastPeriodIsAPercentWithADirection() {
        // The arguments are hours and minutes of this period, then of the last. The second element
        // is 1 for up, 0 for down and -1 when both periods are zero; against 0 last time, the
        // change reads +100%. 360 against 480 minutes is -25%, and 450 against 400 is 12.5 %,
        // shown as +12%.
        assertArrayEquals(new String[]{"+100%", "1"}, SleepTimeUtils.comporeToLastCycle(7, 0, 0, 0));
        assertArrayEquals(new String[]{"-%", "-1"}, SleepTimeUtils.comporeToLastCycle(0, 0, 0, 0));
        assertArrayEquals(new String[]{"-25%", "0"}, SleepTimeUtils.comporeToLastCycle(6, 0, 8, 0));
        assertArrayEquals(new String[]{"+12%", "1"}, SleepTimeUtils.comporeToLastCycle(7, 30, 6, 40));
        // 460 against 400 minutes is exactly 15 percent more
        assertArrayEquals(new String[]{"+15%", "1"}, SleepTimeUtils.comporeToLastCycle(7, 40, 6, 40));
    }

    @Test
    public void aBedtimeAfterMidnightReadsAsTheNextDaysClockInBothModes() {
        // 01:30 is kept as 25:30 (1530 minutes) so that it sorts after evening bedtimes
        assertArrayEquals(new String[]{"01", "30", ""}, SleepTimeUtils.timeTranslate(1530, 24));
        // 1530 / 60 is 25 h 30; minus 24 gives 01:30. The 12-hour mode adds am, while the 24-hour
        // mode leaves the suffix empty.
        assertArrayEquals(new String[]{"01", "30", "am"}, SleepTimeUtils.timeTranslate(1530, 12));
    }

    @Test
    public void theNightsScoreFallsWithShortSleepLateBedtimeAndWaking() {
        Calendar c = Calendar.getInstance();
        // A fixed midnight keeps the score independent of today's clock, and the division drops
        // the milliseconds Calendar keeps. The last argument is the sleep start, so midnight - 2 *
        // 3600 is 22:00.
        c.set(2026, Calendar.DECEMBER, 17, 0, 0, 0);
        long midnight = c.getTimeInMillis() / 1000;
        SleepAnalyseModel night = new SleepAnalyseModel();
        // 8 h, half of it deep, 40 % light, woken once, asleep at 22:00
        night.setSleepTime(480);
        night.setDeepTime(240);
        night.setShallowTime(192);
        night.setWakeNum(1);
        assertEquals("Sleep score 10.0: excellent", CalculateSleepRankUtil.getSleepRankCopywriting(RuntimeEnvironment.getApplication(), night, midnight, midnight - 2 * 3600));
        // asleep at 00:45 (-2 x 0.8), woken 4 times (-2 x 0.6)
        night.setWakeNum(4);
        // midnight + 45 * 60 is 00:45: 10 - 1.6 - 1.2 is 7.2.
        assertEquals("Sleep score 7.2: fair", CalculateSleepRankUtil.getSleepRankCopywriting(RuntimeEnvironment.getApplication(), night, midnight, midnight + 45 * 60));
        // 5 h, mostly light (-2 deep, -1 light, -3 short), asleep at 19:00 (-1 x 0.8)
        night.setSleepTime(300);
        night.setDeepTime(30);
        night.setShallowTime(270);
        night.setWakeNum(0);
        // midnight - 5 * 3600 is 19:00 the evening before.
        assertEquals("Sleep score 6.9: below average", CalculateSleepRankUtil.getSleepRankCopywriting(RuntimeEnvironment.getApplication(), night, midnight, midnight - 5 * 3600));
        // With zero sleep time the no-analysis text is shown, whatever the other fields hold.
        night.setSleepTime(0);
        assertEquals("No analysis yet", CalculateSleepRankUtil.getSleepRankCopywriting(RuntimeEnvironment.getApplication(), night, midnight, 0));
    }
}
