/*
 * Reads the infrared temperature alarm settings from the device and returns them as a JSON string
 * with switch, lowTemp and highTemp. The command sent carries only the tag and checksum. callback
 * matches a reply of at least 14 bytes by its command bytes, and onSuccess decodes the flag and
 * the two signed tenth-degree limits.
 */
package com.obteto.protocol.ble.c007.api;

import com.obteto.protocol.ble.util.ByteHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取红外温度告警阈值状态
 */
public class InfraredTemperatureAlarmStatusApi extends BaseModelApiService<String> {

    public InfraredTemperatureAlarmStatusApi(int tag) {
        super(tag);
    }

    @Override
    public boolean callback(byte[] protocol, byte packetCount) {
        // onSuccess reads bytes 8-12, so the length check guarantees those indexes exist.
        if (protocol.length < 14) {
            return false;
        }
        int device = ByteHelper.calculateHigh(protocol[5]);
        int state = ByteHelper.calculateHigh(protocol[6]);
        int orderNumber = ByteHelper.calculateHigh(protocol[7]);
        boolean isAlarmStatusCallback = 0x08 == device && 0x03 == state && 0xB1 == orderNumber;
        return isAlarmStatusCallback;
    }

    @Override
    public byte[] make() {
        byte[] protocol = new byte[]{0x23, 0x01, 0x03, 0x31, 0x00, 0x02, 0x03, (byte) 0xB1, 0x00};
        protocol[2] = (byte) makeProtocolLength(protocol);
        protocol[4] = (byte) mTag;
        protocol[protocol.length - 1] = makeProtocolCheck(protocol);
        return protocol;
    }

    @Override
    public String onSuccess(byte[] protocol) {
        JSONObject object = new JSONObject();
        try {
            // The switch is true only when byte 8 equals 1. Any other value reads as off.
            object.put("switch", 1 == ByteHelper.calculateHigh(protocol[8]));
            // The short cast makes the 16-bit value signed before dividing by 10. For example, FF
            // 38 becomes -200, which is -20.0.
            object.put("lowTemp", ((float) (short) ByteHelper.calculateHigh(protocol[9], protocol[10]) / 10));
            object.put("highTemp", ((float) (short) ByteHelper.calculateHigh(protocol[11], protocol[12]) / 10));
        } catch (JSONException e) {
            // If a put fails, the JSON keeps only the keys added before the failure, and that
            // partial object is still returned.
            e.printStackTrace();
        }
        return object.toString();
    }

    @Override
    public boolean answer() {
        return true;
    }

    @Override
    public boolean success(byte[] protocol, byte packetCount) {
        return true;
    }
}
