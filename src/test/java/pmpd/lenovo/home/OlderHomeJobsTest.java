/*
 * Drives the older home screen, MainActivity, under Robolectric with user id 7 stored in
 * preferences, the band object inherited from SmartBandTestBase and a local API server started
 * once for the class. Most tests build the screen through home(), which sets up the activity,
 * advances 3000 ms of looper time and empties the queue of activity starts the screen made by
 * itself. After that, started() reports only what the test's own clicks opened. The static helpers
 * turn a day and clock time into epoch seconds, read a label's text and resolve the class of the
 * next started activity. Two static singletons are cleared before each test and the RxJava hooks
 * are reset after it. The heart-test case skips the home screen and feeds camera frames straight
 * to HeartTestActivity.
 */
package pmpd.lenovo.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.Camera;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.smart.dataComponent.DataStyle;
import com.smart.smartble.SmartBandTestBase;
import com.smart.smartble.file.ThreadPoolManager;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import hosts.ApiServer;
import hosts.smartband.SmartBand;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import pmpd.lenovo.R;
import pmpd.lenovo.bean.ModeBean;
import pmpd.lenovo.db.DbManager;
import pmpd.lenovo.service.NotifyService;
import pmpd.lenovo.service.WatchDataReceiver;
import pmpd.lenovo.plan.revised.PlanRemindActivity;
import pmpd.lenovo.ui.activity.HealthDataActivity;
import pmpd.lenovo.ui.activity.analysis.SleepAnalysisActivity;
import pmpd.lenovo.ui.activity.analysis.StepAnalysisActivity;
import pmpd.lenovo.ui.activity.center.CenterActivity;
import pmpd.lenovo.ui.activity.device.DeviceMainActivity;
import pmpd.lenovo.ui.activity.device.alarm.AlarmActivity;
import pmpd.lenovo.ui.activity.device.camera.CameraActivity;
import pmpd.lenovo.ui.activity.device.heart.HeartTestActivity;
import pmpd.lenovo.ui.activity.home.MainActivity;
import pmpd.lenovo.utils.SPUtils;
import pmpd.lenovo.view.contactperson.ImageProgressView;

/** The older home dashboard against the band and server stand-ins, as a signed-in user sees it. */
@RunWith(RobolectricTestRunner.class)
public class OlderHomeJobsTest extends SmartBandTestBase {
    /**
     * Base URL returned by ApiServer.start(); the app-update test appends a path to it to build
     * the download link.
     */
    private static String server;
    private Context context;

    @BeforeClass
    public static void startServer() {
        server = ApiServer.start();
    }

    @Before
    public void login() throws Exception {
        // Each pair is a class and the name of one of its static fields; setting them to null
        // makes every test build a fresh receiver and database manager instead of reusing ones
        // made under an earlier test's application.
        for (Object[] field : new Object[][]{{WatchDataReceiver.class, "mWatchDataReceiver"}, {DbManager.class, "sInstance"}}) {
            Field f = ((Class<?>) field[0]).getDeclaredField((String) field[1]);
            f.setAccessible(true);
            // The instance argument is null because both fields are static.
            f.set(null, null);
        }
        context = RuntimeEnvironment.getApplication();
        // The screens take the signed-in user's id from this key, and the sleep test later counts
        // stored records with getDataSum("7").
        SPUtils.putString(context, "CUSERID", "7");
    }

    @After
    public void schedulers() {
        // Clears any scheduler hooks installed during the test so they cannot affect the next one.
        RxJavaPlugins.reset();
    }

    /**
     * Returns epoch seconds, not milliseconds, for the given clock time daysAgo days before now;
     * e.g. at(1, 18, 0) is yesterday 18:00:00.000 divided by 1000. Calendar.add rolls over month
     * and year boundaries, so daysAgo may cross them.
     */
    static long at(int daysAgo, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    /**
     * The id must exist and be a TextView; otherwise the cast or getText throws and the test fails
     * there.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Each call removes one entry from the shadow's queue of started intents, so two calls in a
     * row can return different classes; null means nothing is waiting.
     */
    static Class<?> started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : classOf(intent);
    }

