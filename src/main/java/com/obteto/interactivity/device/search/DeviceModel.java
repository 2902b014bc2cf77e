package com.obteto.interactivity.device.search;

/**
 * A band found by the scan: its name, MAC and signal strength.
 */
public class DeviceModel {
    private final String name;
    private final String mac;
    private final int rssi;

    public DeviceModel(String name, String mac, int rssi) {
        this.name = name;
        this.mac = mac;
        this.rssi = rssi;
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }

    public int getRssi() {
        return rssi;
    }
}
