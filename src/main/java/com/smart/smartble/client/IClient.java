package com.smart.smartble.client;

import android.bluetooth.BluetoothDevice;

import com.smart.smartble.smartBle.IBleStatus;

/**
 * The GATT link to one band: connects, writes frames in order and hands on what the band notifies.
 */
public interface IClient {

    interface IReceiver {
        void onReceive(byte[] frame);
    }

    void connect(BluetoothDevice device);

    void disconnect();

    void write(byte[] frame);

    IBleStatus.Status getStatus();

    BluetoothDevice getDevice();

    void setReceiver(IReceiver receiver);

    void addBleStatusListener(IBleStatus listener);

    void removeBleStatusListener(IBleStatus listener);
}
