/*
 * Callbacks for an update's file handling, start, progress, completion and failure.
 */
package com.obteto.protocol.ble.ota;

public interface IOTAListener {
    void dealFile();

    void otaStart();

    void onProgress(int max, int progress);

    void onComplete(int result);

    void onFail();
}
