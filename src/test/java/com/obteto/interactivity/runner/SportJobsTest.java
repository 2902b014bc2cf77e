/*
 * Drives the run, ride and climb screens with simulated GPS fixes, and checks the saved records
 * and their detail pages. It also drives the history pages, which are filled from rows seeded on
 * the server. Each test opens the sport activity on a tab: 0 run, 1 climb, 2 ride. It starts the
 * sport, feeds positions through walk, then advances the main looper by six minutes so the sport
 * clock moves. It then holds the stop button. The history tests seed server rows with record(),
 * and use history() to open each tab's history and leave it again.
 */
package com.obteto.interactivity.runner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obteto.business.BusinessHelper;
import com.google.gson.JsonObject;
import com.obteto.business.component.entity.sport.ClimbEntity;
import com.obteto.business.component.entity.sport.RideEntity;
import com.obteto.business.component.entity.sport.RunEntity;
import com.obteto.interactivity.runner.service.UploadSportHistoryService;
import com.obteto.interactivity.runner.ui.climb.ClimbFragment;
import com.obteto.interactivity.runner.ui.climb.ClimbMainFragment;
import com.obteto.interactivity.runner.ui.climb.detail.ClimbDetailFragment;
import com.obteto.interactivity.runner.ui.common.histroy.SportHistoryFragment;
import com.obteto.interactivity.runner.ui.ride.RideFragment;
import com.obteto.interactivity.runner.ui.ride.RideMainFragment;
import com.obteto.interactivity.runner.ui.ride.detail.RideDetailFragment;
import com.obteto.interactivity.runner.ui.run.RunnerFragment;
import com.obteto.interactivity.runner.ui.run.RunnerMainFragment;
import com.obteto.interactivity.runner.ui.run.detail.RunDetailFragment;
import com.obteto.interactivity.runner.ui.swim.SwimMainFragment;

import hosts.ApiServer;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** Run, ride and climb with a GPS track, from the sport page to the saved detail; the history. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.obteto.interactivity.runner.service") // its sport clock follows the looper's
public class SportJobsTest extends SportScreens {

