/*
 * A single Robolectric test that follows a run from the running screen to its map. Steps and GPS
 * fixes are fed through Robolectric's sensor and location shadows. After finish and destroy, the
 * test reads the saved start and end times from shared preferences, then parcels and unparcels the
 * map intent. The map screen is built from that copy. Its private AMap object is read by
 * reflection, and its ShadowAMap is extracted to check the camera, the my-location settings and
 * the single drawn polyline against the route.
 */
package pmpd.lenovo.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolylineOptions;

import hosts.amap.ShadowAMap;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import pmpd.lenovo.R;
import pmpd.lenovo.ui.activity.run.run.LocationBean;
import pmpd.lenovo.ui.activity.run.run.NewMapActivity;
import pmpd.lenovo.ui.activity.run.run.RunningActivity;
import pmpd.lenovo.utils.SPUtils;

/**
 * The older run with its map: GPS fixes from Robolectric's location manager reach the run screen
 * through AMap's location client; finishing saves the run's times and opens the map, which draws the
 * route (AMap's map is held by the hosts.amap shadows: the SDK's renderer is native).
 */
@RunWith(RobolectricTestRunner.class)
public class RunMapTest extends PlanTestBase {

    @Test
    public void runDrawsItsRouteOnTheMap() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ShadowSensorManager sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        sensors.addSensor(counter);
        // Only fine location is granted here.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        ActivityController<RunningActivity> running = Robolectric.buildActivity(RunningActivity.class).setup();
        RunningActivity run = running.get();
        // Start is clicked right after setup, before the looper's clock is moved on.
        click(run, R.id.act_running_start_tv);
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{100}).build());
        // 1100 - 100 = 1000 steps over the baseline are expected to show 0.76.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{1100}).build());
        Field recorded = RunningActivity.class.getDeclaredField("mLocationBeen");
        recorded.setAccessible(true);
        // As in RunJobsTest, each try sends a fix 0.001 degrees further north until 3 are
        // recorded. There are at most 40 tries, each with a real-time sleep and 2 s of simulated
        // time.
        for (int i = 0; i < 40 && ((List<?>) recorded.get(run)).size() < 3; i++) {
            Location gps = new Location(LocationManager.GPS_PROVIDER);
            gps.setLatitude(30.500 + i * 0.001);
            gps.setLongitude(114.300);
            gps.setAccuracy(5);
            gps.setTime(System.currentTimeMillis());
            gps.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(locations).simulateLocation(gps);
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        }
        assertEquals("0.76", ((TextView) run.findViewById(R.id.act_running_distance_tv)).getText().toString());
        String time = ((TextView) run.findViewById(R.id.act_running_time_tv)).getText().toString();
        // The loop's idling moves the clock on, so the time must be non-zero. With at most 40
        // tries of 2 s, it stays under ten minutes.
        assertTrue(time, time.matches("00:0[0-9]:[0-5][0-9]") && !time.equals("00:00:00"));

        click(run, R.id.act_running_pause);
        click(run, R.id.act_running_finish);
        // the finished screen goes, and its location client with it
        running.pause().stop().destroy();
        // Finishing must have stored both times, with the end no earlier than the start.
        long start = SPUtils.getLong(context, "START_TIME_KEY", 0);
        assertTrue(start > 0 && SPUtils.getLong(context, "END_TIME_KEY", 0) >= start);
        // delivered as the system delivers it: a parcelled copy
        Parcel parcel = Parcel.obtain();
        // Writing and reading back through a Parcel makes the route cross as a serialized copy,
        // not as the same list object.
        shadowOf(run).getNextStartedActivity().writeToParcel(parcel, 0);
        // Rewinds the parcel so reading starts at its beginning.
        parcel.setDataPosition(0);
        Intent intent = Intent.CREATOR.createFromParcel(parcel);
        @SuppressWarnings("unchecked")
        List<LocationBean> route = (List<LocationBean>) intent.getSerializableExtra(NewMapActivity.LOCATIONS);
        assertTrue(route.size() >= 3);

        NewMapActivity map = Robolectric.buildActivity(NewMapActivity.class, intent).setup().get();
        // Runs any queued main-looper tasks before the map is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        Field field = NewMapActivity.class.getDeclaredField("mAMap");
        field.setAccessible(true);
        AMap aMap = (AMap) field.get(map);
        // Shadow.extract gives the ShadowAMap that keeps the polylines added to this map.
        ShadowAMap shown = Shadow.extract(aMap);
        // The map is expected to have camera zoom 15, a my-location interval of 2000 ms, and
        // my-location turned on.
        assertEquals(15f, aMap.getCameraPosition().zoom, 0f);
        assertEquals(2000, aMap.getMyLocationStyle().getInterval());
        assertTrue(aMap.isMyLocationEnabled());
        // the one line goes through the recorded fixes, in order
        assertEquals(1, shown.getPolylines().size());
        PolylineOptions line = shown.getPolylines().get(0);
        assertEquals(Color.BLUE, line.getColor());
        assertEquals(route.size(), line.getPoints().size());
        // Points are compared in order, with a tolerance of 1e-6 degrees.
        for (int i = 0; i < route.size(); i++) {
            LatLng point = line.getPoints().get(i);
            assertEquals(route.get(i).getLat(), point.latitude, 1e-6);
            assertEquals(route.get(i).getLng(), point.longitude, 1e-6);
        }
    }
}
