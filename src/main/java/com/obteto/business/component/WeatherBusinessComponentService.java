/*
 * Business-layer weather service. getWeatherDetails answers with a string through a Single, and
 * DeviceBusinessComponent.getWeather parses that string as a JSON object for temp, range and
 * weather code.
 */
package com.obteto.business.component;

import android.content.Context;

import io.reactivex.Single;

import com.obteto.processor.lib.Component;
import com.obteto.processor.lib.Layer;

@Component("com.obteto.business.weather.WeatherBusinessComponent")
@Layer("Business")
public interface WeatherBusinessComponentService extends ComponentService {
    String VERSION_NAME = "1.0.0";

    Single<String> getWeatherDetails(Context context);
}
