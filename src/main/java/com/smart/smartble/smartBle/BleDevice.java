package com.smart.smartble.smartBle;

import android.bluetooth.BluetoothDevice;

/**
 * A band found by a scan: the device, its signal and its key (the advertisement as a hex string,
 * which names the model; see DeviceCompat).
 */
public class BleDevice {

    private final BluetoothDevice mDevice;
    private final int mRssi;
    private final String mKey;

    public BleDevice(BluetoothDevice device, int rssi, String key) {
        mDevice = device;
        mRssi = rssi;
        mKey = key;
    }

    public BluetoothDevice getDevice() {
        return mDevice;
    }

    public int getRssi() {
        return mRssi;
    }

    public String getKey() {
        return mKey;
    }
}
