/*
 * Downloads the samples of one directory entry from the device, packet by packet, and turns them
 * into timestamped DataMsg records. The constructor picks the directory entry at the message's
 * current package index. callback first waits for a matching reply header (checkCallback). After
 * that it feeds every frame to receivePackage, which decodes samples by data style and counts the
 * accepted packets. Once the accepted-packet count reaches the directory's package count,
 * onSuccess appends the samples to the shared ContentMessage and moves its package index on, so
 * the next instance built from the same message targets the next directory entry.
 */
package com.obteto.protocol.ble.c007.api;

import com.obteto.core.util.LogUtils;
import com.obteto.protocol.ble.c007.data.ContentMessage;
import com.obteto.protocol.ble.model.DataMsg;
import com.obteto.protocol.ble.model.DirectoryContentModel;
import com.obteto.protocol.ble.util.ByteHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 数据分包获取指令服务
 */
public class ContentPackageApi extends BaseModelApiService<ContentMessage> {

    /**
     * Style codes are compared with bytes 2-3 of each data packet. Each code selects a sample
     * layout (2-byte, 1-byte or 8-byte records) and a time step in receivePackage.
     */
    private static final int STEP_STYLE = 0;
    private static final int SLEEP_STYLE = 1;
    private static final int HEART_RATE_STYLE = 2;
    private static final int BLOOD_PRESSURE_STYLE = 6;
    private static final int INFRARED_TEMP_STYLE = 8;
    private static final int ENVIRONMENT_TEMP_STYLE = 9;
    private static final int AIR_PRESSURE_STYLE = 10;

    /**
     * The packet index receivePackage expects next, starting at 0. It also equals the number of
     * packets accepted so far, which callback compares with the directory's package count.
     */
    private int mIndex;

    /**
     * Becomes true once a reply passes checkCallback. Until then frames are only checked;
     * afterwards every frame is parsed as a data packet.
     */
    private boolean mSuccess;

    private ContentMessage mContentMessage;

    private DirectoryContentModel mDirectoryContentModel;

    /**
     * Samples parsed so far. Its size is also written into bytes 14-15 of the request built by
     * make().
     */
    private List<DataMsg> mDataMsgs = new ArrayList<>();

    public ContentPackageApi(int tag, ContentMessage contentMessage) {
        super(tag);
        this.mContentMessage = contentMessage;
        // getDirectoryPackageIndex must be a valid index into getContents(), otherwise the list
        // lookup throws.
        this.mDirectoryContentModel = this.mContentMessage.getContents().get(this.mContentMessage.getDirectoryPackageIndex());
    }

    @Override
    public boolean callback(byte[] protocol, byte packetCount) {
        // The frame that sets mSuccess is not parsed as data, so the first data packet is expected
        // on the next frame.
        if (!this.mSuccess) {
            this.mSuccess = checkCallback(protocol);
        } else {
            receivePackage(protocol);
        }
        // Completion needs both the header reply and exactly getCount() accepted packets. For
        // example, a count of 3 finishes after packets 0, 1 and 2 have been received in order.
        return this.mSuccess && this.mIndex == mDirectoryContentModel.getCount();
    }

