/*
 * Robolectric tests of the step pages and the leaderboard, run against ApiServer, which is started
 * once for the class. store writes five-minute step slots through the step model service, and the
 * tests open StepActivity or HomeActivity the way the app does. pick switches between day, week
 * and month, and assertFigures checks the bound texts against figures recomputed from the step
 * count. One test closes the step page while a deferred day load is pending and checks that no
 * RxJava error reaches the global handler. Week and month expectations depend on today's weekday
 * and month, worked out through day and sameMonth.
 */
package com.obteto.interactivity.step;

import static com.obteto.TestSteps.waitUntil;
import static com.obteto.TestSteps.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.widget.TextView;

import com.obteto.TestSteps;
import com.obteto.core.KernelHelper;
import com.obteto.core.component.model.step.StepEntity;
import com.obteto.core.component.model.step.StepModelComponentService;
import com.obteto.interactivity.home.HomeActivity;
import com.obteto.interactivity.home.databinding.FragmentNewHomeBinding;
import com.obteto.interactivity.step.databinding.FragmentStepBinding;
import com.obteto.interactivity.step.databinding.RankDetailLayoutBinding;
import com.obteto.interactivity.step.databinding.RankFragmentBinding;

import com.obteto.business.BusinessHelper;
import com.obteto.business.component.StepBusinessComponentService;

