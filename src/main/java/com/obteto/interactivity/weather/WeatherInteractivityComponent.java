package com.obteto.interactivity.weather;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.obteto.business.component.WeatherInteractivityComponentService;

/**
 * Opens the weather screen.
 */
public class WeatherInteractivityComponent implements WeatherInteractivityComponentService {
    @Override
    public void startWeatherActivity(Activity activity) {
        activity.startActivity(new Intent(activity, WeatherActivity.class));
    }

    @Override
    public void onInstall(Context context) {
    }

    @Override
    public void allInstall(Context context) {
    }

    @Override
    public void onUninstall(Context context) {
    }

    @Override
    public String getVersion() {
        return VERSION_NAME;
    }
}
