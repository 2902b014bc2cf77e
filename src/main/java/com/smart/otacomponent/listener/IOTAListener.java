/*
 * Callbacks reporting an over-the-air update's start, file handling, progress, completion and
 * failure.
 */
package com.smart.otacomponent.listener;

public interface IOTAListener {
    void onComplete(int state);
    void onFail();
    void otaStart();
    void dealFile();
    void onProgress(int progress,int useTime);
}
