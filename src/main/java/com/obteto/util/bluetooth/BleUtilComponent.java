/*
 * Implements the BLE component contract by delegating to the BleHelper that BleService exposes.
 * onInstall binds the service, and the helper arrives later in onServiceConnected. Until then, and
 * again after onServiceDisconnected or onUninstall, each helper-backed call does nothing or
 * returns false or null. Device name, MAC, firmware number and device message go to the
 * DeviceMessage singleton instead, so they do not depend on the helper.
 */
package com.obteto.util.bluetooth;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.obteto.core.KernelHelper;
import com.obteto.core.component.util.ble.BaseBleUtilComponent;
import com.obteto.core.component.util.ble.BleListener;
import com.obteto.core.component.util.ble.BleScanCallBack;
import com.obteto.core.component.util.ble.BleStateChangeListener;
import com.obteto.core.component.util.ble.BleWriteListener;
import com.obteto.core.component.util.ble.DataAvailableListener;

public class BleUtilComponent extends BaseBleUtilComponent {

    /**
     * Null until the service connects, so every method that uses the helper checks it first.
     */
    private BleHelper mBleHelper;
    private Context mContext;
    private ServiceConnection mServiceConnection;

    @Override
    public boolean isBleEnable() {
        return mBleHelper != null && mBleHelper.isBleEnabled();
    }

    @Override
    public boolean setBleEnable(boolean state) {
        return mBleHelper != null && mBleHelper.setBleEnable(state);
    }

    @Override
    public void setBleChannel(String mainService, String[] writeChannels, String notifyChannel) {
        if (mBleHelper == null){
            return;
        }
        mBleHelper.setBleChannel(new BleChannel(mainService, writeChannels, notifyChannel));
    }

    @Override
    public void startSearchDevice(BleScanCallBack callBack) {
        if (mBleHelper == null){
            return;
        }
        mBleHelper.scanBLeDevice(true, callBack);
    }

    @Override
    public void endSearchDevice(BleScanCallBack callBack) {
        if (mBleHelper == null){
            return;
        }
        // The callBack argument is ignored, and stopping the scan passes null to the helper.
        mBleHelper.scanBLeDevice(false, null);
    }

    @Override
    public DataAvailableListener doWrite(String content, BleWriteListener callBack) {
        // Returns null without writing when the helper is missing or no device is connected.
        // Otherwise it returns whatever listener the helper gives for this write.
        if ((mBleHelper == null) || (!mBleHelper.isConnected())){
            return null;
        }
        return mBleHelper.toWriteAction(content, callBack);
    }

    @Override
    public DataAvailableListener addBleListener(BleListener callBack) {
        if (mBleHelper == null){
            return null;
        }
        return mBleHelper.addBleListener(callBack);
    }

    @Override
    public void connectDevice(String address, BleStateChangeListener callBack) {
        if (mBleHelper == null){
            return;
        }
        mBleHelper.connectDevice(address, callBack);
    }

    @Override
    public void disconnectDevice() {
        if (mBleHelper == null){
            return;
        }
        mBleHelper.disConnect();
    }

    @Override
    public void disconnectDeviceNoClear() {
        if (mBleHelper == null){
            return;
        }
        mBleHelper.clearGatt();
    }

    @Override
    public boolean isConnected() {
        if (mBleHelper == null){
            return false;
        }
        return mBleHelper.isConnected();
    }

    @Override
    public String getDeviceMessage() {
        return DeviceMessage.getInstance().getDeviceMessage();
    }

    @Override
    public void putFirmwareNumber(String number) {
        DeviceMessage.getInstance().putFirmwareNumber(number);
    }

    @Override
    public String getFirmwareNumber() {
        return DeviceMessage.getInstance().getFirmwareNumber();
    }

    @Override
    public String getDeviceName() {
        return DeviceMessage.getInstance().getDeviceName();
    }

    @Override
    public void putDeviceName(String deviceName) {
        DeviceMessage.getInstance().putDeviceName(deviceName);
    }

    @Override
    public String getDeviceMac() {
        return DeviceMessage.getInstance().getDeviceMac();
    }

    @Override
    public void onInstall(Context context) {
        // DeviceMessage gets the context before the bind, so it is set up whether or not the
        // service ever connects.
        DeviceMessage.attackBaseContent(context);
        mContext = context;
        mServiceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // Only this package's LocalBinder is accepted. The helper field is set before the
                // protocol layer is told of initialization, and the reconnect runs after that
                // notification.
                if (service instanceof BleService.LocalBinder){
                    mBleHelper = ((BleService.LocalBinder) service).getHelper();
                    KernelHelper.getInstance().getBleProtocolComponentService().onBleInitialization();
                    mBleHelper.reConnectDevice();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Runs when the service connection is lost, and helper-backed calls fall back to
                // no-ops until it connects again.
                mBleHelper = null;
            }
        };
        Intent intent = new Intent(context, BleService.class);
        // BIND_AUTO_CREATE creates the service if needed. The helper is not available when this
        // call returns, only once onServiceConnected runs.
        context.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void allInstall(Context context) {

    }

    @Override
    public void onUninstall(Context context) {
        // Must follow onInstall, because mServiceConnection is created only there. Unbinding does
        // not trigger onServiceDisconnected, so the helper is cleared here.
        context.unbindService(mServiceConnection);
        mBleHelper = null;
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }

    @Override
    public void addBleStateChangeListener(BleStateChangeListener listener) {
        if (mBleHelper == null){
            return;
        }
        mBleHelper.addBleStateChangeListener(listener);
    }

    @Override
    public void removeBleStateChangeListener(BleStateChangeListener listener) {
        if (mBleHelper == null){
            return;
        }
        mBleHelper.removeBleStateChangeListener(listener);
    }
}