    @Test
    public void runWithAGpsTrackIsSavedAndUploaded() {
        Activity activity = sport(0);
        page(activity, RunnerMainFragment.class).getView().findViewById(R.id.begin_sport).performClick();
        RunnerFragment run = page(activity, RunnerFragment.class);
        // Moves far enough for the live distance in km to pass 0.5 before the pause.
        walk(39.90, 116.40, 6, 50);
        TextView distance = run.getView().findViewById(R.id.run_count);
        waitUntil("the live distance", () -> Float.parseFloat(distance.getText().toString()) > 0.5f);
        // pause and go on, then run for six minutes
        run.getView().findViewById(R.id.pause_sport).performClick();
        run.getView().findViewById(R.id.start_sport).performClick();
        // Advancing the main looper by six minutes also advances the sport clock, thanks to the
        // instrumented service package. The shown time therefore starts with "00:06".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        String time = ((TextView) run.getView().findViewById(R.id.run_time)).getText().toString();
        assertTrue(time, time.startsWith("00:06"));
        holdToStop(run.getView());

        RunDetailFragment detail = page(activity, RunDetailFragment.class);
        List<RunEntity> runs = BusinessHelper.getInstance().getSportBusinessComponentService().listAllRunHistory();
        assertEquals(1, runs.size());
        RunEntity saved = runs.get(0);
        // The saved distance, in metres, must lie between 500 and 800.
        assertTrue("distance " + saved.distanceTotal, saved.distanceTotal >= 500 && saved.distanceTotal < 800);
        assertTrue(saved.trackList.size() >= 4);
        TextView shown = detail.getView().findViewById(R.id.run_count);
        // The detail shows the saved metres as km to one decimal. For example, 634 m is shown as
        // "0.6".
        waitUntil("the detail", () -> String.format("%.1f", saved.distanceTotal / 1000f).equals(shown.getText().toString()));

        // the upload service the detail starts sends the run to the server
        Intent upload = null;
        // Keeps the last upload intent among all services started so far. The upload then runs by
        // hand, because Robolectric only records the start.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (UploadSportHistoryService.class.getName().equals(i.getComponent().getClassName())) {
                upload = i;
            }
        }
        assertNotNull(upload);
        Robolectric.buildService(UploadSportHistoryService.class, upload).create().startCommand(0, 1);
        long userId = user.get("userId").getAsLong();
        waitUntil("the run on the server", () -> ApiServer.find("sport_run", "userId", userId) != null);
        // The server row must carry the same distance that was saved on the phone.
        assertEquals(saved.distanceTotal, ApiServer.find("sport_run", "userId", userId).get("distanceTotal").getAsLong());
    }

    @Test
    public void theWayMovedWhilePausedIsLeftOutOfTheRun() {
        Activity activity = sport(0);
        page(activity, RunnerMainFragment.class).getView().findViewById(R.id.begin_sport).performClick();
        RunnerFragment run = page(activity, RunnerFragment.class);
        walk(39.90, 116.40, 4, 50);
        run.getView().findViewById(R.id.pause_sport).performClick();
        // on at the same pace while paused, and again after the resume
        walk(39.9054, 116.40, 4, 50);
        run.getView().findViewById(R.id.start_sport).performClick();
        walk(39.9108, 116.40, 4, 50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        holdToStop(run.getView());
        page(activity, RunDetailFragment.class);
        List<RunEntity> runs = BusinessHelper.getInstance().getSportBusinessComponentService().listAllRunHistory();
        assertEquals(1, runs.size());
        // the way run before the pause and after the resume, without the 750 m walked while paused
        assertTrue("distance " + runs.get(0).distanceTotal, runs.get(0).distanceTotal >= 500 && runs.get(0).distanceTotal < 1000);
    }

    @Test
    public void rideWithAGpsTrackIsSaved() {
        Activity activity = sport(2);
        page(activity, RideMainFragment.class).getView().findViewById(R.id.begin_sport).performClick();
        RideFragment ride = page(activity, RideFragment.class);
        // The live distance must first pass 0.5 km before the six minutes pass and the ride stops.
        walk(31.20, 121.40, 6, 10);
        TextView distance = ride.getView().findViewById(R.id.ride_total);
        waitUntil("the live distance", () -> Float.parseFloat(distance.getText().toString()) > 0.5f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        holdToStop(ride.getView());
        page(activity, RideDetailFragment.class);
        List<RideEntity> rides = BusinessHelper.getInstance().getSportBusinessComponentService().listAllRideHistory();
        assertEquals(1, rides.size());
        assertTrue("distance " + rides.get(0).distanceTotal, rides.get(0).distanceTotal >= 500);
        // nothing measures the distance ridden uphill: it is left unset, not made up
        assertEquals(-1, rides.get(0).climbingDistance);
    }

    @Test
    public void climbTracksTheAltitudeFromTheBarometer() {
        // The barometer is registered before the sport page opens, so that the climb page can find
        // it and listen to it.
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor barometer = ShadowSensor.newInstance(Sensor.TYPE_PRESSURE);
        shadowOf(sensors).addSensor(barometer);
        Activity activity = sport(1);
        page(activity, ClimbMainFragment.class).getView().findViewById(R.id.begin_sport).performClick();
        ClimbFragment climb = page(activity, ClimbFragment.class);
        // Sends three readings. The last one, 980 hPa, is the one the shown altitude must reflect.
        for (float hPa : new float[]{1000f, 990f, 980f}) {
            shadowOf(sensors).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder().setSensor(barometer).setTimestamp(1).setValues(new float[]{hPa}).build());
        }
        walk(30.00, 118.00, 6, 300);
        TextView altitude = climb.getView().findViewById(R.id.climb_altitude);
        // "--" is shown until a value exists, so the wait needs a real number before the parse
        // below.
        waitUntil("the altitude", () -> !"--".equals(altitude.getText().toString()) && altitude.getText().length() > 0);
        // 980 hPa is about 280 m above sea level
        assertEquals(280, Float.parseFloat(altitude.getText().toString()), 30);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        holdToStop(climb.getView());
        page(activity, ClimbDetailFragment.class);
        List<ClimbEntity> climbs = BusinessHelper.getInstance().getSportBusinessComponentService().listAllClimbHistory();
        assertEquals(1, climbs.size());
        assertTrue(climbs.get(0).distanceTotal >= 500);
    }

    @Test
    public void runHistoryListsTheServerRecordsAndOpensOne() {
        // Seeds one run of 5230 m for the user. The totals show it as "5.23" km, and the detail
        // shows it to one decimal as "5.2".
        long id = ApiServer.nextId();
        JsonObject record = new JsonObject();
        record.addProperty("userId", user.get("userId").getAsLong());
        record.addProperty("runRecordId", id);
        record.addProperty("startTime", 1700000000L);
        record.addProperty("distanceTotal", 5230);
        record.addProperty("timeTotal", 1800);
        record.addProperty("speedAverage", 344);
        ApiServer.table("sport_run").add(record);
        Activity activity = sport(0);
        page(activity, RunnerMainFragment.class).getView().findViewById(R.id.sport_count).performClick();
        SportHistoryFragment history = page(activity, SportHistoryFragment.class);
        TextView total = history.getView().findViewById(R.id.run_count_length);
        waitUntil("the totals", () -> "5.23".equals(total.getText().toString()));
        RecyclerView list = history.getView().findViewById(R.id.run_detail_list);
        waitUntil("the record row", () -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.run_date) != null);
        list.getChildAt(0).performClick();
        TextView distance = page(activity, RunDetailFragment.class).getView().findViewById(R.id.run_count);
        waitUntil("the server detail", () -> "5.2".equals(distance.getText().toString()));
    }

    /**
     * Seeds one server history row in the "sport_" table for the given sport. The caller names the
     * id field, and the start time is shared.
     */
    private JsonObject record(String sport, String idField, int distance, int seconds, int speed) {
        JsonObject record = new JsonObject();
        record.addProperty("userId", user.get("userId").getAsLong());
        record.addProperty(idField, ApiServer.nextId());
        record.addProperty("startTime", 1700000000L);
        record.addProperty("distanceTotal", distance);
        record.addProperty("timeTotal", seconds);
        record.addProperty("speedAverage", speed);
        ApiServer.table("sport_" + sport).add(record);
        return record;
    }

    /** Opens the history from the shown tab's totals and waits for its header (id) to read text. */
    private static void history(Activity activity, View open, int id, String text) {
        open.performClick();
        // The history fragment may not be on the stack yet, so a missing fragment counts as not
        // ready, rather than failing.
        waitUntil("the history header " + text, () -> {
            SportHistoryFragment history = find(activity, SportHistoryFragment.class);
            TextView shown = history == null ? null : history.getView().findViewById(id);
            return shown != null && text.equals(shown.getText().toString());
        });
        RecyclerView list = find(activity, SportHistoryFragment.class).getView().findViewById(R.id.run_detail_list);
        // Both conditions must hold in one poll, so an empty adapter keeps the wait going.
        waitUntil("the record row", () -> list.getAdapter().getItemCount() > 0 && list.getAdapter().getItemViewType(0) < 4);
        // Leaving the history makes the sport page the top page again. The caller can then switch
        // tabs and find the next main fragment.
        activity.onBackPressed();
        waitUntil("back on the sport page", () -> find(activity, SportHistoryFragment.class) == null);
    }

    @Test
    public void rideClimbAndSwimHistoriesListTheServerRecords() {
        // The ride's speedAverage of 25600 is shown as "25.6" in the pace header. The climb's 3100
        // m is shown as "3.10", and the swim shows its 640 strokes.
        record("ride", "ridingRecordId", 12400, 3600, 25600);
        record("climb", "climbingRecordId", 3100, 5400, 2100);
        record("swim", "ridingRecordId", 0, 1500, 0).addProperty("strokeNumber", 640);
        Activity activity = sport(2);
        history(activity, page(activity, RideMainFragment.class).getView().findViewById(R.id.sport_count), R.id.run_count_pace, "25.6");
        android.support.design.widget.TabLayout tabs = activity.findViewById(R.id.sport_type);
        // Tab 1 holds the climb and tab 3 the swim, as the pages waited for below show.
        tabs.getTabAt(1).select();
        history(activity, page(activity, ClimbMainFragment.class).getView().findViewById(R.id.sport_count), R.id.run_count_length, "3.10");
        tabs.getTabAt(3).select();
        history(activity, page(activity, SwimMainFragment.class).getView().findViewById(R.id.swim_history), R.id.stroke_number, "640");
    }
}
