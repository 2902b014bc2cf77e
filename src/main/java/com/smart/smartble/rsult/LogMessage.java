/*
 * Turns a message and a byte array into a timestamped log line and buffers it. Once 50 lines are
 * held, a copy goes to FileHelper to be appended to the LOG file, and the buffer is cleared.
 */
package com.smart.smartble.rsult;

import com.smart.smartble.file.FileHelper;
import com.smart.smartble.utils.ByteToString;
import com.smart.smartble.utils.TimeHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LogMessage {

    private List<String> mLogs = new ArrayList<>();

    private FileHelper mFileHelper;

    /**
     * @param message
     * @param value
     */
    public void dealLog(String message, byte[] value) {
        StringBuffer logString = new StringBuffer();
        logString.append(TimeHelper.getDateString(new Date(),
                "yyyy-MM-dd HH:mm:ss.SSS")).append(message + ByteToString.byteToString(value));
        //添加缓存

        saveTempLog(logString.toString());
        writeFile();

    }

    /**
     * save temp message to temp
     *
     * @param logString
     */
    public void saveTempLog(String logString) {
        // Does not flush; lines added only through here are written when a later dealLog call
        // reaches the threshold.
        mLogs.add(logString);
    }

    /**
     * the log message is full
     * begin to write to file
     */
    private void writeFile() {
        // Flushes at exactly 50 lines, so each batch normally holds 50. JsonMessage instead waits
        // for more than 50.
        if (mLogs.size() >= 50) {
            // A copy is passed because the write happens later on a pool thread, while mLogs is
            // cleared right after.
            List<String> arrays = new ArrayList<>();
            arrays.addAll(mLogs);
            getFileHelper().writeLog(arrays);
            mLogs.clear();
        }

    }

    /**
     * initialize file helper
     *
     * @return
     */
    private FileHelper getFileHelper() {
        if (mFileHelper == null) {
            mFileHelper = new FileHelper();
        }
        return mFileHelper;
    }
}
