/*
 * Contract for the Bluetooth LE link to the band: switching Bluetooth, choosing the service and
 * characteristics, scanning, connecting, writing hex frames, receiving notifications, and keeping
 * stored device details. Writes and listener registrations hand back a DataAvailableListener, and
 * connection changes reach a BleStateChangeListener as one of the STATE constants.
 */
package com.obteto.core.component.util.ble;

import com.obteto.core.component.ComponentService;
import com.obteto.processor.lib.Component;
import com.obteto.processor.lib.Layer;

@Component(value = "com.obteto.util.bluetooth.BleUtilComponent")
@Layer(value = "Util")
public interface BleUtilComponentService extends ComponentService {

    /**
     * The three states are distinct ints 0, 1 and 2, so listeners can switch on them.
     */
    int STATE_DISCONNECTED = 0;
    int STATE_CONNECTING = 1;
    /**
     * Services found and notifications enabled: the link can carry commands.
     */
    int STATE_CONNECTED = 2;

    boolean isBleEnable();

    boolean setBleEnable(boolean state);

    void setBleChannel(String mainService, String[] writeChannels, String notifyChannel);

    void startSearchDevice(BleScanCallBack callBack);

    void endSearchDevice(BleScanCallBack callBack);

    /**
     * @param content the frame as a hex string
     */
    DataAvailableListener doWrite(String content, BleWriteListener callBack);

    DataAvailableListener addBleListener(BleListener callBack);

    void connectDevice(String address, BleStateChangeListener callBack);

    void disconnectDevice();

    void disconnectDeviceNoClear();

    boolean isConnected();

    String getDeviceMessage();

    void putFirmwareNumber(String number);

    String getFirmwareNumber();

    String getDeviceName();

    void putDeviceName(String deviceName);

    String getDeviceMac();

    void addBleStateChangeListener(BleStateChangeListener listener);

    void removeBleStateChangeListener(BleStateChangeListener listener);
}
