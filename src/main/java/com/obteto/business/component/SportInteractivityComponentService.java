/*
 * Interactivity-layer sport service. It starts the sport screen from a Context, or from an
 * Activity with a sport type. It also reports the current sport state and sport type as ints for
 * other modules to read.
 */
package com.obteto.business.component;

import android.app.Activity;
import android.content.Context;

import com.obteto.processor.lib.Component;
import com.obteto.processor.lib.Layer;

@Component("com.obteto.interactivity.runner.SportInteractivityComponent")
@Layer("Interactivity")
public interface SportInteractivityComponentService extends ComponentService {
    String VERSION_NAME = "1.0.0";

    void startSportActivity(Context context);

    void startSportActivity(Activity activity, int sportType);

    int getSportState();

    /**
     * -1 when no sport is running.
     */
    int getSportType();
}
