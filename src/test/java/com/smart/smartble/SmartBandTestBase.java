/*
 * Before each test, starts a SmartBand host and binds BleService to obtain its SmartManager. It
 * offers helpers that advance Robolectric's main looper and that scan for, connect and authorize
 * the band. Other helpers wait for work handed to the library's pool threads; SmartOtaTest
 * connects first, then hands work over and drains the worker.
 */
package com.smart.smartble;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;

import com.smart.connectComponent.ConnectComponent;
import com.smart.connectComponent.IConnect;
import com.smart.smartble.smartBle.BleDevice;
import com.smart.smartble.smartBle.BleService;

import hosts.smartband.SmartBand;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

/**
 * The older version's band link as the app binds it (BleService), with the band stand-in in reach.
 */
public abstract class SmartBandTestBase {
    /**
     * Started anew by each installBand; tests read its mac, authorizationDelay and the firmware it
     * received.
     */
    protected SmartBand band;
    /**
     * Set by the service connection once the main looper has run; null until then.
     */
    protected SmartManager manager;

    @BeforeClass
    public static void realServices() {
        // Set for the whole class and cleared after it, so test classes outside this base run with
        // Robolectric's default binding.
        System.setProperty("robolectric.bindRealServices", "true");
    }

    @AfterClass
    public static void defaultServices() {
        System.clearProperty("robolectric.bindRealServices");
    }

    @Before
    public void installBand() {
        band = SmartBand.start();
        Context context = RuntimeEnvironment.getApplication();
        context.bindService(new Intent(context, BleService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // Delivered through the main looper, so manager stays null until the idle below
                // completes the bind.
                manager = ((BleService.SmartBinder) service).getSmartManager();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        idle();
        assertNotNull(manager);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Scans, connects and authorizes the band, as the search screen does.
     */
    protected void connectBand() {
        // A one-element array lets the anonymous listener hand back a result; only the device
        // whose address equals the band's mac is kept.
        final BleDevice[] found = new BleDevice[1];
        ConnectComponent connect = ConnectComponent.getInstance(manager);
        IConnect listener = new IConnect() {
            public void findNewDevice(BleDevice device) {
                if (band.mac.equals(device.getDevice().getAddress())) {
                    found[0] = device;
                }
            }

            public void leSanStart() {
            }

            public void leSanEnd() {
            }

            public void connectFail() {
            }

            public void connectedDevice() {
            }

            public void connectSuccessful() {
            }
        };
        connect.addConnectListener(listener);
        connect.setHasAuthor(true);
        connect.startLeScan();
        idle();
        assertNotNull(found[0]);
        connect.connectDevice(found[0]);
        idle();
        // Moves the looper clock 100 ms past the band's authorization delay, so delayed
        // authorization work has run before discovery is checked.
        idleFor(band.authorizationDelay + 100);
        // Removed so that later scans deliver no callbacks into this test's found array.
        connect.removeConnectListener(listener);
        assertTrue(SmartManager.isDiscovery());
    }

    /**
     * Waits until the library's worker thread has done what it was given.
     */
    protected static void drainWorker() {
        java.util.concurrent.CountDownLatch latch = new java.util.concurrent.CountDownLatch(1);
        // A task that counts the latch down is given to the same pool; the five-second wait fails
        // the test instead of hanging, and an interrupt becomes an AssertionError.
        com.smart.smartble.file.ThreadPoolManager.getInstance().execute(latch::countDown);
        try {
            assertTrue(latch.await(5, java.util.concurrent.TimeUnit.SECONDS));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Waits for work of the library's pool threads that ends on the main thread.
     */
    protected static void await(java.util.function.BooleanSupplier done) {
        // Polls for up to five seconds, running pending main-looper messages every 20 ms so that
        // results posted from pool threads get delivered. An interrupt restores the flag and
        // polling continues until done or the deadline, and then the condition is asserted once
        // more.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue(done.getAsBoolean());
    }
}
