package com.obteto.protocol.ble.c001.api;

import com.obteto.protocol.ble.c001.ProtocolC001;
import com.obteto.protocol.ble.c007.api.C007Command;

/**
 * OTA: asks the band for the short connection interval used to send the file.
 */
public class OtaChangeBleSpeedApi extends C007Command {
    public OtaChangeBleSpeedApi(int tag) {
        super(tag, DEVICE_SET, ProtocolC001.GROUP_OTA, ProtocolC001.OTA_CHANGE_SPEED);
    }
}
