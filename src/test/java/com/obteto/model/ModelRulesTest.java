/*
 * Checks the rules of the local step store and its server sync against the test API server. One
 * group covers how rows for one time slot and user replace one another. Another covers a sync
 * uploading only rows changed since the last recorded sync time. The last covers a month of server
 * rows being fetched into the store once, after the session is accepted, so that later server rows
 * arrive only through a sync. Each test starts from empty databases with main-thread work run in
 * place, and rows belong to the kernel's tag id at the time they are built.
 */
package com.obteto.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.Signature;

import com.google.gson.JsonObject;
import com.obteto.analysis.AnalysisJobTest;
import com.obteto.core.KernelHelper;
import com.obteto.core.component.model.step.StepEntity;
import com.obteto.core.component.model.step.StepModelComponentService;
import com.obteto.core.component.protocol.http.HttpSdkProtocolComponentService;
import com.obteto.model.base.SyncServerModelDataComponent;
import com.obteto.model.step.StepModelSyncComponent;

import hosts.ApiServer;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the stored steps and the server sync rest on. */
@RunWith(RobolectricTestRunner.class)
public class ModelRulesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StepModelComponentService steps;
    private HttpSdkProtocolComponentService sdk;
    /**
     * Local midnight of a fixed day in epoch seconds, with milliseconds cleared so the slot times
     * below are whole seconds apart.
     */
    private final long day = day(11);

    private static long day(int day) {
        Calendar c = Calendar.getInstance();
        c.set(2026, Calendar.MARCH, day, 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    @Before
    public void setUp() throws Exception {
        AnalysisJobTest.resetDatabases();
        ApiServer.start();
        // Main-thread scheduling goes to the trampoline, so work observed on the main thread runs
        // on the calling thread and the blocking calls return without a looper.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // Gives the app's package a signature in Robolectric's package manager before any service
        // is fetched.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("30820122")};
        steps = KernelHelper.getInstance().getService(StepModelComponentService.class);
        sdk = KernelHelper.getInstance().getService(HttpSdkProtocolComponentService.class);
    }

    @After
    public void tearDown() {
        // Resets the scheduler hook and the tag id, so the next test starts with neither.
        RxAndroidPlugins.reset();
        KernelHelper.setTagId(0);
    }

    private StepEntity step(long time, int value, int source, long updateTime) {
        StepEntity e = new StepEntity();
        e.time = time;
        e.value = value;
        e.dataSource = source;
        e.updateTime = updateTime;
        // The row's user is the tag id at build time, so the tag id must be set before building.
        e.userId = KernelHelper.getTagId();
        return e;
    }

    private int sum() {
        // Both bounds count, so 86399 keeps the range to exactly one day of 86400 seconds.
        return steps.getSumStepByTime(day, day + 86399);
    }

    private boolean sync() {
        // blockingGet waits for the whole sync and returns its success flag.
        return new SyncServerModelDataComponent<>(new StepModelSyncComponent(app, steps), "steps").syncModelTask().blockingGet();
    }

    private static int onServer(long userId) {
        int n = 0;
        for (JsonObject row : ApiServer.table("modelData")) {
            // Counts only type 1 rows, the type the step uploads in these tests use.
            n += row.get("userId").getAsLong() == userId && row.get("type").getAsInt() == 1 ? 1 : 0;
        }
        return n;
    }

    private static void clearServer(long userId) {
        // Iterates over a copy so rows can be removed from the table during the loop.
        for (JsonObject row : new ArrayList<>(ApiServer.table("modelData"))) {
            if (row.get("userId").getAsLong() == userId) {
                ApiServer.table("modelData").remove(row);
            }
        }
    }

    @Test
    public void eachSlotKeepsOneValueBandBeforePhoneAndNoneForZero() {
        KernelHelper.setTagId(5);
        long t = day + 8 * 3600;
        steps.insertStepData(Arrays.asList(step(t, 300, 1, 1)));
        steps.insertStepData(Arrays.asList(step(t, 0, 2, 2)));
        // A source 2 zero leaves source 1's 300 in place.
        assertEquals(300, sum());
        steps.insertStepData(Arrays.asList(step(t, 700, 2, 3)));
        // Source 2's 700 then replaces source 1's 300.
        assertEquals(700, sum());
        steps.insertStepData(Arrays.asList(step(t, 100, 1, 4)));
        steps.insertStepData(Arrays.asList(step(t, 500, 2, 5)));
        // A later source 1 value of 100 and a source 2 value of 500 both leave the 700 in place.
        assertEquals(700, sum());
        // a stored zero gives way to any count
        steps.insertStepData(Arrays.asList(step(t + 300, 0, 2, 6)));
        steps.insertStepData(Arrays.asList(step(t + 300, 40, 1, 7)));
        // The slot five minutes later adds 40, giving 700 + 40 = 740.
        assertEquals(740, sum());
        // the same band package read twice is one row
        steps.insertStepData(Arrays.asList(step(t + 600, 60, 2, 8), step(t + 900, 90, 2, 8)));
        steps.insertStepData(Arrays.asList(step(t + 600, 60, 2, 9), step(t + 900, 90, 2, 9)));
        // 740 + 60 + 90 = 890, so the second read of the same two slots adds nothing, and update
        // times 8 to 9 find 2 rows, not 4.
        assertEquals(890, sum());
        assertEquals(2, steps.reqLocalStepList(8, 9).size());
        // another user's steps are not counted
        KernelHelper.setTagId(6);
        assertEquals(0, sum());
    }

    @Test
    public void syncUploadsOnlyRowsChangedSinceTheLastRun() {
        // Binding returns the server's user id, which the uploads and sync times are counted
        // under.
        long userId = sdk.bindSdkUser("3.1.5", "rules-upload").blockingGet();
        assertTrue(sync());
        // With no rows, a sync still succeeds and uploads nothing.
        assertEquals(0, onServer(userId));
        steps.insertStepData(Arrays.asList(step(day + 3600, 10, 2, 100), step(day + 7200, 20, 2, 200)));
        assertTrue(sync());
        assertEquals(2, onServer(userId));
        // The stored sync time becomes the highest update time uploaded, 200.
        assertEquals(200L, (long) sdk.reqUserSyncTime(userId, 1).blockingGet());

        clearServer(userId);
        // After the server rows are cleared, the rows at 100 and 200 are not sent again, because
        // neither is newer than 200.
        assertTrue(sync());
        assertEquals(0, onServer(userId));
        steps.insertStepData(Arrays.asList(step(day + 10800, 30, 2, 300)));
        assertTrue(sync());
        // Only the row with update time 300 goes up on the next sync.
        assertEquals(1, onServer(userId));
    }

    @Test
    public void serverMonthsComeDownOnceUntilRowsArriveFromElsewhere() throws Exception {
        long userId = sdk.bindSdkUser("3.1.5", "rules-download").blockingGet();
        // another phone of the user uploaded a day of steps
        sdk.uploadModelData(1, "[{\"time\":" + day + ",\"walkMetadataList\":[{\"time\":" + (day + 3600)
                + ",\"value\":500,\"dataSource\":2}]}]", userId, 900).blockingGet();
        // while the server refuses the session the local rows are served and the month stays to fetch
        ApiServer.table("sdkTokens").removeIf(t -> t.get("userId").getAsLong() == userId);
        // With the token gone the read returns only local rows, of which there are none, and the
        // month stays due for fetching.
        assertEquals(0, steps.reqStepList(day, day + 86399).size());
        // Binding again with the same name returns the same user id, and the next read pulls the
        // month down: 1 row of 500 steps.
        assertEquals(userId, (long) sdk.bindSdkUser("3.1.5", "rules-download").blockingGet());
        assertEquals(1, steps.reqStepList(day, day + 86399).size());
        assertEquals(500, sum());

        sdk.uploadModelData(1, "[{\"time\":" + day + ",\"walkMetadataList\":[{\"time\":" + (day + 7200)
                + ",\"value\":70,\"dataSource\":2}]}]", userId, 1000).blockingGet();
        // A further upload is not seen by a read, because the month was fetched only once.
        assertEquals(1, steps.reqStepList(day, day + 86399).size());
        assertTrue(sync());
        // A sync brings in the new row, giving 2 rows and 500 + 70 = 570 steps.
        assertEquals(2, steps.reqStepList(day, day + 86399).size());
        assertEquals(570, sum());
    }
}
