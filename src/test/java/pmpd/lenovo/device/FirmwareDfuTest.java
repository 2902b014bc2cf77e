/*
 * Runs a firmware update from start to finish. A zipped image and init packet are served from a
 * loopback HTTP server, and a smartVersions row in ApiServer points at that file. The About screen
 * must then offer the update, and its click must start AirUpgradeActivity, which in turn must
 * start DfuService. The test runs that service by hand and waits for the upgrade title to show the
 * update-over string. It then checks that the band holds exactly the served image and reports
 * firmware 1.2.4. The finally block stops the service and the HTTP server even when an assertion
 * fails.
 */
package pmpd.lenovo.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pmpd.lenovo.device.DeviceBandJobsTest.open;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.smart.smartble.SmartBandTestBase;
import com.sun.net.httpserver.HttpServer;

import hosts.ApiServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import pmpd.lenovo.R;
import pmpd.lenovo.ui.activity.center.AboutUsActivity;
import pmpd.lenovo.ui.activity.center.setting.dfuUpdate.AirUpgradeActivity;
import pmpd.lenovo.ui.activity.center.setting.dfuUpdate.DfuService;

/** The older version's firmware update: offered on the About screen, downloaded, and sent to the band's DFU loader. */
@RunWith(RobolectricTestRunner.class)
public class FirmwareDfuTest extends SmartBandTestBase {

    @Test
    public void aNewerFirmwareIsDownloadedAndLoadedIntoTheBandOverDfu() throws Exception {
        // P1011 is the same string as the version row's key and the served file name. restart
        // comes before connectBand so that the band connects with this model and companyId.
        band.model = "P1011";
        band.companyId = true;
        band.restart();
        connectBand();
        // Each byte is i * 7 + 3, cut to a byte: index 0 gives 3, 1 gives 10, and 255 gives 1788,
        // stored as -4. Because the pattern never repeats at a shift, a shifted, dropped or
        // truncated transfer fails the assertArrayEquals below.
        byte[] image = new byte[256];
        for (int i = 0; i < image.length; i++) {
            image[i] = (byte) (i * 7 + 3);
        }
        // legacy init packet: device type, revision, application version 1.2.4, one soft device, image CRC-16
        int crc = hosts.smartband.DfuLoader.crc16(image);
        // The CRC goes in low byte first: (byte) crc keeps bits 0-7 and (byte) (crc >> 8) keeps
        // bits 8-15.
        byte[] init = {-1, -1, -1, -1, 0x24, 0x01, 0, 0, 1, 0, -2, -1, (byte) crc, (byte) (crc >> 8)};
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        // try-with-resources closes the ZipOutputStream, which writes the zip's central directory
        // before zip.size() and toByteArray() are read.
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("application.bin"));
            out.write(image);
            out.putNextEntry(new ZipEntry("application.dat"));
            out.write(init);
        }
        // Port 0 lets the system pick a free port; the real port is read back from getAddress()
        // when the URL is built.
        HttpServer files = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        files.createContext("/P1011_1.2.4.zip", x -> {
            // The declared length is the exact zip size, so the client reads the whole body and no
            // more.
            x.sendResponseHeaders(200, zip.size());
            try (OutputStream body = x.getResponseBody()) {
                body.write(zip.toByteArray());
            }
        });
        files.start();
        // It stays null until the service is built, so finally destroys only a service that
        // exists.
        ServiceController<DfuService> service = null;
        try {
            ApiServer.start();
            JsonObject version = new JsonObject();
            version.addProperty("type", "firmware");
            version.addProperty("key", "P1011");
            version.addProperty("newVersion", "1.2.4");
            version.addProperty("minVersion", "1.0.0");
            version.addProperty("url", "http://" + files.getAddress().getHostString() + ":" + files.getAddress().getPort() + "/P1011_1.2.4.zip");
            version.addProperty("description", "DFU");
            version.addProperty("descriptionEnglish", "DFU");
            // The row must be in the table before AboutUsActivity opens, because the screen's
            // update check reads it.
            ApiServer.table("smartVersions").add(version);
            Application app = RuntimeEnvironment.getApplication();
            com.obteto.TestSteps.grantAsked();

            AboutUsActivity about = open(AboutUsActivity.class);
            // The update dialog appears only after the version check returns, so its view is
            // polled rather than read at once.
            until(() -> about.findViewByDialog(R.id.dialog_find_update) != null);
            about.findViewByDialog(R.id.dialog_find_update).performClick();
            // Robolectric only records started activities, so the captured intent is used to open
            // AirUpgradeActivity explicitly.
            Intent next = shadowOf(about).getNextStartedActivity();
            assertEquals(AirUpgradeActivity.class.getName(), next.getComponent().getClassName());
            AirUpgradeActivity upgrade = open(AirUpgradeActivity.class, next);

            Intent[] dfu = new Intent[1];
            until(() -> {
                // Drains the recorded started services until one targets DfuService; non-matching
                // intents are skipped, and the loop stops as soon as dfu[0] is set.
                for (Intent i = shadowOf(app).getNextStartedService(); i != null && dfu[0] == null; i = shadowOf(app).getNextStartedService()) {
                    dfu[0] = DfuService.class.getName().equals(i.getComponent().getClassName()) ? i : null;
                }
                return dfu[0] != null;
            });
            // the service runs as the system runs an IntentService: onHandleIntent on its own thread
            service = Robolectric.buildService(DfuService.class, dfu[0]).create().startCommand(0, 1);
            TextView title = (TextView) upgrade.findViewByDialog(R.id.ota_title_tv);
            // getText returns a CharSequence, so contentEquals compares text and not object
            // identity.
            until(() -> app.getString(R.string.update_over).contentEquals(title.getText()));
            assertArrayEquals(image, band.dfuImage);
            assertArrayEquals(new int[]{1, 2, 4}, band.firmware);
        } finally {
            if (service != null) {
                service.destroy();
            }
            files.stop(0);
        }
    }

    /** Runs the main looper (its clock at half speed) until done holds, at most 30 s. */
    private static void until(BooleanSupplier done) throws InterruptedException {
        // The deadline is 30 s of wall time. The assertion after the loop checks again, so a
        // condition that becomes true right at the deadline still passes.
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idleFor(10);
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
