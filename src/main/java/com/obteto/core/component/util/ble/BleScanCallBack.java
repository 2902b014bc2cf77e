/*
 * Scan callback receiving a device's name, MAC address and RSSI.
 */
package com.obteto.core.component.util.ble;

public interface BleScanCallBack {
    void onScanResult(String name, String mac, int rssi);
}
