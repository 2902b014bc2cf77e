/*
 * Interactivity-layer ad service, tagged with a component class name and its layer. Its one method
 * opens the ad screen from the given Activity.
 */
package com.obteto.business.component;

import android.app.Activity;

import com.obteto.processor.lib.Component;
import com.obteto.processor.lib.Layer;

@Component("com.obteto.interactivity.ad.AdInteractivityComponent")
@Layer("Interactivity")
public interface AdInteractivityComponentService extends ComponentService {
    String VERSION_NAME = "1.0.0";

    void startAdActivity(Activity activity);
}
