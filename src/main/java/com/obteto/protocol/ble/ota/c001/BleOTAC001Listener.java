package com.obteto.protocol.ble.ota.c001;

import com.obteto.core.component.util.ble.BleListener;
import com.obteto.protocol.ble.c001.listener.OTAStatesListener;

/**
 * Hands every frame of the link to the OTA state machine.
 */
public class BleOTAC001Listener implements BleListener {

    private final OTAStatesListener mStatesListener;

    public BleOTAC001Listener(OTAStatesListener statesListener) {
        mStatesListener = statesListener;
    }

    @Override
    public void onDataAvailable(String channel, byte[] data) {
        mStatesListener.onData(data);
    }
}
