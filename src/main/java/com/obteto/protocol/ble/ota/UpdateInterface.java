package com.obteto.protocol.ble.ota;

import com.obteto.protocol.ble.ota.c007.OTAFileMessage;

/**
 * Steps of the firmware exchange: the band's answers, and the prepared file.
 */
public interface UpdateInterface {
    void bleIntervalReplay(byte[] o);

    void startOTAReplay(byte[] o);

    void askMcuFileReplay(byte[] o);

    void askFileDataReplay(byte[] o);

    void sendFileDataSuccessfully(byte[] o);

    void fileDataComplete(byte[] o);

    void dealFileSuccessful(OTAFileMessage message);
}
