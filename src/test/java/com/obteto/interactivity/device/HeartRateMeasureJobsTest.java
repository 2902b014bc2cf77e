/*
 * Checks heart-rate measuring with the phone camera in HeartRateActivity by feeding synthetic NV21
 * preview frames through Robolectric's camera shadow. The shadow is reached through the activity's
 * private mCamera field. Frames are paused before each test so that time moves only through
 * idleFor and idle. The tests cover a 75 bpm reading with its result page, a dark frame sending
 * the user back to the guide, and the tips dialog and camera permission page shown when the
 * permission is missing. They also cover the settings prompt shown after a denial.
 */
package com.obteto.interactivity.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.widget.TextView;

import com.obteto.interactivity.device.heart.BaseHeartRateActivity;
import com.obteto.interactivity.device.heart.HeartMeasuringFragment;
import com.obteto.interactivity.device.heart.HeartPermissionFragment;
import com.obteto.interactivity.device.heart.HeartTipsDialog;
import com.obteto.interactivity.device.heart.HeartRateActivity;
import com.obteto.interactivity.device.heart.HeartRateStatusFragment;
import com.obteto.interactivity.device.heart.HeartResultFragment;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowChoreographer;

/** Heart rate with the phone camera, on preview frames handed to Robolectric's camera shadow. */
@RunWith(RobolectricTestRunner.class)
public class HeartRateMeasureJobsTest extends DeviceScreens {
    /**
     * A 16 by 16 frame is enough for the measurement and keeps each frame at 384 bytes.
     */
    private static final int W = 16, H = 16;

    /** An NV21 frame whose red level is about red (0-255). */
    private static byte[] frame(int red) {
        // NV21 is 256 luma bytes followed by 128 interleaved chroma bytes. Red 220 gives luma
        // 16+132 = 148 and the first chroma byte of each pair 128+66 = 194. Values above 127 wrap
        // negative in a Java byte but keep the same unsigned bits.
        byte[] f = new byte[W * H * 3 / 2];
        for (int i = 0; i < W * H; i++) {
            f[i] = (byte) (16 + red * 0.6);
        }
        for (int i = W * H; i < f.length; i += 2) {
            f[i] = (byte) (128 + red * 0.3);
            // The second chroma byte of each pair stays neutral at 128.
            f[i + 1] = (byte) 128;
        }
        return f;
    }

    /**
     * The measuring screen's animations repeat without end; with Robolectric's free-running
     * Choreographer each idle() would move the clock past the 20 s measure. Frames then come only
     * as the test moves the clock.
     */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    private static ShadowCamera camera(BaseHeartRateActivity activity) throws Exception {
        // Reflection depends on the field name mCamera in BaseHeartRateActivity. Renaming that
        // field breaks these tests.
        Field field = BaseHeartRateActivity.class.getDeclaredField("mCamera");
        field.setAccessible(true);
        return shadowOf((Camera) field.get(activity));
    }

    @Test
    public void heartRateIsMeasuredFromCameraFrames() throws Exception {
        HeartRateActivity activity = open(HeartRateActivity.class, new Intent(RuntimeEnvironment.getApplication(), HeartRateActivity.class));
        assertTrue(top(activity) instanceof HeartRateStatusFragment);
        click(activity.findViewById(R.id.ok_tv));
        ShadowCamera camera = camera(activity);
        // 75 beats a minute: a pulse every 800 ms, frames every 100 ms.
        for (int i = 0; i < 120; i++) {
            camera.invokePreviewCallback(frame(i % 8 < 3 ? 220 : 170));
            idleFor(100);
        }
        // At 12 s the measuring page is still showing, because the measure runs for 20 s. The
        // result is waited for below.
        assertEquals(HeartMeasuringFragment.class, top(activity).getClass());
        assertEquals(75, activity.getNowHeartRate());
        waitUntil("result", () -> top(activity) instanceof HeartResultFragment);
        assertEquals("75", ((TextView) activity.findViewById(R.id.heart_rate_value_tv)).getText().toString());
    }

