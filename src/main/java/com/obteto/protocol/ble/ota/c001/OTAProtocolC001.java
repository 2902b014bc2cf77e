/*
 * Builds the C001 OTA commands and sends each through BleProtocolC001Impl.commonBleSingle,
 * returning a Single of the reply. Most methods wrap a single command object. keepBleSpeed instead
 * reads the not-disturb status JSON and switch, then writes them back through setNotDisturbStatus.
 */
package com.obteto.protocol.ble.ota.c001;

import com.obteto.protocol.ble.c001.BleProtocolC001Impl;
import com.obteto.protocol.ble.c001.ProtocolC001;
import com.obteto.protocol.ble.c001.api.OtaChangeBleSpeedApi;
import com.obteto.protocol.ble.c001.api.OtaFileCheckApi;
import com.obteto.protocol.ble.c001.api.OtaFileLengthApi;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.Date;

import org.json.JSONObject;

public class OTAProtocolC001 {

    private BleProtocolC001Impl mBleProtocolC001;

    public OTAProtocolC001(BleProtocolC001Impl bleProtocolC001) {
        mBleProtocolC001 = bleProtocolC001;
    }

    public Single<String> replyAskFileData(int flash, byte[] data) {
        // data becomes the only row of the array, replacing the 16-byte placeholder row, so the
        // row length sent is data's own length.
        byte[][] b = new byte[1][16];
        b[0] = data;
        return mBleProtocolC001.commonBleSingle(ProtocolC001.getInstance().replyAskFileData(flash, b));
    }

    public Single<String> startOTA(int man, int version, int flash) {
        return mBleProtocolC001.commonBleSingle(ProtocolC001.getInstance().startOTA(man, version, flash));
    }

    public Single<String> fileLength(final int length) {
        return mBleProtocolC001.commonBleSingle(new OtaFileLengthApi(1, length));
    }

    public Single<String> checkFile(int h, int l) {
        return mBleProtocolC001.commonBleSingle(new OtaFileCheckApi(2, h, l));
    }

    public Single<String> changeBleSpeed() {
        return mBleProtocolC001.commonBleSingle(new OtaChangeBleSpeedApi(3));
    }

    public Single<String> keepBleSpeed() {

        // zip waits for both reads to succeed, and a failure of either fails the whole Single
        // before anything is written.
        return Single.zip(mBleProtocolC001.getNotDisturbStatus(), mBleProtocolC001.getNotDisturbSwitch(), new BiFunction<String, Boolean, KeepBleSpeedModel>() {
            @Override
            public KeepBleSpeedModel apply(String json, Boolean status) throws Exception {
                KeepBleSpeedModel kbsm = new KeepBleSpeedModel();
                JSONObject jsonObject = new JSONObject(json);
                // Both values are minutes counted from midnight; getInt throws if either key is
                // missing, failing the Single.
                int startInt = jsonObject.getInt("startTime");
                int endInt = jsonObject.getInt("endTime");

                // Split into hours and minutes, e.g. 1350 gives 22:30; the date and seconds keep
                // the values of the moment the model was created.
                kbsm.startDate.setHours(startInt / 60);
                kbsm.startDate.setMinutes(startInt % 60);
                kbsm.endDate.setHours(endInt / 60);
                kbsm.endDate.setMinutes(endInt % 60);

                kbsm.isOpen = status;
                return kbsm;
            }
        }).flatMap(new Function<KeepBleSpeedModel, SingleSource<String>>() {
            @Override
            public SingleSource<String> apply(KeepBleSpeedModel keepBleSpeedModel) throws Exception {
                // The rebuilt window and switch are written back, and that write's reply becomes
                // the result of keepBleSpeed.
                return mBleProtocolC001.setNotDisturbStatus(keepBleSpeedModel.startDate, keepBleSpeedModel.endDate, keepBleSpeedModel.isOpen);
            }
        });
    }

    /**
     * Holds the parsed window between the zip and the write, with both dates starting at the
     * current time.
     */
    private class KeepBleSpeedModel {
        Date startDate = new Date();
        Date endDate = new Date();
        boolean isOpen = false;
    }

}
