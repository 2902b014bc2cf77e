/*
 * Checks the step, sleep, calorie, distance, health overview and record screens against readings
 * for user 7. Some readings are written to the local database through record(), and others are
 * served from ApiServer's smartSensor table through serve(). Before each test, signIn drops the
 * DbManager singleton, sets user 7 with height 175 and weight 70, and creates that user's tables.
 * Screens are opened through open(), which advances the main looper two seconds so that loads
 * posted at creation finish before any text is read. Served rows are removed in finally blocks so
 * that later tests do not pick them up.
 */
package pmpd.lenovo.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;

import hosts.ApiServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pmpd.lenovo.R;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.bean.DbWatchBean;
import pmpd.lenovo.bean.LoginBean;
import pmpd.lenovo.db.DbManager;
import pmpd.lenovo.db.WatchHelper;
import pmpd.lenovo.ui.activity.HealthDataActivity;
import pmpd.lenovo.ui.activity.MessageActivity;
import pmpd.lenovo.ui.activity.TestActivity;
import pmpd.lenovo.ui.activity.analysis.BloodPressureActivity;
import pmpd.lenovo.ui.activity.analysis.HeartRateActivity;
import pmpd.lenovo.ui.activity.analysis.HistoryDataActivity;
import pmpd.lenovo.ui.activity.analysis.SleepAnalysisActivity;
import pmpd.lenovo.ui.activity.analysis.SportConsumeActivity;
import pmpd.lenovo.ui.activity.analysis.SportDistanceActivity;
import pmpd.lenovo.ui.activity.analysis.StepAnalysisActivity;
import pmpd.lenovo.ui.activity.analysis.WeightActivity;
import pmpd.lenovo.utils.SPUtils;

