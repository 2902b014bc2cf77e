package com.obteto.core.component.util.ble;

/**
 * Receives every notification the band sends, with the characteristic it came on.
 */
public interface BleListener {
    void onDataAvailable(String channel, byte[] data);
}
