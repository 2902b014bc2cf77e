/*
 * Reports a firmware flash as it runs: a percentage for each step, then completion or an error.
 * DeviceBusinessComponent.onDfuStart feeds it from the protocol's update stream.
 */
package com.obteto.business.callback;

public interface UpgradeCallback {

    void onProgress(int progress);

    void onSuccess();

    void onError(Throwable e);
}
