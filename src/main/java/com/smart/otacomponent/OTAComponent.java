/*
 * One OTAComponent per SmartManager runs a firmware transfer. startPath reads the file on a pool
 * thread and posts the result to the main thread. There it wraps the data in an OTAFileMessage
 * with the next id and asks the band to start through OTACompat. Replies then come through
 * dealAction to OTACompat, which calls onStart, onProgress, onComplete or onFail. mTemp holds the
 * file, the current packet index and the flow, shared with OTACompat; onComplete and onFail clear
 * it and the path, after which dealAction ignores every reply except a refused start.
 */
package com.smart.otacomponent;

import android.os.Handler;
import android.os.Looper;

import com.smart.otacomponent.listener.IOTAListener;
import com.smart.otacomponent.listener.UpdateInterface;
import com.smart.smartble.SmartManager;
import com.smart.smartble.component.AbComponent;
import com.smart.smartble.event.Action;
import com.smart.smartble.event.SmartAction;
import com.smart.smartble.file.ThreadPoolManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Firmware update over the band link (protocol in OTACompat): reads the file, hands it to the band
 * packet by packet and reports start, progress (percent, seconds so far), end or failure.
 * intoDfu() restarts the band in its DFU loader for a Nordic DFU update instead.
 */
public class OTAComponent extends AbComponent implements UpdateInterface {

    /**
     * Holds the component for the last manager passed to getInstance.
     */
    private static OTAComponent sInstance;

    private final IOTACompat mCompat = new OTACompat();
    private final List<IOTAListener> mListeners = new CopyOnWriteArrayList<>();
    /**
     * A main-looper handler, so file results and the start request that follows run on the main
     * thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    final FileDataTemp mTemp = new FileDataTemp();
    /**
     * The path of the transfer in progress; start() reuses it, and onComplete and onFail clear it.
     */
    private String mPath;
    /**
     * Set in onStart; the seconds reported with progress count from here.
     */
    private long mStartTime;

    private OTAComponent(SmartManager sm) {
        super(sm);
    }

    public static synchronized OTAComponent getInstance(SmartManager sm) {
        if (sInstance == null || sInstance.mSmartManager != sm) {
            sInstance = new OTAComponent(sm);
            sInstance.registerComponent();
        }
        return sInstance;
    }

    @Override
    protected void registerComponent() {
        mSmartManager.registerComponent(this);
    }

    @Override
    protected void unRegisterComponent() {
        mSmartManager.unRegisterComponent(this);
    }

    @Override
    public void start() {
        // Restarts a transfer that has not ended yet; with no path it does nothing.
        if (mPath != null) {
            startPath(mPath);
        }
    }

    public void startPath(final String path) {
        mPath = path;
        // Listeners hear dealFile before reading begins.
        for (IOTAListener listener : mListeners) {
            listener.dealFile();
        }
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                final byte[] data = read(path);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A missing or unreadable file gives null, and an empty file a zero-length
                        // array; either fails the update.
                        if (data == null || data.length == 0) {
                            onFail();
                        } else {
                            // Each new transfer takes the id after the last one used.
                            dealFileSuccessful(new OTAFileMessage(mTemp.id + 1, data));
                        }
                    }
                });
            }
        });
    }

    private static byte[] read(String path) {
        File file = new File(path);
        try (FileInputStream in = new FileInputStream(file)) {
            // The array is sized from the file length. The loop repeats because read may return
            // fewer bytes than asked, and it stops at the end of the stream.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return data;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void dealFileSuccessful(OTAFileMessage message) {
        mTemp.message = message;
        mTemp.id = message.getId();
        mTemp.index = 0;
        // The index is reset so a new transfer starts at packet 0; OTACompat sends the start
        // request from mTemp.message.
        mCompat.startPath(mSmartManager, mPath, this);
    }

    public void intoDfu() {
        mSmartManager.sendAction(mSmartManager.getFactory().buildSmartAction(Action.REQUEST_ACTION_INTO_DFU));
    }

    @Override
    public void dealAction(SmartAction smartAction) {
        Action action = smartAction.getAction();
        // A refused start comes back as NONE, and byte 2 of the raw packet, read as an Action
        // ordinal, shows it answers START_OTA, so OTACompat reports the failure. Any other reply
        // that arrives with no file in progress is dropped.
        if (action == Action.NONE && (smartAction.getBytes()[2] & 0xFF) == Action.REQUEST_ACTION_START_OTA.ordinal()) {
            mCompat.startOTAReplay(mSmartManager, this, smartAction);
        } else if (mTemp.message == null) {
            return;
        }
        switch (action) {
            case REQUEST_ACTION_START_OTA:
                mCompat.startOTAReplay(mSmartManager, this, smartAction);
                break;
            case REQUEST_ACTION_ASK_FILE_DATA:
                mCompat.askFileDataReplay(mSmartManager, this, smartAction);
                break;
            case REQUEST_ACTION_ASK_MCU_FILE:
            case REQUEST_ACTION_ASK_MCU_FILE_STATUS:
                mCompat.askMcuFileReplay(mSmartManager, this, smartAction);
                break;
            case REQUEST_ACTION_SET_OTA_END:
                mCompat.fileDataComplete(mSmartManager, this, smartAction);
                break;
            case REQUEST_ACTION_CHANGE_BLE_INTERVAL:
                mCompat.bleIntervalReplay(mSmartManager, this, smartAction);
                break;
            default:
                break;
        }
    }

    void onStart() {
        mStartTime = System.currentTimeMillis();
        for (IOTAListener listener : mListeners) {
            listener.otaStart();
        }
    }

    void onProgress(int packets) {
        // Percent of packets sent, by integer division: 2 of 3 gives 66. Math.max keeps a zero
        // packet count from dividing by zero.
        int progress = packets * 100 / Math.max(1, mTemp.message.getPacketCount());
        int seconds = (int) ((System.currentTimeMillis() - mStartTime) / 1000);
        for (IOTAListener listener : mListeners) {
            listener.onProgress(progress, seconds);
        }
    }

    void onComplete() {
        // Clearing the message makes dealAction ignore later transfer replies.
        mTemp.message = null;
        mPath = null;
        for (IOTAListener listener : mListeners) {
            listener.onComplete(1);
        }
    }

    void onFail() {
        mTemp.message = null;
        mPath = null;
        for (IOTAListener listener : mListeners) {
            listener.onFail();
        }
    }

    public void addOTAListener(IOTAListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeOTAListener(IOTAListener listener) {
        mListeners.remove(listener);
    }
}