    @Test
    public void fingerOffTheLensShowsTheGuideAgain() throws Exception {
        HeartRateActivity activity = open(HeartRateActivity.class, new Intent(RuntimeEnvironment.getApplication(), HeartRateActivity.class));
        click(activity.findViewById(R.id.ok_tv));
        ShadowCamera camera = camera(activity);
        // A bright frame starts the measurement, and a dark one (red 20) counts as the finger
        // leaving the lens.
        camera.invokePreviewCallback(frame(200));
        idle();
        assertEquals(HeartMeasuringFragment.class, top(activity).getClass());
        camera.invokePreviewCallback(frame(20));
        idle();
        assertTrue(top(activity) instanceof com.obteto.interactivity.device.heart.HeartRateFragment);
    }

    private static final String CAMERA = android.Manifest.permission.CAMERA;

    private static org.robolectric.android.controller.ActivityController<HeartRateActivity> withoutCamera() {
        // The permission is denied before the activity is built, so it starts on the permission
        // page.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(CAMERA);
        return org.robolectric.Robolectric.buildActivity(HeartRateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HeartRateActivity.class)).setup();
    }

    /** Taps the permission page's button; the system is asked for the camera. */
    private static org.robolectric.shadows.ShadowActivity.PermissionsRequest askCamera(HeartRateActivity activity) {
        assertTrue(top(activity) instanceof HeartPermissionFragment);
        click(activity.findViewById(R.id.permission_tv));
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(CAMERA, asked.requestedPermissions[0]);
        return asked;
    }

    @Test
    public void cameraPermissionPageAndTipsComeFirst() throws Exception {
        org.robolectric.android.controller.ActivityController<HeartRateActivity> controller = withoutCamera();
        HeartRateActivity activity = controller.get();
        android.app.Dialog tips = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(tips instanceof HeartTipsDialog && tips.isShowing());
        java.util.ArrayList<android.view.View> ok = new java.util.ArrayList<>();
        // The dialog's OK button is found by its text, because the test has no id for it.
        tips.getWindow().getDecorView().findViewsWithText(ok, activity.getString(R.string.ok), android.view.View.FIND_VIEWS_WITH_TEXT);
        click(ok.get(0));
        assertFalse(tips.isShowing());
        // The toolbar's right icon opens the tips dialog again.
        click(((com.obteto.basicres.view.PMPDBar) activity.findViewById(R.id.toolBar)).getRightIcon());
        assertTrue(tips.isShowing());
        tips.dismiss();

        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = askCamera(activity);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        // 0 is PackageManager.PERMISSION_GRANTED. The grant is also set on the shadow so that
        // later checks by the activity see it.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0});
        assertTrue(top(activity) instanceof HeartRateStatusFragment);
        // the system's permission dialog pauses the screen; back from it the camera opens
        controller.pause().resume();
        idle();
        // Starting the measurement is what hands a preview frame to the camera opened on resume.
        click(activity.findViewById(R.id.ok_tv));
        camera(activity).invokePreviewCallback(frame(200));
        idle();
        assertEquals(HeartMeasuringFragment.class, top(activity).getClass());
    }

    @Test
    public void aCameraDeniedForGoodShowsTheSettingsPrompt() {
        HeartRateActivity activity = withoutCamera().get();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = askCamera(activity);
        // -1 is PackageManager.PERMISSION_DENIED. The screen stays on the permission page and a
        // dialog is shown whose message names the camera permission.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1});
        idle();
        assertTrue(top(activity) instanceof HeartPermissionFragment);
        android.app.Dialog settings = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(settings.isShowing());
        assertTrue(((android.widget.TextView) settings.findViewById(android.R.id.message)).getText().toString()
                .contains(activity.getString(R.string.permission_camera)));
    }
}
