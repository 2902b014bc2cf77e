/*
 * Hosts the weather screen: sets the activity_weather layout and loads a new WeatherFragment into
 * its frame_layout container.
 */
package com.obteto.interactivity.weather;

import android.os.Bundle;

import com.obteto.basicres.BaseActivity;

public class WeatherActivity extends BaseActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather);
        loadRootFragment(R.id.frame_layout, WeatherFragment.getInstance());
    }

}
