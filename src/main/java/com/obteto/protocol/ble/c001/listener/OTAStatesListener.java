package com.obteto.protocol.ble.c001.listener;

import com.obteto.protocol.ble.c001.ProtocolC001;
import com.obteto.protocol.ble.c007.api.BaseModelApiService;
import com.obteto.protocol.ble.ota.UpdateInterface;
import com.obteto.protocol.ble.util.ByteHelper;

import java.util.Arrays;

/**
 * Turns the band's OTA events into the steps of the update. Each step gets the event's payload;
 * the data request carries the byte offset (little-endian) at payload bytes 5 to 8, the data
 * answer the chunk index at bytes 0 and 1.
 */
public class OTAStatesListener {

    private final UpdateInterface mUpdate;

    public OTAStatesListener(UpdateInterface update) {
        mUpdate = update;
    }

    public void onData(byte[] frame) {
        if (!BaseModelApiService.checkFrame(frame) || ByteHelper.calculateHigh(frame[5]) != BaseModelApiService.DEVICE_EVENT
                || ByteHelper.calculateHigh(frame[6]) != ProtocolC001.GROUP_OTA) {
            return;
        }
        byte[] payload = Arrays.copyOfRange(frame, 8, frame.length - 1);
        switch (ByteHelper.calculateHigh(frame[7])) {
            case ProtocolC001.EVENT_FILE_CHECKED:
                mUpdate.bleIntervalReplay(payload);
                break;
            case ProtocolC001.EVENT_START:
                mUpdate.startOTAReplay(payload);
                break;
            case ProtocolC001.EVENT_ASK_MCU_FILE:
                mUpdate.askMcuFileReplay(payload);
                break;
            case ProtocolC001.EVENT_ASK_FILE_DATA:
                if (payload.length >= 9) {
                    mUpdate.askFileDataReplay(payload);
                }
                break;
            case ProtocolC001.EVENT_FILE_DATA_RECEIVED:
                if (payload.length >= 2) {
                    mUpdate.sendFileDataSuccessfully(payload);
                }
                break;
            case ProtocolC001.EVENT_FILE_COMPLETE:
                mUpdate.fileDataComplete(payload);
                break;
            default:
                break;
        }
    }
}
