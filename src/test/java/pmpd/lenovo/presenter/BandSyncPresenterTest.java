/*
 * Loads the test band with step and sleep records and runs syncs through DataComponent. Each test
 * checks the listener's event trail, what the band keeps, what lands in DbManager, and what the
 * sleep presenter derives from it. Static singletons are reset before each test, so a receiver or
 * database left by an earlier test cannot take the records. Further tests cover the teardown of
 * NotifyService, a link dropped during a sync, and a band that never answers.
 */
package pmpd.lenovo.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.smart.dataComponent.DataComponent;
import com.smart.dataComponent.DataStyle;
import com.smart.dataComponent.WatchBean;
import com.smart.dataComponent.listener.IRequestData;
import com.smart.sleepdatacompent.bean.SleepTreeBeanCompat;
import com.smart.smartble.SmartBandTestBase;

import hosts.smartband.SmartBand;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pmpd.lenovo.bean.DbWatchBean;
import pmpd.lenovo.bean.db.WatchBeanLink;
import pmpd.lenovo.db.DbManager;
import pmpd.lenovo.db.WatchHelper;
import pmpd.lenovo.http.bean.BaseResult;
import pmpd.lenovo.service.NotifyService;
import pmpd.lenovo.service.WatchDataReceiver;
import pmpd.lenovo.utils.SPUtils;

/**
 * Records the band holds are synced (steps, then sleep) for the notification service's
 * WatchDataReceiver, which stores them in the local database, and a dropped or silent link ends a
 * sync without losing the band's records.
 */
@RunWith(RobolectricTestRunner.class)
public class BandSyncPresenterTest extends SmartBandTestBase {

    private Date today;
    private SleepView view; // Mosby's presenter holds its view weakly

    @Before
    public void freshSingletons() throws Exception {
        // WatchDataReceiver and DbManager keep static instances; nulling them makes the next
        // access build fresh ones.
        for (Object[] field : new Object[][]{{WatchDataReceiver.class, "mWatchDataReceiver"}, {DbManager.class, "sInstance"}}) {
            Field f = ((Class<?>) field[0]).getDeclaredField((String) field[1]);
            f.setAccessible(true);
            f.set(null, null);
        }
        // Stored rows are written and queried under this user id.
        WatchHelper.ID = "7";
        // at() keeps today's date and replaces its time of day.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        today = calendar.getTime();
    }

    /**
     * Returns epoch seconds for a minute of today with seconds and milliseconds zeroed, so at(8,
     * 55) * 1000 equals the stored millisecond time exactly.
     */
    private long at(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(today);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() / 1000;
    }

    @Test
    public void syncHandsStepsThenSleepToTheWatchDataReceiver() {
        // Twelve step records from 8:00 to 8:55, five minutes apart, with values 100 to 111.
        for (int i = 0; i < 12; i++) {
            band.addRecord(SmartBand.STEP, at(8, i * 5), 100 + i);
        }
        // 01:00 light, 02:00 deep, 03:30 awake for 15 minutes, 03:45 light until 06:00
        for (int i = 0; i < 60; i++) {
            int minute = 60 + i * 5;
            // Minutes run from 60 to 355: 12 records at motion 10, 18 at 1, 3 at 40 and 27 at 10.
            // That is 60, 90, 15 and 135 minutes.
            int motion = minute < 120 ? 10 : minute < 210 ? 1 : minute < 225 ? 40 : 10;
            band.addRecord(SmartBand.SLEEP, at(minute / 60, minute % 60), motion);
        }
        // The service is set up before the band connects, so its receiver exists when the synced
        // records arrive.
        Robolectric.setupService(NotifyService.class);
        idle();
        connectBand();
        Listener listener = new Listener();
        DataComponent.getInstance(manager).addRequestDataListener(listener);

        // One step request syncs both kinds of record. The trail starts at the first of 12 step
        // records and ends at 60/60 sleep records, followed by completion and deletion. The band
        // holds none of either afterwards.
        DataComponent.getInstance(manager).requestContent(DataStyle.STEP);
        idle();
        assertTrue(listener.events.startsWith("start 1/12 "));
        assertTrue(listener.events.endsWith(" 60/60 complete deleted "));
        assertEquals(0, band.recordCount(SmartBand.STEP));
        assertEquals(0, band.recordCount(SmartBand.SLEEP));
        Context context = RuntimeEnvironment.getApplication();
        assertTrue("the receiver took the records", SPUtils.getLong(context, "UPDATE_WATCH_DATA_TIME", 0) > 0);
        drainWorker();
        DbManager db = DbManager.getInstance(context);
        // Type 1 holds the 60 sleep rows and type 0 the 12 step rows. Index 11 is the 8:55 row
        // with value 111, so rows come back in time order.
        assertEquals(60, db.getDbWatchBean(WatchHelper.ID, today, 1).size());
        List<DbWatchBean> steps = db.getDbWatchBean(WatchHelper.ID, today, 0);
        assertEquals(12, steps.size());
        assertEquals(at(8, 55) * 1000, steps.get(11).getTime());
        assertEquals(111, steps.get(11).getValue());

        // the sleep screen's presenter reads the night from the stored records
        final String[] night = new String[1];
        // The presenter is not kept; the view field keeps the callback reachable until await sees
        // the result.
        new SleepAnalysisContract.SleepAnalysisPresenter().attachView(view = new SleepView() {
            @Override
            public void refreshSleepData(List<SleepTreeBeanCompat> trees, int wakeTimes) {
                StringBuilder stages = new StringBuilder();
                for (SleepTreeBeanCompat bean : trees) {
                    // Each stage prints its mode and its hours times 60, rounded. Matching the
                    // traced runs gives mode 2 for motion 10, mode 3 for 1 and mode 1 for 40, with
                    // one waking.
                    stages.append(bean.getmMode()).append(':').append(Math.round(bean.getmHour() * 60)).append(' ');
                }
                night[0] = stages.toString().trim() + " woke " + wakeTimes;
            }
        });
        await(() -> night[0] != null);
        assertEquals("2:60 3:90 1:15 2:135 woke 1", night[0]);
    }

