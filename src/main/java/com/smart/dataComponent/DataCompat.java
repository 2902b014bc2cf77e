/*
 * Encodes requests and decodes replies for the record and step exchange on behalf of
 * DataComponent. Request methods build actions and send them through the given SmartManager. Reply
 * methods check the payload length, decode fixed byte fields and call back into DataComponent
 * (onContent, onRecord, onSumStep, onUv, onDeleted); a payload too short for a record or a count
 * is reported as error code 2. It keeps no state of its own, so the progress of a sync lives in
 * DataComponent.
 */
package com.smart.dataComponent;

import com.smart.smartble.SmartManager;
import com.smart.smartble.event.Action;
import com.smart.smartble.event.SmartAction;
import com.smart.smartble.utils.ByteHelper;

/**
 * The record and step exchange of the band protocol. A sync asks for the number of records of a
 * style (GET_CONTENT [style] -> [style, count(2)]), then each record by index
 * (GET_DATA_BY_INDEX [style, index(2)] -> [style, index(2), utc seconds(4), value(2)]), and at the
 * end, when DataConfig.isDelete, deletes that style on the band (DELETE_DATA_BY_STYLE [style]).
 * Day steps: GET_ONE_DAY -> [steps(4)], and PUSH_STEPS [steps(4)] while daily upload is open
 * (OPEN_DAILY [1/0]). Targets are 4 bytes, UV 2 bytes (hundredths).
 */
public class DataCompat implements IDataCompat {

    @Override
    public boolean isAuthorInterVal() {
        return false;
    }

    @Override
    public void setSportTarget(SmartManager connectManager, int target) {
        connectManager.sendAction(connectManager.getFactory().buildSmartAction(Action.REQUEST_ACTION_SET_TARGET, (Object) target));
    }

    @Override
    public void openDailySport(SmartManager connectManager, int isOpen) {
        connectManager.sendAction(connectManager.getFactory().buildSmartAction(Action.REQUEST_ACTION_OPEN_DAILY, isOpen));
    }

    @Override
    public void requestContent(SmartManager connectManager, DataComponent dataComponent, DataStyle style) {
        // The style travels as its enum ordinal, so the order of DataStyle must match the band's
        // style numbers.
        connectManager.sendAction(connectManager.getFactory().buildSmartAction(Action.REQUEST_ACTION_GET_CONTENT, style.ordinal()));
    }

    @Override
    public void requestTarget(SmartManager connectManager, DataComponent dataComponent) {
        connectManager.sendAction(connectManager.getFactory().buildSmartAction(Action.REQUEST_ACTION_GET_TARGET));
    }

    void requestIndex(SmartManager connectManager, DataStyle style, int index) {
        // The style is sent as one byte and the index as a two-byte short; DataComponent asks for
        // index 0 first.
        connectManager.sendAction(connectManager.getFactory().buildSmartAction(Action.REQUEST_ACTION_GET_DATA_BY_INDEX,
                (byte) style.ordinal(), (short) index));
    }

    void deleteByStyle(SmartManager connectManager, DataStyle style) {
        connectManager.sendAction(connectManager.getFactory().buildSmartAction(Action.REQUEST_ACTION_DELETE_DATA_BY_STYLE, style.ordinal()));
    }

    @Override
    public void dataReplay(SmartManager connectManager, DataComponent dataComponent, SmartAction smartAction) {
        byte[] payload = smartAction.getPayload();
        // A record needs 9 bytes: style, index(2), seconds(4), value(2).
        if (payload.length < 9) {
            dataComponent.onError(2, "bad record");
            return;
        }
        // Seconds become milliseconds; for example, 1000 seconds gives 1,000,000.
        long time = ByteHelper.toNumber(payload, 3, 4) * 1000;
        int value = (int) ByteHelper.toNumber(payload, 7, 2);
        // The index from bytes 1 and 2 lets DataComponent check that records arrive in order;
        // payload[0], the style byte, is kept in the bean.
        dataComponent.onRecord((int) ByteHelper.toNumber(payload, 1, 2), new WatchBean(time, value, payload[0]));
    }

    @Override
    public void contentReplay(SmartManager connectManager, DataComponent dataComponent, SmartAction smartAction) {
        byte[] payload = smartAction.getPayload();
        if (payload.length < 3) {
            dataComponent.onError(2, "bad content");
            return;
        }
        // Bytes 1 and 2 hold the record count; byte 0, the style, is not checked.
        dataComponent.onContent((int) ByteHelper.toNumber(payload, 1, 2));
    }

    @Override
    public void contentMessageReplay(SmartManager connectManager, DataComponent dataComponent, SmartAction smartAction) {
        // The message variant uses the same layout.
        contentReplay(connectManager, dataComponent, smartAction);
    }

    @Override
    public void deleteByUtcReplay(SmartManager connectManager, DataComponent dataComponent, SmartAction smartAction) {
        // Any delete reply counts as done, whatever its payload.
        dataComponent.onDeleted();
    }

    @Override
    public void uvReplay(SmartManager connectManager, DataComponent dataComponent, SmartAction smartAction) {
        byte[] payload = smartAction.getPayload();
        if (payload.length >= 2) {
            // The raw 2-byte value passes through UvHelper.calculateUv before reaching listeners.
            dataComponent.onUv(UvHelper.calculateUv((int) ByteHelper.toNumber(payload, 0, 2)));
        }
    }

    @Override
    public void sumStepReplay(SmartManager connectManager, DataComponent dataComponent, SmartAction smartAction) {
        byte[] payload = smartAction.getPayload();
        if (payload.length >= 4) {
            // The answered and the pushed day steps share the same 4-byte count.
            dataComponent.onSumStep((int) ByteHelper.toNumber(payload, 0, 4));
        }
    }

    @Override
    public void bleIntervalReplay(SmartManager connectManager, DataComponent dataComponent, SmartAction smartAction) {
    }
}
