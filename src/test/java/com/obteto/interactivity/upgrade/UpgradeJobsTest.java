/*
 * Runs the app update and the watch firmware update end to end under Robolectric. Each test seeds
 * a table on the test API server, calls the check on the upgrade component, and then runs the
 * service that check asked to start. Robolectric only records such starts, so the test also opens
 * the activity the service launched itself. The app test follows the offer screen's button to the
 * download service and checks the installer intent and the bytes behind it. The firmware test
 * first connects and authorises a simulated band, serves the firmware zip from a local HTTP server
 * and checks the image the band received.
 */
package com.obteto.interactivity.upgrade;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obteto.TestSteps;
import com.obteto.business.BusinessHelper;
import com.obteto.business.component.DeviceBusinessComponentService;
import com.obteto.core.KernelHelper;
import com.obteto.interactivity.upgrade.databinding.ActivityUpgradeUiBinding;
import com.obteto.interactivity.upgrade.service.CheckUpgradeService;
import com.obteto.interactivity.upgrade.service.CheckWatchUpgradeService;
import com.obteto.interactivity.upgrade.service.UpgradeDownService;
import com.obteto.interactivity.upgrade.ui.UpgradeUIActivity;
import com.obteto.interactivity.upgrade.ui.WatchUpgradeActivity;
import com.sun.net.httpserver.HttpServer;

