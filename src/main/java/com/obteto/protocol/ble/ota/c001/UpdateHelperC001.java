/*
 * Reads a firmware image into memory and serves it to the OTA transfer in 16-byte pieces. dealFile
 * must run first, because it sets mMessage for the getters and for the listener. Before that call
 * the length is 0 and the message is null.
 */
package com.obteto.protocol.ble.ota.c001;

import com.obteto.protocol.ble.ota.UpdateInterface;
import com.obteto.protocol.ble.ota.c007.IUpdateHelper;
import com.obteto.protocol.ble.ota.c007.OTAFileMessage;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * Loads the firmware image (the path itself, or the first file in that folder) and cuts it into
 * 16-byte chunks.
 */
public class UpdateHelperC001 implements IUpdateHelper {

    private static final int CHUNK = 16;
    private final String mPath;
    private UpdateInterface mListener;
    private OTAFileMessage mMessage;

    public UpdateHelperC001(String path) {
        mPath = path;
    }

    @Override
    public void setUpdateListener(UpdateInterface listener) {
        mListener = listener;
    }

    @Override
    public void dealFile() {
        File file = new File(mPath);
        // A folder stands for its first listed file, in no set order. An empty folder, a missing
        // path or a non-file entry returns without telling the listener.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            file = files == null || files.length == 0 ? null : files[0];
        }
        if (file == null || !file.isFile()) {
            return;
        }
        byte[] bytes = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            // A read may return fewer bytes than asked, so it loops until the array is full or the
            // stream ends.
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        } catch (IOException e) {
            return;
        }
        // The chunk count rounds up, so 35 bytes give 3 chunks.
        mMessage = new OTAFileMessage(bytes, (bytes.length + CHUNK - 1) / CHUNK);
        if (mListener != null && bytes.length >= 2) {
            mListener.dealFileSuccessful(mMessage);
        }
    }

    @Override
    public int getFileLength() {
        return mMessage == null ? 0 : mMessage.getmBytes().length;
    }

    @Override
    public OTAFileMessage getOTAMessageById(int id) {
        return mMessage;
    }

    @Override
    public byte[] getDataByIndex(OTAFileMessage message, int index) {
        byte[] bytes = message.getmBytes();
        // Index 2 of a 35-byte image copies bytes 32 to 34, and a later index throws.
        int from = index * CHUNK;
        return Arrays.copyOfRange(bytes, from, Math.min(bytes.length, from + CHUNK));
    }
}