import hosts.ApiServer;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** Steps: the day, week and month pages from the stored samples, and the leaderboard ranks users of the same day. */
@RunWith(RobolectricTestRunner.class)
public class StepJobsTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Test
    public void theDayLeaderboardComparesWithOtherUsers() throws Exception {
        // Three users post counts for one fixed past day, kept apart from today's boards. 903 ties
        // 902 at 5000 below the 8000 maximum, so it ranks 2 with one other user on the same count.
        StepBusinessComponentService step = BusinessHelper.getInstance().getStepBusinessComponentService();
        Date today = new Date(978307200000L); // a day of its own, 2001-01-01
        await(step.getDayRank(901, today, 8000));
        await(step.getDayRank(902, today, 5000));
        JSONObject mine = new JSONObject(await(step.getDayRank(903, today, 5000)));
        assertEquals(8000, mine.getInt("maxNum"));
        assertEquals(1, mine.getInt("samePeople"));
        assertEquals(2, mine.getInt("rank"));
        // The week history for that day reports maxNum 0, since only day ranks were posted.
        JSONObject week = new JSONObject(await(step.getWeekOrMonthHistoryRank(today, 1)));
        assertEquals(0, week.getInt("maxNum"));
    }

    /**
     * Seconds at hour:00 of the day offset days from today; the division drops the milliseconds
     * Calendar keeps.
     */
    private static long day(int offset, int hour) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    /** Five-minute step slots from the given second on, stored as the band sync stores them. */
    static void store(long from, int... slots) {
        List<StepEntity> list = new ArrayList<>();
        for (int i = 0; i < slots.length; i++) {
            StepEntity e = new StepEntity();
            // Slots are 300 s apart, so store(t, 700, 300) writes 700 at t and 300 at t + 300.
            e.time = from + i * 300L;
            e.value = slots[i];
            e.userId = KernelHelper.getTagId();
            list.add(e);
        }
        KernelHelper.getInstance().getService(StepModelComponentService.class).insertStepData(list);
    }

    /**
     * True when the day offset days from today is still in the current month; on the 5th, -8 falls
     * in the previous month.
     */
    private static boolean sameMonth(int offset) {
        Calendar c = Calendar.getInstance();
        int month = c.get(Calendar.MONTH);
        c.add(Calendar.DAY_OF_MONTH, offset);
        return c.get(Calendar.MONTH) == month;
    }

    /** Waits until the shown value equals the expected one, and on timeout reports the two. */
    private static void settles(String what, Object expected, java.util.function.Supplier<Object> shown) {
        try {
            TestSteps.waitUntil(what, () -> expected.equals(shown.get()));
        } catch (AssertionError e) {
            assertEquals(what, expected, shown.get());
        }
    }

    /** Today 00:30 700 and 00:35 300 steps (5 min fast, 5 min slow), yesterday 10:00 2500 (5 min fast); both leaderboard and history tests store these. */
    private static void storeTodayAndYesterday() {
        // day(0, 0) + 1800 is 00:30 today.
        store(day(0, 0) + 1800, 700, 300);
        store(day(-1, 10), 2500);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** Picks day (rb1), week (rb2) or month (rb3) in the toolbar's popup, as the user does. */
    private static void pick(FragmentStepBinding b, int radio) throws InterruptedException {
        Thread.sleep(350); // a pick within 300 ms of the last load is deferred to a timer thread
        b.toolbar.getRightIcon().performClick();
        // The radio is looked up in the latest popup Robolectric recorded, so it must be the one
        // just opened.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(radio).performClick();
    }

    /**
     * For 1000 steps, 1000 * 810 / 1000 is 810 m, shown as 0.81. Math.round(1000 * 0.4401) is 440,
     * and 440 / 10 shows as 44.00. The integer division drops part-metres before the float cast.
     */
    private static void assertFigures(FragmentStepBinding b, int steps, int fastMin, int slowMin) {
        // 0.81 m a step (height 180 cm) and 0.04401 kcal a step (70 kg); fast and slow minutes split into h and min
        assertEquals(new java.math.BigDecimal((float) (steps * 810 / 1000) / 1000).setScale(2, java.math.BigDecimal.ROUND_HALF_UP).toString(),
                text(b.ydlc.stepsGuideSportmailsNumTv));
        assertEquals(String.format(java.util.Locale.US, "%.2f", Math.round(steps * 0.4401) / 10.0), text(b.ydxh.stepsGuideSportmailsNumTv));
        // the distance in pages of paper money (0.155 m a page), also for a week or a month
        float money = Float.parseFloat(pmpd.lenovo.utils.Steps2CalorieDistanceHelper.getDistanceFromMoney(steps * 810 / 1000));
        // Below 1 the distance is shown in whole pages (money * 10000); from 1 up it is shown in
        // thousands with two decimals (money * 10).
        assertEquals("×" + (money < 1 ? (int) (money * 10000) + " pages" : String.format("%.2f thousand pages", money * 10)), text(b.ydlc.stepsGuideSportmailsRmbnumTv));
        // Minutes split into h and min, so 10 fast minutes give 0 and 10.
        assertEquals(java.util.Arrays.asList(fastMin / 60 + "", fastMin % 60 + "", slowMin / 60 + "", slowMin % 60 + ""),
                java.util.Arrays.asList(text(b.ydsj.stepsFasttimeHour), text(b.ydsj.stepsFasttimeMin), text(b.ydsj.stepsSlowtimeTv), text(b.ydsj.textView4)));
    }

    @Test
    public void theDayWeekAndMonthPagesShowTheStoredSteps() throws Exception {
        // With stepGoal 8000, today's 1000 steps are 12.5 %, shown as 12%.
        TestSteps.signIn("steps", "height", 180, "weight", 70, "stepGoal", 8000);
        storeTodayAndYesterday();
        store(day(-8, 10), 4000);     // never this week
        store(day(-40, 10), 9000);    // never this month
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        BusinessHelper.getInstance().getStepInteractivityComponentService().startStepActivity(from, 0);
        StepActivity activity = Robolectric.buildActivity(StepActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        TestSteps.waitUntil("the step page", () -> !activity.getSupportFragmentManager().getFragments().isEmpty()
                && activity.getSupportFragmentManager().getFragments().get(0).getView() != null);
        FragmentStepBinding b = DataBindingUtil.getBinding(activity.getSupportFragmentManager().getFragments().get(0).getView());

        // Today's two slots add up to 700 + 300 = 1000 steps.
        settles("today's steps", "1000", () -> text(b.stepIncludeView0.stepStepnum));
        // Waits for the distance to leave its initial 0 before the figures are compared.
        TestSteps.waitUntil("today's distance", () -> !"0".equals(text(b.ydlc.stepsGuideSportmailsNumTv)));
        assertFigures(b, 1000, 5, 5);
        assertEquals("12% of the goal", text(b.stepIncludeView0.goalCompletion));
        settles("the calories compared with a food", "Like eating 1 apple", () -> text(b.ydxh.stepsGuideSportorangelengthTv));

        // Yesterday is in this week unless today is Monday. On a Wednesday the week is 1000 + 2500
        // = 3500 steps over 2 days, 1750 a day, with 10 fast and 5 slow minutes.
        boolean yesterday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY;
        int week = 1000 + (yesterday ? 2500 : 0);
        pick(b, R.id.rb2);
        settles("the week's steps", week + "", () -> text(b.stepIncludeView1.stepStepnum));
        assertEquals(week / (yesterday ? 2 : 1) + "", text(b.stepIncludeView1.stepStepperday));
        assertFigures(b, week, yesterday ? 10 : 5, 5);
        // Read from the day include view, but computed on the week's sum: 3500 * 100 / 8000 gives
        // 43%.
        assertEquals(week * 100 / 8000 + "% of the goal", text(b.stepIncludeView0.goalCompletion));

        // Counts the days with steps in this month: today, plus yesterday and day -8 when they are
        // still in it. Day -40 never is. On the 10th, days is 3 and month 7500, 2500 a day.
        int days = 1 + (sameMonth(-1) ? 1 : 0) + (sameMonth(-8) ? 1 : 0);
        int month = 1000 + (sameMonth(-1) ? 2500 : 0) + (sameMonth(-8) ? 4000 : 0);
        pick(b, R.id.rb3);
        settles("the month's steps", month + "", () -> text(b.stepIncludeView2.stepStepnum));
        assertEquals(month / days + "", text(b.stepIncludeView2.stepStepperday));
        // Each stored day adds 5 fast minutes; only today has slow minutes.
        assertFigures(b, month, 5 * days, 5);
    }

    @Test
    public void aDayPickedJustBeforeThePageClosesLoadsWithoutACrash() throws Exception {
        TestSteps.signIn("late", "height", 180, "weight", 70);
        storeTodayAndYesterday();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        BusinessHelper.getInstance().getStepInteractivityComponentService().startStepActivity(from, 0);
        org.robolectric.android.controller.ActivityController<StepActivity> controller =
                Robolectric.buildActivity(StepActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        StepActivity activity = controller.get();
        TestSteps.waitUntil("the step page", () -> !activity.getSupportFragmentManager().getFragments().isEmpty()
                && activity.getSupportFragmentManager().getFragments().get(0).getView() != null);
        FragmentStepBinding b = DataBindingUtil.getBinding(activity.getSupportFragmentManager().getFragments().get(0).getView());
        settles("the calories compared with a food", "Like eating 1 apple", () -> text(b.ydxh.stepsGuideSportorangelengthTv));
        // The two clicked positions are read through findViewHolderForLayoutPosition, so they must
        // already be laid out.
        android.support.v7.widget.RecyclerView days = b.pmpdCalenderView.findViewById(com.obteto.basicres.R.id.step_calendar);
        // The first click comes more than 300 ms after the page's load, so it loads at once; the
        // second follows within 300 ms and is deferred.
        Thread.sleep(350);
        days.findViewHolderForLayoutPosition(999).itemView.findViewById(com.obteto.basicres.R.id.step_date2).performClick();
        // within 300 ms of that load: this day (no steps) loads later, on a timer, after the page has closed
        days.findViewHolderForLayoutPosition(998).itemView.findViewById(com.obteto.basicres.R.id.step_date2).performClick();
        java.util.concurrent.atomic.AtomicReference<Throwable> crash = new java.util.concurrent.atomic.AtomicReference<>();
        // RxJava hands errors it cannot deliver to this handler, so the test can assert none
        // arrived. The reset in finally restores the default for later tests.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(crash::set);
        try {
            controller.pause().stop().destroy();
            // The deferred load still runs after destroy, and it sets the calorie image to empty
            // for the day without steps.
            TestSteps.waitUntil("the late day's calories", () -> "empty".equals(b.getModel().calorieUrl.get()));
            org.junit.Assert.assertNull(crash.get());
        } finally {
            io.reactivex.plugins.RxJavaPlugins.reset();
        }
    }

    @Test
    public void theRankCardOpensTheLeaderboardOfTodayAndTheWeek() {
        TestSteps.signIn("rank", "height", 170, "weight", 60);
        storeTodayAndYesterday();
        int week = 1000 + (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY ? 2500 : 0);
        StepBusinessComponentService step = BusinessHelper.getInstance().getStepBusinessComponentService();
        // Two other users are added, one for today and one for the week, each with twice this
        // user's count; each page then reads 50%.
        await(step.getDayRank(ApiServer.nextId(), new Date(), 2000));
        await(step.getWeekOrMonthRank(ApiServer.nextId(), new Date(), 2 * week, 1));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        BusinessHelper.getInstance().getHomeInteractivityComponentService().startHomeActivity(from);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        TestSteps.waitUntil("the dashboard", () -> !home.getSupportFragmentManager().getFragments().isEmpty()
                && home.getSupportFragmentManager().getFragments().get(0).getView() != null);
        FragmentNewHomeBinding dashboard = DataBindingUtil.getBinding(home.getSupportFragmentManager().getFragments().get(0).getView());

        // The dashboard's rank card opens RankFragment on top of HomeActivity.
        dashboard.stepRank.performClick();
        TestSteps.waitUntil("the leaderboard", () -> home.getTopFragment() instanceof RankFragment && ((RankFragment) home.getTopFragment()).getView() != null);
        RankFragmentBinding rank = DataBindingUtil.getBinding(((RankFragment) home.getTopFragment()).getView());
        TestSteps.waitUntil("today's page", () -> page(rank, 0) != null);
        settles("today's rank", "You beat 50% of users", () -> text(page(rank, 0).rankExceed));
        assertEquals("1000", text(rank.randStepCount));
        // The update time spans from midnight to the current hour.
        assertEquals("0:00 to " + Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + ":00", text(page(rank, 0).rankUpdateTime));

        // Item 1 is the week page, and the shared step count switches to the week's sum.
        rank.rankDetail.setCurrentItem(1);
        settles("the week's rank", "You beat 50% of users", () -> text(page(rank, 1).rankExceed));
        assertEquals(week + "", text(rank.randStepCount));
    }

    /** The leaderboard page of a period (0 today, 1 week, 2 month): opened on today, the pager adds them in that order. */
    private static RankDetailLayoutBinding page(RankFragmentBinding rank, int position) {
        // Null until the pager has added a child at that position, which the caller waits for.
        return rank.rankDetail.getChildCount() > position ? DataBindingUtil.getBinding(rank.rankDetail.getChildAt(position)) : null;
    }
}