import hosts.ApiServer;
import hosts.band.Band;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app update and the watch firmware update, from the checks the about page and the home page start. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeJobsTest extends TestSteps {

    /** Runs the service the app last asked to start, as the system would. */
    private static void runStartedService(Class<? extends android.app.Service> cls) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        // Started-service intents are consumed in order; those for other services are dropped on
        // the way, so a later call can no longer find them.
        while ((intent = shadowOf(app).getNextStartedService()) != null && !cls.getName().equals(intent.getComponent().getClassName())) {
            // another service
        }
        // An empty queue leaves intent null, and the failure names the service that was expected.
        assertNotNull(cls.getSimpleName() + " was not started", intent);
        // Creates the service and delivers one start command with the found intent, as the system
        // would after startService.
        Robolectric.buildService(cls, intent).create().startCommand(0, 1);
    }

    private static Intent nextActivity(Class<? extends Activity> cls) {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] found = new Intent[1];
        // Polls until a start of the wanted activity appears; starts of other activities, and
        // intents without a component, are taken off the queue and lost.
        waitUntil(cls.getSimpleName(), () -> {
            Intent i = shadowOf(app).getNextStartedActivity();
            if (i != null && i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void aNewerAppIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String server = System.getProperty("app.server.url");
        JsonObject version = new JsonObject();
        version.addProperty("packageName", app.getPackageName());
        version.addProperty("versionCode", 99999);
        version.addProperty("newVersion", "9.9.9");
        // The download URL points at the file row added below on the same server, so the APK's
        // body is that row's content string.
        version.addProperty("url", server + "update/files/app-9.9.9.apk");
        version.addProperty("description", "Faster sync");
        version.addProperty("descriptionEnglish", "Faster sync");
        version.addProperty("force", false);
        ApiServer.table("appVersions").add(version);
        JsonObject apk = new JsonObject();
        apk.addProperty("name", "app-9.9.9.apk");
        apk.addProperty("content", "PK-the-new-app");
        ApiServer.table("files").add(apk);

        // The check only asks for CheckUpgradeService to start; the test runs it and then picks up
        // the offer activity the service launched.
        BusinessHelper.getInstance().getUpgradeInteractivityComponentService().checkUpgrade(app);
        runStartedService(CheckUpgradeService.class);
        Intent offer = nextActivity(UpgradeUIActivity.class);
        // The offered version code is kept after the check and can be read back through the
        // component.
        assertEquals(99999, BusinessHelper.getInstance().getUpgradeInteractivityComponentService().getNewVersionCode(app));
        Activity screen = Robolectric.buildActivity(UpgradeUIActivity.class, offer).setup().get();
        ((ActivityUpgradeUiBinding) DataBindingUtil.findBinding(screen.findViewById(R.id.dialog_find_img))).dialogUpdateTv.performClick();
        runStartedService(UpgradeDownService.class);
        Intent[] started = new Intent[1];
        // The first activity started after the download is taken as the installer intent, whatever
        // its class.
        waitUntil("the installer", () -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        Intent install = started[0];
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // a file URI may not leave the app on Android 7 and later: the app's FileProvider hands it on
        assertEquals("content", install.getData().getScheme());
        // Reading the URI through the content resolver shows that the provider serves the
        // downloaded bytes unchanged; readAllBytes needs Java 9 or later.
        assertEquals("PK-the-new-app", new String(app.getContentResolver().openInputStream(install.getData()).readAllBytes()));
    }

    @Test
    public void newerFirmwareIsDownloadedAndWrittenToTheWatch() throws Exception {
        Band band = Band.start();
        // Grants the location permissions that BLE scanning needs on Android 6 and later, before
        // any connect.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
        DeviceBusinessComponentService device = BusinessHelper.getInstance().getDeviceBusinessComponentService();
        // idle runs pending looper work, here before the connect is requested and again once it is
        // subscribed.
        idle();
        io.reactivex.observers.TestObserver<String> connect = device.connectDevice(band.mac).test();
        idle();
        // The wait ends on a connection or on a connect error, and an error then fails
        // assertNoErrors with its cause.
        waitUntil("connected", () -> device.isConnected() || !connect.errors().isEmpty());
        connect.assertNoErrors();
        device.authorization(true).test();
        // Success is judged by the band's own flag, not by the authorisation observer.
        waitUntil("authorised", () -> band.authorized);

        // the firmware zip, served from this machine
        byte[] image = new byte[100];
        for (int i = 0; i < image.length; i++) {
            // Since 11 is odd, i * 11 + 5 gives 100 different byte values, so a shifted, cut or
            // reordered image fails the final comparison.
            image[i] = (byte) (i * 11 + 5);
        }
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            // The image is the zip's only entry, a .bin file, and the band should end up with
            // exactly its bytes.
            out.putNextEntry(new ZipEntry("c007_9.9.9.bin"));
            out.write(image);
            out.closeEntry();
        }
        // Port 0 lets the system choose a free loopback port, read back below for the firmware
        // URL; a backlog of 0 takes the system default.
        HttpServer files = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        files.createContext("/", x -> {
            // Announcing the full zip size sends a fixed-length body, which the client can read to
            // its end.
            x.sendResponseHeaders(200, zip.size());
            try (OutputStream body = x.getResponseBody()) {
                body.write(zip.toByteArray());
            }
        });
        files.start();
        try {
            JsonObject firmware = new JsonObject();
            // The firmware row is keyed by the device number the BLE protocol layer reports for
            // the connected band.
            firmware.addProperty("deviceNumber", KernelHelper.getInstance().getBleProtocolComponentService().getDeviceNumber());
            firmware.addProperty("version", "C007_9.9.9");
            firmware.addProperty("url", "http://127.0.0.1:" + files.getAddress().getPort() + "/c007_9.9.9.zip");
            firmware.addProperty("description", "Better sleep");
            firmware.addProperty("descriptionEnglish", "Better sleep");
            ApiServer.table("firmware").add(firmware);

            BusinessHelper.getInstance().getUpgradeInteractivityComponentService().checkWatchUpgrade(RuntimeEnvironment.getApplication(), false);
            runStartedService(CheckWatchUpgradeService.class);
            WatchUpgradeActivity screen = Robolectric.buildActivity(WatchUpgradeActivity.class, nextActivity(WatchUpgradeActivity.class)).setup().get();
            // The screen's title must end with the offered version.
            assertTrue(((TextView) screen.findViewById(R.id.title_tv)).getText().toString().endsWith("C007_9.9.9"));
            screen.findViewById(R.id.upgrade_tv).performClick();
            // The activity finishing is taken as the end of the transfer.
            waitUntil("the update done", screen::isFinishing);
            // The band's received image must match the .bin bytes, so the zip was unpacked before
            // writing.
            assertArrayEquals(image, band.otaImage);
        } finally {
            // Stops the file server with no delay, also when an assertion above has failed.
            files.stop(0);
        }
    }
}
