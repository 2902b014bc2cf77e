/*
 * Base for the device-screen tests. Before each test it starts a new Band and grants the
 * permissions the app asks for. It gives access to the device service, a pairing routine and ways
 * to open DeviceActivity at a given Mark. top() and click() idle the main looper so that fragment
 * transactions and callbacks have finished before the test looks.
 */
package com.obteto.interactivity.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obteto.TestSteps;
import com.obteto.business.BusinessHelper;
import com.obteto.business.component.DeviceBusinessComponentService;

import hosts.band.Band;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The app with the server and band stand-ins, and small steps the device-screen tests share. */
public abstract class DeviceScreens extends TestSteps {
    protected Band band;

    @Before
    public void startBand() {
        // A fresh band for each test, so settings and functions written by one test do not carry
        // into the next.
        band = Band.start();
        grantAsked();
        idle();
    }

    protected static DeviceBusinessComponentService device() {
        return BusinessHelper.getInstance().getDeviceBusinessComponentService();
    }

    /** Connects and authorises the band as the pairing screens do. */
    protected void pair() {
        // test() subscribes to the connect call. The wait then follows the service's state,
        // because the call completes asynchronously.
        device().connectDevice(band.mac).test();
        waitUntil("connected", () -> device().isConnected());
        // Authorisation only makes sense once connected, so it follows the first wait. Pairing is
        // complete once the band itself reports being authorised.
        device().authorization(true).test();
        waitUntil("authorised", () -> band.authorized);
    }

    protected static <A extends Activity> A open(Class<A> activity, Intent intent) {
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    protected static DeviceActivity deviceActivity(int mark) {
        // The "Mark" extra chooses which fragment DeviceActivity opens first.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceActivity.class).putExtra("Mark", mark);
        return open(DeviceActivity.class, intent);
    }

    protected static ISupportFragment top(SupportActivity activity) {
        // Idles first so that pending fragment transactions have committed and the top fragment is
        // current.
        idle();
        return activity.getTopFragment();
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static Intent nextActivity(Activity activity) {
        // Reads from the application's shadow, so an activity started from any context is found.
        // The intent is removed from the queue as it is read.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
