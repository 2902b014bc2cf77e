/*
 * The GATT events BleHelper reacts to, each passing only the values it uses. reConnectDevice is
 * the only method here with no GATT event behind it.
 */
package com.obteto.util.bluetooth;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

/**
 * GATT events as HandlerImp delivers them on the main thread.
 */
public interface BleDeviceStatusCallback {

    void onConnectionStateChange(int newState, BluetoothGatt gatt);

    void onServicesDiscovered(int status, BluetoothGatt gatt);

    void onCharacteristicChanged(BluetoothGattCharacteristic characteristic);

    void onCharacteristicWrite(BluetoothGattCharacteristic characteristic, int status);

    void onDescriptorWrite(int status);

    void reConnectDevice();
}
