/*
 * Declares an Interactivity-layer contract that opens the sleep screen, with or without a page
 * index.
 */
package com.obteto.business.component;

import android.app.Activity;

import com.obteto.processor.lib.Component;
import com.obteto.processor.lib.Layer;

@Component("com.obteto.interactivity.sleep.SleepInteractivityComponent")
@Layer("Interactivity")
public interface SleepInteractivityComponentService extends ComponentService{
    String VERSION_NAME = "1.0.0";

    void startSleepActivity(Activity activity, int page);
    /**
     * Overload without the page argument.
     */
    void startSleepActivity(Activity activity);
}
