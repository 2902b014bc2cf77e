/*
 * Remembers the bound band's details in one private preferences file, reached through a single
 * shared instance. The context comes from AppGlobals.getInitialApplication(), so callers pass
 * none. Each getter reads SharedPreferences directly, and each putter applies its edit at once, so
 * nothing is cached in this object.
 */
package com.smart.smartble;

import android.app.AppGlobals;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The bound band as the phone remembers it (kept in preferences): MAC, name, UUID (its address),
 * the advertised key that DeviceCompat reads the model from, the firmware version and the SN.
 */
public class DeviceMessage {

    private static final DeviceMessage INSTANCE = new DeviceMessage();

    public static DeviceMessage getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppGlobals.getInitialApplication().getSharedPreferences("smart_device_message", Context.MODE_PRIVATE);
    }

    private String get(String key) {
        // A key never written reads as an empty string, never null; callers such as
        // SmartManager.reconnect test with TextUtils.isEmpty.
        return prefs().getString(key, "");
    }

    private void put(String key, String value) {
        // null is stored as an empty string, so a later read cannot tell a cleared value from one
        // never written. apply() writes to disk in the background, but a get right after already
        // sees the new value.
        prefs().edit().putString(key, value == null ? "" : value).apply();
    }

    public String getDeviceMac() {
        return get("DeviceMac");
    }

    public void putDeviceMac(String mac) {
        put("DeviceMac", mac);
    }

    public String getDeviceName() {
        return get("DeviceName");
    }

    public void putDeviceName(String name) {
        put("DeviceName", name);
    }

    public String getDeviceUUID() {
        return get("DeviceUUID");
    }

    public void putDeviceUUID(String uuid) {
        put("DeviceUUID", uuid);
    }

    public String getDeviceMessage() {
        return get("DeviceMessage");
    }

    public void putDeviceMessage(String message) {
        put("DeviceMessage", message);
    }

    public String getDeviceSn() {
        return get("DeviceSn");
    }

    public void putDeviceSn(String sn) {
        put("DeviceSn", sn);
    }

    public int getVersion() {
        // 0 until a version has been stored.
        return prefs().getInt("Version", 0);
    }

    public void putVersion(int version) {
        prefs().edit().putInt("Version", version).apply();
    }
}
