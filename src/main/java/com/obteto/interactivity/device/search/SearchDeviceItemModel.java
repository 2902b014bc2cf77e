/*
 * Wraps one DeviceModel from the scan so a list row can bind to its name and MAC, reading both
 * straight from that object on each call.
 */
package com.obteto.interactivity.device.search;

import android.content.Context;

import com.obteto.basicres.mvvm.BaseViewModel;

/**
 * One row of the scan list.
 */
public class SearchDeviceItemModel extends BaseViewModel {
    private final DeviceModel mDevice;

    public SearchDeviceItemModel(Context context, DeviceModel device) {
        super(context);
        mDevice = device;
    }

    public String getName() {
        return mDevice.getName();
    }

    public String getMac() {
        return mDevice.getMac();
    }
}