    static Class<?> classOf(Intent intent) {
        try {
            // An unknown class name becomes an AssertionError, so callers need no checked
            // exception.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Kept so a test can drive the lifecycle after start-up, as the sleep test does with pause and
     * resume.
     */
    private ActivityController<MainActivity> controller;

    private MainActivity home() {
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup();
        MainActivity main = controller.get();
        // Lets the work the screen posts during start-up run before any assertion reads its
        // labels.
        idleFor(3000);
        // The body is empty because getNextStartedActivity already removes the entry it returns;
        // the loop stops once the queue is empty.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the screen asked for on its own start (permission settings)
        }
        return main;
    }

    @Test
    public void homeShowsBandStepsBatteryAndPullSyncsSleep() {
        // Today's total as the band reports it; the home label shows it with "steps" appended, as
        // in "4321steps".
        band.daySteps = 4321;
        // yesterday 18:00 to 23:00: two hours light, two deep, one light
        for (int i = 0; i < 60; i++) {
            // Sixty samples 300 s apart (at() is in seconds) span 18:00 to 23:00. Values switch at
            // i = 24 and i = 48: 24 of 10, 24 of 1, 12 of 10, i.e. 2 h, 2 h and 1 h, which add up
            // to the 5h0m checked at the end.
            band.addRecord(SmartBand.SLEEP, at(1, 18, 0) + i * 300, i < 24 ? 10 : i < 48 ? 1 : 10);
        }
        // Connected before the screen starts, so the first read already shows the band's steps and
        // a full battery.
        connectBand();
        Robolectric.setupService(NotifyService.class);
        MainActivity main = home();
        assertEquals("4321steps", text(main, R.id.main_top_step_show_tv));
        assertEquals(context.getString(R.string.battery_full), text(main, R.id.main_bottom_electricity_show_tv));

        // Same entry point as a pull-to-refresh; it starts the sync that copies the band's stored
        // sleep records into the database.
        main.onRefresh();
        // Runs at most 40 rounds of main-looper and worker draining and stops early once all 60
        // records are stored, so a stalled sync fails the assertions below instead of hanging.
        for (int i = 0; i < 40 && DbManager.getInstance(context).getDataSum("7") < 60; i++) {
            idle();
            drainWorker();
        }
        // After the sync the band holds no sleep records and the database holds all 60 for user 7.
        assertEquals(0, band.recordCount(SmartBand.SLEEP));
        assertEquals(60, DbManager.getInstance(context).getDataSum("7"));
        // The resume path reads the sleep that is now in the database, so the label can be awaited
        // afterwards.
        controller.pause().resume();
        await(() -> "5h0m".equals(text(main, R.id.main_top_sleep_show_tv)));
    }

    @Test
    public void theSyncRingStopsAfterTheViewIsResized() throws Exception {
        // Starts the step ring, resizes it while it spins, then stops it; the ring must still
        // reach its end state.
        MainActivity main = home();
        ImageProgressView ring = (ImageProgressView) main.findViewById(R.id.ipv_step);
        // frames held: the host ends the endless ring at its first frame, a phone spins it until stopped
        ShadowChoreographer.setPaused(true);
        main.startRequest(DataStyle.STEP);
        idleFor(100);
        // Grows the view by 20 px in width and height between start and stop, the case this test
        // is about.
        ring.layout(ring.getLeft(), ring.getTop(), ring.getRight() + 20, ring.getBottom() + 20);
        main.stopRequest(DataStyle.STEP);
        idleFor(2000);
        // isEnd is private, so it is read by reflection; true means the stop took effect despite
        // the resize.
        Field isEnd = ImageProgressView.class.getDeclaredField("isEnd");
        isEnd.setAccessible(true);
        assertTrue((Boolean) isEnd.get(ring));
    }

    @Test
    public void aRingWithoutAListenerStops() {
        // A bare Activity hosts the ring, so nothing listens to it; the test passes when start,
        // stop and the 2 s of looper time after them run without throwing.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ImageProgressView ring = new ImageProgressView(screen);
        screen.setContentView(ring);
        // frames held: the host ends the endless ring at its first frame, a phone spins it until stopped
        ShadowChoreographer.setPaused(true);
        // Gives the view a 48x48 size directly, since no layout pass runs while frames are paused.
        ring.layout(0, 0, 48, 48);
        ring.start();
        idleFor(100);
        ring.stop();
        idleFor(2000);
    }

    @Test
    public void aNewerAppVersionOnTheServerIsOffered() {
        // A version record with code 99999 and minimum code 1, so it is newer than the installed
        // build without being required; the dialog text must then contain "9.9.9".
        JsonObject version = new JsonObject();
        version.addProperty("type", "app");
        version.addProperty("key", "AP110002");
        version.addProperty("newVersion", "9.9.9");
        version.addProperty("newVersionCode", 99999);
        version.addProperty("minVersion", "1.0.0");
        version.addProperty("minVersionCode", 1);
        // The download link is on the same local server, built from the URL stored by startServer.
        version.addProperty("url", server + "files/app.apk");
        version.addProperty("description", "fixes");
        version.addProperty("descriptionEnglish", "fixes");
        ApiServer.table("smartVersions").add(version);
        MainActivity main = home();
        // Extra time for the version answer to arrive and the dialog to show, on top of the 3 s
        // already spent in home().
        idleFor(2000);
        TextView content = (TextView) main.findViewByDialog(R.id.dialog_find_content);
        assertTrue(content.getText().toString().contains("9.9.9"));
    }

    @Test
    public void theDrawerListsFunctionsThatOpenTheirScreens() {
        MainActivity main = home();
        // Opens the side drawer the way a user tapping the more button does.
        main.findViewById(R.id.more_layout).performClick();
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        // 60 rounds of 16 ms, about one second of frames, are enough for the drawer to finish
        // opening.
        for (int frame = 0; frame < 60; frame++) {
            // the drawer slides as frames are drawn (DrawerLayout settles in computeScroll)
            drawer.computeScroll();
            idleFor(16);
        }
        View left = main.findViewById(R.id.left_layout);
        assertTrue(drawer.isDrawerOpen(left));
        RecyclerView list = (RecyclerView) main.findViewById(R.id.function_recycler_view);
        // The recycler and each grid are measured and laid out by hand at exactly 800 px wide, so
        // their child views exist and can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 4000);
        boolean clicked = false;
        // Searches every row's grid for the item tagged 21 and stops after the row where it was
        // clicked.
        for (int r = 0; r < list.getChildCount() && !clicked; r++) {
            GridView grid = (GridView) list.getChildAt(r).findViewById(R.id.function_item_gv);
            grid.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 800, 2000);
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                // Tag 21 is the item whose click must start HeartTestActivity, as the assertion
                // after the loop requires.
                if (((ModeBean) grid.getAdapter().getItem(i)).getTag() == 21) {
                    grid.performItemClick(grid.getChildAt(i), i, i);
                    clicked = true;
                }
            }
        }
        assertTrue(clicked);
        assertEquals(HeartTestActivity.class, started(main));
    }

    /** The ids pinned in public.xml, as MainActivity's @OnClick writes them, reach their screens. */
    @Test
    public void thePinnedTileIdsOpenTheirScreens() {
        connectBand();
        MainActivity main = home();
        // Raw resource ids paired with the screen each one must start; because the clicks use the
        // numbers and not R fields, a change to the pinned ids makes this test fail.
        Object[][] tiles = {{2131363024, DeviceMainActivity.class}, {2131363029, CenterActivity.class},
                {2131363033, PlanRemindActivity.class}, {2131363023, CameraActivity.class},
                {2131363051, AlarmActivity.class}, {2131363055, HeartTestActivity.class},
                {2131363050, HealthDataActivity.class}, {2131363040, StepAnalysisActivity.class},
                {2131363042, SleepAnalysisActivity.class}};
        for (Object[] tile : tiles) {
            main.findViewById((Integer) tile[0]).performClick();
            // idle() lets the click's start be queued, and started() removes it before the next
            // tile is clicked.
            idle();
            assertEquals(tile[1], started(main));
        }
        // This tile must start no activity at all.
        main.findViewById(2131363044).performClick();
        idle();
        assertEquals(null, started(main));
    }

    @Test
    public void theHeartTestCountsBeatsFromTheCameraForTenSeconds() throws Exception {
        // Granted up front so the start button opens the camera instead of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HeartTestActivity heart = Robolectric.buildActivity(HeartTestActivity.class).setup().get();
        heart.findViewById(R.id.act_heart_test_start).performClick();
        // mCamera is private; the Camera read from it receives the frames through its shadow and
        // is checked for release at the end.
        Field field = HeartTestActivity.class.getDeclaredField("mCamera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(heart);
        // The torch must be on, as it is when a fingertip covers the lens.
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        // a fingertip lit by the flash: the red swings once a second (60 bpm), a frame every 50 ms
        // a fingertip lit by the flash: the red swings once a second (60 bpm), a frame every 50 ms
        long start = SystemClock.uptimeMillis();
        // 201 frames at t = 0, 50, ..., 10000 ms cover the full ten seconds of the test.
        for (int t = 0; t <= 10000; t += 50) {
            // Sized as a 16x16 YUV 4:2:0 frame: 256 luminance bytes followed by 128 chroma bytes,
            // 384 in all.
            byte[] frame = new byte[16 * 16 * 3 / 2];
            // Luminance follows 130 + 20·sin(2πt/1000), so it moves between 110 and 150 with a
            // 1000 ms period, one beat per second.
            Arrays.fill(frame, 0, 256, (byte) (130 + 20 * Math.sin(2 * Math.PI * t / 1000.0)));
            Arrays.fill(frame, 256, frame.length, (byte) 170);
            // Advances the clock to the frame's time so the activity sees 50 ms between frames.
            SystemClock.setCurrentTimeMillis(start + t);
            shadowOf(camera).invokePreviewCallback(frame);
        }
        // Lets the result, posted once the ten seconds are over, reach the tip label.
        idleFor(1000);
        String result = text(heart, R.id.act_heart_test_tip);
        // Only the digits of the tip are kept, so the wording around the number does not matter; a
        // 60 bpm signal must read between 55 and 65.
        int bpm = Integer.parseInt(result.replaceAll("\\D", ""));
        assertTrue(result, bpm >= 55 && bpm <= 65);
        // When the test ends, the activity has released the camera and dropped its reference to
        // it.
        assertEquals(null, field.get(heart));
        assertTrue(shadowOf(camera).isReleased());
    }
}
