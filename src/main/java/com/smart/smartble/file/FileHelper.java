/*
 * Appends batches of text to files under one directory on external storage, doing each write on a
 * pool thread so the caller does not wait. Both writeLog overloads get their file from createFile,
 * which makes the directory and the file on first use. They then open a FileWriter in append mode
 * and put a newline before every entry. An IOException is caught and printed, not passed back to
 * the caller.
 */
package com.smart.smartble.file;

import android.os.Environment;
import android.util.Log;

import com.smart.smartble.rsult.BLECommandMode;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

public class FileHelper {

    private static final String TAG = "FileHelper";

    public static final String LOG = "LOG";
    /**
     * Computed once when the class loads; file names are appended straight after it, so the
     * trailing slash must stay.
     */
    public static String mPath = Environment
            .getExternalStorageDirectory() + "/SMART/";

    /**
     * write log to sdcard
     *
     * @param logs
     */
    public void writeLog(final List<String> logs) {
        // The list is read later on a pool thread, so callers should pass a list they will not
        // change afterwards, as LogMessage and JsonMessage do by passing copies.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                File file = createFile(FileHelper.LOG);
                if (file != null) {
                    try {
                        // Append mode keeps earlier batches; each call adds to the end of the same
                        // LOG file.
                        FileWriter fw = new FileWriter(file, true);
                        try {
                        for (int i = 0; i < logs.size(); i++) {
                            String log = logs.get(i);
                            Log.w(TAG, "writeLog::" + log);

                            fw.write("\n" + log);
                        }
                        } finally {
                            // Closing in finally releases the writer even when a write throws part
                            // way through the list.
                            fw.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        Log.w(TAG, "writeLog::" + e.toString());
                    }
                }
            }
        });
    }

    /**
     * create the file under mPath if it does not exist yet
     *
     * @param fileName
     * @return
     */
    private File createFile(String fileName) {
        File file = new File(mPath);
        if (!file.exists())
            file.mkdir();
        // The name is joined to mPath with no separator, which is why mPath ends in a slash.
        File file1 = new File(mPath + fileName);
        if (!file1.exists()) {
            try {
                file1.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file1;
    }

    /**
     * Here jsonlog is the file name (JsonMessage passes "JSONLOG"), not content; each record is
     * written through its multi-line toString.
     */
    public void writeLog(final List<BLECommandMode> bleCommandModes, final String jsonlog) {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                File file = createFile(jsonlog);
                if (file != null) {
                    try {
                        FileWriter fw = new FileWriter(file, true);
                        try {
                        for (int i = 0; i < bleCommandModes.size(); i++) {
                            BLECommandMode command = bleCommandModes.get(i);
                            fw.write("\n" + command.toString());
                        }
                        } finally {
                            fw.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
