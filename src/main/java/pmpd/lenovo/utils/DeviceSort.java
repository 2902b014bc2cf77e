package pmpd.lenovo.utils;

import com.smart.smartble.smartBle.BleDevice;

import java.util.Comparator;

/**
 * Orders BLE devices by RSSI from high to low, so the strongest signal sorts first. Equal RSSI
 * values compare as 0.
 */
public class DeviceSort implements Comparator<BleDevice> {
    @Override
    public int compare(BleDevice o1, BleDevice o2) {
        if (o1.getRssi() > o2.getRssi()) {
            return -1;
        } else if (o1.getRssi() < o2.getRssi()) {
            return 1;
        } else {
            return 0;
        }
    }
}
