package com.smart.connectComponent;

import com.smart.smartble.smartBle.BleDevice;

/**
 * Scan and link events: a band found, the scan started or ended, the link lost or failed, the
 * link ready (connectedDevice) and the band bound after authorization (connectSuccessful).
 */
public interface IConnect {
    void findNewDevice(BleDevice bleDevice);

    void leSanStart();

    void leSanEnd();

    void connectFail();

    void connectedDevice();

    void connectSuccessful();
}
