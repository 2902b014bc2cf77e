package com.obteto.protocol.ble.c001.api;

import com.obteto.protocol.ble.c001.ProtocolC001;
import com.obteto.protocol.ble.c007.api.C007Command;

/**
 * OTA: sends the first two bytes of the firmware for the band to check.
 */
public class OtaFileCheckApi extends C007Command {
    public OtaFileCheckApi(int tag, int h, int l) {
        super(tag, DEVICE_SET, ProtocolC001.GROUP_OTA, ProtocolC001.OTA_FILE_CHECK, (byte) h, (byte) l);
    }
}
