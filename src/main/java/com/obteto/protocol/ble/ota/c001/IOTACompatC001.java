/*
 * Runs the C001 OTA handshake as a state machine driven by device replies. startPath builds an
 * UpdateHelperC001 with this object as its UpdateInterface listener; dealFileSuccessful then sends
 * a file check. Later replies send keep-speed and start-OTA, the file length, a speed change, and
 * then answers to per-packet data requests through sendData. Progress, completion and failure go
 * to the IOTAListener. A Timer acts as a watchdog: 60 seconds after startPath, reset to 10 seconds
 * before each packet. When it fires it clears isTrigger and reports failure. isTrigger also blocks
 * a second startPath while a session is active.
 */
package com.obteto.protocol.ble.ota.c001;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.obteto.core.util.NoAnswerSingleObserver;
import com.obteto.protocol.ble.ota.IOTACompat;
import com.obteto.protocol.ble.ota.IOTAListener;
import com.obteto.protocol.ble.ota.UpdateInterface;
import com.obteto.protocol.ble.ota.c007.FileDataTemp;
import com.obteto.protocol.ble.ota.c007.IUpdateHelper;
import com.obteto.protocol.ble.ota.c007.OTAFileMessage;
import com.obteto.protocol.ble.util.ByteHelper;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class IOTACompatC001 implements IOTACompat, UpdateInterface {

    private static final String TAG = "IOTACompatC001";

    /**
     * Static, so a path given to startPath replaces the default for every later instance that
     * starts with an empty path.
     */
    private static String mPath;

    static {
        mPath = Environment.getExternalStorageDirectory() + "/outfile";
    }

    /**
     * Holds the current message and packet index, which the request handlers write and sendData
     * and its delayed task read.
     */
    private FileDataTemp mFileDataTemp = new FileDataTemp();
    /**
     * small task
     */
    private Handler mHandler = new Handler(Looper.myLooper());
    /**
     * task start
     */
    private boolean isTrigger = false;
    /**
     * file will be sent
     */
    private IUpdateHelper mIUpdateHelper;
    /**
     * transmission management
     */
    private Runnable mTempRunnable;
    /**
     * send data info
     */
    private OTAProtocolC001 mOTAProtocolC001;

    /**
     * call back info
     */
    private IOTAListener mListener;
    /**
     * total time stop update
     */
    private Timer mOTATimer;

    public IOTACompatC001(OTAProtocolC001 protocol) {
        mOTAProtocolC001 = protocol;
    }

    @Override
    public void startPath(String path, IOTAListener listener) {
        // A call made while a session is active is ignored entirely, keeping the existing listener
        // and helper.
        if (isTrigger) {
            return;
        }
        if (!TextUtils.isEmpty(path)) {
            mPath = path;
        }
        mListener = listener;
        // Built from mPath, which is either the path just given or the last one stored.
        mIUpdateHelper = new UpdateHelperC001(mPath);
        mIUpdateHelper.setUpdateListener(this);
        mIUpdateHelper.dealFile();

        changeBleStatus(true);

        // The first watchdog allows 60000 ms until the first sendData replaces it with a 10 s one.
        startTimer(1000 * 60);
    }

    @Override
    public void bleIntervalReplay(byte[] o) {
        Log.w(TAG, "bleIntervalReplay::   isTrigger OTA::" + isTrigger);
        // Returns only when there is neither a helper nor an active session; if either is present,
        // keep-speed and start-OTA with zero arguments are sent.
        if (mIUpdateHelper == null && !isTrigger) {
            return;
        }
        // NoAnswerSingleObserver discards the reply, so these commands are fire-and-forget and
        // their order of completion is not awaited.
        mOTAProtocolC001.keepBleSpeed().subscribe(new NoAnswerSingleObserver());
        mOTAProtocolC001.startOTA(0, 0, 0).subscribe(new NoAnswerSingleObserver());
    }

    @Override
    public void startOTAReplay(byte[] o) {
        if (mIUpdateHelper == null) {
            return;
        }
        mOTAProtocolC001.fileLength(mIUpdateHelper.getFileLength()).subscribe(new NoAnswerSingleObserver());
    }

    @Override
    public void askMcuFileReplay(byte[] o) {
        if (mIUpdateHelper == null) {
            return;
        }
        changeBleInterval();
    }

    private void changeBleInterval() {
        Log.w("IDataCompatC001", "changeBleInterval::");
        mOTAProtocolC001.changeBleSpeed().subscribe(new NoAnswerSingleObserver());
    }

    @Override
    public void askFileDataReplay(byte[] o) {
        if (mIUpdateHelper == null) {
            return;
        }

        // Bytes 5 to 8 give the requested value, and a result of -1 drops the request; o must have
        // at least 9 bytes.
        int index = ByteHelper.calculateLow(o[5], o[6], o[7], o[8]);
        if (index == -1) return;

        mFileDataTemp.message = mIUpdateHelper.getOTAMessageById(0);
        // Dividing by 16 maps the value to a packet index, e.g. 320 and 328 both select packet 20.
        mFileDataTemp.index = index / 16;

        Log.w("IOTACompatC001", "askFileDataReplay::  index::" + mFileDataTemp.index + " or "
                + (mFileDataTemp.message != null ? mFileDataTemp.message.getmDataCount() : null));
        // If the packet exists, any pending send is removed and the packet goes out after 20 ms;
        // otherwise the watchdog is cancelled, the session is marked idle and failure is reported.
        if (mFileDataTemp.message != null && mFileDataTemp.message.getmDataCount() > mFileDataTemp.index) {
            mHandler.removeCallbacks(mTempRunnable);
            sendData(20);
        } else {
            destroyTimer();
            changeBleStatus(false);
            mListener.onFail();
        }
    }

    @Override
    public void sendFileDataSuccessfully(byte[] o) {
        if (mIUpdateHelper == null) {
            return;
        }
        // The two bytes give the last acknowledged packet, so the next one sent is that index plus
        // one; once it reaches the packet count, nothing further is sent from here.
        int index = ByteHelper.calculateLow(o[0], o[1]);
        mFileDataTemp.index = index + 1;

        if (mFileDataTemp.index >= mFileDataTemp.message.getmDataCount()) {
            return;
        }
        mHandler.removeCallbacks(mTempRunnable);
        sendData(20);
    }

    @Override
    public void fileDataComplete(byte[] o) {
        // Completion reports full progress first, then the result, and only afterwards marks the
        // session idle and cancels the watchdog.
        mListener.onProgress(100, 100);
        mListener.onComplete(0);
        changeBleStatus(false);
        destroyTimer();
    }

    @Override
    public void dealFileSuccessful(OTAFileMessage message) {
        mListener.otaStart();
        byte[] b = message.getmBytes();
        // The first two bytes of the parsed file message are sent as unsigned values (0 to 255)
        // for the device's file check.
        mOTAProtocolC001.checkFile(b[0] & 0xff, b[1] & 0xff).subscribe(new NoAnswerSingleObserver());
    }

    /**
     * send data
     */
    private void sendData(long delayMillis) {
        // Each packet resets the watchdog to 10 s, so 10 s of device silence between requests
        // fails the update.
        startTimer(1000 * 10);
        // Integer percentage of packets done, e.g. index 50 of 200 packets gives 25.
        mListener.onProgress(100, (mFileDataTemp.index * 100 / mFileDataTemp.message
                .getmDataCount()));
        final byte[] bytes = mIUpdateHelper.getDataByIndex(mFileDataTemp.message, mFileDataTemp
                .index);
        // The runnable is stored so the next request can remove it before it fires; bytes are
        // fixed now, but the index is read from mFileDataTemp when the task runs.
        mHandler.postDelayed(mTempRunnable = new Runnable() {
            @Override
            public void run() {
                mOTAProtocolC001.replyAskFileData(mFileDataTemp.index, bytes).subscribe(new NoAnswerSingleObserver());
            }
        }, delayMillis);
    }

    private void changeBleStatus(boolean status) {
        isTrigger = status;
    }

    /**
     * The previous timer is cancelled first so that only one watchdog can fire per instance.
     */
    private void startTimer(long delay) {
        if (mOTATimer != null) {
            mOTATimer.cancel();
        }
        mOTATimer = new Timer();
        mOTATimer.schedule(new OTATask(this), delay);
    }

    /**
     * Runs on the Timer thread; the weak reference keeps a pending watchdog from holding the state
     * machine in memory.
     */
    private static class OTATask extends TimerTask {

        private WeakReference<IOTACompatC001> mTarget;

        public OTATask(IOTACompatC001 compat) {
            mTarget = new WeakReference<>(compat);
        }

        @Override
        public void run() {
            if (mTarget.get() != null) {
                mTarget.get().changeBleStatus(false);
                if (mTarget.get().mListener != null) {
                    mTarget.get().mListener.onFail();
                }
            }
        }
    }

    /**
     * The timer is cancelled but not cleared; startTimer cancels it again harmlessly before
     * replacing it.
     */
    private void destroyTimer() {
        if (mOTATimer != null) {
            mOTATimer.cancel();
        }
    }

}
