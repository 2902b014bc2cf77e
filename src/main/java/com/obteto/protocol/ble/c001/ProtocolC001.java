/*
 * Builds the firmware-update commands sent to the band in group 0x0A and names the orders of the
 * events the band sends back in that group. Both methods build C007Command set frames with tag 0.
 * An OTA_* and an EVENT_* order may share a number because the frame's DEVICE byte tells them
 * apart.
 */
package com.obteto.protocol.ble.c001;

import com.obteto.protocol.ble.c007.api.BaseModelApiService;
import com.obteto.protocol.ble.c007.api.C007Command;

/**
 * Commands of the firmware-update group. The band's OTA events come back in the same group as
 * EVENT_* orders.
 */
public class ProtocolC001 {

    public static final int GROUP_OTA = 0x0A;
    public static final int OTA_FILE_CHECK = 0x01;
    public static final int OTA_START = 0x02;
    public static final int OTA_FILE_LENGTH = 0x03;
    public static final int OTA_CHANGE_SPEED = 0x04;
    public static final int OTA_FILE_DATA = 0x05;

    public static final int EVENT_FILE_CHECKED = 0x01;
    public static final int EVENT_START = 0x02;
    public static final int EVENT_ASK_MCU_FILE = 0x03;
    public static final int EVENT_ASK_FILE_DATA = 0x04;
    public static final int EVENT_FILE_DATA_RECEIVED = 0x05;
    public static final int EVENT_FILE_COMPLETE = 0x06;

    private static final ProtocolC001 INSTANCE = new ProtocolC001();

    public static ProtocolC001 getInstance() {
        return INSTANCE;
    }

    public BaseModelApiService<String> startOTA(int man, int version, int flash) {
        // The casts keep only the low byte of each int, so a value above 255 wraps.
        return new C007Command(0, BaseModelApiService.DEVICE_SET, GROUP_OTA, OTA_START, (byte) man, (byte) version, (byte) flash);
    }

    /**
     * Chunk index (little-endian) followed by the chunk bytes.
     */
    public BaseModelApiService<String> replyAskFileData(int flash, byte[][] data) {
        int length = 0;
        for (byte[] chunk : data) {
            length += chunk.length;
        }
        // Two index bytes come first, then every chunk in order, so one 16-byte chunk gives an
        // 18-byte payload and a 27-byte frame.
        byte[] payload = new byte[2 + length];
        // The low byte goes first and only 16 bits are kept, so 0x0123 goes out as 0x23 0x01.
        payload[0] = (byte) flash;
        payload[1] = (byte) (flash >> 8);
        int offset = 2;
        for (byte[] chunk : data) {
            System.arraycopy(chunk, 0, payload, offset, chunk.length);
            offset += chunk.length;
        }
        return new C007Command(0, BaseModelApiService.DEVICE_SET, GROUP_OTA, OTA_FILE_DATA, payload);
    }
}
