/*
 * Interactivity-layer home service, tagged with a component class name and its layer. It opens the
 * home screen from the given Activity.
 */
package com.obteto.business.component;

import android.app.Activity;

import com.obteto.processor.lib.Component;
import com.obteto.processor.lib.Layer;

@Component("com.obteto.interactivity.home.HomeInteractivityComponent")
@Layer("Interactivity")
public interface HomeInteractivityComponentService extends ComponentService {
    String VERSION_NAME = "1.0.0";

    void startHomeActivity(Activity activity);
}
