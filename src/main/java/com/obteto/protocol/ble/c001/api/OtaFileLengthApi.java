package com.obteto.protocol.ble.c001.api;

import com.obteto.protocol.ble.c001.ProtocolC001;
import com.obteto.protocol.ble.c007.api.C007Command;

/**
 * OTA: tells the band the length of the firmware file.
 */
public class OtaFileLengthApi extends C007Command {
    public OtaFileLengthApi(int tag, int length) {
        super(tag, DEVICE_SET, ProtocolC001.GROUP_OTA, ProtocolC001.OTA_FILE_LENGTH,
                (byte) (length >> 24), (byte) (length >> 16), (byte) (length >> 8), (byte) length);
    }
}
