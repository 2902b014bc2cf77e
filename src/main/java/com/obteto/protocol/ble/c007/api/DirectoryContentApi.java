/*
 * Requests one directory entry for a data style and parses its header into a
 * DirectoryContentModel. make sends the number of entries already collected as the requested
 * position, and onSuccess appends the parsed entry to the shared ContentMessage. Because of that
 * append, each successful round asks for the next entry. callback checks the reply's command bytes
 * and flow, and success only checks that the frame is long enough to parse.
 */
package com.obteto.protocol.ble.c007.api;

import android.util.Log;

import com.obteto.protocol.ble.c007.data.ContentMessage;
import com.obteto.protocol.ble.model.DirectoryContentModel;
import com.obteto.protocol.ble.util.ByteHelper;

/**
 * 获取目录内容服务
 */
public class DirectoryContentApi extends BaseModelApiService<ContentMessage> {

    /**
     * Unit codes from the high nibble of byte 14, mapped to seconds by onSamplingInterval.
     */
    private static final int MS_1 = 0x02;
    private static final int S_1 = 0x03;
    private static final int MS_10 = 0x05;
    private static final int S_10 = 0x06;
    private static final int US_1 = 0x01;
    private static final int US_10 = 0x04;
    /**
     * Samples per data packet. ContentPackageApi also uses it to place samples in time.
     */
    public static final int PER_COUNT = 16;

    private ContentMessage mContentMessage;

    public DirectoryContentApi(int tag, ContentMessage contentMessage) {
        super(tag);
        this.mContentMessage = contentMessage;
    }

    @Override
    public boolean callback(byte[] protocol, byte packetCount) {
        if (protocol.length <= 7) {
            return false;
        }
        int device = ByteHelper.calculateHigh(protocol[5]);
        int state = ByteHelper.calculateHigh(protocol[6]);
        int orderNumber = ByteHelper.calculateHigh(protocol[7]);
        boolean isDirectoryContentCallback = 0x08 == device && 0xF0 == state && 0x11 == orderNumber;
        boolean isFlow = checkFlow(protocol);
        return isDirectoryContentCallback && isFlow;
    }

    @Override
    public boolean success(byte[] protocol, byte packetCount) {
        // onSuccess reads up to byte 16, so at least 17 bytes are required.
        return protocol.length > 16;
    }

    @Override
    public byte[] make() {
        byte[] protocol = new byte[]{0x23, 0x01, 0x07, 0x31, 0x00, 0x02, (byte) 0xF0, 0x11, 0x00, 0x00, 0x00, 0x00, 0x00};
        protocol[2] = (byte) makeProtocolLength(protocol);
        protocol[4] = (byte) mTag;
        protocol[8] = (byte) (mContentMessage.getStyle() >> 8);
        protocol[9] = (byte) (mContentMessage.getStyle());
        // The requested entry position is the count already stored in contents: 0 for the first
        // request, 1 after one success, and so on.
        protocol[10] = (byte) ((mContentMessage.getContents().size()) >> 8);
        protocol[11] = (byte) mContentMessage.getContents().size();
        protocol[protocol.length - 1] = makeProtocolCheck(protocol);
        return protocol;
    }

    @Override
    public ContentMessage onSuccess(byte[] protocol) {
        // Bytes 8-11 hold the start UTC and bytes 12-13 the total sample count.
        int utc = ByteHelper.calculateHigh(protocol[8], protocol[9], protocol[10], protocol[11]);
        int total_data_num = ByteHelper.calculateHigh(protocol[12], protocol[13]);
        // The high nibble of byte 14 selects the unit, and its low nibble plus byte 15 form a
        // 12-bit multiplier. For example, 0x30 0x3C gives unit 3 (seconds) times 60, so 60 s. The
        // int cast truncates, so any interval under one second becomes 0.
        int samplingInterval = (int) onSamplingInterval(protocol[14] >> 4, ByteHelper.calculateHigh((byte) (protocol[14] & 0x0F), protocol[15]));
        int dataType = ByteHelper.calculateHigh(protocol[16]);
        // Package count is the sample count divided by 16, rounded up: 33 samples give 2 + 1 = 3
        // packages.
        int packageCount = total_data_num / PER_COUNT + (total_data_num % PER_COUNT > 0 ? 1 : 0);
        DirectoryContentModel directoryContentModel = new DirectoryContentModel(utc, total_data_num, samplingInterval, dataType, packageCount);
        Log.i("DataManager", "目录" + mContentMessage.getContents().size() + "内容:" +
                directoryContentModel.toString());
        // Appending here is what makes the next make() request the following entry.
        mContentMessage.getContents().add(directoryContentModel);
        return mContentMessage;
    }

    private double onSamplingInterval(int step, int data) {
        double interval = 0;
        // A byte with its top bit set shifts to a negative code, which falls through to the
        // default ten-second unit.
        switch (step) {
            case US_1://1us
                interval = Math.pow(10, -6) * 1 * data;
                break;
            case US_10://10us
                interval = Math.pow(10, -6) * 10 * data;
                break;
            case MS_1://1ms
                interval = Math.pow(10, -3) * 1 * data;
                break;
            case MS_10://10ms
                interval = Math.pow(10, -3) * 10 * data;
                break;
            case S_1://1s
                interval = 1 * data;
                break;
            case S_10://10s
            default:
                interval = 10 * data;
                break;
        }
        return interval;
    }

    @Override
    public boolean answer() {
        return true;
    }
}
