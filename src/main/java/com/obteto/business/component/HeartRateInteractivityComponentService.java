/*
 * Declares an Interactivity-layer contract that opens a screen from a caller's Activity and
 * fetches one day's heart-rate result as a Single String.
 */
package com.obteto.business.component;

import android.app.Activity;

import com.obteto.processor.lib.Component;
import com.obteto.processor.lib.Layer;

import io.reactivex.Single;

@Component("com.obteto.interactivity.heart.HeartRateInteractivityComponent")
@Layer("Interactivity")
public interface HeartRateInteractivityComponentService extends ComponentService {
    String VERSION_NAME = "1.0.0";

    void startHeartRateActivity(Activity context);

    Single<String> getHeartRateForDay();
}
