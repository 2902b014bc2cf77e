/*
 * Runs the app's whole data path against the Band and ApiServer hosts: a visitor sign-in,
 * connecting and authorising the band, then filling it with step, sleep, heart-rate and
 * blood-pressure samples. Each model service's timer is reset in turn, and the test waits for the
 * matching SyncOver broadcast before starting the next. It then checks what the local stores, the
 * sleep analysis and the band's own sleep records hold, and finally polls the server's modelData
 * table until the delayed uploads appear. The until and result helpers drive Robolectric's main
 * looper while waiting, because replies arrive through it.
 */
package com.obteto.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.Signature;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.JsonObject;
import com.obteto.analysis.AnalysisJobTest;
import com.obteto.business.BusinessHelper;
import com.obteto.business.BusinessManager;
import com.obteto.core.KernelHelper;
import com.obteto.core.component.model.blood.pressure.BloodPressureModelComponentService;
import com.obteto.core.component.model.heart.HeartRateModelComponentService;
import com.obteto.core.component.model.motion.MotionSizeModelComponentService;
import com.obteto.core.component.model.sleep.SleepDataEntity;
import com.obteto.core.component.model.step.StepModelComponentService;
import com.obteto.core.component.protocol.ble.BleProtocolComponentService;

import hosts.ApiServer;
import hosts.band.Band;

