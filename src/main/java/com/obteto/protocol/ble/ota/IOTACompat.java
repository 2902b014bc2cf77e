/*
 * Starts a firmware update from a file path and reports through the listener.
 */
package com.obteto.protocol.ble.ota;

public interface IOTACompat {
    void startPath(String path, IOTAListener listener);
}
