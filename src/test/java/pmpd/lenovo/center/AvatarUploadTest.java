/*
 * Drives the avatar screen through the album pick, the crop and the upload, then checks the new
 * portrait in two places: the user's server row and the in-memory login. The test writes a file to
 * the cache and clicks the album entry. It returns that file's URI as the GET_CONTENT result, then
 * writes bytes to the output URI taken from the crop intent and returns that URI as the crop
 * result. Only after both results are delivered does it poll until the portrait points at the
 * server's files path.
 */
package pmpd.lenovo.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.nio.file.Files;

import hosts.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pmpd.lenovo.R;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.ui.activity.center.profile.AvatarActivity;

/** A picture picked from the album and cropped is uploaded with the server's Qiniu token and set as the portrait. */
@RunWith(RobolectricTestRunner.class)
public class AvatarUploadTest extends CenterTestBase {

    @Test
    public void croppedPictureBecomesThePortrait() throws Exception {
        // Permissions are granted before the activity is created, so they are already held when
        // the screen checks them.
        shadowOf((Application) context).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File picked = new File(context.getCacheDir(), "picked.jpg");
        Files.write(picked.toPath(), "picked picture".getBytes());
        AvatarActivity avatar = start(AvatarActivity.class);

        avatar.findViewById(R.id.avatar_tv_album).performClick();
        idle();
        Intent album = shadowOf(avatar).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        shadowOf(avatar).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        idle();

        // The crop request is the activity started after the album result. The screen expects the
        // cropped file at its output URI, so the test writes bytes there itself before reporting
        // success.
        Intent crop = shadowOf(avatar).getNextStartedActivity();
        Uri output = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        assertNotNull(output);
        Files.write(new File(output.getPath()).toPath(), "cropped picture".getBytes());
        shadowOf(avatar).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));

        // Uploaded files are addressed as server URL plus "files/" plus the stored hash. For
        // example, base + "files/abc" gives hash "abc", which must then exist in smartQiniuFiles.
        String files = System.getProperty("app.server.url") + "files/";
        assertTrue(waitFor(() -> field("portrait").startsWith(files)));
        String hash = field("portrait").substring(files.length());
        JsonObject stored = ApiServer.find("smartQiniuFiles", "hash", hash);
        assertNotNull(stored);
        // The portrait must also be copied into SmartApplication.loginBean, not only saved on the
        // server.
        assertEquals(field("portrait"), SmartApplication.loginBean.getPortrait());
    }
}
