package pmpd.lenovo.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.smart.smartui.stateUi.entry.EntryView;

import hosts.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import pmpd.lenovo.R;
import pmpd.lenovo.ui.activity.center.AboutUsActivity;
import pmpd.lenovo.ui.activity.center.medal.HelpActivity;
import pmpd.lenovo.version.AppVersionManager;

/** About: versions, the server's newer app offered, and the help and agreement pages. */
@RunWith(RobolectricTestRunner.class)
public class AboutAndHelpTest extends CenterTestBase {

    @Test
    public void aboutOffersTheNewAppAndOpensTheHelpPages() throws Exception {
        JsonObject version = new JsonObject();
        version.addProperty("type", "app");
        version.addProperty("key", "AP110002");
        version.addProperty("newVersion", "9.9.9");
        version.addProperty("newVersionCode", "999999");
        version.addProperty("minVersion", "1.0.0");
        version.addProperty("minVersionCode", "1");
        version.addProperty("url", System.getProperty("app.server.url") + "files/app.apk");
        version.addProperty("description", "Faster sync");
        version.addProperty("descriptionEnglish", "Faster sync");
        ApiServer.table("smartVersions").add(version);

        AboutUsActivity about = start(AboutUsActivity.class);
        assertEquals(AppVersionManager.getVersion(), ((EntryView) about.findViewById(R.id.aboutSystem_view_version)).getTvValue());
        assertEquals(context.getString(R.string.update_to_connect_tip),
                ((EntryView) about.findViewById(R.id.aboutSystem_view_firmwareVersion)).getTvValue());

        about.findViewById(R.id.aboutSystem_view_version).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("9.9.9\nFaster sync", ((TextView) offer.findViewById(R.id.dialog_find_content)).getText().toString());
        offer.findViewById(R.id.dialog_find_close).performClick();
        idle();

        about.findViewById(R.id.aboutSystem_view_user_agreement).performClick();
        idle();
        Intent intent = shadowOf(about).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra(HelpActivity.WEB_URL, -1));
        HelpActivity help = start(HelpActivity.class, intent);
        WebView web = (WebView) help.findViewById(R.id.help_web);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("user.html?lang_code=" + context.getString(R.string.language_code)));
    }
}
