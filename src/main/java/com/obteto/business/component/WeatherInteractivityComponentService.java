/*
 * Interactivity-layer weather service, tagged with a component class name and its layer. It opens
 * the weather screen from the given Activity.
 */
package com.obteto.business.component;

import android.app.Activity;

import com.obteto.processor.lib.Component;
import com.obteto.processor.lib.Layer;

@Component("com.obteto.interactivity.weather.WeatherInteractivityComponent")
@Layer("Interactivity")
public interface WeatherInteractivityComponentService extends ComponentService {
    String VERSION_NAME = "1.0.0";

    void startWeatherActivity(Activity activity);
}
