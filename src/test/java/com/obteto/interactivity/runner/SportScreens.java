/*
 * Sets up the sport-screen tests and gives them shared helpers. Before each test it grants coarse
 * and fine location permission, switches on the GPS provider and signs in through the inherited
 * signIn, keeping the returned JSON in user. sport opens SportActivity from the intent the
 * component service starts. find and page locate a shown fragment in it. walk feeds GPS fixes
 * while advancing both looper time and real time, and holdToStop presses and releases the finish
 * button two seconds apart.
 */
package com.obteto.interactivity.runner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.obteto.TestSteps;
import com.obteto.business.BusinessHelper;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The app with the stand-in server, a signed-in user, location and small steps the sport tests share. */
public abstract class SportScreens extends TestSteps {

    /**
     * Account JSON from the inherited signIn call, replaced before every test.
     */
    protected JsonObject user;

    @Before
    public void signIn() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted on the shadow application so the app's permission checks pass under Robolectric.
        shadowOf(app).grantPermissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
        // walk delivers its fixes through this provider, so it is switched on before any test
        // runs.
        shadowOf(locations()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        user = signIn("sport", "nickname", "Runa", "weight", 60);
    }

    /**
     * Looked up from the application on each call; the shadow of this service holds the provider
     * state and the simulated fixes.
     */
    protected static LocationManager locations() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /** Starts the sport host as the home page does (SportInteractivityComponent.startSportActivity). */
    protected static Activity sport(int type) {
        // A throwaway activity acts as the caller, because startSportActivity needs something to
        // start from; Robolectric records the intent instead of launching it.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        BusinessHelper.getInstance().getSportInteractivityComponentService().startSportActivity(home, type);
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Building SportActivity from the recorded intent follows the app's own launch path,
        // including whatever the service put into the intent.
        return Robolectric.buildActivity(com.obteto.interactivity.runner.ui.SportActivity.class, intent).setup().get();
    }

    /** The first added fragment of the class, searched through child fragments too. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T find(Activity activity, Class<T> cls) {
        // Breadth-first search: the queue starts with the top-level fragments and takes in the
        // children of each added fragment. The cast requires a FragmentActivity.
        java.util.ArrayDeque<Fragment> todo = new java.util.ArrayDeque<>(
                ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager().getFragments());
        while (!todo.isEmpty()) {
            Fragment f = todo.poll();
            if (f == null) {
                continue;
            }
            // A match must be added and must have a view. A matching fragment without a view is
            // passed over, but if it is added its children are still searched.
            if (cls.isInstance(f) && f.isAdded() && f.getView() != null) {
                return (T) f;
            }
            if (f.isAdded()) {
                todo.addAll(f.getChildFragmentManager().getFragments());
            }
        }
        // Null when nothing matches yet; page polls instead of failing here.
        return null;
    }

    protected static <T extends Fragment> T page(Activity activity, Class<T> cls) {
        // Polls with the class name as the timeout label, then searches once more to return the
        // fragment.
        waitUntil(cls.getSimpleName(), () -> find(activity, cls) != null);
        return find(activity, cls);
    }

    /**
     * Walks north from (lat, lng) with GPS fixes about 150 m apart; AMap's location client reads
     * them from the location manager every 1.5 s, so each fix is held for that long.
     */
    protected static void walk(double lat, double lng, int fixes, double altitude) {
        // 0.00135 degrees of latitude is about 150 m. Fix 0 is at lat and fix 3 at lat + 0.00405,
        // roughly 450 m north.
        for (int i = 0; i < fixes; i++) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(lat + i * 0.00135);
            fix.setLongitude(lng);
            fix.setAltitude(altitude);
            fix.setAccuracy(5);
            fix.setSpeed(3);
            // Each fix carries the current wall clock and boot clock, so successive fixes have
            // increasing times.
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(locations()).simulateLocation(fix);
            // Nine rounds of idleFor(200) plus a real 200 ms sleep hold each fix for 1.8 s of
            // looper time and 1.8 s of real time, longer than the 1.5 s read interval.
            for (int t = 0; t < 9; t++) {
                idleFor(200);
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    // Rethrown unchecked so walk declares no checked exception.
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** Holds the stop button for longer than its hold time. */
    protected static void holdToStop(View page) {
        // R resolves to this package's resources, since no R is imported.
        View stop = page.findViewById(R.id.sport_finish);
        // Both events share the down time, as one gesture requires; the up event's time is read
        // after idling, so it is about 2000 ms later.
        long now = SystemClock.uptimeMillis();
        stop.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        idleFor(2000);
        stop.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        // Runs whatever the release posted.
        idle();
    }
}
