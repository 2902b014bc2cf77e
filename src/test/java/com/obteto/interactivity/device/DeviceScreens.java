package com.obteto.interactivity.device;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.obteto.business.BusinessHelper;
import com.obteto.business.component.DeviceBusinessComponentService;

import hosts.ApiServer;
import hosts.band.Band;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The app with the server and band stand-ins, and small steps the device-screen tests share. */
public abstract class DeviceScreens {
    protected Band band;

    @BeforeClass
    public static void hosts() {
        System.setProperty("robolectric.bindRealServices", "true");
        ApiServer.start();
    }

    @AfterClass
    public static void defaultServices() {
        System.clearProperty("robolectric.bindRealServices");
    }

    @Before
    public void startBand() {
        band = Band.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        idle();
    }

    protected static DeviceBusinessComponentService device() {
        return BusinessHelper.getInstance().getDeviceBusinessComponentService();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static void waitUntil(String what, BooleanSupplier done) {
        for (int i = 0; i < 300; i++) {
            idleFor(100);
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Connects and authorises the band as the pairing screens do. */
    protected void pair() {
        device().connectDevice(band.mac).test();
        waitUntil("connected", () -> device().isConnected());
        device().authorization(true).test();
        waitUntil("authorised", () -> band.authorized);
    }

    protected static <A extends Activity> A open(Class<A> activity, Intent intent) {
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    protected static DeviceActivity deviceActivity(int mark) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceActivity.class).putExtra("Mark", mark);
        return open(DeviceActivity.class, intent);
    }

    protected static ISupportFragment top(SupportActivity activity) {
        idle();
        return activity.getTopFragment();
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static Intent nextActivity(Activity activity) {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
