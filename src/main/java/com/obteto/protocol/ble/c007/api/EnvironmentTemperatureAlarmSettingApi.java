/*
 * Builds the command that sets the ambient temperature alarm: an on/off flag plus low and high
 * limits. The limits are sent in tenths of a degree as 16-bit two's complement values. callback
 * accepts a normal acknowledgement, and success always reports true.
 */
package com.obteto.protocol.ble.c007.api;

/**
 * 环境温度告警阈值设置
 */
public class EnvironmentTemperatureAlarmSettingApi extends BaseBleApiService {

    private boolean mSwitch;

    private int mLowTemp;

    private int mHighTemp;

    public EnvironmentTemperatureAlarmSettingApi(int tag, boolean aSwitch, float lowTemp, float highTemp) {
        super(tag);
        this.mSwitch = aSwitch;
        // Scaling by 10 and casting truncates toward zero, so 36.57 becomes 365. A negative value
        // such as -5.5 gives -55, whose abs 55 ^ 0xFFFF is 0xFFC8, plus 1 is 0xFFC9 on the wire.
        this.mLowTemp = (int) (10 * lowTemp);
        if (mLowTemp < 0) {
            this.mLowTemp = (Math.abs(mLowTemp) ^ 0xFFFF) + 1;
        }
        this.mHighTemp = (int) (highTemp * 10);
        if (mHighTemp < 0) {
            this.mHighTemp = (Math.abs(mHighTemp) ^ 0xFFFF) + 1;
        }
    }

    @Override
    public boolean callback(byte[] protocol, byte packetCount) {
        return isNormalAck(protocol, packetCount);
    }

    @Override
    public boolean success(byte[] protocol, byte packetCount) {
        return true;
    }

    @Override
    public byte[] make() {
        byte[] protocol = new byte[]{0x23, 0x01, 0x03, 0x31, 0x00, 0x01, 0x03, (byte) 0xB2, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
        protocol[2] = (byte) makeProtocolLength(protocol);
        protocol[4] = (byte) mTag;
        // Byte 8 is the switch, bytes 9-10 the low limit and bytes 11-12 the high limit, each high
        // byte first. The last byte is the checksum.
        protocol[8] = (byte) (mSwitch ? 1 : 0);
        protocol[9] = (byte) (mLowTemp >> 8);
        protocol[10] = (byte) (mLowTemp);
        protocol[11] = (byte) (mHighTemp >> 8);
        protocol[12] = (byte) (mHighTemp);
        protocol[protocol.length - 1] = makeProtocolCheck(protocol);
        return protocol;
    }

    @Override
    public boolean answer() {
        return true;
    }
}
