/*
 * Interactivity-layer device service that opens device screens from a given Activity: the device
 * page (optionally at a numbered step), heart rate, and blood-pressure measurement and
 * calibration. Each call only starts a screen and returns nothing.
 */
package com.obteto.business.component;

import android.app.Activity;

import com.obteto.processor.lib.Component;
import com.obteto.processor.lib.Layer;

@Component("com.obteto.interactivity.device.DeviceInteractivityComponent")
@Layer("Interactivity")
public interface DeviceInteractivityComponentService extends ComponentService {
    String VERSION_NAME = "1.0.0";

    void startDeviceActivity(Activity activity);

    /**
     * mark: 0 device page, 1 search guide, 2 search, 3 pointer correction.
     */
    void startDeviceActivity(Activity activity, int mark);

    void startHeartRateActivity(Activity activity, boolean openWayFromHeartRate);

    void startBloodPressureMeasureActivity(Activity activity);

    void startBloodPressureCalibrationActivity(Activity activity);
}
