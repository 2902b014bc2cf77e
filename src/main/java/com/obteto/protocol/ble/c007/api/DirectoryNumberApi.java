/*
 * Asks the device how many directory entries exist for a data style and the total data length.
 * Both values are stored on the shared ContentMessage for the later directory and package
 * requests. callback only matches the reply's command bytes, success checks the frame is long
 * enough, and onSuccess extracts the two values.
 */
package com.obteto.protocol.ble.c007.api;

import android.util.Log;

import com.obteto.protocol.ble.c007.data.ContentMessage;
import com.obteto.protocol.ble.util.ByteHelper;

/**
 * 获取总目录内容和总数
 */
public class DirectoryNumberApi extends BaseModelApiService<ContentMessage> {

    private ContentMessage mContentMessage;

    public DirectoryNumberApi(int tag, ContentMessage contentMessage) {
        super(tag);
        mContentMessage = contentMessage;
    }

    @Override
    public boolean callback(byte[] protocol, byte packetCount) {
        if (protocol.length <= 7) {
            return false;
        }
        int device = ByteHelper.calculateHigh(protocol[5]);
        int state = ByteHelper.calculateHigh(protocol[6]);
        int orderNumber = ByteHelper.calculateHigh(protocol[7]);
        // Replies are matched only on bytes 5-7 being 0x08, 0xF0 and 0x10.
        return 0x08 == device && 0xF0 == state && 0x10 == orderNumber;
    }

    @Override
    public boolean success(byte[] protocol, byte packetCount) {
        // onSuccess reads through byte 15, so at least 16 bytes are needed.
        return protocol.length > 15;
    }

    @Override
    public byte[] make() {
        byte[] protocol = new byte[]{0x23, 0x01, 0x05, 0x31, 0x00, 0x02, (byte) 0xF0, 0x10, 0x00, 0x00, 0x00};
        protocol[2] = (byte) makeProtocolLength(protocol);
        protocol[4] = (byte) mTag;
        // The style is sent big-endian in bytes 8-9. The last byte is the checksum.
        protocol[8] = (byte) (mContentMessage.getStyle() >> 8);
        protocol[9] = (byte) mContentMessage.getStyle();
        protocol[protocol.length - 1] = makeProtocolCheck(protocol);
        return protocol;
    }

    @Override
    public ContentMessage onSuccess(byte[] protocol) {
        ByteHelper.calculateHigh(protocol[8], protocol[9]);
        // Bytes 10-11 give the directory count and bytes 12-15 the 32-bit total data length, both
        // big-endian.
        int catalogueSize = ByteHelper.calculateHigh(protocol[10], protocol[11]);//目录总数
        int total_distance_utc = ByteHelper.calculateHigh(protocol[12], protocol[13], protocol[14], protocol[15]);//总字节长度
        mContentMessage.setDirectoryCount(catalogueSize);
        mContentMessage.setSumDataLength(total_distance_utc);
        Log.i("DataManager", "总目录数:" + mContentMessage.getDirectoryCount());
        Log.i("DataManager", "总数据长度:" + mContentMessage.getSumDataLength());
        return mContentMessage;
    }

    @Override
    public boolean answer() {
        return true;
    }

    @Override
    public String callbackChannel() {
        return "0000a802-0000-1000-8000-00805f9b34fb";
    }
}
