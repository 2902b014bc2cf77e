/*
 * Stores the bound band's MAC, name and firmware number as strings in one private preferences
 * file, through a single static instance. attackBaseContent must run first: before it, every get
 * returns "" and every put is dropped.
 */
package com.obteto.util.bluetooth;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The bound band's MAC, name and firmware number, kept in preferences so they outlive the link.
 */
public class DeviceMessage {

    private static final String SP_NAME = "ble_device_message";
    private static final String KEY_MAC = "device_mac";
    private static final String KEY_NAME = "device_name";
    private static final String KEY_FIRMWARE = "firmware_number";

    private static Context sContext;
    private static final DeviceMessage INSTANCE = new DeviceMessage();

    public static void attackBaseContent(Context context) {
        // Keeps the application context, so the static field holds no Activity.
        sContext = context.getApplicationContext();
    }

    public static DeviceMessage getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        return sContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private String get(String key) {
        // A missing key also reads as "", so empty means nothing is stored.
        return sContext == null ? "" : sp().getString(key, "");
    }

    private void put(String key, String value) {
        if (sContext != null) {
            // null is stored as "". apply writes in the background, but later reads already see
            // the new value.
            sp().edit().putString(key, value == null ? "" : value).apply();
        }
    }

    /**
     * Name and firmware of the band, as the equipment model uploads name it.
     */
    public String getDeviceMessage() {
        // For example, name "Band" and firmware "1.2" give "Band 1.2"; with no firmware, "Band "
        // is trimmed to "Band"; with neither, the result is "".
        return (getDeviceName() + " " + getFirmwareNumber()).trim();
    }

    public void putFirmwareNumber(String number) {
        put(KEY_FIRMWARE, number);
    }

    public String getFirmwareNumber() {
        return get(KEY_FIRMWARE);
    }

    public String getDeviceName() {
        return get(KEY_NAME);
    }

    public void putDeviceName(String deviceName) {
        put(KEY_NAME, deviceName);
    }

    public String getDeviceMac() {
        return get(KEY_MAC);
    }

    public void putDeviceMac(String mac) {
        put(KEY_MAC, mac);
    }
}
