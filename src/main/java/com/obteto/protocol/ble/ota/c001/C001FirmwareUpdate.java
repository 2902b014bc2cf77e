/*
 * Unzips a firmware archive and turns the C001 over-the-air update into a stream of progress
 * models. update first runs ZipUtils.unzipFirmware, then flatMaps the unzipped path into
 * updateFirmware. updateFirmware wires a command sender (OTAProtocolC001), the IOTACompatC001
 * state machine and an OTAStatesListener holding that state machine, starts the transfer, and
 * registers a BLE listener so device data can reach the state machine. Each IOTAListener callback
 * becomes one UpdateProcessModel with status 101 to 104, or an error on failure, and disposing the
 * stream calls onCancel on the registered BLE listener.
 */
package com.obteto.protocol.ble.ota.c001;

import android.content.Context;
import android.text.TextUtils;

import com.obteto.core.KernelHelper;
import com.obteto.core.component.protocol.ble.model.UpdateProcessModel;
import com.obteto.core.component.util.ble.DataAvailableListener;
import com.obteto.core.util.ZipUtils;
import com.obteto.protocol.ble.c001.BleProtocolC001Impl;
import com.obteto.protocol.ble.c001.listener.OTAStatesListener;
import com.obteto.protocol.ble.ota.IOTAListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Cancellable;
import io.reactivex.functions.Function;

import java.io.File;

public class C001FirmwareUpdate {


    /**
     * The unzip step is a Single, and flatMapObservable switches to the update Observable only
     * after it succeeds, so no device command is built while unzipping is pending or after it
     * fails.
     */
    public Observable<UpdateProcessModel> update(Context context, String path, final BleProtocolC001Impl bleProtocolC001) {
        return ZipUtils.unzipFirmware(context, path)
                .flatMapObservable(new Function<String, ObservableSource<UpdateProcessModel>>() {
                    @Override
                    public ObservableSource<UpdateProcessModel> apply(String unzipPath) throws Exception {
                        return updateFirmware(unzipPath, bleProtocolC001);
                    }
                });
    }

    private Observable<UpdateProcessModel> updateFirmware(final String path, final BleProtocolC001Impl bleProtocolC001) {
        return Observable.create(new ObservableOnSubscribe<UpdateProcessModel>() {
            @Override
            public void subscribe(final ObservableEmitter<UpdateProcessModel> emitter) throws Exception {

                // Observable.create turns an exception thrown here into onError, so an empty or
                // missing unzip path ends the stream before any object is wired or any command is
                // sent.
                if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                    throw new Exception("Path is " + path);
                }

                // A fresh sender, state machine and states listener are built for every
                // subscription, so separate subscriptions share no per-instance OTA state.
                OTAProtocolC001 mProtocol = new OTAProtocolC001(bleProtocolC001);
                IOTACompatC001 data = new IOTACompatC001(mProtocol);
                final OTAStatesListener mOTAStatesListener = new OTAStatesListener(data);
                data.startPath(path, new IOTAListener() {
                    @Override
                    public void dealFile() {
                        UpdateProcessModel model = new UpdateProcessModel();
                        model.setMsg("Deal file complete");
                        model.setProcess(0);
                        model.setStatus(101);
                        emitter.onNext(model);
                    }

                    @Override
                    public void otaStart() {
                        UpdateProcessModel model = new UpdateProcessModel();
                        model.setMsg("Update start");
                        model.setProcess(0);
                        model.setStatus(102);
                        emitter.onNext(model);
                    }

                    @Override
                    public void onProgress(int max, int progress) {
                        UpdateProcessModel model = new UpdateProcessModel();
                        model.setMsg("Update progress");
                        model.setProcess(progress);
                        model.setStatus(103);
                        emitter.onNext(model);
                    }

                    @Override
                    public void onComplete(int result) {
                        UpdateProcessModel model = new UpdateProcessModel();
                        model.setMsg("Update complete");
                        model.setProcess(100);
                        model.setStatus(104);
                        emitter.onNext(model);
                        // The final model is emitted before onComplete so subscribers see status
                        // 104 with process 100 before the stream ends.
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail() {
                        // The disposal check keeps a late failure, such as one raised by the
                        // timeout task after the subscriber has gone, from being delivered to
                        // RxJava's global error handler.
                        if (!emitter.isDisposed()) {
                            emitter.onError(new Exception("Firmware update fail"));
                        }
                    }
                });

                // BleOTAC001Listener wraps the states listener, which holds the state machine
                // built above; the returned handle is kept only so that cancellation can reach it.
                final DataAvailableListener bleListener = KernelHelper.getInstance().getBleUtilComponentService().addBleListener(new BleOTAC001Listener(mOTAStatesListener));

                // On disposal only the BLE listener handle is cancelled, and the null check guards
                // against addBleListener returning no handle.
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() throws Exception {
                        if (bleListener != null) {
                            bleListener.onCancel();
                        }
                    }
                });
            }
        });
    }
}
