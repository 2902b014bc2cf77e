/*
 * Carries out the band side of the OTA exchange for OTAComponent, which routes replies here by
 * action. It reads and writes the shared FileDataTemp in OTAComponent.mTemp. It reports through
 * onStart, onProgress, onComplete and onFail.
 */
package com.smart.otacomponent;

import com.smart.smartble.SmartManager;
import com.smart.smartble.event.Action;
import com.smart.smartble.event.SmartAction;
import com.smart.smartble.utils.ByteHelper;

/**
 * The OTA exchange: START_OTA [id, length(4), sum(2)] is answered [1] when the band takes the
 * file; the band then asks packet by packet (ASK_FILE_DATA [index(2)]) and gets
 * ASK_FILE_DATA [index(2), data]; it ends with SET_OTA_END [1 ok, 0 bad file].
 */
public class OTACompat implements IOTACompat {

    @Override
    public void startPath(SmartManager smartManager, String name, OTAComponent otaComponent) {
        OTAFileMessage message = otaComponent.mTemp.message;
        // Sends the id as one byte, the file length as an int and the 16-bit sum as a short; the
        // factory builds the packet from these types.
        smartManager.sendAction(smartManager.getFactory().buildSmartAction(Action.REQUEST_ACTION_START_OTA,
                new Object[]{(byte) message.getId(), message.getLength(), (short) message.getChecksum()}));
    }

    @Override
    public void sendFileDataSuccessfully(SmartManager smartManager, OTAComponent otaComponent, SmartAction action) {
        // Runs when the band asks for an index past the last packet, and reports all packets as
        // sent, which is 100 percent.
        otaComponent.onProgress(otaComponent.mTemp.message.getPacketCount());
    }

    @Override
    public void startOTAReplay(SmartManager smartManager, OTAComponent otaComponent, SmartAction action) {
        byte[] payload = action.getPayload();
        // A NONE action means the band refused the start; only an accepted reply whose first byte
        // is 1 begins the transfer.
        if (action.getAction() != Action.NONE && payload.length > 0 && payload[0] == 1) {
            otaComponent.onStart();
        } else {
            otaComponent.onFail();
        }
    }

    @Override
    public void fileDataComplete(SmartManager smartManager, OTAComponent otaComponent, SmartAction action) {
        byte[] payload = action.getPayload();
        if (payload.length > 0 && payload[0] == 1) {
            otaComponent.onComplete();
        } else {
            otaComponent.onFail();
        }
    }

    @Override
    public void bleIntervalReplay(SmartManager smartManager, OTAComponent otaComponent, SmartAction action) {
    }

    @Override
    public void askFileDataReplay(SmartManager smartManager, OTAComponent otaComponent, SmartAction action) {
        FileDataTemp temp = otaComponent.mTemp;
        byte[] payload = action.getPayload();
        // With no file in progress, or a payload too short for the two-byte index, the request is
        // ignored.
        if (temp.message == null || payload.length < 2) {
            return;
        }
        int index = (int) ByteHelper.toNumber(payload, 0, 2);
        // A 25-byte file has 3 packets, indexed 0 to 2, so a request for index 3 means all of them
        // were sent.
        if (index >= temp.message.getPacketCount()) {
            sendFileDataSuccessfully(smartManager, otaComponent, action);
            return;
        }
        temp.index = index;
        temp.flow = action.getFlow();
        // The packet goes out without waiting for a reply; the band's next request drives the next
        // packet. Progress counts index + 1 packets as sent, so index 1 of 3 reports 66 percent.
        smartManager.sendWithoutReply(smartManager.getFactory().buildSmartAction(Action.REQUEST_ACTION_ASK_FILE_DATA,
                (short) index, temp.message.getPacket(index)));
        otaComponent.onProgress(index + 1);
    }

    @Override
    public void askMcuFileReplay(SmartManager smartManager, OTAComponent otaComponent, SmartAction action) {
        // MCU file requests use the same index-and-data form as file data requests.
        askFileDataReplay(smartManager, otaComponent, action);
    }
}
