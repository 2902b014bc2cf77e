/*
 * Robolectric tests for the About screen's app download as the network changes. network sets Wi-Fi
 * and mobile states on the shadow ConnectivityManager and hands a connectivity broadcast straight
 * to NetWorkStateReceiver. On a device without mobile, or with no update offered, the receiver
 * must start no progress dialog. In the main test, a local server stalls the first download
 * halfway through. Dropping Wi-Fi must close the progress dialog and start no install. Regaining
 * Wi-Fi must request the file again and install it complete.
 */
package pmpd.lenovo.center;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;

import com.sun.net.httpserver.HttpServer;

import hosts.ApiServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import pmpd.lenovo.R;
import pmpd.lenovo.ui.activity.center.AboutUsActivity;
import pmpd.lenovo.utils.download.NetWorkStateReceiver;

/** The About screen's app download stops when Wi-Fi drops and starts again when it comes back. */
@RunWith(RobolectricTestRunner.class)
public class AboutDownloadOnWifiTest extends CenterTestBase {

    /**
     * The one-argument form reports a mobile network alongside Wi-Fi.
     */
    private void network(boolean wifi) {
        network(wifi, true);
    }

    /** mobile false: a Wi-Fi-only device, which has no mobile network to report. */
    private void network(boolean wifi, boolean mobile) {
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        NetworkInfo.State state = wifi ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                wifi ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, state));
        // A null mobile entry means the device has no mobile network at all.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED) : null);
        // handed to the receiver as the system would; nothing registers it (on target SDK 24+ a manifest
        // receiver gets no CONNECTIVITY_ACTION, and the first commit has no registerReceiver for it)
        new NetWorkStateReceiver().onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Runs whatever the receiver posted to the main looper before the caller checks dialogs.
        idle();
    }

    @Test
    public void aWifiOnlyDeviceTakesTheChange() {
        Robolectric.buildActivity(AboutUsActivity.class).setup();
        network(true, false);
        assertFalse(progressShown());
    }

    @Test
    public void anOlderWifiOnlyDeviceTakesTheChange() {
        Robolectric.buildActivity(AboutUsActivity.class).setup();
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static field shared by the other tests in the process, so the real value is
        // put back in finally even if the call throws.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.KITKAT);
        try {
            network(true, false);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertFalse(progressShown());
    }

    /**
     * The progress dialog is told apart from the offer dialog by its ota_progress view.
     */
    private static boolean progressShown() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(R.id.ota_progress) != null;
    }

    @Test
    public void wifiWithNoUpdateOfferedStartsNoDownload() {
        // No offerApp call here, so Wi-Fi arriving must start nothing.
        Robolectric.buildActivity(AboutUsActivity.class).setup();
        network(true);
        assertFalse(progressShown());
    }

    @Test
    public void losingWifiCancelsTheDownloadAndRegainingItStartsItAgain() throws Exception {
        byte[] apk = new byte[40000];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) (i * 7 + 3);
        }
        AtomicInteger requests = new AtomicInteger();
        // Released after Wi-Fi drops. Until then the first response stays open, cut short at 10000
        // of 40000 bytes.
        CountDownLatch firstCut = new CountDownLatch(1);
        HttpServer files = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        files.createContext("/smart-9.9.9.apk", x -> {
            // Only the first request is cut. Every later one sends the whole file. Both announce
            // the full length, so the first is visibly short.
            boolean first = requests.incrementAndGet() == 1;
            x.sendResponseHeaders(200, apk.length);
            try (OutputStream body = x.getResponseBody()) {
                body.write(apk, 0, first ? 10000 : apk.length);
                body.flush();
                if (first) {
                    firstCut.await(5, TimeUnit.SECONDS);
                }
            } catch (Exception cut) {
                // the client went away
            }
        });
        files.start();
        try {
            AboutAndHelpTest.offerApp("http://" + files.getAddress().getHostString() + ":" + files.getAddress().getPort() + "/smart-9.9.9.apk");
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            shadowOf(context.getPackageManager()).setCanRequestPackageInstalls(true);

            ActivityController<AboutUsActivity> screen = Robolectric.buildActivity(AboutUsActivity.class).setup();
            AboutUsActivity about = screen.get();
            about.findViewById(R.id.aboutSystem_view_version).performClick();
            assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_find_update).performClick();
            // Waits until the download is actually in flight, not merely offered.
            assertTrue(waitFor(() -> progressShown() && requests.get() == 1));
            Dialog progress = ShadowDialog.getLatestDialog();

            network(false);
            assertFalse(progress.isShowing());
            // Releasing the latch ends the short response. The sleep gives the download thread
            // time to react, after which no install intent may start for the partial file.
            firstCut.countDown();
            Thread.sleep(300);
            idle();
            assertTrue(shadowOf(about).getNextStartedActivity() == null);

            network(true);
            // a new progress dialog (the download may finish and close it at once)
            assertTrue(ShadowDialog.getLatestDialog() != progress && ShadowDialog.getLatestDialog().findViewById(R.id.ota_progress) != null);
            Intent[] install = new Intent[1];
            assertTrue(waitFor(() -> install[0] != null || (install[0] = shadowOf(about).getNextStartedActivity()) != null));
            // One cut request plus one full retry.
            assertEquals(2, requests.get());
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            assertArrayEquals(apk, Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "SMART/smart-9.9.9.apk").toPath()));
            screen.pause().stop();
        } finally {
            files.stop(0);
        }
    }
}
