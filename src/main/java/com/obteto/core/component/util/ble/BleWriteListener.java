/*
 * Told whether one write to the band succeeded or failed.
 */
package com.obteto.core.component.util.ble;

public interface BleWriteListener {
    void onWrite(boolean success);
}
