/*
 * Robolectric tests of the sleep screens, run against ApiServer, which is started once for the
 * class. night and run store five-minute motion samples for chosen nights, and start opens
 * SleepActivity the way the app does. The tests then read either the shown texts or the
 * data-binding fields, and wait on asynchronous loads with waitUntil or settles. The tests cover
 * the day page with its notebook, the mood test page, and the day score with the week and month
 * averages and the upload on destroy. start keeps the activity controller in the static shown
 * field, so a test can later drive pause, stop and destroy.
 */
package com.obteto.interactivity.sleep;

import static com.obteto.TestSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;

import com.google.gson.JsonObject;
import com.obteto.TestSteps;
import com.obteto.basicres.view.PMPDBar;
import com.obteto.business.BusinessHelper;
import com.obteto.core.KernelHelper;
import com.obteto.core.component.model.motion.MotionSizeEntity;
import com.obteto.core.component.model.motion.MotionSizeModelComponentService;
import com.obteto.interactivity.sleep.databinding.FragmentDayBinding;
import com.obteto.interactivity.sleep.databinding.FragmentMonthBinding;
import com.obteto.interactivity.sleep.databinding.FragmentWeekBinding;
import com.obteto.interactivity.sleep.databinding.SleepTimeWeekItemBinding;
import com.obteto.interactivity.sleep.databinding.WeekSleeptimeViewBinding;
import com.obteto.interactivity.sleep.databinding.WeekWhensleepViewBinding;
import com.obteto.interactivity.sleep.databinding.WeekWhenwakeupViewBinding;

