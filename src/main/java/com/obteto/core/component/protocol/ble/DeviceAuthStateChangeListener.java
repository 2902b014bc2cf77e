/*
 * Callback told whether the device is now authorized or not.
 */
package com.obteto.core.component.protocol.ble;

public interface DeviceAuthStateChangeListener {
    void onAuthStateChange(boolean authorized);
}
