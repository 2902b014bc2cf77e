/*
 * Robolectric tests of the running feature. One test checks that the run home screen starts the
 * goal, warm-up and running screens, and that each list screen has content. The other drives a
 * whole run through Robolectric's sensor and location shadows, using a step counter and GPS fixes.
 * It advances the main looper's clock by hand for the countdown and the timer. It reads the
 * private list of recorded fixes by reflection to know when enough have arrived, and checks the
 * finish click by the intent it starts for the map.
 */
package pmpd.lenovo.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;


import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import pmpd.lenovo.R;
import pmpd.lenovo.ui.activity.run.RunGoalActivity;
import pmpd.lenovo.ui.activity.run.RunHomeActivity;
import pmpd.lenovo.ui.activity.run.RunTargetActivity;
import pmpd.lenovo.ui.activity.run.WarmBodyActivity;
import pmpd.lenovo.ui.activity.run.run.LocationBean;
import pmpd.lenovo.ui.activity.run.run.LockRunningActivity;
import pmpd.lenovo.ui.activity.run.run.NewMapActivity;
import pmpd.lenovo.ui.activity.run.run.RunningActivity;

/**
 * The run: home, goal, warm-up, countdown, running (time, distance from the step counter, and the
 * GPS fixes of Robolectric's location manager as AMap's location client passes them on), lock
 * screen, and the route handed to the map (RunMapTest draws it).
 */
@RunWith(RobolectricTestRunner.class)
public class RunJobsTest extends PlanTestBase {

    /**
     * Pops the next started intent from the shadow's queue and returns its class name. Each call
     * consumes one intent, so the calls must follow the clicks in order.
     */
    private static String started(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Reads the size of RunningActivity's private list of recorded fixes by reflection, so the
     * test can wait until enough fixes have arrived.
     */
    private static int recorded(RunningActivity run) throws Exception {
        Field field = RunningActivity.class.getDeclaredField("mLocationBeen");
        field.setAccessible(true);
        return ((List<?>) field.get(run)).size();
    }

    @Test
    public void homeOpensGoalWarmUpAndRun() {
        RunHomeActivity home = Robolectric.buildActivity(RunHomeActivity.class).setup().get();
        click(home, R.id.run_distance_set_goal);
        assertEquals(RunGoalActivity.class.getName(), started(home));
        click(home, R.id.act_run_warm);
        assertEquals(WarmBodyActivity.class.getName(), started(home));
        click(home, R.id.act_runs_tart_frame);
        assertEquals(RunningActivity.class.getName(), started(home));

        RunGoalActivity goal = Robolectric.buildActivity(RunGoalActivity.class).setup().get();
        assertTrue(((RecyclerView) goal.findViewById(R.id.act_run_goal_recycle)).getAdapter().getItemCount() > 0);
        WarmBodyActivity warm = Robolectric.buildActivity(WarmBodyActivity.class).setup().get();
        // The warm-up pager is expected to have exactly 5 pages.
        assertEquals(5, ((ViewPager) warm.findViewById(R.id.act_warm_view_pager)).getAdapter().getCount());
        RunTargetActivity target = Robolectric.buildActivity(RunTargetActivity.class).setup().get();
        assertTrue(((RecyclerView) target.findViewById(R.id.target_recycler_view)).getAdapter().getItemCount() > 0);
    }

    @Test
    public void runCountsDownRunsAndHandsTheRouteToTheMap() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The step counter sensor is registered before the running screen is built.
        ShadowSensorManager sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        sensors.addSensor(counter);

        // Location permissions are granted and the GPS provider is enabled, also before the screen
        // is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        RunningActivity run = Robolectric.buildActivity(RunningActivity.class).setup().get();
        TextView count = run.findViewById(R.id.act_running_count_tv);
        // idleFor advances the looper's simulated clock. Just over one second into the countdown
        // it reads "2", and three more seconds end it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("2", count.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        // the countdown over, the run runs (its start button went with the countdown panel)
        assertEquals(View.VISIBLE, run.findViewById(R.id.act_running_content_ll).getVisibility());
        // the step counter gives steps since boot: the first reading is the baseline
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{5000}).build());
        // 7000 - 5000 = 2000 steps over the baseline must show a distance of 1.53.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{7000}).build());
        assertEquals("1.53", ((TextView) run.findViewById(R.id.act_running_distance_tv)).getText().toString());

        // the location client follows the GPS provider's fixes
        for (int i = 0; i < 40 && recorded(run) < 3; i++) {
            // Each try sends a fix 0.001 degrees further north. There are at most 40 tries,
            // stopping once 3 fixes are recorded.
            Location gps = new Location(LocationManager.GPS_PROVIDER);
            gps.setLatitude(39.900 + i * 0.001);
            gps.setLongitude(116.400);
            gps.setAccuracy(5);
            gps.setTime(System.currentTimeMillis());
            gps.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(locations).simulateLocation(gps);
            // The sleep waits in real time, which idleFor does not advance. idleFor then moves the
            // simulated clock on by 2 s and runs what is due.
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        }
        // keys are held until the run ends
        assertFalse(run.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        TextView time = run.findViewById(R.id.act_running_time_tv);
        // Runs due tasks so the time view shows the latest tick.
        shadowOf(Looper.getMainLooper()).idle();
        // a second a tick, as hh:mm:ss
        assertTrue(time.getText().toString(), time.getText().toString().matches("00:00:(0[1-9]|[1-5][0-9])"));

        click(run, R.id.act_running_pause);
        // Pausing shows the finish panel.
        assertEquals(View.VISIBLE, run.findViewById(R.id.act_running_finish_rel).getVisibility());
        // paused: steps are not counted
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{9000}).build());
        assertEquals("1.53", ((TextView) run.findViewById(R.id.act_running_distance_tv)).getText().toString());
        // continued: only the steps after it count (2100 steps)
        click(run, R.id.act_running_continue);
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{9100}).build());
        // 1.61 is the distance for 2000 steps before the pause plus 100 past the 9000 reading sent
        // while paused.
        assertEquals("1.61", ((TextView) run.findViewById(R.id.act_running_distance_tv)).getText().toString());
        // Finish is clicked from the paused state.
        click(run, R.id.act_running_pause);

        click(run, R.id.act_running_finish);
        // The finish click must start the map screen with the route as a serializable extra.
        Intent map = shadowOf(run).getNextStartedActivity();
        assertEquals(NewMapActivity.class.getName(), map.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<LocationBean> route = (List<LocationBean>) map.getSerializableExtra(NewMapActivity.LOCATIONS);
        // AMap hands on the fixes shifted to its own datum (a few hundred metres here)
        assertTrue(route.size() >= 3);
        // Each point must lie near the sent fixes, within 0.03 degrees of latitude and 0.01 of
        // longitude.
        for (LocationBean point : route) {
            assertEquals(39.92, point.getLat(), 0.03);
            assertEquals(116.40, point.getLng(), 0.01);
        }
        // Finishing also closes the running screen.
        assertTrue(run.isFinishing());

        LockRunningActivity lock = Robolectric.buildActivity(LockRunningActivity.class).setup().get();
        // The lock screen's window must carry FLAG_SHOW_WHEN_LOCKED so that it shows over the
        // device lock.
        assertTrue((lock.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED) != 0);
    }
}