import hosts.ApiServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** Sleep: last night's stages and score, the week's and month's averages, fall-asleep and wake-up from the stored motion samples, the notebook, the mood test. */
@RunWith(RobolectricTestRunner.class)
public class SleepJobsTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    /**
     * Depth-first walk that collects texts in layout order. Tests find a label and then read its
     * neighbours by index, so the order matters.
     */
    private static void texts(View view, List<String> out) {
        // Hidden views are left out, so the indexes count only what is on screen.
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Starts from the decor view, so the toolbar and every fragment in the window are included.
     */
    private static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), out);
        return out;
    }

    /**
     * Controller of the latest start call, overwritten by each one; a test drives its lifecycle to
     * trigger the work done when the pages are left.
     */
    private static org.robolectric.android.controller.ActivityController<SleepActivity> shown;

    /**
     * mark goes to startSleepActivity. The tests use 0 to open the day pages and 1 to open the
     * mood test page.
     */
    private static SleepActivity start(int mark) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        BusinessHelper.getInstance().getSleepInteractivityComponentService().startSleepActivity(from, mark);
        Intent next = shadowOf(from).getNextStartedActivity();
        // Built from the recorded intent, so the activity receives whatever the service put into
        // it.
        shown = Robolectric.buildActivity(SleepActivity.class, next).setup();
        return shown.get();
    }

    /** Signs in an account of the server stand-in (the notebook is kept for signed-in users). */
    private static void signIn() {
        // The account is written straight into the server's accounts table, then logged in through
        // the business service so the app holds the session.
        JsonObject user = new JsonObject();
        user.addProperty("userId", ApiServer.nextId());
        user.addProperty("email", "sleeper@mail.example");
        user.addProperty("password", "abc12345");
        user.addProperty("visitor", false);
        ApiServer.table("accounts").add(user);
        // A one-slot array lets the lambdas store either the emitted value or the error; waitUntil
        // polls until one of them arrives.
        Object[] out = new Object[1];
        BusinessHelper.getInstance().getLoginBusinessComponentService().login("sleeper@mail.example", "abc12345", 1)
                .subscribe(v -> out[0] = v, e -> out[0] = e);
        waitUntil("login", () -> out[0] != null);
        // The login must emit a String; an error or any other value fails here.
        assertTrue(out[0] instanceof String);
    }

    @Test
    public void lastNightsStagesShowOnTheDayPage() {
        signIn();
        // 23:00-00:00 light, 00:00-01:00 deep, 20 min awake, 01:20-02:20 light
        night(-1, 23, run(12, 15, run(4, 60, run(12, 1, run(12, 10, new int[40], 0), 12), 24), 28));
        // The samples are stored before the activity is built, so the first query already finds
        // them.
        SleepActivity sleep = start(0);
        // 23:00 appears only once the night has loaded, so it marks the page as filled.
        waitUntil("the night", () -> texts(sleep).contains("23:00"));
        List<String> shown = texts(sleep);
        // Fall-asleep and wake-up are the two texts from 23:00 onward. Each stage value sits at a
        // fixed offset from its label: deep + 1 is hours, deep + 3 is minutes, and one text lies
        // between them.
        int at = shown.indexOf("23:00");
        // fall asleep, wake up; deep 1 h 0 min, light 2 h 0 min, woken once, each number beside its label
        // and unit (the change against the night before follows when that night's query answers)
        int deep = shown.indexOf("Deep sleep"), light = shown.indexOf("Light sleep"), woke = shown.indexOf("Woke up");
        assertEquals(Arrays.asList("23:00", "02:20", "1", "0", "2", "0", "1", " times"),
                Arrays.asList(shown.get(at), shown.get(at + 1), shown.get(deep + 1), shown.get(deep + 3),
                        shown.get(light + 1), shown.get(light + 3), shown.get(woke + 1), shown.get(woke + 2)));
        // The 3 h 0 min total (1 h light, 1 h deep, 1 h light) is only checked to be shown
        // somewhere.
        assertTrue(shown.containsAll(Arrays.asList("3", "0")));

        // The day page's dream button opens the notebook as the top fragment.
        sleep.findViewById(R.id.sleep_editdream).performClick();
        waitUntil("the notebook", () -> sleep.getTopFragment() instanceof SleepNotebookFragment);
        // The test fills the dream text, picks the good-dream option and saves with the toolbar's
        // right text. The wait requires the note on the day page and the notebook gone from the
        // top.
        View notebook = ((SleepNotebookFragment) sleep.getTopFragment()).getView();
        ((EditText) notebook.findViewById(R.id.sleep_editdream)).setText("Flew over the sea");
        ((RadioButton) notebook.findViewById(R.id.item_gooddream)).setChecked(true);
        ((PMPDBar) notebook.findViewById(R.id.tool_bar)).getRightTv().performClick();
        waitUntil("the note on the day page", () -> texts(sleep).contains("Flew over the sea") && !(sleep.getTopFragment() instanceof SleepNotebookFragment));
        // the shown day (today, from midnight) is marked as uploaded, so leaving the day page sends it no second time
        Calendar today = Calendar.getInstance();
        // Midnight in seconds forms the key of the uploaded mark. MILLISECOND is not reset, but
        // dividing by 1000 drops it.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        assertTrue(BusinessHelper.getInstance().getSleepBusinessComponentService().isAlreadyUpdateToDayData("DayData" + today.getTimeInMillis() / 1000));
    }

    @Test
    public void theMoodTestPageReadsTodaysMood() {
        SleepActivity sleep = start(1);
        waitUntil("the mood page", () -> sleep.getTopFragment() instanceof MoodTestFragment);
        WebView page = sleep.findViewById(R.id.web_view);
        // The page is a bundled asset; waiting on the last loaded URL ensures the fragment has
        // started loading it.
        waitUntil("the test page loaded", () -> "file:///android_asset/emotion/emotion.html".equals(shadowOf(page).getLastLoadedUrl()));
        Object[] mood = new Object[1];
        // The expected mood is fetched separately with the user's birthday and the current date,
        // then compared with what the fragment returns from loadOver.
        BusinessHelper.getInstance().getSleepBusinessComponentService().getMoodDataAnalysis(
                BusinessHelper.getInstance().getLoginBusinessComponentService().getUserBirthday(), new Date())
                .subscribe(value -> mood[0] = value, error -> mood[0] = error);
        waitUntil("today's mood", () -> mood[0] != null);
        assertEquals(mood[0], ((MoodTestFragment) sleep.getTopFragment()).loadOver());
    }

    /** Motion samples every 5 minutes from hour:00 of the day at offset (10 light, 1 deep, 60 awake), stored as the band sync stores them. */
    private static void night(int offset, int hour, int... values) {
        // The start is hour:00 of the day offset days from today, in seconds. Samples are 300 s
        // apart, so 40 values from 23:00 run until 02:15, covering up to 02:20.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        List<MotionSizeEntity> motion = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            MotionSizeEntity m = new MotionSizeEntity();
            m.time = c.getTimeInMillis() / 1000 + i * 300L;
            m.value = values[i];
            // Each sample is tagged with KernelHelper's current tag id as its user.
            m.userId = KernelHelper.getTagId();
            motion.add(m);
        }
        KernelHelper.getInstance().getService(MotionSizeModelComponentService.class).insertMotionData(motion);
    }

    /**
     * Fills n slots from index at with value and returns the same array, so the calls nest. In
     * run(4, 60, run(12, 1, a, 12), 24), the inner call sets slots 12 to 23 to 1 and the outer
     * call sets slots 24 to 27 to 60. at + n past the array length throws.
     */
    private static int[] run(int n, int value, int[] into, int at) {
        Arrays.fill(into, at, at + n, value);
        return into;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** The figures a week or month page shows: average total, deep and light (h, min), period total (h, min), bedtime, wake-up. */
    private static List<String> figures(WeekSleeptimeViewBinding average, SleepTimeWeekItemBinding stages, WeekWhensleepViewBinding bed, WeekWhenwakeupViewBinding wake) {
        // Bedtime and wake-up each join a number and a unit, so 11:00 and pm read as 11:00pm.
        return Arrays.asList(text(average.sleepWeekHour), text(average.sleepWeekMin), text(stages.sleepDeepHour), text(stages.sleepDeepMin),
                text(stages.sleepBlewHour), text(stages.sleepBlewMin), text(stages.sleepTotalHour), text(stages.sleepTotalMin),
                text(bed.whentosleepTime) + text(bed.whentosleepUnit), text(wake.whentosleepTime) + text(wake.whentosleepUnit));
    }

    /** Waits until the shown value equals the expected one, and on timeout reports the two. */
    private static void settles(String what, Object expected, java.util.function.Supplier<Object> shown) {
        // waitUntil throws AssertionError on timeout. The catch turns it into an assertEquals that
        // reports both values, and lists compare element by element.
        try {
            TestSteps.waitUntil(what, () -> expected.equals(shown.get()));
        } catch (AssertionError e) {
            // shown is read again, so a value that settles just after the timeout still passes.
            assertEquals(what, expected, shown.get());
        }
    }

    /**
     * Opens the period popup from the sleep toolbar's right icon and clicks the radio with the
     * given id. It then waits until the base fragment's top child is of the requested class and
     * has a view.
     */
    private static Fragment pick(SleepActivity sleep, int radio, Class<?> page) throws InterruptedException {
        SleepBaseFragment base = sleep.findFragment(SleepBaseFragment.class);
        ((PMPDBar) base.getView().findViewById(R.id.sleep_toolbar)).getRightIcon().performClick();
        // The popup is taken as the latest one Robolectric recorded, so it must be the one just
        // opened.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(radio).performClick();
        TestSteps.waitUntil("the page", () -> page.isInstance(base.getTopChildFragment()) && ((Fragment) base.getTopChildFragment()).getView() != null);
        return (Fragment) base.getTopChildFragment();
    }

    @Test
    public void theWeekAndMonthPagesAverageTheNightsOfTheirPeriodAndTheDayPageScoresLastNight() throws Exception {
        // With sleepGoal 480, the 3 h of last night are 180 of 480 minutes.
        long userId = TestSteps.signIn("nights", "sleepGoal", 480).get("userId").getAsLong();
        // last night 23:00-02:20: 1 h light, 1 h deep, 20 min awake, 1 h light
        night(-1, 23, run(12, 15, run(4, 60, run(12, 1, run(12, 10, new int[40], 0), 12), 24), 28));
        // the night before 22:00-02:00: 1 h light, 2 h deep, 1 h light
        night(-2, 22, run(12, 15, run(24, 1, run(12, 10, new int[48], 0), 12), 36));
        // The night before starts at 22:00 with 48 slots. Slots 0 to 11 hold 10, slots 12 to 35
        // hold 1 and slots 36 to 47 hold 15, giving 4 h in total.
        SleepActivity sleep = start(0);
        SleepBaseFragment base = sleep.findFragment(SleepBaseFragment.class);
        TestSteps.waitUntil("the day page", () -> base.getTopChildFragment() instanceof DayFragment && ((DayFragment) base.getTopChildFragment()).getView() != null);
        FragmentDayBinding day = DataBindingUtil.getBinding(((DayFragment) base.getTopChildFragment()).getView());
        // deep 33 % (-2), light 66 % (-1), woken once (0), 3 h (-3), asleep at 23:00 (0): 10 - 1.2 - 0.2 - 0.9
        settles("last night's score", "Sleep score 7.7: fair", () -> text(day.sleepAnalysisItem.sleepAnalysisText));
        // 180 / 480 is 37.5 %, shown as 37%.
        assertEquals("37% of the sleep goal", text(day.sleepDaySleeptime.sleepGoalcompletion));

        // the week runs from Monday: the night before counts unless last night was Sunday's
        List<String> one = Arrays.asList("3", "00", "1", "00", "2", "00", "3", "00", "11:00pm", "02:20am");
        // Averages of both nights: total (3 + 4) / 2 is 3 h 30, deep (1 + 2) / 2 is 1 h 30, and
        // light (2 + 2) / 2 is 2 h. The period total is 7 h, bedtime halfway between 23:00 and
        // 22:00 is 10:30pm, and wake-up halfway between 02:20 and 02:00 is 02:10am.
        List<String> two = Arrays.asList("3", "30", "1", "30", "2", "00", "7", "00", "10:30pm", "02:10am");
        Calendar c = Calendar.getInstance();
        // On a Monday the night before ends on Sunday, in the previous week, so only last night is
        // averaged.
        List<String> week = c.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY ? one : two;
        FragmentWeekBinding w = DataBindingUtil.getBinding(pick(sleep, R.id.rb2, WeekFragment.class).getView());
        settles("the week's averages", week, () -> figures(w.sleepWeekEverydaysleeptime, w.sleepTimeItem, w.sleepSleeptimeView, w.sleepWaketimeView));

        // The expectations count a night in the month of the day it ends. On the 1st, last night
        // ends today, but the night before ends in the previous month.
        List<String> month = c.get(Calendar.DAY_OF_MONTH) == 1 ? one : two;
        FragmentMonthBinding m = DataBindingUtil.getBinding(pick(sleep, R.id.rb3, MonthFragment.class).getView());
        settles("the month's averages", month, () -> figures(m.sleepMonthEverydaysleeptime, m.sleepTimeItem, m.sleepSleeptimeView, m.sleepWaketimeView));

        // leaving the pages uploads the day page's analysis for the day it showed (today, from midnight)
        shown.pause().stop().destroy();
        // Destroying the activity sends the analysis; the test waits until the server holds a
        // sleepAnalysis row for this user.
        TestSteps.waitUntil("the day's analysis on the server", () -> ApiServer.find("sleepAnalysis", "user_Id", userId) != null);
        // The row's Date must be today's midnight in seconds, the day the day page showed.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        assertEquals(c.getTimeInMillis() / 1000, ApiServer.find("sleepAnalysis", "user_Id", userId).get("Date").getAsLong());
    }
}
