package com.obteto.interactivity.weather;

import android.support.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

/**
 * Gates WeatherFragment.startReqWeather behind the coarse location permission; a denial calls
 * locationAlwaysDenied.
 */
final class WeatherFragmentPermissionsDispatcher {
    private static final int REQUEST_STARTREQWEATHER = 0;

    private static final String[] PERMISSION_STARTREQWEATHER = new String[] {"android.permission.ACCESS_COARSE_LOCATION"};

    private WeatherFragmentPermissionsDispatcher() {
    }

    static void startReqWeatherWithPermissionCheck(@NonNull WeatherFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STARTREQWEATHER)) {
            target.startReqWeather();
        } else {
            target.requestPermissions(PERMISSION_STARTREQWEATHER, REQUEST_STARTREQWEATHER);
        }
    }

    static void onRequestPermissionsResult(@NonNull WeatherFragment target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STARTREQWEATHER:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startReqWeather();
                } else {
                    target.locationAlwaysDenied();
                }
                break;
        }
    }
}
