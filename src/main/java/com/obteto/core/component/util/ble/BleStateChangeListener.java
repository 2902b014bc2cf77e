package com.obteto.core.component.util.ble;

/**
 * state is one of BleUtilComponentService.STATE_*.
 */
public interface BleStateChangeListener {
    void onStateChange(int state);
}
