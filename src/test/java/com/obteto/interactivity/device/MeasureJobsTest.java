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

/** Heart rate with the phone camera and blood pressure on the band. */
@RunWith(RobolectricTestRunner.class)
public class MeasureJobsTest extends DeviceScreens {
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

    @Test
    public void bloodPressureIsMeasuredOnTheBand() {
        pair();
        BloodPressureMeasureActivity activity = open(BloodPressureMeasureActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BloodPressureMeasureActivity.class));
        click(activity.findViewById(R.id.blood_pressure_start_measure_tv));
        assertTrue(top(activity) instanceof BloodPressureMeasuringFragment);
        band.sendEvent(0x10, 121, 79, 70);
        waitUntil("result", () -> top(activity) instanceof BloodPressureMeasureResultFragment);
        assertEquals("121", ((TextView) activity.findViewById(R.id.high_tv)).getText().toString());
        assertEquals("79", ((TextView) activity.findViewById(R.id.low_tv)).getText().toString());
    }

    @Test
    public void failedBloodPressureMeasureShowsTheFailure() {
        pair();
        BloodPressureMeasureActivity activity = open(BloodPressureMeasureActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BloodPressureMeasureActivity.class));
        click(activity.findViewById(R.id.blood_pressure_start_measure_tv));
        band.sendEvent(0x10, 0, 0, 0);
        waitUntil("failure", () -> top(activity) instanceof BloodPressureMeasureFailureFragment);
    }

    @Test
    public void bloodPressureIsCalibrated() {
        pair();
        BloodPressureCalibrationActivity activity = open(BloodPressureCalibrationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BloodPressureCalibrationActivity.class));
        click(activity.findViewById(R.id.next_tv));
        click(activity.findViewById(R.id.enter_calibration_tv));
        ((EditText) activity.findViewById(R.id.high_pressure_et)).setText("118");
        ((EditText) activity.findViewById(R.id.low_pressure_et)).setText("76");
        click(activity.findViewById(R.id.confirm_tv));
        assertTrue(top(activity) instanceof BloodPressureCalibrationResultFragment);
        waitUntil("calibrated", () -> band.bloodPressureCalibrated);
        band.sendEvent(0x11, 0);
        waitUntil("result shown", () -> activity.getString(R.string.device_calibration_success)
                .equals(((TextView) activity.findViewById(R.id.result_tv)).getText().toString()));
    }

    @Test
    public void measurementRemindersStartWithTheDefaultSet() {
        BloodPressureMeasureActivity activity = open(BloodPressureMeasureActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BloodPressureMeasureActivity.class));
        ((com.obteto.basicres.view.PMPDBar) activity.findViewById(R.id.toolbar)).getRightTv().performClick();
        idle();
        assertTrue(top(activity) instanceof com.obteto.interactivity.device.blood.pressure.measure.MeasurementRemindingFragment);
        long user = com.obteto.business.BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId();
        waitUntil("default reminders saved", () -> device().getBloodMeasureRemindingList(user, 10, 1).blockingGet().split("timeStamp").length - 1 == 5);
        assertEquals(5, ((android.support.v7.widget.RecyclerView) activity.findViewById(R.id.remind_rv)).getAdapter().getItemCount());
    }
}
