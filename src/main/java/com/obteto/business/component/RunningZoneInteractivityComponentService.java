package com.obteto.business.component;

import android.app.Activity;

import com.obteto.processor.lib.Component;
import com.obteto.processor.lib.Layer;

@Component("com.obteto.interactivity.runningzone.RunningZoneInteractivityComponent")
@Layer("Interactivity")
public interface RunningZoneInteractivityComponentService extends ComponentService {
    String VERSION_NAME = "1.0.0";

    /**
     * The RunningZone module is not in this tree: nothing implements this service.
     */
    void startRunningZoneActivity(Activity activity, int type, double runLength, boolean fromRun);
}
