/*
 * Runs the older home screen as user 8 against the local API server and checks its server jobs:
 * uploading stored records one day at a time, pulling the last 15 days on a first start, and
 * fetching, offering and sending a firmware image to the band. signIn clears two static singletons
 * and stores user 8 both in preferences and on SmartApplication. It also removes that user's rows
 * from smartSensor and smartUploads and empties smartVersions, so earlier tests' server data
 * cannot leak in. The upload and firmware tests call seenBefore first to create and register the
 * user's table; the pull test skips it. Each test starts the screen with home() and polls with
 * until() for a preference value, server rows or a dialog.
 */
package pmpd.lenovo.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.smart.smartble.DeviceCompat;
import com.smart.smartble.SmartBandTestBase;
import com.sun.net.httpserver.HttpServer;

import hosts.ApiServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pmpd.lenovo.R;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.bean.DbWatchBean;
import pmpd.lenovo.bean.LoginBean;
import pmpd.lenovo.db.DbManager;
import pmpd.lenovo.db.WatchHelper;
import pmpd.lenovo.service.WatchDataReceiver;
import pmpd.lenovo.ui.activity.home.MainActivity;
import pmpd.lenovo.utils.SPUtils;
import pmpd.lenovo.utils.TimeLinkUtils;

/** The older home's server jobs: the daily upload, the first start's 15-day pull, and the firmware prompt. */
@RunWith(RobolectricTestRunner.class)
public class OlderHomeServerJobsTest extends SmartBandTestBase {
    /**
     * One day in milliseconds; local record times and the midnights from getCurrentZeroTime are in
     * ms, while the server rows hold seconds.
     */
    private static final long DAY = 24 * 3600 * 1000L;
    private Context context;

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Before
    public void signIn() throws Exception {
        // Fresh receiver and database manager for every test, reset through their static fields.
        for (Object[] field : new Object[][]{{WatchDataReceiver.class, "mWatchDataReceiver"}, {DbManager.class, "sInstance"}}) {
            Field f = ((Class<?>) field[0]).getDeclaredField((String) field[1]);
            f.setAccessible(true);
            f.set(null, null);
        }
        context = RuntimeEnvironment.getApplication();
        SPUtils.putString(context, "CUSERID", "8");
        LoginBean user = new LoginBean();
        user.setUserId(8);
        // Jobs can take the user from SmartApplication.loginBean; the restore test sets it back to
        // null so the id stored in preferences is used instead.
        SmartApplication.loginBean = user;
        // Only user 8's rows are removed from these two tables so counts start at zero, while
        // version rows are removed for everyone.
        ApiServer.table("smartSensor").removeIf(o -> o.get("userId").getAsLong() == 8);
        ApiServer.table("smartUploads").removeIf(o -> o.get("userId").getAsLong() == 8);
        ApiServer.table("smartVersions").clear();
    }

    /** The user's table as an earlier start of the home left it. */
    private void seenBefore() {
        // Creates user 8's table, makes it the current one and lists its name in the table_name
        // set.
        new WatchHelper(context).onCreateTable(8);
        WatchHelper.WATCH_NAME = "WATCH_NAME_8";
        SPUtils.putStringSet(context, "table_name", new HashSet<>(Collections.singleton("WATCH_NAME_8")));
    }

