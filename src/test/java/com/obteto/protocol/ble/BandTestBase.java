/*
 * Shared setup for the band protocol tests: each test starts a new Band and installs the BLE
 * utility and protocol components through KernelManager. It then fetches the protocol and utility
 * services from KernelHelper. The static helpers drive Robolectric's main looper, with or without
 * moving its clock, and done turns a TestObserver into its first value.
 */
package com.obteto.protocol.ble;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.obteto.core.KernelHelper;
import com.obteto.core.KernelManager;
import com.obteto.core.component.protocol.ble.BleProtocolComponentService;
import com.obteto.core.component.util.ble.BleUtilComponentService;

import hosts.band.Band;

import io.reactivex.observers.TestObserver;

import java.time.Duration;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

/**
 * The link and protocol components installed by the kernel as the app installs them, with the
 * band stand-in in reach.
 */
abstract class BandTestBase {
    /**
     * A fresh band for each test, started before the components are installed.
     */
    Band band;
    BleProtocolComponentService protocol;
    BleUtilComponentService ble;

    @BeforeClass
    public static void realServices() {
        // Robolectric binds BleService for real only with this switch.
        System.setProperty("robolectric.bindRealServices", "true");
    }

    /**
     * Cleared after the class so other classes get Robolectric's default service binding.
     */
    @AfterClass
    public static void defaultServices() {
        System.clearProperty("robolectric.bindRealServices");
    }

    @Before
    public void install() {
        band = Band.start();
        Application app = RuntimeEnvironment.getApplication();
        // Components are named by class and installed in the listed order. Idling afterwards runs
        // the startup work they posted before the services are fetched.
        KernelManager.install(app, Arrays.asList(
                "com.obteto.core.component.util.ble.BleUtilComponentService",
                "com.obteto.core.component.protocol.ble.BleProtocolComponentService",
                "com.obteto.core.component.protocol.ble.BleProtocolProxyService",
                "com.obteto.core.component.protocol.ble.BlePrivateComponentService"));
        idle();
        protocol = KernelHelper.getInstance().getBleProtocolComponentService();
        ble = KernelHelper.getInstance().getBleUtilComponentService();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Advances the looper clock, so delayed tasks such as timeouts and reconnection become due and
     * run.
     */
    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Idles once, then requires an error-free completion. An observer that completes without a
     * value throws at get(0).
     */
    static <T> T done(TestObserver<T> observer) {
        idle();
        observer.assertNoErrors().assertComplete();
        return observer.values().get(0);
    }

    /**
     * Authorisation is requested only after the connection completes, and the link must then
     * report itself as authorised.
     */
    void connectAndAuthorize() {
        done(protocol.connectDevice(band.mac).test());
        done(protocol.authorization(true).test());
        assertTrue(protocol.isAuthorized());
    }
}
