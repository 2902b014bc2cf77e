/*
 * Holds the progress of reading one style of stored samples from the band: the number of
 * directories, the total data length, which directory is being read or deleted, the directory
 * entries and the samples decoded so far. It has no logic of its own; its callers set the counters
 * and fill the lists.
 */
package com.obteto.protocol.ble.c007.data;

import com.obteto.protocol.ble.model.DataMsg;
import com.obteto.protocol.ble.model.DirectoryContentModel;

import java.util.ArrayList;
import java.util.List;

/**
 * State of one data read: the directories the band lists for a style, which one is being read
 * or deleted, and the samples collected so far.
 */
public class ContentMessage {

    private final int mStyle;
    /**
     * The four counters start at 0 until they are set.
     */
    private int mDirectoryCount;
    private int mSumDataLength;
    private int mDirectoryPackageIndex;
    private int mDirectoryDeleteIndex;
    /**
     * Both lists are created once and returned as the same objects, so callers add to them in
     * place.
     */
    private final List<DirectoryContentModel> mContents = new ArrayList<>();
    private final List<DataMsg> mDatas = new ArrayList<>();

    public ContentMessage(int style) {
        mStyle = style;
    }

    public int getStyle() {
        return mStyle;
    }

    public int getDirectoryCount() {
        return mDirectoryCount;
    }

    public void setDirectoryCount(int directoryCount) {
        mDirectoryCount = directoryCount;
    }

    public int getSumDataLength() {
        return mSumDataLength;
    }

    public void setSumDataLength(int sumDataLength) {
        mSumDataLength = sumDataLength;
    }

    public int getDirectoryPackageIndex() {
        return mDirectoryPackageIndex;
    }

    public void setDirectoryPackageIndex(int directoryPackageIndex) {
        mDirectoryPackageIndex = directoryPackageIndex;
    }

    public int getDirectoryDeleteIndex() {
        return mDirectoryDeleteIndex;
    }

    public void setDirectoryDeleteIndex(int directoryDeleteIndex) {
        mDirectoryDeleteIndex = directoryDeleteIndex;
    }

    public List<DirectoryContentModel> getContents() {
        return mContents;
    }

    public List<DataMsg> getDatas() {
        return mDatas;
    }
}
