/*
 * Gets one position fix and reports it through the caller's listener. requestLocation builds an
 * AMap client for a single high-accuracy fix with address. The client's callback tears the client
 * down and either reports success or passes to fallback. fallback tries the last known GPS
 * position and then the network position before handing on the failure code. mContext, set in
 * onInstall, is used by both paths, so onInstall has to run before any request.
 */
package com.obteto.business.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.obteto.business.component.LocationBusinessComponentService;
import com.obteto.business.component.entity.location.LocationEntity;

/**
 * One location fix with AMap's location client. When AMap cannot locate (no AMap service, no
 * network position), the phone's last known GPS or network position stands in; with neither the
 * caller gets AMap's error.
 */
public class LocationBusinessComponent implements LocationBusinessComponentService {
    private Context mContext;

    @Override
    public void requestLocation(final OnLocationListener listener) {
        final AMapLocationClient client;
        try {
            client = new AMapLocationClient(mContext);
        } catch (Throwable e) {
            // A client that cannot be built still goes down the last-known-position route, with -1
            // as the code.
            fallback(listener, -1, String.valueOf(e.getMessage()));
            return;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // The client serves a single fix, so it is stopped and released on the first
                // callback, whatever the outcome.
                client.stopLocation();
                client.onDestroy();
                // An error code of 0 is AMap's success. The fifth argument is 0 here and 1 for a
                // last-known position.
                if (location != null && location.getErrorCode() == 0) {
                    listener.onSuccess(new LocationEntity(location.getCountry(), location.getProvince(), location.getCity(),
                            location.getDistrict(), 0, location.getLongitude(), location.getLatitude()));
                } else if (location != null) {
                    fallback(listener, location.getErrorCode(), location.getErrorInfo());
                } else {
                    fallback(listener, -1, "no location");
                }
            }
        });
        try {
            client.startLocation();
        } catch (Throwable e) {
            // The client is released here because no callback will come to release it.
            client.onDestroy();
            fallback(listener, -1, String.valueOf(e.getMessage()));
        }
    }

    @SuppressLint("MissingPermission")
    private void fallback(OnLocationListener listener, int code, String errorInfo) {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        try {
            if (manager != null) {
                // GPS is asked first; the network provider is asked only when GPS has nothing
                // cached.
                last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (last == null) {
                    last = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }
            }
        } catch (SecurityException ignored) {
        }
        if (last == null) {
            listener.onFail(code, errorInfo);
        } else {
            // A cached position carries no address, so the place fields are null.
            listener.onSuccess(new LocationEntity(null, null, null, null, 1, last.getLongitude(), last.getLatitude()));
        }
    }

    @Override
    public void onInstall(Context context) {
        mContext = context.getApplicationContext();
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
