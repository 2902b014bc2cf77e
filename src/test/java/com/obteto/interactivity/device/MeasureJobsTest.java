/*
 * Robolectric tests drive the band's blood-pressure screens end to end through the helpers and
 * band object of DeviceScreens. Each test opens an activity with open, taps views with click, then
 * polls with waitUntil until the top fragment, a shown text, a band flag or the stored reminder
 * list changes. Measuring, calibrating and the history test call pair() first. The reminder tests
 * skip it and read the stored list as JSON through device(). The history test flips
 * band.bloodPressureCalibrated between two taps so the same jump button leads to two different
 * activities.
 */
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
import com.obteto.interactivity.device.blood.pressure.measure.EditBloodPressureAlarmFragment;
import com.obteto.interactivity.device.blood.pressure.measure.MeasurementRemindingFragment;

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
        // Starting must put the measuring page on top at once, before the band replies, which the
        // next assert checks without waiting.
        click(activity.findViewById(R.id.blood_pressure_start_measure_tv));
        assertTrue(top(activity) instanceof BloodPressureMeasuringFragment);
        // The band reports a reading carrying 121 and 79, which the result page is expected to
        // show as its high and low values.
        band.sendEvent(0x10, 121, 79, 70);
        // A poll rather than an assert, since the result page replaces the measuring page only
        // after the event is handled.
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
        // The same event with all-zero values is expected to end on the failure page instead of a
        // result.
        band.sendEvent(0x10, 0, 0, 0);
        waitUntil("failure", () -> top(activity) instanceof BloodPressureMeasureFailureFragment);
    }

    @Test
    public void bloodPressureIsCalibrated() {
        pair();
        BloodPressureCalibrationActivity activity = open(BloodPressureCalibrationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BloodPressureCalibrationActivity.class));
        // Two taps pass the introduction to the input page; 118 over 76 passes the input rules
        // checked in CalibrationInputRulesTest.
        click(activity.findViewById(R.id.next_tv));
        click(activity.findViewById(R.id.enter_calibration_tv));
        ((EditText) activity.findViewById(R.id.high_pressure_et)).setText("118");
        ((EditText) activity.findViewById(R.id.low_pressure_et)).setText("76");
        click(activity.findViewById(R.id.confirm_tv));
        // Confirm moves to the result page at once; the band's calibration flag and the success
        // text arrive later, hence the two polls.
        assertTrue(top(activity) instanceof BloodPressureCalibrationResultFragment);
        waitUntil("calibrated", () -> band.bloodPressureCalibrated);
        waitUntil("result shown", () -> activity.getString(R.string.device_calibration_success)
                .equals(((TextView) activity.findViewById(R.id.result_tv)).getText().toString()));
    }

    @Test
    public void measurementRemindersStartWithTheDefaultSet() {
        // No pair() here: the reminder pages are reached from the first page's toolbar and read
        // the device service directly.
        BloodPressureMeasureActivity activity = open(BloodPressureMeasureActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BloodPressureMeasureActivity.class));
        ((com.obteto.basicres.view.PMPDBar) ((android.support.v4.app.Fragment) top(activity)).getView().findViewById(R.id.toolbar)).getRightTv().performClick();
        // idle lets the fragment transaction from the toolbar tap run before the type check.
        idle();
        assertTrue(top(activity) instanceof com.obteto.interactivity.device.blood.pressure.measure.MeasurementRemindingFragment);
        long user = com.obteto.business.BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId();
        // Counts stored records by splitting the raw JSON on the key name: five records give six
        // pieces, and six minus one is 5.
        waitUntil("default reminders saved", () -> device().getBloodMeasureRemindingList(user, 10, 1).blockingGet().split("timeStamp").length - 1 == 5);
        assertEquals(5, ((android.support.v7.widget.RecyclerView) activity.findViewById(R.id.remind_rv)).getAdapter().getItemCount());
    }

    /** The stored reminder of that key (its "timeStamp"), as {hour, min, repeat}, or null. */
    private static org.json.JSONObject reminder(long key) {
        // Reads the same stored list the screens write, for the signed-in user, and returns the
        // first record whose timeStamp equals key.
        long user = com.obteto.business.BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId();
        try {
            org.json.JSONArray all = new org.json.JSONArray(device().getBloodMeasureRemindingList(user, 10, 1).blockingGet());
            for (int i = 0; i < all.length(); i++) {
                if (all.getJSONObject(i).getLong("timeStamp") == key) {
                    return all.getJSONObject(i);
                }
            }
        } catch (org.json.JSONException e) {
            // A list that does not parse fails the test outright instead of reading as a missing
            // reminder.
            throw new IllegalStateException(e);
        }
        // Null lets callers poll with reminder(k) != null until the save lands.
        return null;
    }

    @Test
    public void measurementRemindersAreAddedAndEdited() throws Exception {
        BloodPressureMeasureActivity activity = open(BloodPressureMeasureActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BloodPressureMeasureActivity.class));
        ((com.obteto.basicres.view.PMPDBar) ((android.support.v4.app.Fragment) top(activity)).getView().findViewById(R.id.toolbar)).getRightTv().performClick();
        idle();
        android.support.v7.widget.RecyclerView list = activity.findViewById(R.id.remind_rv);
        // The five defaults must be listed before a sixth is added.
        waitUntil("default reminders", () -> list.getAdapter().getItemCount() == 5);

        click(activity.findViewById(R.id.add_iv));
        EditBloodPressureAlarmFragment add = (EditBloodPressureAlarmFragment) top(activity);
        // Monday and Wednesday are picked before the time; onTimeClick then saves and returns to
        // the list.
        click(add.getView().findViewById(R.id.alarm_mon_tv));
        click(add.getView().findViewById(R.id.alarm_wed_tv));
        add.onTimeClick(21, 30, 0);
        assertTrue(top(activity) instanceof MeasurementRemindingFragment);
        // The added reminder is expected under timeStamp 6, the key after the five defaults.
        waitUntil("the new reminder saved", () -> reminder(6) != null);
        // Hour and minute are folded into minutes so one assert checks both: 21 * 60 + 30 = 1290.
        assertEquals(21 * 60 + 30, reminder(6).getInt("hour") * 60 + reminder(6).getInt("min"));
        // 0x0A is the repeat value expected for Monday plus Wednesday.
        assertEquals(0x0A, reminder(6).getInt("repeat"));
        assertEquals(6, list.getAdapter().getItemCount());

        // Rows exist as child views only after layout, so the long click waits for them.
        waitUntil("rows laid out", () -> list.getChildCount() > 0);
        list.getChildAt(0).performLongClick();
        idle();
        // The long-click dialog's edit entry reopens the edit page for that row.
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_edit_tv));
        EditBloodPressureAlarmFragment edit = (EditBloodPressureAlarmFragment) top(activity);
        edit.onTimeClick(7, 15, 0);
        // The first row is expected to hold timeStamp 1; optInt gives 0 rather than throwing if
        // hour is absent.
        waitUntil("the edited reminder saved", () -> reminder(1).optInt("hour") == 7);
        assertEquals(15, reminder(1).getInt("min"));
    }

    @Test
    public void bloodPressureHistoryOpensTheMeasureOrTheCalibration() {
        // The history screen runs with a signed-in account and a paired band, starting calibrated.
        signIn("bp");
        pair();
        band.bloodPressureCalibrated = true;
        // A blank activity is the screen the component service starts the history from; the intent
        // it started then opens the history.
        android.app.Activity from = open(android.app.Activity.class, new Intent());
        com.obteto.business.BusinessHelper.getInstance().getBloodPressureInteractivityComponentService().startBloodPressureActivity(from);
        android.app.Activity history = open(com.obteto.interactivity.bloodPressure.BloodPressureActivity.class, nextActivity(from));
        waitUntil("the day page", () -> history.findViewById(R.id.jump) != null);
        click(history.findViewById(R.id.jump));
        // With the band calibrated, jump must lead to the measure activity.
        waitUntil("the measure opened", () -> {
            Intent next = nextActivity(history);
            return next != null && BloodPressureMeasureActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // Clearing the flag makes the same button lead to calibration instead.
        band.bloodPressureCalibrated = false;
        click(history.findViewById(R.id.jump));
        waitUntil("the calibration opened", () -> {
            Intent next = nextActivity(history);
            return next != null && BloodPressureCalibrationActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }
}
