/*
 * Moves BLE events, sent as Messages, onto the given Looper and dispatches them by their what code
 * to a BleDeviceStatusCallback. The callback is held weakly, so the handler does not keep it
 * alive, and once it is collected every message is dropped. Messages carry the GATT object or
 * characteristic in obj and a status in arg2, except descriptor writes, which read arg1.
 */
package com.obteto.util.bluetooth;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class HandlerImp extends Handler {

    public static final int STATE_CHANGE = 1;
    public static final int DISCOVER_SERVICE = 2;
    public static final int CHARACTERISTIC_WRITE = 3;
    public static final int CHARACTERISTIC_CHANGE = 4;
    public static final int DESCRIPTOR_WRITE = 5;

    public static final int RECONNECT = 8195;
    public static final int WRITE_DATA = 8193;
    private static final int FIND_NEW = 0x1001;

    /**
     * A queued message cannot keep the callback's owner in memory through this reference.
     */
    private WeakReference<BleDeviceStatusCallback> mDeviceStatusCallbackWeakReference;

    public HandlerImp(Looper looper, BleDeviceStatusCallback statusCallback) {
        super(looper);
        mDeviceStatusCallbackWeakReference = new WeakReference<>(statusCallback);
    }

    @Override
    public void handleMessage(Message msg) {
        BleDeviceStatusCallback callback = mDeviceStatusCallbackWeakReference.get();
        if (callback == null){
            return;
        }
        switch (msg.what) {
            case STATE_CHANGE:
                // The status comes from arg2 and the BluetoothGatt from obj. An obj of any other
                // type throws ClassCastException here.
                callback.onConnectionStateChange(msg.arg2, (BluetoothGatt)msg.obj);
                break;
            case CHARACTERISTIC_CHANGE:
                callback.onCharacteristicChanged((BluetoothGattCharacteristic) msg.obj);
                break;
            case CHARACTERISTIC_WRITE:
                callback.onCharacteristicWrite((BluetoothGattCharacteristic) msg.obj, msg.arg2);
                break;
            case DESCRIPTOR_WRITE:
                // Only this case reads arg1 instead of arg2, so senders must put the descriptor
                // status there.
                callback.onDescriptorWrite(msg.arg1);
                break;
            case DISCOVER_SERVICE:
                callback.onServicesDiscovered(msg.arg2, (BluetoothGatt)msg.obj);
                break;
            // automatic reconnect
            case RECONNECT:
                callback.reConnectDevice();
                break;
            // WRITE_DATA and FIND_NEW are accepted but do nothing. FIND_NEW is private, so only
            // this class could send it.
            case WRITE_DATA:
                break;
            case FIND_NEW:
                break;
        }
    }
}