    @Test
    public void aDestroyedServiceLeavesNoStepListenerNorTimer() throws Exception {
        band.daySteps = 100;
        connectBand();
        org.robolectric.android.controller.ServiceController<NotifyService> service = Robolectric.buildService(NotifyService.class).create();
        idle();
        Field field = WatchDataReceiver.class.getDeclaredField("mWatchDataReceiver");
        field.setAccessible(true);
        Field timer = WatchDataReceiver.class.getDeclaredField("mTimer");
        timer.setAccessible(true);
        // The Timer is captured before destroy so it can still be probed afterwards.
        java.util.Timer running = (java.util.Timer) timer.get(field.get(null));
        // Today's stored step count is read under a key made of the formatted date plus the band's
        // MAC.
        String key = pmpd.lenovo.utils.DateHelper.getDateString(new Date(), "MM:DD") + com.smart.smartble.DeviceMessage.getInstance().getDeviceMac();
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(100, SPUtils.getInt(context, key, 0));

        service.destroy();
        band.daySteps = 200;
        DataComponent.getInstance(manager).requestSumStep();
        idle();
        // The count stays 100 after a new total of 200 is requested, so no step listener outlived
        // the service.
        assertEquals(100, SPUtils.getInt(context, key, 0));
        // java.util.Timer.schedule throws IllegalStateException once the timer is cancelled, which
        // shows that destroy cancelled it.
        org.junit.Assert.assertThrows(IllegalStateException.class, () -> running.schedule(new java.util.TimerTask() {
            public void run() {
            }
        }, 1000));
    }

    /**
     * Empty network callbacks, so the anonymous view only has to supply refreshSleepData.
     */
    abstract static class SleepView implements SleepAnalysisContract.SleepAnalysisView {
        public void getDataFailure() {
        }

        public void getDataSuccessful(BaseResult<List<WatchBeanLink>> bean) {
        }
    }

    /**
     * Appends each callback to one string, each entry ending in a space, so the whole order of
     * events can be compared as text.
     */
    static class Listener implements IRequestData {
        String events = "";

        public void startRequest(DataStyle style) {
            events += "start ";
        }

        public void requestComplete(DataStyle style, List<WatchBean> list) {
            events += "complete ";
        }

        public void requestProgress(int current, int max) {
            events += current + "/" + max + " ";
        }

        public void deleteComplete(DataStyle style) {
            events += "deleted ";
        }

        public void requestError(int code, String name) {
            events += "error" + code + " ";
        }
    }

    @Test
    public void droppedLinkEndsTheSyncAndKeepsTheRecordsOnTheBand() {
        for (int i = 0; i < 3; i++) {
            band.addRecord(SmartBand.STEP, at(8, i * 5), 50);
        }
        connectBand();
        Listener listener = new Listener();
        DataComponent data = DataComponent.getInstance(manager);
        data.addRequestDataListener(listener);
        // With answering off, the request starts but gets no reply, so the drop falls mid-sync. It
        // must report error3 and leave all 3 records on the band.
        band.answering = false;
        data.requestContent(DataStyle.STEP);
        idle();
        band.dropLink();
        idle();
        assertEquals("start error3 ", listener.events);
        assertEquals(3, band.recordCount(SmartBand.STEP));

        band.answering = true;
        // Waits just over 5 s before asking again; the second request then reports 1/3 to 3/3,
        // completes and deletes.
        idleFor(5100);
        data.requestContent(DataStyle.STEP);
        idle();
        assertEquals("start error3 start 1/3 2/3 3/3 complete deleted ", listener.events);
        assertNotNull(data);
    }

    @Test
    public void silentBandFailsTheRequestAfterOneRetry() {
        connectBand();
        Listener listener = new Listener();
        DataComponent data = DataComponent.getInstance(manager);
        data.addRequestDataListener(listener);
        band.answering = false;
        data.requestContent(DataStyle.SLEEP);
        // After the first 5.1 s wait only start has been reported; after the second wait the
        // request fails with error1.
        idleFor(5100);
        assertEquals("start ", listener.events);
        idleFor(5100);
        assertEquals("start error1 ", listener.events);
    }
}
