/*
 * Writes the connected device's details and protocol version into the shared DeviceMessage
 * singleton. setVersion stores 10 when DeviceCompat reports the new protocol. Otherwise it reads
 * the version out of the action's raw bytes. The two setMessage overloads record the device
 * address as both UUID and MAC. clearMessage resets only the UUID.
 */
package com.smart.smartble.utils;

import android.bluetooth.BluetoothDevice;
import android.support.annotation.NonNull;
import android.util.Log;

import com.smart.smartble.DeviceCompat;
import com.smart.smartble.DeviceMessage;
import com.smart.smartble.event.SmartAction;
import com.smart.smartble.smartBle.BleDevice;

public class SettingHelper{
    private static final String TAG ="SettingHelper";
    public static void setVersion(@NonNull SmartAction smartAction) {
        Log.w(TAG,"setVersion::"+ByteHelper.toString(smartAction.getBytes())+" or  "+smartAction.getBytes().length);
        if(DeviceCompat.isNewProtocol()){
            Log.w(TAG,"isNewProtocol::"+ByteHelper.toString(smartAction.getBytes()));
            DeviceMessage.getInstance().putVersion(10);
        }else{
            byte[] bytes = smartAction.getBytes();
            // Old protocol: the payload must be at least 7 bytes long, since byte 1 and byte 6 are
            // read.
            Log.w(TAG,"isNewProtocol::"+ByteHelper.calculateHigh(bytes[1])+"  or "+(ByteHelper.calculateLow(bytes[6])>>4));
            // The version is taken from byte 6 only when ByteHelper.calculateHigh of byte 1 equals
            // 0x11; any other value stores version 0.
            if(0x11==ByteHelper.calculateHigh(bytes[1])){
                DeviceMessage.getInstance().putVersion(ByteHelper.calculateLow(bytes[6])>>4);
            }else{
                DeviceMessage.getInstance().putVersion(0);
            }
        }
    }

    public static void setMessage(@NonNull BluetoothDevice device) {
        DeviceMessage.getInstance().putDeviceUUID(device.getAddress());
        DeviceMessage.getInstance().putDeviceName(device.getName());
        DeviceMessage.getInstance().putDeviceMac(device.getAddress());
    }

    public static void clearMessage() {
        // Name, MAC and device message keep their previous values; only the UUID is blanked.
        DeviceMessage.getInstance().putDeviceUUID("");
    }


    public static void setMessage(@NonNull BleDevice defaultDevice) {
        DeviceMessage.getInstance().putDeviceUUID(defaultDevice.getDevice().getAddress());
        DeviceMessage.getInstance().putDeviceName(defaultDevice.getDevice().getName());
        // Unlike the BluetoothDevice overload, this one also stores the scan result's key as the
        // device message.
        DeviceMessage.getInstance().putDeviceMessage(defaultDevice.getKey());
        DeviceMessage.getInstance().putDeviceMac(defaultDevice.getDevice().getAddress());
    }


}
