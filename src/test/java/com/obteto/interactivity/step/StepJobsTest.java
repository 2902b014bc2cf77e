package com.obteto.interactivity.step;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obteto.business.BusinessHelper;
import com.obteto.business.component.StepBusinessComponentService;

import hosts.ApiServer;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

/** Steps: the step screen opens, and the leaderboard ranks users of the same day. */
@RunWith(RobolectricTestRunner.class)
public class StepJobsTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    private static void waitUntil(String what, java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("waited for " + what, done.getAsBoolean());
    }

    private static String await(io.reactivex.Single<String> single) {
        Object[] out = new Object[1];
        single.subscribe(v -> out[0] = v, e -> out[0] = e);
        waitUntil("the answer", () -> out[0] != null);
        if (out[0] instanceof Throwable) {
            throw new IllegalStateException((Throwable) out[0]);
        }
        return (String) out[0];
    }

    @Test
    public void theStepScreenOpens() {
        StepActivity activity = Robolectric.buildActivity(StepActivity.class).setup().get();
        for (int i = 0; i < 100 && activity.getSupportFragmentManager().getFragments().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof StepFragment);
    }

    @Test
    public void theDayLeaderboardComparesWithOtherUsers() throws Exception {
        StepBusinessComponentService step = BusinessHelper.getInstance().getStepBusinessComponentService();
        Date today = new Date();
        await(step.getDayRank(901, today, 8000));
        await(step.getDayRank(902, today, 5000));
        JSONObject mine = new JSONObject(await(step.getDayRank(903, today, 5000)));
        assertEquals(8000, mine.getInt("maxNum"));
        assertEquals(1, mine.getInt("samePeople"));
        assertEquals(2, mine.getInt("rank"));
        JSONObject week = new JSONObject(await(step.getWeekOrMonthHistoryRank(today, 1)));
        assertEquals(0, week.getInt("maxNum"));
    }
}
