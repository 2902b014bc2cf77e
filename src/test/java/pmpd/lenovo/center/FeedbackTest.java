/*
 * Covers the feedback screen: enabling submit, picking screenshots, uploading them, then posting
 * the text with their addresses. In the main path, two pictures come back from the album as one
 * ClipData. The feedback row must then carry the contact, and two image URLs whose hashes are
 * stored. A thank-you dialog follows, and its confirm finishes the screen. The other tests destroy
 * the screen while a request is in flight and check that RxJava reports no error. They also point
 * the server URL at an unreachable port to check that the loading dialog ends, and delete one
 * picture to check that the feedback still goes out with one image.
 */
package pmpd.lenovo.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import hosts.ApiServer;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseActivity;
import pmpd.lenovo.ui.activity.center.FeedbackActivity;

/** Feedback with screenshots: the pictures go up with the server's Qiniu token, then the text with their addresses. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest extends CenterTestBase {

    /**
     * The file name doubles as its content, so each file is non-empty and distinct.
     */
    private File picture(String name) throws Exception {
        File file = new File(context.getCacheDir(), name);
        Files.write(file.toPath(), name.getBytes());
        return file;
    }

    @Test
    public void feedbackWithScreenshotsReachesTheServer() throws Exception {
        FeedbackActivity feedback = start(FeedbackActivity.class);
        TextView submit = (TextView) feedback.findViewById(R.id.tv_submit);
        // With both fields empty, submit starts disabled.
        assertFalse(submit.isEnabled());
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("Band drops the link");
        ((EditText) feedback.findViewById(R.id.et_phone_email)).setText("ann@mail.example");
        assertTrue(submit.isEnabled());
        // "Band drops the link" has 19 characters, shown against the 200 limit.
        assertEquals("19/200", ((TextView) feedback.findViewById(R.id.tv_limit_text)).getText().toString());

        RecyclerView pictures = (RecyclerView) feedback.findViewById(R.id.rcv_feedback_img);
        // No layout pass has run, so the list has no child views until it is measured and laid out
        // by hand. Without this, getChildAt returns null.
        pictures.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        pictures.layout(0, 0, 480, 200);
        // The last row is the add-picture footer, and its first child takes the click.
        View footer = ((ViewGroup) pictures.getChildAt(pictures.getChildCount() - 1)).getChildAt(0);
        footer.performClick();
        idle();
        Intent album = shadowOf(feedback).getNextStartedActivity();
        // Two URIs in one ClipData model a multi-select album return, which the counter shows as 2
        // of 4.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(picture("one.png")));
        clip.addItem(new ClipData.Item(Uri.fromFile(picture("two.png"))));
        Intent chosen = new Intent();
        chosen.setClipData(clip);
        shadowOf(feedback).receiveResult(album, Activity.RESULT_OK, chosen);
        idle();
        assertEquals("2/4", ((TextView) feedback.findViewById(R.id.tv_limit_img)).getText().toString());

        submit.performClick();
        // Upload and post run off the main thread, so the test polls the feedback table for the
        // comment.
        assertTrue(waitFor(() -> ApiServer.find("smartFeedback", "comment", "Band drops the link") != null));
        JsonObject sent = ApiServer.find("smartFeedback", "comment", "Band drops the link");
        assertEquals("ann@mail.example", sent.get("contactWay").getAsString());
        String files = System.getProperty("app.server.url") + "files/";
        // Each URL must point at files/ and its hash must be stored, showing each upload completed
        // before the text was posted.
        for (String key : new String[]{"imageUrl1", "imageUrl2"}) {
            String url = sent.get(key).getAsString();
            assertTrue(url.startsWith(files));
            assertNotNull(ApiServer.find("smartQiniuFiles", "hash", url.substring(files.length())));
        }
        // The thanks dialog appears only after the reply, so the test waits for it as well.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog thanks = ShadowDialog.getLatestDialog();
        thanks.findViewById(R.id.dialog_userjump_btn_confim).performClick();
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void leavingBeforeTheReplyIsSafe() throws Exception {
        // Captures anything sent to RxJava's global error handler, such as an error raised once
        // the screen is gone.
        AtomicReference<Throwable> crash = new AtomicReference<>();
        RxJavaPlugins.setErrorHandler(crash::set);
        try {
            ActivityController<FeedbackActivity> screen = Robolectric.buildActivity(FeedbackActivity.class).setup();
            ((EditText) screen.get().findViewById(R.id.et_feedback)).setText("Left at once");
            screen.get().findViewById(R.id.tv_submit).performClick();
            // The screen is destroyed right after submit, before any reply can arrive.
            screen.pause().stop().destroy();
            assertTrue(waitFor(() -> ApiServer.find("smartFeedback", "comment", "Left at once") != null));
            // The row appearing only shows the request reached the server. The extra sleep and
            // idle let the reply come back to the destroyed screen.
            Thread.sleep(300);
            idle();
            assertNull(crash.get());
        } finally {
            // Resetting keeps the capturing handler out of later tests.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void anUploadTokenThatCannotBeFetchedEndsTheWait() throws Exception {
        FeedbackActivity feedback = start(FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("No network");
        Intent chosen = new Intent();
        chosen.setClipData(ClipData.newRawUri("", Uri.fromFile(picture("four.png"))));
        // The result is handed straight to onActivityResult with the album's request code, without
        // clicking the footer first.
        shadowOf(feedback).callOnActivityResult(10006, Activity.RESULT_OK, chosen); // the album's request code
        idle();
        String server = System.getProperty("app.server.url");
        // Loopback port 1 makes the token request fail. The test relies on the URL being read when
        // the request is made.
        System.setProperty("app.server.url", "http://127.0.0.1:1/");
        try {
            feedback.findViewById(R.id.tv_submit).performClick();
            // A loading dialog is up after submit, and it must clear once the failure comes back.
            assertNotNull(BaseActivity.getLoading());
            assertTrue(waitFor(() -> BaseActivity.getLoading() == null));
        } finally {
            // Restoring the URL in finally lets later tests reach the server even if an assertion
            // fails.
            System.setProperty("app.server.url", server);
        }
    }

    @Test
    public void aPictureThatFailsToUploadStillLetsTheFeedbackGo() throws Exception {
        FeedbackActivity feedback = start(FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("Screen stays dark");
        File gone = picture("gone.png");
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(picture("three.png")));
        clip.addItem(new ClipData.Item(Uri.fromFile(gone)));
        Intent chosen = new Intent();
        chosen.setClipData(clip);
        shadowOf(feedback).callOnActivityResult(10006, Activity.RESULT_OK, chosen); // the album's request code
        idle();
        // The picture is deleted after being picked, so its upload fails while the first one
        // succeeds.
        assertTrue(gone.delete());
        feedback.findViewById(R.id.tv_submit).performClick();
        assertTrue(waitFor(() -> ApiServer.find("smartFeedback", "comment", "Screen stays dark") != null));
        JsonObject sent = ApiServer.find("smartFeedback", "comment", "Screen stays dark");
        // Only the picture that uploaded gets a URL; the failed one leaves no imageUrl2 key at
        // all.
        assertTrue(sent.has("imageUrl1"));
        assertFalse(sent.has("imageUrl2"));
    }
}
