/*
 * End-to-end tests of the About screen against the test API server. One test checks the version
 * entries and the offer of a newer app. It also checks the agreement link opening the help page
 * with the language code. The other test confirms the offer, then expects the app to download the
 * file from a local HTTP server, save it under external storage, and start an install intent for
 * it. The offer comes from offerApp, which rewrites the server's smartVersions table before the
 * screen is started.
 */
package pmpd.lenovo.center;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.smart.smartui.stateUi.entry.EntryView;
import com.sun.net.httpserver.HttpServer;

import hosts.ApiServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import pmpd.lenovo.R;
import pmpd.lenovo.ui.activity.center.AboutUsActivity;
import pmpd.lenovo.ui.activity.center.medal.HelpActivity;
import pmpd.lenovo.version.AppVersionManager;

/** About: versions, the server's newer app offered, and the help and agreement pages. */
@RunWith(RobolectricTestRunner.class)
public class AboutAndHelpTest extends CenterTestBase {

    /** The server offers app 9.9.9 at url, in place of any other app version. */
    static void offerApp(String url) {
        // Dropping every entry whose type is "app" leaves the one added below as the only app
        // offer.
        ApiServer.table("smartVersions").removeIf(v -> "app".equals(v.get("type").getAsString()));
        JsonObject version = new JsonObject();
        version.addProperty("type", "app");
        version.addProperty("key", "AP110002");
        version.addProperty("newVersion", "9.9.9");
        version.addProperty("newVersionCode", "999999");
        version.addProperty("minVersion", "1.0.0");
        version.addProperty("minVersionCode", "1");
        version.addProperty("url", url);
        // Both descriptions hold the same text, so the expected dialog text holds whichever one is
        // picked.
        version.addProperty("description", "Faster sync");
        version.addProperty("descriptionEnglish", "Faster sync");
        ApiServer.table("smartVersions").add(version);
    }

    @Test
    public void aboutOffersTheNewAppAndOpensTheHelpPages() throws Exception {
        // This test only checks the offer dialog and never downloads, so the URL is not served.
        offerApp(System.getProperty("app.server.url") + "files/app.apk");

        AboutUsActivity about = start(AboutUsActivity.class);
        assertEquals(AppVersionManager.getVersion(), ((EntryView) about.findViewById(R.id.aboutSystem_view_version)).getTvValue());
        assertEquals(context.getString(R.string.update_to_connect_tip),
                ((EntryView) about.findViewById(R.id.aboutSystem_view_firmwareVersion)).getTvValue());

        about.findViewById(R.id.aboutSystem_view_version).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog offer = ShadowDialog.getLatestDialog();
        // The offer text is newVersion, a line break, then the description.
        assertEquals("9.9.9\nFaster sync", ((TextView) offer.findViewById(R.id.dialog_find_content)).getText().toString());
        offer.findViewById(R.id.dialog_find_close).performClick();
        idle();

        about.findViewById(R.id.aboutSystem_view_user_agreement).performClick();
        idle();
        // The agreement click starts HelpActivity with WEB_URL 1. Starting that same intent must
        // load user.html with the app's language code.
        Intent intent = shadowOf(about).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra(HelpActivity.WEB_URL, -1));
        HelpActivity help = start(HelpActivity.class, intent);
        WebView web = (WebView) help.findViewById(R.id.help_web);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("user.html?lang_code=" + context.getString(R.string.language_code)));
    }

    @Test
    public void theOfferedAppIsDownloadedAndHandedToTheInstaller() throws Exception {
        // A repeating byte pattern, so a truncated or reordered file fails the byte comparison at
        // the end.
        byte[] apk = new byte[20000];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) (i * 13 + 7);
        }
        // Port 0 lets the system pick a free port on loopback; the offer URL reads the real port
        // back.
        HttpServer files = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        files.createContext("/smart-9.9.9.apk", x -> {
            // The Content-Length header gives the exact size of the file.
            x.sendResponseHeaders(200, apk.length);
            try (OutputStream body = x.getResponseBody()) {
                body.write(apk);
            }
        });
        files.start();
        try {
            offerApp("http://" + files.getAddress().getHostString() + ":" + files.getAddress().getPort() + "/smart-9.9.9.apk");
            com.obteto.TestSteps.grantAsked();
            // The shadow reports that this app may request package installs.
            shadowOf(context.getPackageManager()).setCanRequestPackageInstalls(true);

            AboutUsActivity about = start(AboutUsActivity.class);
            about.findViewById(R.id.aboutSystem_view_version).performClick();
            assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_find_update).performClick();
            Intent[] install = new Intent[1];
            // The lambda cannot assign a local, so a one-element array holds the intent.
            // getNextStartedActivity takes the intent off the queue, so it is kept once found.
            assertTrue(waitFor(() -> install[0] != null || (install[0] = shadowOf(about).getNextStartedActivity()) != null));
            assertEquals(Intent.ACTION_VIEW, install[0].getAction());
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            // the provider's external-path root is the external storage folder
            assertEquals("/external/SMART/smart-9.9.9.apk", install[0].getData().getPath());
            // The saved file must match the served bytes exactly.
            assertArrayEquals(apk, Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "SMART/smart-9.9.9.apk").toPath()));
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            files.stop(0);
        }
    }
}
