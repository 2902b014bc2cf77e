/*
 * Robolectric test that stores step samples for user 7 through the step model service and checks
 * the day totals from the step analysis service and the model. Each test clears the cached
 * databases, starts the local ApiServer and runs main-thread work inline so blockingGet can
 * return.
 */
package com.obteto.analysis;

import static org.junit.Assert.assertEquals;

import com.obteto.core.KernelHelper;
import com.obteto.core.component.analysis.step.StepAnalysisComponentService;
import com.obteto.core.component.model.step.StepEntity;
import com.obteto.core.component.model.step.StepModelComponentService;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: the day's step totals, computed by the installed components from stored samples. */
@RunWith(RobolectricTestRunner.class)
public class AnalysisJobTest {

    /** Drops the model databases a previous test of this JVM opened. */
    public static void resetDatabases() throws Exception {
        for (String db : new String[]{"com.obteto.model.base.BaseModelDb", "com.obteto.analysis.sleep.db.BaseWatchDataModelDb"}) {
            // Each class holds its database in a static sInstance, and statics persist across
            // tests in one JVM; this sets it back to null.
            java.lang.reflect.Field f = Class.forName(db).getDeclaredField("sInstance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    @Before
    public void setUp() throws Exception {
        resetDatabases();
        hosts.ApiServer.start();
        // Work observed on the main thread runs at once on the calling thread, so blockingGet does
        // not wait on a looper that nothing drives.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // Tag id 7 matches the userId that step gives every sample; tearDown sets it back to 0.
        KernelHelper.setTagId(7);
    }

    @After
    public void tearDown() {
        RxAndroidPlugins.reset();
        KernelHelper.setTagId(0);
    }

    private static long at(int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.set(2026, Calendar.MARCH, day, hour, minute, 0);
        c.set(Calendar.MILLISECOND, 0);
        // Seconds since the epoch in local time; the samples store seconds and getSumStepByTime
        // takes them.
        return c.getTimeInMillis() / 1000;
    }

    private static StepEntity step(long time, int value, int source) {
        StepEntity e = new StepEntity();
        e.time = time;
        e.value = value;
        e.dataSource = source;
        e.userId = 7;
        return e;
    }

    @Test
    public void stepTotalsComeFromStoredSamples() throws Exception {
        StepModelComponentService steps = KernelHelper.getInstance().getService(StepModelComponentService.class);
        steps.insertStepData(Arrays.asList(step(at(11, 8, 5), 300, 1)));
        steps.insertStepData(Arrays.asList(step(at(11, 8, 0), 100, 2), step(at(11, 8, 5), 700, 2),
                step(at(11, 8, 10), 50, 2), step(at(12, 9, 0), 999, 2)));
        // Midnight of 11 March in milliseconds, the Date form reqStepData takes.
        Date day = new Date(at(11, 0, 0) * 1000);

        JSONObject sport = new JSONObject(KernelHelper.getInstance().getService(StepAnalysisComponentService.class)
                .reqStepData(day, 170.0, 60.0, 0).blockingGet());
        // 850 is 100 + 700 + 50, the three source-2 samples of the 11th; the source-1 value at
        // 8:05 and the 999 on the 12th add nothing.
        assertEquals(850, sport.getInt("totalSteps"));
        assertEquals(5, sport.getInt("fastWalkTime"));
        assertEquals(10, sport.getInt("slowWalkTime"));
        assertEquals(3, sport.getJSONArray("dataList").length());
        // The model's own sum from 0:00 to 23:59 of the 11th matches the analysis total.
        assertEquals(850, steps.getSumStepByTime(at(11, 0, 0), at(11, 23, 59)));
    }
}
