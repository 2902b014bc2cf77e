package com.obteto.interactivity.runner;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.obteto.business.BusinessHelper;

import hosts.ApiServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The app with the stand-in server, a signed-in user, location and small steps the sport tests share. */
public abstract class SportScreens {

    @BeforeClass
    public static void hosts() {
        System.setProperty("robolectric.bindRealServices", "true");
        ApiServer.start();
    }

    @AfterClass
    public static void defaultServices() {
        System.clearProperty("robolectric.bindRealServices");
    }

    protected JsonObject user;

    @Before
    public void signIn() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
        shadowOf(locations()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        String mail = "sport" + ApiServer.nextId() + "@mail.test";
        user = new JsonObject();
        user.addProperty("userId", ApiServer.nextId());
        user.addProperty("email", mail);
        user.addProperty("password", "abc12345");
        user.addProperty("visitor", false);
        user.addProperty("nickname", "Runa");
        user.addProperty("weight", 60);
        ApiServer.table("accounts").add(user);
        Object[] out = new Object[1];
        BusinessHelper.getInstance().getLoginBusinessComponentService().login(mail, "abc12345", 1)
                .subscribe(v -> out[0] = v, e -> out[0] = e);
        waitUntil("login", () -> out[0] != null);
        if (out[0] instanceof Throwable) {
            throw new IllegalStateException((Throwable) out[0]);
        }
    }

    protected static LocationManager locations() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void waitUntil(String what, BooleanSupplier done) {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Starts the sport host as the home page does (SportInteractivityComponent.startSportActivity). */
    protected static Activity sport(int type) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        BusinessHelper.getInstance().getSportInteractivityComponentService().startSportActivity(home, type);
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(com.obteto.interactivity.runner.ui.SportActivity.class, intent).setup().get();
    }

    /** The first added fragment of the class, searched through child fragments too. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T find(Activity activity, Class<T> cls) {
        java.util.ArrayDeque<Fragment> todo = new java.util.ArrayDeque<>(
                ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager().getFragments());
        while (!todo.isEmpty()) {
            Fragment f = todo.poll();
            if (f == null) {
                continue;
            }
            if (cls.isInstance(f) && f.isAdded() && f.getView() != null) {
                return (T) f;
            }
            if (f.isAdded()) {
                todo.addAll(f.getChildFragmentManager().getFragments());
            }
        }
        return null;
    }

    protected static <T extends Fragment> T page(Activity activity, Class<T> cls) {
        waitUntil(cls.getSimpleName(), () -> find(activity, cls) != null);
        return find(activity, cls);
    }

    /**
     * Walks north from (lat, lng) with GPS fixes about 150 m apart; AMap's location client reads
     * them from the location manager every 1.5 s, so each fix is held for that long.
     */
    protected static void walk(double lat, double lng, int fixes, double altitude) {
        for (int i = 0; i < fixes; i++) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(lat + i * 0.00135);
            fix.setLongitude(lng);
            fix.setAltitude(altitude);
            fix.setAccuracy(5);
            fix.setSpeed(3);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(locations()).simulateLocation(fix);
            for (int t = 0; t < 9; t++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** Holds the stop button for longer than its hold time. */
    protected static void holdToStop(View page) {
        View stop = page.findViewById(R.id.sport_finish);
        long now = SystemClock.uptimeMillis();
        stop.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        stop.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }
}
