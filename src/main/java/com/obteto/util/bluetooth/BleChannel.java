/*
 * Describes one GATT service: its main service, a notify channel and an ordered list of write
 * channels, with a cursor that selects the current write channel.
 */
package com.obteto.util.bluetooth;

public class BleChannel {

    private String mMainService;
    private String[] mWriteChannels;
    private String mNotifyChannel;
    private int mIndex;

    BleChannel(String mainService, String[] writeChannels, String notifyChannel){
        mMainService = mainService;
        mWriteChannels = writeChannels;
        mNotifyChannel = notifyChannel;
    }

    public String getMainService() {
        return mMainService;
    }

    public String[] getWriteChannels() {
        return mWriteChannels;
    }

    public String getNotifyChannel() {
        return mNotifyChannel;
    }

    /**
     * With two write channels, two addIndex calls move the cursor to 2 and this returns "".
     * writeChannels must not be null.
     */
    public String getWriteChannel(){
        return mIndex >= mWriteChannels.length ? "" : mWriteChannels[mIndex];
    }

    public void clearIndex(){
        mIndex = 0;
    }

    public void addIndex(){
        mIndex++;
    }
}