/** The older health-data and analysis screens over the local records of a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class OlderHealthJobsTest {
    private Context context;

    /**
     * One ApiServer serves every test in the class.
     */
    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Before
    public void signIn() throws Exception {
        // sInstance is static, so set(null, null) clears it. The next getInstance then builds a
        // DbManager for this test's application.
        Field f = DbManager.class.getDeclaredField("sInstance");
        f.setAccessible(true);
        f.set(null, null);
        context = RuntimeEnvironment.getApplication();
        // WatchHelper's static ID and WATCH_NAME are pointed at user 7 so that they match the
        // login bean and the tables created below.
        WatchHelper.ID = "7";
        LoginBean user = new LoginBean();
        user.setUserId(7);
        user.setHeight("175");
        user.setWeight("70");
        SmartApplication.loginBean = user;
        DbManager.getInstance(context).insertUserId(7);
        new WatchHelper(context).onCreateTable(7);
        WatchHelper.WATCH_NAME = "WATCH_NAME_7";
    }

    /**
     * Advances only the main looper's clock and runs what falls due; no wall time passes.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Writes one reading as a one-element list. The tests here use style 0 for step counts and
     * style 1 for sleep values.
     */
    static void record(long millis, int value, int style) {
        DbWatchBean bean = new DbWatchBean();
        bean.setUserId("7");
        bean.setTime(millis);
        bean.setValue(value);
        bean.setStyle(style);
        List<DbWatchBean> list = new ArrayList<>();
        list.add(bean);
        DbManager.getInstance(RuntimeEnvironment.getApplication()).insertDbWatchBean(list);
    }

    /**
     * Scales OlderHomeJobsTest.at by 1000. Callers use the result as epoch milliseconds, and serve
     * divides it back by 1000.
     */
    static long at(int daysAgo, int hour, int minute) {
        return OlderHomeJobsTest.at(daysAgo, hour, minute) * 1000;
    }

    static <T extends Activity> T open(Class<T> type) {
        T activity = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
        idle(2000);
        return activity;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Walks the tree depth first, adding a parent's text before its children's, hidden views
     * included. Index positions such as get(1) below rely on this order.
     */
    static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /**
     * Allows at most 250 rounds of 10 ms looper time and 20 ms sleep, about 2.5 s of looper clock
     * and 5 s of wall time. The last check then fails the test if the condition never held.
     */
    static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            idle(10);
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Opens the calendar popup, clicks the period option in the most recent popup window, and
     * gives the reload one second of looper time.
     */
    private static void pick(StepAnalysisActivity steps, int period) {
        steps.findViewById(R.id.toolbar_calendar_img).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(period).performClick();
        idle(1000);
    }

    @Test
    public void stepAnalysisByDayWeekAndMonthWithCalories() throws Exception {
        // The two style-0 readings add up to 1200 + 300 = 1500 steps. The style-1 reading of 400
        // is left out of the step total.
        record(at(0, 0, 10), 1200, 0);
        record(at(0, 0, 20), 300, 0);
        record(at(0, 0, 30), 400, 1);
        StepAnalysisActivity steps = open(StepAnalysisActivity.class);
        assertEquals("1500steps", text(steps, R.id.text_steps_tv));
        assertEquals("Goal done today: 15%", text(steps, R.id.text_complete_tv));
        assertEquals("1.18km", text(steps, R.id.analysis_step_percentage_tv));
        // the calorie comparison comes from the server
        await(() -> text(steps, R.id.analysis_run_data_show_tv).endsWith("apples"));
        assertTrue(text(steps, R.id.analysis_run_percentage_tv).endsWith("kcal"));

        // Week and month also show 1500 because the only records are today's.
        pick(steps, R.id.popu_time_week);
        assertEquals("1500steps", text(steps, R.id.text_steps_tv));
        assertEquals("Steps this week", text(steps, R.id.text_complete_tv));
        pick(steps, R.id.popu_time_month);
        assertEquals("1500steps", text(steps, R.id.text_steps_tv));
        assertEquals("Steps this month", text(steps, R.id.text_complete_tv));
    }

    @Test
    public void stepAnalysisOfAUserWithNoHeightOrWeightYetShowsDashes() {
        // With height and weight empty, the distance and calorie fields must show -- instead of a
        // number.
        SmartApplication.loginBean.setHeight("");
        SmartApplication.loginBean.setWeight("");
        record(at(0, 0, 10), 1200, 0);
        StepAnalysisActivity steps = open(StepAnalysisActivity.class);
        assertEquals("--", text(steps, R.id.analysis_step_percentage_tv));
        assertEquals("--", text(steps, R.id.analysis_run_percentage_tv));
    }

    /**
     * The server row carries time in seconds, user 7 and the reading type; tests use type 0 for
     * steps and 1 for sleep.
     */
    static void serve(long millis, int value, int type) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", 7);
        row.addProperty("time", millis / 1000);
        row.addProperty("type", type);
        row.addProperty("value", value);
        row.addProperty("sn", "SN7");
        ApiServer.table("smartSensor").add(row);
    }

    /** Back a day, back another (each pulls its range from the server), then forward to yesterday. */
    private static void toYesterdayPullingTwoDays(Activity screen) throws InterruptedException {
        View subtitle = screen.findViewById(R.id.subtitle_view);
        // dayStart is declared inside the loop so the lambda captures each day's own start. The
        // test takes the value stored under key 7 reaching that start as the sign that the day's
        // range was pulled.
        for (int days = 1; days <= 2; days++) {
            long dayStart = at(days, 0, 0);
            subtitle.findViewById(R.id.subtitle_left_arrow).performClick();
            await(() -> SPUtils.getLong(RuntimeEnvironment.getApplication(), "7", 0) == dayStart);
        }
        subtitle.findViewById(R.id.subtitle_right_arrow).performClick();
        idle(2000);
    }

    @Test
    public void stepAnalysisShowsAPastDayPulledFromTheServer() throws Exception {
        serve(at(1, 0, 10), 1200, 0);
        serve(at(1, 0, 20), 300, 0);
        try {
            StepAnalysisActivity steps = open(StepAnalysisActivity.class);
            // Today has no records, so before navigating the step count shows --.
            assertEquals("--", text(steps, R.id.text_steps_tv));
            toYesterdayPullingTwoDays(steps);
            assertEquals("1500steps", text(steps, R.id.text_steps_tv));
            assertEquals("Goal done today: 15%", text(steps, R.id.text_complete_tv));
            assertEquals("1.18km", text(steps, R.id.analysis_step_percentage_tv));
        } finally {
            // Drops user 7's served rows so that no other test sees them.
            ApiServer.table("smartSensor").removeIf(r -> r.get("userId").getAsLong() == 7);
        }
    }

    @Test
    public void sleepAnalysisShowsAPastNightPulledFromTheServer() throws Exception {
        // the evening two days ago, 18:00 to 23:00: two hours light, two deep, one light
        for (int i = 0; i < 60; i++) {
            // There are 60 readings 5 minutes (300000 ms) apart, 5 h in all. Indexes 0-23 are 2 h
            // of value 10, 24-47 are 2 h of value 1, and 48-59 are 1 h of value 10. Value 1
            // therefore counts as deep (2h0m) and value 10 as light (3h0m). The evening two days
            // ago is shown on yesterday's screen, which is why two days must be pulled.
            serve(at(2, 18, 0) + i * 300000L, i < 24 ? 10 : i < 48 ? 1 : 10, 1);
        }
        try {
            SleepAnalysisActivity sleep = open(SleepAnalysisActivity.class);
            toYesterdayPullingTwoDays(sleep);
            assertEquals("2h0m", text(sleep, R.id.tv_sleep_deep));
            assertEquals("3h0m", text(sleep, R.id.tv_sleep_weak));
            assertEquals("5h0m", text(sleep, R.id.text_steps_tv));
        } finally {
            ApiServer.table("smartSensor").removeIf(r -> r.get("userId").getAsLong() == 7);
        }
    }

    @Test
    public void healthDataOverviewShowsTodaysStepsAndSleep() {
        record(at(0, 0, 10), 2500, 0);
        HealthDataActivity health = open(HealthDataActivity.class);
        List<String> shown = texts(health.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("2500"));
        assertTrue(shown.toString(), shown.contains("25% of goal"));
        assertTrue(shown.toString(), shown.contains("Sleep (h)"));
    }

    @Test
    public void sleepAnalysisSplitsTheNightIntoDeepAndLightSleep() {
        // yesterday 18:00 to 23:00: two hours light, two deep, one light
        for (int i = 0; i < 60; i++) {
            // The same 5 h pattern as above, stored locally for yesterday evening. The screen
            // opened on today counts that evening as today's night.
            record(at(1, 18, 0) + i * 300000L, i < 24 ? 10 : i < 48 ? 1 : 10, 1);
        }
        SleepAnalysisActivity sleep = open(SleepAnalysisActivity.class);
        // This second idle gives the sleep split more looper time after open's two seconds.
        idle(2000);
        assertEquals("2h0m", text(sleep, R.id.tv_sleep_deep));
        assertEquals("3h0m", text(sleep, R.id.tv_sleep_weak));
        assertEquals("5h0m", text(sleep, R.id.text_steps_tv));
        assertEquals("Goal done today: 62%", text(sleep, R.id.text_complete_tv));
    }

    @Test
    public void calorieAndDistanceAnalysisOfTodaysSteps() {
        // Calories and distance for 5000 steps depend on the height 175 and weight 70 set in
        // signIn. Without them the screens show dashes, as the test above checks.
        record(at(0, 0, 10), 5000, 0);
        SportConsumeActivity cal = open(SportConsumeActivity.class);
        assertEquals("185kcal", text(cal, R.id.text_cal_tv));
        assertEquals("185 kcal burned today", text(cal, R.id.text_complete_tv));
        SportDistanceActivity dist = open(SportDistanceActivity.class);
        assertEquals("3.8km", text(dist, R.id.text_distance_tv));
        assertEquals("3.8 km today", text(dist, R.id.text_complete_tv));
    }

    @Test
    public void recordScreensOpenWithTheirLists() {
        open(HeartRateActivity.class);
        // get(1) is the second text in the walk's order, and it must be the blood pressure title
        // string.
        assertEquals(context.getString(R.string.blood_pressure),
                texts(open(BloodPressureActivity.class).getWindow().getDecorView(), new ArrayList<>()).get(1));
        HistoryDataActivity history = open(HistoryDataActivity.class);
        // The history list must have at least one row even though this test writes no readings.
        assertTrue(((android.support.v7.widget.RecyclerView) history.findViewById(R.id.act_history_data_recycle)).getAdapter().getItemCount() > 0);
        WeightActivity weight = open(WeightActivity.class);
        // No weight has been recorded, so the weight list must be empty.
        assertEquals(0, ((android.widget.ListView) weight.findViewById(R.id.act_weight_list)).getAdapter().getCount());
    }

    @Test
    public void theTestAndMessageScreensOpen() {
        MessageActivity message = open(MessageActivity.class);
        List<String> shown = texts(message.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("Messages") && shown.contains("通知") && shown.contains("消息"));
        android.support.v4.view.ViewPager pager = message.findViewById(R.id.act_message_view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        // Two pages that share one child view would fail here; each page must be attached as its
        // own view.
        assertTrue("each page has its own view", pager.getChildCount() == 2 && pager.getChildAt(0) != pager.getChildAt(1));
        TestActivity test = open(TestActivity.class);
        assertTrue(test.findViewById(R.id.water_progress).isShown());
    }
}
