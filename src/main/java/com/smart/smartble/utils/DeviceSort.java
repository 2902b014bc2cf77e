/*
 * Orders BLE devices by signal strength, strongest first: a higher RSSI compares as smaller, so
 * -40 sorts before -70.
 */
package com.smart.smartble.utils;

import android.support.annotation.NonNull;

import com.smart.smartble.smartBle.BleDevice;

import java.util.Comparator;

public class DeviceSort implements Comparator<BleDevice>{
    @Override
    public int compare(@NonNull BleDevice o1, BleDevice o2) {
        //按信号强度排序
        if(o1.getRssi()>o2.getRssi()){
            return -1;
        }else if(o1.getRssi()<o2.getRssi()){
            return 1;
        }
        return 0;
    }
}
