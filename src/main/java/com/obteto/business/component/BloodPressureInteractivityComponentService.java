/*
 * Declares an Interactivity-layer contract with two operations: opening a screen from a
 * caller-supplied Activity, and fetching one day's blood-pressure result as a Single that yields
 * one String.
 */
package com.obteto.business.component;

import android.app.Activity;

import com.obteto.processor.lib.Component;
import com.obteto.processor.lib.Layer;

import io.reactivex.Single;

@Component("com.obteto.interactivity.bloodPressure.BloodPressureInteractivityComponent")
@Layer("Interactivity")
public interface BloodPressureInteractivityComponentService extends ComponentService {
    String VERSION_NAME = "1.0.0";

    void startBloodPressureActivity(Activity context);

    Single<String> getBloodPressureForDay();
}