    private MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup().get();
        idleFor(1000);
        return main;
    }

    /** Runs the main looper until done holds, at most 20 s. */
    private static void until(BooleanSupplier done) throws InterruptedException {
        // The deadline is wall-clock time. Each round advances 10 ms of looper time and then
        // sleeps 20 ms, which gives the server and background threads real time to answer.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idleFor(10);
            Thread.sleep(20);
        }
        // Fails the test when the deadline passed before the condition held.
        assertTrue(done.getAsBoolean());
    }

    /**
     * The smartSensor rows that belong to user 8, in table order.
     */
    private static List<JsonObject> serverRecords() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : ApiServer.table("smartSensor")) {
            if (o.get("userId").getAsLong() == 8) {
                out.add(o);
            }
        }
        return out;
    }

    @Test
    public void pastDaysAreUploadedADayAtATimeUpToYesterday() throws Exception {
        long today = TimeLinkUtils.getCurrentZeroTime();
        List<DbWatchBean> rows = new ArrayList<>();
        // Two records two days ago, one yesterday at 01:00 and one a minute after today's
        // midnight; only the three before today are expected on the server.
        long[][] records = {{today - 2 * DAY + 3600000, 120, 0}, {today - 2 * DAY + 7200000, 10, 1}, {today - DAY + 3600000, 300, 0}, {today + 60000, 50, 0}};
        for (long[] r : records) {
            DbWatchBean bean = new DbWatchBean();
            bean.setUserId("8");
            bean.setTime(r[0]);
            bean.setValue((int) r[1]);
            bean.setStyle((int) r[2]);
            rows.add(bean);
        }
        seenBefore();
        DbManager.getInstance(context).insertDbWatchBean(rows);
        SPUtils.putBoolean(context, "shift_finish", true);

        home();
        // last_time reaching yesterday's midnight means the last full day was uploaded, while
        // today's record stays local.
        until(() -> SPUtils.getLong(context, "last_time", 0) == today - DAY);
        List<JsonObject> sent = serverRecords();
        assertEquals(3, sent.size());
        // The third row is yesterday's 01:00 record, with its time converted to seconds and its
        // value 300.
        assertEquals((today - DAY + 3600000) / 1000, sent.get(2).get("time").getAsLong());
        assertEquals(300, sent.get(2).get("value").getAsInt());
        // smartUploads keeps the start of the last uploaded day, in seconds.
        assertEquals((today - DAY) / 1000, ApiServer.find("smartUploads", "userId", 8L).get("time").getAsLong());
    }

    @Test
    public void anAppRestoredWithoutItsLoginUploadsUnderTheStoredId() throws Exception {
        // No login bean, as after a restored process; the upload must still go out under the id
        // stored in CUSERID.
        SmartApplication.loginBean = null;
        long today = TimeLinkUtils.getCurrentZeroTime();
        DbWatchBean bean = new DbWatchBean();
        bean.setUserId("8");
        bean.setTime(today - DAY + 3600000);
        bean.setValue(300);
        seenBefore();
        DbManager.getInstance(context).insertDbWatchBean(Collections.singletonList(bean));
        SPUtils.putBoolean(context, "shift_finish", true);

        home();
        until(() -> SPUtils.getLong(context, "last_time", 0) == today - DAY);
        assertEquals(300, serverRecords().get(0).get("value").getAsInt());
    }

    @Test
    public void theFirstStartPullsTheLastFifteenDaysFromTheServer() throws Exception {
        long today = TimeLinkUtils.getCurrentZeroTime();
        // One row 20 days back, outside the 15-day window, and two from three days ago; the server
        // stores their times in seconds.
        long[][] records = {{today - 20 * DAY, 999, 0}, {today - 3 * DAY + 3600000, 420, 0}, {today - 3 * DAY + 7200000, 1, 1}};
        for (long[] r : records) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", 8);
            row.addProperty("time", r[0] / 1000);
            row.addProperty("type", r[2]);
            row.addProperty("value", r[1]);
            row.addProperty("sn", "P1006SN000001");
            ApiServer.table("smartSensor").add(row);
        }
        home();
        // The preference named after the user id holds the start of the pulled range, 15 days
        // before today's midnight.
        until(() -> SPUtils.getLong(context, "8", 0) == today - 15 * DAY);
        // Only the two rows inside the window arrive, and getDataSum counts 2 for the whole table,
        // so the 20-day-old row was not stored.
        List<DbWatchBean> stored = DbManager.getInstance(context).getDbWatchBean("8", today - 3 * DAY);
        assertEquals(2, stored.size());
        assertEquals(2, DbManager.getInstance(context).getDataSum("8"));
        assertEquals(420, stored.get(0).getValue());
        // The server's seconds come back as the original milliseconds.
        assertEquals(today - 3 * DAY + 3600000, stored.get(0).getTime());
    }

    @Test
    public void aNewerFirmwareIsDownloadedOfferedAndSentToTheBand() throws Exception {
        // 300 bytes of a fixed pattern, zipped as a .bin named after the new version, so the
        // byte-for-byte check at the end shows that the zip's content is what reached the band.
        byte[] image = new byte[300];
        for (int i = 0; i < image.length; i++) {
            image[i] = (byte) (i * 5 + 1);
        }
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("P1006_1.2.4.bin"));
            out.write(image);
        }
        // A separate HTTP server on a free loopback port (port 0) serves the zip, because the
        // version row's URL must point at a file that can really be downloaded.
        HttpServer files = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        files.createContext("/P1006_1.2.4.zip", x -> {
            x.sendResponseHeaders(200, zip.size());
            try (OutputStream body = x.getResponseBody()) {
                body.write(zip.toByteArray());
            }
        });
        files.start();
        try {
            seenBefore();
            com.obteto.TestSteps.grantAsked();
            connectBand();
            JsonObject version = new JsonObject();
            version.addProperty("type", "firmware");
            // Keyed by the connected device's number, so the version record matches this band.
            version.addProperty("key", DeviceCompat.getDeviceNumber());
            version.addProperty("newVersion", "1.2.4");
            version.addProperty("minVersion", "1.0.0");
            version.addProperty("url", "http://" + files.getAddress().getHostString() + ":" + files.getAddress().getPort() + "/P1006_1.2.4.zip");
            version.addProperty("description", "OTA");
            version.addProperty("descriptionEnglish", "OTA");
            ApiServer.table("smartVersions").add(version);

            MainActivity main = home();
            // Waits for the update dialog, checks that it shows the description and then taps
            // update.
            until(() -> main.findViewByDialog(R.id.dialog_find_update) != null);
            assertEquals("OTA", ((TextView) main.findViewByDialog(R.id.dialog_find_content)).getText().toString());
            main.findViewByDialog(R.id.dialog_find_update).performClick();
            // firmwareFiles receives each image the app writes to the band.
            until(() -> !band.firmwareFiles.isEmpty());
            assertArrayEquals(image, band.firmwareFiles.get(0));
        } finally {
            // Stopped at once, whether or not an assertion failed.
            files.stop(0);
        }
    }

    /** 1.2.10 is older than 1.3.0, though its text is longer. */
    @Test
    public void aTwoDigitFirmwareIsOfferedTheNextMinorVersion() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("P1006_1.3.0.bin"));
            out.write(new byte[]{1, 2, 3});
        }
        JsonObject file = new JsonObject();
        file.addProperty("name", "P1006_1.3.0.zip");
        // The zip goes into the server's files table as base64; the URL below points at the
        // server's update/files path for it.
        file.addProperty("base64", Base64.getEncoder().encodeToString(zip.toByteArray()));
        ApiServer.table("files").add(file);
        seenBefore();
        com.obteto.TestSteps.grantAsked();
        // The band reports 1.2.10, and the offer must still appear because 1.3.0 has the higher
        // minor number, 3 against 2.
        band.firmware = new int[]{1, 2, 10};
        connectBand();
        JsonObject version = new JsonObject();
        version.addProperty("type", "firmware");
        version.addProperty("key", DeviceCompat.getDeviceNumber());
        version.addProperty("newVersion", "1.3.0");
        version.addProperty("minVersion", "1.0.0");
        // Base URL taken from the app.server.url system property.
        version.addProperty("url", System.getProperty("app.server.url") + "update/files/P1006_1.3.0.zip");
        version.addProperty("description", "OTA");
        version.addProperty("descriptionEnglish", "OTA");
        ApiServer.table("smartVersions").add(version);
        MainActivity main = home();
        // The test ends once the update dialog appears; the update is never tapped here.
        until(() -> main.findViewByDialog(R.id.dialog_find_update) != null);
    }
}
