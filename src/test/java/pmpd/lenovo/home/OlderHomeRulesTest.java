/*
 * Checks the sums and averages that the step and sleep helpers compute from a user's records, plus
 * two date rules and the heart test with nothing on the lens. Before each test the database
 * manager singleton is cleared and WatchHelper creates a table for user 7, with the static ID and
 * WATCH_NAME set so later helpers use it. Records are written through OlderHealthJobsTest.record
 * with a time, a value and a style. Here style 0 counts toward steps and style 1 toward sleep.
 * Only the heart test builds an activity; the others call the helpers directly.
 */
package pmpd.lenovo.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.Camera;
import android.os.SystemClock;
import android.widget.TextView;

import com.smart.smartble.DeviceMessage;
import com.smart.smartui.baseView.smartChart.chartValue.BarData;
import com.smart.smartui.baseView.smartChart.chartValue.ColorBarData;
import com.smart.smartui.baseView.smartChart.chartValue.LineData;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pmpd.lenovo.R;
import pmpd.lenovo.db.DbManager;
import pmpd.lenovo.db.WatchHelper;
import pmpd.lenovo.ui.activity.analysis.SleepWatchHelper;
import pmpd.lenovo.ui.activity.analysis.StepWatchHelper;
import pmpd.lenovo.ui.activity.device.heart.HeartTestActivity;
import pmpd.lenovo.utils.AnaDateUtil;
import pmpd.lenovo.utils.DateHelper;
import pmpd.lenovo.utils.SPUtils;

/** The totals the home and analysis screens show, by hour, day and period, and the heart test's no-finger path. */
@RunWith(RobolectricTestRunner.class)
public class OlderHomeRulesTest {

    @Before
    public void userTable() throws Exception {
        // Cleared so getInstance builds a new manager over this test's database.
        Field f = DbManager.class.getDeclaredField("sInstance");
        f.setAccessible(true);
        f.set(null, null);
        // ID and WATCH_NAME are static, so they stay set for every helper the test creates after
        // this method.
        WatchHelper.ID = "7";
        new WatchHelper(RuntimeEnvironment.getApplication()).onCreateTable(7);
        WatchHelper.WATCH_NAME = "WATCH_NAME_7";
    }

    /**
     * Shares the time rule with OlderHealthJobsTest, so both classes place records the same way.
     */
    private static long at(int daysAgo, int hour, int minute) {
        return OlderHealthJobsTest.at(daysAgo, hour, minute);
    }

    /**
     * Noon of the chosen day, far from midnight, so a day lookup cannot slip into the neighbouring
     * day.
     */
    private static Date day(int daysAgo) {
        return new Date(at(daysAgo, 12, 0));
    }

    @Test
    public void stepsAddUpByHourByDayAndOverAPeriodWithTheBandsOwnDayTotal() {
        // Today at 09:10 and 09:40 add up to 200 in hour 9; the 999 at 09:50 has style 1 and stays
        // out of every step sum.
        OlderHealthJobsTest.record(at(0, 9, 10), 120, 0);
        OlderHealthJobsTest.record(at(0, 9, 40), 80, 0);
        OlderHealthJobsTest.record(at(0, 9, 50), 999, 1);
        // Yesterday's 3000 and the 5 from two days ago give the other two bars with data.
        OlderHealthJobsTest.record(at(1, 23, 50), 3000, 0);
        OlderHealthJobsTest.record(at(2, 0, 0), 5, 0);
        StepWatchHelper helper = new StepWatchHelper();

        // Today's hours come back as 25 points; index 9 holds the 09:00 hour, and summing the line
        // gives the day's 200.
        List<LineData> hours = helper.getLineDataByCheckSum(new Date(at(0, 14, 0)));
        assertEquals(25, hours.size());
        assertEquals(200f, hours.get(9).getmPointY(), 0f);
        assertEquals(200f, helper.getSumLineData(hours), 0f);

        // Bars follow the order of the dates passed in, not time order. day(3) has no records and
        // gives 0, so the total is 5 + 3000 + 200 + 0 = 3205.
        List<BarData> days = helper.getBarDateByCheckoutSum(new Date[]{day(2), day(1), day(0), day(3)});
        assertEquals(5f, days.get(0).getmPointY(), 0f);
        assertEquals(3000f, days.get(1).getmPointY(), 0f);
        assertEquals(200f, days.get(2).getmPointY(), 0f);
        assertEquals(3205f, helper.getSumBarData(days), 0f);
        // the average leaves out days of 10 steps or fewer from the divisor only
        assertEquals(3205 / 2, helper.getPerStep(days));

        // the band's own total for today wins when it is above the stored records
        String key = DateHelper.getDateString(new Date(), "MM:DD") + DeviceMessage.getInstance().getDeviceMac();
        // The key is built from today's date and the connected band's MAC, the same way the helper
        // looks it up; storing 500 makes today's total 500 even though the records add up to 200.
        SPUtils.putInt(RuntimeEnvironment.getApplication(), key, 500);
        // For today 500 wins over the stored 200, while yesterday, which has no stored band total,
        // keeps its 3000 from records.
        assertEquals(500, helper.getSumStepByCheckSum(new Date()));
        assertEquals(3000, helper.getSumStepByCheckSum(day(1)));
        // The surplus 500 - 200 = 300 is placed in hour 14, the hour of the date passed in, so the
        // hourly line adds up to the band's 500.
        hours = helper.getLineDataByCheckSum(new Date(at(0, 14, 0)));
        assertEquals(300f, hours.get(14).getmPointY(), 0f);
        assertEquals(500f, helper.getSumLineData(hours), 0f);
    }

