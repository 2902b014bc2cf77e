/*
 * Asks the device to delete the data of one directory entry, chosen by the message's delete index
 * and identified by its UTC start time. callback accepts a reply only if its command bytes match
 * and it echoes the same UTC. success then reads the result flag. onSuccess moves the delete index
 * on, so a new instance built from the same message targets the next directory entry.
 */
package com.obteto.protocol.ble.c007.api;

import android.util.Log;

import com.obteto.protocol.ble.c007.data.ContentMessage;
import com.obteto.protocol.ble.model.DirectoryContentModel;
import com.obteto.protocol.ble.util.ByteHelper;

/**
 * 删除单条数据
 */
public class DeleteDataByUtcApi extends BaseModelApiService<ContentMessage> {

    private ContentMessage mContentMessage;

    private DirectoryContentModel mDirectoryContentModel;

    public DeleteDataByUtcApi(int tag, ContentMessage contentMessage) {
        super(tag);
        mContentMessage = contentMessage;
        // getDirectoryDeleteIndex must be a valid index into getContents().
        mDirectoryContentModel = mContentMessage.getContents().get(mContentMessage.getDirectoryDeleteIndex());
    }

    @Override
    public boolean callback(byte[] protocol, byte packetCount) {
        // Bytes 10-13 are read below, so the reply needs at least 15 bytes.
        if (protocol.length <= 14) {
            return false;
        }
        int device = ByteHelper.calculateHigh(protocol[5]);
        int state = ByteHelper.calculateHigh(protocol[6]);
        int orderNumber = ByteHelper.calculateHigh(protocol[7]);
        int utc = ByteHelper.calculateHigh(protocol[10], protocol[11], protocol[12], protocol[13]);
        // Matching the echoed UTC against this entry keeps a reply for a different directory from
        // being taken as this deletion's answer.
        boolean isDelete = 0x80 == device && 0xF0 == state && 0x32 == orderNumber && utc == mDirectoryContentModel.getUtc();
        return isDelete;
    }

    @Override
    public boolean success(byte[] protocol, byte packetCount) {
        if (protocol.length <= 14) {
            return false;
        }
        // Byte 14 is the result flag: 0 means the device reports success, and any other value
        // fails.
        int successFailureFlag = ByteHelper.calculateHigh(protocol[14]);
        return successFailureFlag == 0;
    }

    @Override
    public byte[] make() {
        // Bytes 8-9 hold the style and bytes 10-13 the entry's UTC, big-endian. The last byte is
        // the checksum.
        byte[] protocol = new byte[]{0x23, 0x01, 0x09, 0x31, 0x00, 0x04, (byte) 0xF0, 0x32, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
        protocol[4] = (byte) mTag;
        protocol[8] = (byte) (mContentMessage.getStyle() >> 8);
        protocol[9] = (byte) (mContentMessage.getStyle());
        protocol[10] = (byte) (mDirectoryContentModel.getUtc() >> 24);
        protocol[11] = (byte) (mDirectoryContentModel.getUtc() >> 16);
        protocol[12] = (byte) (mDirectoryContentModel.getUtc() >> 8);
        protocol[13] = (byte) (mDirectoryContentModel.getUtc());
        protocol[protocol.length - 1] = makeProtocolCheck(protocol);
        return protocol;
    }

    @Override
    public ContentMessage onSuccess(byte[] protocol) {
        Log.i("DataManager", "删除" + mContentMessage.getDirectoryDeleteIndex() +
                "目录:" + mDirectoryContentModel.getUtc());
        // Advancing the delete index makes the next instance delete the following directory entry.
        mContentMessage.setDirectoryDeleteIndex(mContentMessage.getDirectoryDeleteIndex() + 1);
        return mContentMessage;
    }

    @Override
    public boolean answer() {
        return true;
    }
}
