package com.obteto.interactivity.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.obteto.interactivity.device.blood.pressure.calibration.BloodPressureCalibrationActivity;
import com.obteto.interactivity.device.blood.pressure.calibration.BloodPressureCalibrationResultFragment;
import com.obteto.interactivity.device.blood.pressure.measure.BloodPressureMeasureActivity;
import com.obteto.interactivity.device.blood.pressure.measure.BloodPressureMeasureFailureFragment;
import com.obteto.interactivity.device.blood.pressure.measure.BloodPressureMeasureResultFragment;
import com.obteto.interactivity.device.blood.pressure.measure.BloodPressureMeasuringFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Blood pressure on the band. */
@RunWith(RobolectricTestRunner.class)
public class MeasureJobsTest extends DeviceScreens {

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
        waitUntil("result shown", () -> activity.getString(R.string.device_calibration_success)
                .equals(((TextView) activity.findViewById(R.id.result_tv)).getText().toString()));
    }

    @Test
    public void measurementRemindersStartWithTheDefaultSet() {
        BloodPressureMeasureActivity activity = open(BloodPressureMeasureActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BloodPressureMeasureActivity.class));
        ((com.obteto.basicres.view.PMPDBar) ((android.support.v4.app.Fragment) top(activity)).getView().findViewById(R.id.toolbar)).getRightTv().performClick();
        idle();
        assertTrue(top(activity) instanceof com.obteto.interactivity.device.blood.pressure.measure.MeasurementRemindingFragment);
        long user = com.obteto.business.BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId();
        waitUntil("default reminders saved", () -> device().getBloodMeasureRemindingList(user, 10, 1).blockingGet().split("timeStamp").length - 1 == 5);
        assertEquals(5, ((android.support.v7.widget.RecyclerView) activity.findViewById(R.id.remind_rv)).getAdapter().getItemCount());
    }
}