    @Test
    public void weeksAfterTheFirstStartOnSundayAndFebruary2000HasTwentyNineDays() {
        // 1 January 2022 is a Saturday: week 1 is that day alone, week 2 starts on Sunday the 2nd
        assertEquals(2, AnaDateUtil.getDateFromYearAndWeekNumber(2022, 2)[0].getDate());
        // Week 3 starts on the 9th, seven days after week 2's Sunday the 2nd.
        assertEquals(9, AnaDateUtil.getDateFromYearAndWeekNumber(2022, 3)[0].getDate());
        // 2000 is divisible by 400, so it is a leap year even though it is a century year.
        assertEquals(29, AnaDateUtil.getMonthDateCount(2000, 2));
    }

    @Test
    public void sleepAddsUpByNightAndAveragesOverTheNightsWithSleep() {
        // the night to yesterday: 2 h light then 1 h deep; the night to today: 1 h deep then 1 h light
        for (int i = 0; i < 36; i++) {
            // 36 records 300000 ms apart from 22:00 two days ago: 24 of value 10, then 12 of value
            // 1, i.e. 2 h then 1 h.
            OlderHealthJobsTest.record(at(2, 22, 0) + i * 300000L, i < 24 ? 10 : 1, 1);
        }
        for (int i = 0; i < 24; i++) {
            // 24 records from 22:00 yesterday: 12 of value 1, then 12 of value 10, 1 h each.
            OlderHealthJobsTest.record(at(1, 22, 0) + i * 300000L, i < 12 ? 1 : 10, 1);
        }
        SleepWatchHelper helper = new SleepWatchHelper();
        // Today's sleep is the night that ended today: 1 h + 1 h = 2 h.
        assertEquals(2f, helper.getSleepTime(RuntimeEnvironment.getApplication(), new Date()), 0.01f);

        // One bar per date, in the order given; the first slot holds the value-10 hours and the
        // second the value-1 hours. day(4) has no records, so its bar sums to 0.
        List<ColorBarData> nights = helper.getBarDatas(RuntimeEnvironment.getApplication(), new Date[]{day(1), day(0), day(4)});
        assertArrayEquals(new float[]{2f, 1f, 0f}, nights.get(0).getValues(), 0.01f);
        assertArrayEquals(new float[]{1f, 1f, 0f}, nights.get(1).getValues(), 0.01f);
        assertEquals(0f, nights.get(2).getValuesSum(), 0f);
        // Averages only over the nights that have sleep: (2 + 1) / 2 = 1.5 and (1 + 1) / 2 = 1;
        // the empty night is not in the divisor.
        assertArrayEquals(new float[]{1.5f, 1f, 0f}, helper.getPer(nights), 0.01f);
        // Nights whose total is at or above the target: with 3 h only the 3 h night counts; with 2
        // h both the 3 h night and the 2 h night count.
        assertEquals(1, helper.getOverTarget(3, nights));
        assertEquals(2, helper.getOverTarget(2, nights));
    }

    @Test
    public void aHeartTestWithoutAFingerOnTheLensGivesNoRate() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HeartTestActivity heart = Robolectric.buildActivity(HeartTestActivity.class).setup().get();
        heart.findViewById(R.id.act_heart_test_start).performClick();
        Field field = HeartTestActivity.class.getDeclaredField("mCamera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(heart);
        long start = SystemClock.uptimeMillis();
        for (int t = 0; t <= 10000; t += 50) {
            // a dark, uncovered lens: little red, however it flickers
            byte[] frame = new byte[16 * 16 * 3 / 2];
            // Luminance stays between 20 and 60 and chroma is fixed at 128, so no frame looks like
            // a lit fingertip, however it varies.
            Arrays.fill(frame, 0, 256, (byte) (40 + 20 * Math.sin(2 * Math.PI * t / 1000.0)));
            Arrays.fill(frame, 256, frame.length, (byte) 128);
            SystemClock.setCurrentTimeMillis(start + t);
            shadowOf(camera).invokePreviewCallback(frame);
            // By halfway through, the tip already asks the user to put a finger on the lens.
            if (t == 5000) {
                assertEquals(heart.getString(R.string.heart_test_put_finger), ((TextView) heart.findViewById(R.id.act_heart_test_tip)).getText().toString());
            }
        }
        // Runs the work posted when the ten seconds end, before the final tip is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(heart.getString(R.string.heart_test_no_result), ((TextView) heart.findViewById(R.id.act_heart_test_tip)).getText().toString());
        // The activity drops its camera reference even when the test ends without a rate.
        assertEquals(null, field.get(heart));
    }
}
