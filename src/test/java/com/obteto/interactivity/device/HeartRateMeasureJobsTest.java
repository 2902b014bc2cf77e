package com.obteto.interactivity.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.widget.EditText;
import android.widget.TextView;

import com.obteto.interactivity.device.blood.pressure.calibration.BloodPressureCalibrationActivity;
import com.obteto.interactivity.device.blood.pressure.calibration.BloodPressureCalibrationResultFragment;
import com.obteto.interactivity.device.blood.pressure.measure.BloodPressureMeasureActivity;
import com.obteto.interactivity.device.blood.pressure.measure.BloodPressureMeasureFailureFragment;
import com.obteto.interactivity.device.blood.pressure.measure.BloodPressureMeasureResultFragment;
import com.obteto.interactivity.device.blood.pressure.measure.BloodPressureMeasuringFragment;
import com.obteto.interactivity.device.heart.BaseHeartRateActivity;
import com.obteto.interactivity.device.heart.HeartMeasuringFragment;
import com.obteto.interactivity.device.heart.HeartRateActivity;
import com.obteto.interactivity.device.heart.HeartRateStatusFragment;
import com.obteto.interactivity.device.heart.HeartResultFragment;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

/** Heart rate with the phone camera (in pom.xml's testExcludes: the measure ends at the first frame here). */
@RunWith(RobolectricTestRunner.class)
public class HeartRateMeasureJobsTest extends DeviceScreens {
    private static final int W = 16, H = 16;

    /** An NV21 frame whose red level is about red (0-255). */
    private static byte[] frame(int red) {
        byte[] f = new byte[W * H * 3 / 2];
        for (int i = 0; i < W * H; i++) {
            f[i] = (byte) (16 + red * 0.6);
        }
        for (int i = W * H; i < f.length; i += 2) {
            f[i] = (byte) (128 + red * 0.3);
            f[i + 1] = (byte) 128;
        }
        return f;
    }

    private static ShadowCamera camera(BaseHeartRateActivity activity) throws Exception {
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
        camera.invokePreviewCallback(frame(200));
        idle();
        assertEquals(HeartMeasuringFragment.class, top(activity).getClass());
        camera.invokePreviewCallback(frame(20));
        idle();
        assertTrue(top(activity) instanceof com.obteto.interactivity.device.heart.HeartRateFragment);
    }

}