    private void receivePackage(byte[] protocol) {
        // Bytes 0-1 carry the packet number and bytes 2-3 the style. Samples start at byte 4.
        int index = ByteHelper.calculateHigh(protocol[0], protocol[1]);
        int style = ByteHelper.calculateHigh(protocol[2], protocol[3]);
        // Only the exact next packet is accepted. A gap or repeat is logged and mIndex stays put,
        // so callback cannot complete until the expected index arrives.
        if (index == mIndex) {
            // getTimezoneOffset gives minutes west of UTC, so UTC+8 yields -480. That becomes -8,
            // then 8, then 28800 seconds, which is subtracted from every timestamp below.
            int timeZone = ((new Date().getTimezoneOffset() / 60) * -1) * 60 * 60;
            // Step and sleep use 2-byte samples 5 minutes apart, 8 per packet. Example: packet 2,
            // sample at i=8 gives 2 + 16 = 18, so the timestamp is utc + 5400 - timeZone.
            if (style == STEP_STYLE || SLEEP_STYLE == style) {
                for (int i = 4; i < protocol.length; i += 2) {
                    // 0xFFFF marks the end of the valid data
                    if (0xFF == ByteHelper.calculateHigh(protocol[i]) && 0xFF == ByteHelper.calculateHigh(protocol[i + 1])) {
                        break;
                    }
                    int data = ByteHelper.calculateHigh(protocol[i], protocol[i + 1]);
                    int numberIndex = ((i - 4) / 2) + (index * DirectoryContentApi.PER_COUNT / 2);
                    mDataMsgs.add(new DataMsg(style, data, mDirectoryContentModel.getUtc() + (numberIndex * 5 * 60) - timeZone));
                }
                mIndex++;
            } else if (HEART_RATE_STYLE == style) {
                // Heart rate uses one byte per sample at 2-minute spacing, 16 per packet. A single
                // 0xFF byte ends the data.
                for (int i = 4; i < protocol.length; i++) {
                    if (0xFF == ByteHelper.calculateHigh(protocol[i])) {
                        break;
                    }
                    int data = ByteHelper.calculateHigh(protocol[i]);
                    int numberIndex = ((i - 4) / 1) + (index * DirectoryContentApi.PER_COUNT);
                    mDataMsgs.add(new DataMsg(style, data, mDirectoryContentModel.getUtc() + (numberIndex * 2 * 60) - timeZone));
                }
                mIndex++;
            } else if (BLOOD_PRESSURE_STYLE == style) {
                // Blood pressure records are 8 bytes each: two 16-bit readings followed by their
                // own 32-bit timestamp. The directory utc is not used for this style.
                for (int i = 4; i < protocol.length; i += 8) {
                    if (0xFF == ByteHelper.calculateHigh(protocol[i]) && 0xFF == ByteHelper.calculateHigh(protocol[i + 1])) {
                        break;
                    }
                    int blood1 = ByteHelper.calculateHigh(protocol[i], protocol[i + 1]);
                    int blood2 = ByteHelper.calculateHigh(protocol[i + 2], protocol[i + 3]);
                    long utc = ByteHelper.calculateHigh(protocol[i + 4], protocol[i + 5], protocol[i + 6], protocol[i + 7]);
                    mDataMsgs.add(new DataMsg(style, blood1, blood2, utc - timeZone));
                }
                mIndex++;
            } else if (INFRARED_TEMP_STYLE == style) {
                // The temperature and pressure styles space samples by the directory's
                // getPerTime() instead of a fixed step.
                for (int i = 4; i < protocol.length; i += 2) {
                    if (0xFF == ByteHelper.calculateHigh(protocol[i]) && 0xFF == ByteHelper.calculateHigh(protocol[i + 1])) {
                        break;
                    }
                    int data = ByteHelper.calculateHigh(protocol[i], protocol[i + 1]);
                    int numberIndex = ((i - 4) / 2) + (index * DirectoryContentApi.PER_COUNT / 2);
                    mDataMsgs.add(new DataMsg(style, data, mDirectoryContentModel.getUtc() + (numberIndex * mDirectoryContentModel.getPerTime()) - timeZone));
                }
                mIndex++;
            } else if (ENVIRONMENT_TEMP_STYLE == style) {
                for (int i = 4; i < protocol.length; i += 2) {
                    if (0xFF == ByteHelper.calculateHigh(protocol[i]) && 0xFF == ByteHelper.calculateHigh(protocol[i + 1])) {
                        break;
                    }
                    int data;
                    // negative values are sent as two's complement
                    if (protocol[i] >> 7 == -1) {
                        data = 0 - ((ByteHelper.calculateHigh(protocol[i], protocol[i + 1]) ^ 0xFFFF) + 1);
                    } else {
                        data = ByteHelper.calculateHigh(protocol[i], protocol[i + 1]);
                    }
                    int numberIndex = ((i - 4) / 2) + (index * DirectoryContentApi.PER_COUNT / 2);
                    mDataMsgs.add(new DataMsg(style, data, mDirectoryContentModel.getUtc() + (numberIndex * mDirectoryContentModel.getPerTime()) - timeZone));
                }
                mIndex++;
            } else if (AIR_PRESSURE_STYLE == style) {
                for (int i = 4; i < protocol.length; i += 2) {
                    if (0xFF == ByteHelper.calculateHigh(protocol[i]) && 0xFF == ByteHelper.calculateHigh(protocol[i + 1])) {
                        break;
                    }
                    int data = ByteHelper.calculateHigh(protocol[i], protocol[i + 1]);
                    int numberIndex = ((i - 4) / 2) + (index * DirectoryContentApi.PER_COUNT / 2);
                    // The raw value is divided by 10 with integer division, so 10135 is stored as
                    // 1013.
                    mDataMsgs.add(new DataMsg(style, data / 10, mDirectoryContentModel.getUtc() + (numberIndex * mDirectoryContentModel.getPerTime()) - timeZone));
                }
                mIndex++;
            }
            // This log runs for any style, including unknown ones, which leave mIndex unchanged.
            LogUtils.debug("DataManager", "分包数据收到" + index + "包,总共有" + mDirectoryContentModel.getCount() + "包");
        } else {
            LogUtils.debug("DataManager", "分包数据发生丢失");
        }
    }

