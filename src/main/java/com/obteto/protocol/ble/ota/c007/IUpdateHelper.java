/*
 * Contract for loading a firmware image, reporting it to an UpdateInterface and reading it chunk
 * by chunk.
 */
package com.obteto.protocol.ble.ota.c007;

import com.obteto.protocol.ble.ota.UpdateInterface;

public interface IUpdateHelper {
    void setUpdateListener(UpdateInterface listener);

    void dealFile();

    int getFileLength();

    OTAFileMessage getOTAMessageById(int id);

    byte[] getDataByIndex(OTAFileMessage message, int index);
}
