/*
 * Wraps an AMap location client and passes each fix to one OnLocationListener as a success or a
 * failure, based on the error code. Set the listener, mode and once flag before calling
 * startLocation, which builds and configures the client only if none exists. stopLocation destroys
 * the client so that a later start applies new settings.
 */
package com.obteto.business.statistics.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class GpsLocationHelper implements AMapLocationListener {

    private OnLocationListener mOnLocationListener;
    private AMapLocationClient mAMapLocationClient;
    private AMapLocationClientOption mAMapLocationClientOption;
    private AMapLocationClientOption.AMapLocationMode mAMapLocationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy;
    /**
     * Boxed, so setOnce(null) makes the unboxing in startLocation throw NullPointerException.
     */
    private Boolean mOnce = false;

    public void setOnLocationListener(OnLocationListener onLocationListener) {
        this.mOnLocationListener = onLocationListener;
    }

    public void setAMapLocationMode(AMapLocationClientOption.AMapLocationMode AMapLocationMode) {
        this.mAMapLocationMode = AMapLocationMode;
    }

    public void setOnce(Boolean once) {
        this.mOnce = once;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // With no listener or a null location, the result is dropped.
        if (mOnLocationListener == null) {
            return;
        }
        // Error code 0 means success; any other code goes to onFail with its error info.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            mOnLocationListener.onSuccess(aMapLocation);
        }

        if (aMapLocation != null && aMapLocation.getErrorCode() != 0) {
            mOnLocationListener.onFail(aMapLocation.getErrorCode(), aMapLocation.getErrorInfo());
        }
    }

    public void startLocation(Context context) {
        // A running client is left alone, so settings changed since then take effect only after
        // stopLocation.
        if (mAMapLocationClient != null) {
            return ;
        }

        mAMapLocationClient = new AMapLocationClient(context);
        mAMapLocationClientOption = new AMapLocationClientOption();
        mAMapLocationClient.setLocationListener(this);
        mAMapLocationClientOption.setLocationMode(mAMapLocationMode);

        // Once mode asks for a single fix, the latest one, with an address; otherwise fixes arrive
        // every 1500 ms with sensors enabled.
        if (mOnce) {
            mAMapLocationClientOption.setOnceLocation(true);
            mAMapLocationClientOption.setOnceLocationLatest(true);
            mAMapLocationClientOption.setNeedAddress(true);
        } else {
            mAMapLocationClientOption.setInterval(1500);
            mAMapLocationClientOption.setSensorEnable(true);
        }

        mAMapLocationClient.setLocationOption(mAMapLocationClientOption);
        mAMapLocationClient.startLocation();

    }

    public void stopLocation() {
        // Nulling the client after destroying it lets startLocation build a new one.
        if (mAMapLocationClient != null) {
            mAMapLocationClient.stopLocation();
            mAMapLocationClient.onDestroy();
            mAMapLocationClient = null;
        }
    }

    public interface OnLocationListener {
        void onSuccess(AMapLocation mAMapLocation);

        void onFail(int code, String message);
    }
}