    private boolean checkCallback(byte[] protocol) {
        // Bytes 5-7 are read below, so frames of 7 bytes or fewer are rejected.
        if (protocol.length <= 7) {
            return false;
        }
        int device = ByteHelper.calculateHigh(protocol[5]);
        int state = ByteHelper.calculateHigh(protocol[6]);
        int orderNumber = ByteHelper.calculateHigh(protocol[7]);
        // The reply must carry 0x08, 0xF0 and 0x12 in bytes 5-7 and also pass checkFlow.
        boolean isContentPackageCallback = 0x08 == device && 0xF0 == state && 0x12 == orderNumber;
        boolean isFlow = checkFlow(protocol);
        return isContentPackageCallback && isFlow;
    }

    @Override
    public boolean success(byte[] protocol, byte packetCount) {
        return mSuccess;
    }

    @Override
    public byte[] make() {
        // Layout: byte 2 is the length, byte 4 the tag, bytes 8-9 the style, bytes 10-13 the
        // directory utc (big-endian), bytes 14-15 the count of samples parsed so far, and the last
        // byte the checksum.
        byte[] protocol = new byte[]{0x23, 0x01, 0x0B, 0x31, 0x00, 0x02, (byte) 0xF0, 0x12, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
        protocol[2] = (byte) makeProtocolLength(protocol);
        protocol[4] = (byte) mTag;
        protocol[8] = (byte) (mContentMessage.getStyle() >> 8);
        protocol[9] = (byte) (mContentMessage.getStyle());
        protocol[10] = (byte) (mDirectoryContentModel.getUtc() >> 24);
        protocol[11] = (byte) (mDirectoryContentModel.getUtc() >> 16);
        protocol[12] = (byte) (mDirectoryContentModel.getUtc() >> 8);
        protocol[13] = (byte) (mDirectoryContentModel.getUtc());
        protocol[14] = (byte) (mDataMsgs.size() >> 8);
        protocol[15] = (byte) (mDataMsgs.size());
        protocol[protocol.length - 1] = makeProtocolCheck(protocol);
        return protocol;
    }

    @Override
    public ContentMessage onSuccess(byte[] protocol) {
        // Samples are appended to the shared message, not replaced. Advancing the package index
        // makes the next instance read the following directory entry.
        mContentMessage.getDatas().addAll(mDataMsgs);
        mContentMessage.setDirectoryPackageIndex(mContentMessage.getDirectoryPackageIndex() + 1);
        return mContentMessage;
    }

    @Override
    public boolean answer() {
        return true;
    }
}