import io.reactivex.observers.TestObserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job: the model layer reads the band's step, motion, heart-rate and blood-pressure packages on
 * demand, stores them, broadcasts com.obteto.model.SyncOver, and its sync timer uploads them to
 * the SDK server.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelSyncTest {

    /**
     * Set once for the class before any test runs, so the services bound during
     * BusinessManager.init are real ones rather than Robolectric's defaults.
     */
    @BeforeClass
    public static void realServices() {
        System.setProperty("robolectric.bindRealServices", "true");
    }

    @AfterClass
    public static void noRealServices() {
        // Cleared afterwards so later test classes get Robolectric's default service binding
        // again.
        System.clearProperty("robolectric.bindRealServices");
    }

    /**
     * Polls done until it returns true, failing with the given label once the deadline has passed.
     * The deadline is checked only after a false result, so a condition that is already true
     * returns at once even with a zero timeout.
     */
    private static void until(String what, long seconds, Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + seconds * 1000;
        while (!done.call()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            // Robolectric runs main-looper tasks only when the test drives them, so replies posted
            // to the main thread would never be seen without this idle.
            shadowOf(Looper.getMainLooper()).idle();
            // The short real sleep gives work on other threads time to progress between polls.
            Thread.sleep(20);
        }
    }

    /**
     * Waits up to 20 s for the first value or any error, fails on an error, and otherwise returns
     * the first value. An observer that completes without emitting a value runs into the timeout
     * here.
     */
    private static <T> T result(TestObserver<T> observer) throws Exception {
        until("reply", 20, () -> observer.valueCount() > 0 || !observer.errors().isEmpty());
        observer.assertNoErrors();
        return observer.values().get(0);
    }

    /**
     * Returns epoch seconds for the given day, hour and minute of a fixed month in the default
     * time zone. Seconds and milliseconds are zeroed so that repeated calls agree; for example,
     * at(11, 8, 5) minus at(11, 8, 0) is 300.
     */
    private static long at(int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.set(2026, Calendar.MARCH, day, hour, minute, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    /**
     * Counts the server rows of one type for one user, walking a copy of the table taken at call
     * time.
     */
    private static int uploaded(long userId, int type) {
        int n = 0;
        for (JsonObject row : new ArrayList<>(ApiServer.table("modelData"))) {
            if (row.get("userId").getAsLong() == userId && row.get("type").getAsInt() == type) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void bandPackagesAreStoredBroadcastAndUploaded() throws Exception {
        AnalysisJobTest.resetDatabases();
        ApiServer.start();
        Band band = Band.start();
        // the app, signed as installed apps are, starts again with the band in reach
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("30820122")};
        BusinessManager.init(app);
        shadowOf(Looper.getMainLooper()).idle();
        Context context = RuntimeEnvironment.getApplication();
        KernelHelper kernel = KernelHelper.getInstance();
        BleProtocolComponentService protocol = kernel.getBleProtocolComponentService();
        // Only the success of the sign-in matters here; the returned value is discarded.
        result(BusinessHelper.getInstance().getLoginBusinessComponentService().reqVisitorAccount("3.1.5", "model-sync", "1").test());
        // authorising the band binds the signed-in account as the SDK user
        result(protocol.connectDevice(band.mac).test());
        result(protocol.authorization(true).test());
        // The SDK user id arrives asynchronously after authorisation, so it is polled until
        // positive before being captured.
        until("SDK user", 20, () -> KernelHelper.getTagId() > 0);
        long userId = KernelHelper.getTagId();

        // Three samples at 08:00, 08:05 and 08:10 on day 11 carry 400, 500 and 600 steps, which
        // sum to the 1500 asserted below.
        for (int i = 0; i < 3; i++) {
            band.addSample(Band.STEP, at(11, 8, 5 * i), 400 + 100 * i);
        }
        // the night: 1 h light, 1 h deep, 1 h light
        for (int i = 0; i < 36; i++) {
            // Samples start at 23:00 on day 10 and are 300 s apart. Indexes 12 to 23 carry 1 and
            // the rest carry 12, so 36 samples span 180 minutes, 60 of which carry 1; these are
            // the totalTime and deepTime asserted below.
            band.addSample(Band.SLEEP, at(10, 23, 0) + i * 300, i >= 12 && i < 24 ? 1 : 12);
        }
        // Of the two readings on day 11 the later one is 75, and that is the value
        // reqLatestHeartRate must return.
        band.addSample(Band.HEART_RATE, at(11, 8, 0), 72);
        band.addSample(Band.HEART_RATE, at(11, 8, 2), 75);
        band.addBloodPressure(at(11, 9, 0), 121, 79);

        // Collects the type extra of each SyncOver broadcast, or -1 when it is absent. The
        // receiver is registered before any timer is reset, so no broadcast can be missed.
        final List<Integer> synced = new ArrayList<>();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                synced.add(intent.getIntExtra("type", -1));
            }
        }, new IntentFilter("com.obteto.model.SyncOver"));

        StepModelComponentService steps = kernel.getService(StepModelComponentService.class);
        // Each reset is followed by a wait for its own type (0, then 1, then 2) before the next
        // service starts, because a second package read while one is running is refused with
        // Running, as BandSyncTest shows.
        steps.resetModelTimer();
        until("steps", 20, () -> synced.contains(0));
        kernel.getService(MotionSizeModelComponentService.class).resetModelTimer();
        until("motion", 20, () -> synced.contains(1));
        HeartRateModelComponentService heart = kernel.getService(HeartRateModelComponentService.class);
        heart.resetModelTimer();
        until("heart rate", 20, () -> synced.contains(2));
        // Blood pressure is fetched by a direct package request and its reply is awaited; no timer
        // is involved.
        result(kernel.getService(BloodPressureModelComponentService.class).reqBloodPressurePackage().test());

        // No steps left on the band shows that the read removed them.
        assertEquals(0, band.sampleCount(Band.STEP));
        assertEquals(1500, steps.getSumStepByTime(at(11, 0, 0), at(11, 23, 59)));
        assertEquals(75, heart.reqLatestHeartRate(at(11, 0, 0), at(11, 23, 59), userId, HeartRateModelComponentService.WATCH).value);
        assertEquals(121, kernel.getService(BloodPressureModelComponentService.class)
                .reqLocalBloodPressureList(at(11, 0, 0), at(11, 23, 59)).get(0).highPressure);
        // The day-11 sleep result is a JSON string whose totalTime and deepTime follow from the 36
        // samples above.
        JSONObject night = new JSONObject(kernel.getSleepAnalysisComponentService().reqSleepData(new Date(at(11, 0, 0) * 1000)).blockingGet());
        assertEquals(180, night.getLong("totalTime"));
        assertEquals(60, night.getLong("deepTime"));

        // the band's own sleep records: 23:30-01:00 asleep, then 20 min awake
        band.sleepRecords.add(new long[]{2, at(10, 23, 30), at(11, 1, 0)});
        band.sleepRecords.add(new long[]{0, at(11, 1, 0), at(11, 1, 20)});
        // The band's records must be fetched and stored before reqSleepDataEntityList reads them
        // for day 11.
        result(kernel.getSleepAnalysisComponentService().reqSleepDataForWatch().test());
        List<SleepDataEntity> records = kernel.getSleepAnalysisComponentService().reqSleepDataEntityList(new Date(at(11, 0, 0) * 1000), userId);
        assertEquals(2, records.size());
        // Stored start times are in milliseconds, hence the factor of 1000, and the 23:30 record
        // comes first.
        assertEquals(at(10, 23, 30) * 1000, records.get(0).startTime);
        assertEquals(0, records.get(1).sleepState);
        // Each stored record carries the band's serial number.
        assertEquals(band.sn, records.get(1).sn);

        // the sync timers restarted by resetModelTimer upload 10 s later
        until("upload", 30, () -> uploaded(userId, 1) == 3 && uploaded(userId, 2) == 36 && uploaded(userId, 3) == 2);
    }
}
