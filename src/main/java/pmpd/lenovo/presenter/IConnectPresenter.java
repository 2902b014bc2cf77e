/*
 * Operations a presenter offers for searching for BLE devices and connecting or disconnecting one.
 */
package pmpd.lenovo.presenter;

import com.smart.smartble.smartBle.BleDevice;

public interface IConnectPresenter {

    void startSearch();

    void refreshSearch();

    void connectDevice(BleDevice bleDevice);

    void disConnectDevice(BleDevice bleDevice);
}
