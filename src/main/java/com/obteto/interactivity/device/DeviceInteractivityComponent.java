/*
 * Implements the device service interface by starting activities with Intents built from the
 * caller's Activity. Each start method adds any extras the screen needs and calls startActivity.
 * The install, uninstall and all-install hooks do nothing.
 */
package com.obteto.interactivity.device;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.obteto.business.component.DeviceInteractivityComponentService;
import com.obteto.interactivity.device.blood.pressure.calibration.BloodPressureCalibrationActivity;
import com.obteto.interactivity.device.blood.pressure.measure.BloodPressureMeasureActivity;
import com.obteto.interactivity.device.heart.HeartRateActivity;

/**
 * Opens the device module's screens: DeviceActivity with its "Mark" (0 device page, 1 search guide,
 * 2 search, 3 pointer correction), the heart-rate measure and the blood-pressure measure and
 * calibration activities.
 */
public class DeviceInteractivityComponent implements DeviceInteractivityComponentService {
    @Override
    public void startDeviceActivity(Activity activity) {
        // The one-argument form always opens the device page; callers wanting the search guide,
        // search or pointer correction pass another mark.
        startDeviceActivity(activity, DeviceActivity.OPEN_DEVICE_FRAGMENT);
    }

    @Override
    public void startDeviceActivity(Activity activity, int mark) {
        Intent intent = new Intent(activity, DeviceActivity.class);
        // The extra key is a plain string, so renaming it here needs the same change wherever the
        // extra is read.
        intent.putExtra("Mark", mark);
        activity.startActivity(intent);
    }

    @Override
    public void startHeartRateActivity(Activity activity, boolean openWayFromHeartRate) {
        Intent intent = new Intent(activity, HeartRateActivity.class);
        // Passed through unchanged so the heart-rate screen knows how it was opened.
        intent.putExtra("openWayFromHeartRate", openWayFromHeartRate);
        activity.startActivity(intent);
    }

    @Override
    public void startBloodPressureMeasureActivity(Activity activity) {
        activity.startActivity(new Intent(activity, BloodPressureMeasureActivity.class));
    }

    @Override
    public void startBloodPressureCalibrationActivity(Activity activity) {
        activity.startActivity(new Intent(activity, BloodPressureCalibrationActivity.class));
    }

    @Override
    public void onInstall(Context context) {
    }

    @Override
    public void allInstall(Context context) {
    }

    @Override
    public void onUninstall(Context context) {
    }

    @Override
    public String getVersion() {
        // VERSION_NAME is not declared in this class, so it comes from the implemented interface.
        return VERSION_NAME;
    }
}
