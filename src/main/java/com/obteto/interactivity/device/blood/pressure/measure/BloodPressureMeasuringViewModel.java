/*
 * Starts a measurement as soon as it is built and publishes one result in mBpModel. It subscribes
 * to the band's result stream first, parses each JSON string into a BpModel, keeps only the first
 * one and then sends the start request. A parse error, an end of stream with no value, the timeout
 * and a failed start request all lead to the same error value.
 */
package com.obteto.interactivity.device.blood.pressure.measure;

import android.content.Context;
import android.databinding.ObservableField;

import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.business.BusinessHelper;
import com.obteto.business.component.DeviceBusinessComponentService;

import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Starts a measurement on the band and waits for its result (at most MEASURE_SECONDS); a failed or
 * missing result comes as 0/0.
 */
public class BloodPressureMeasuringViewModel extends BaseViewModel {
    /**
     * Used as the timeout below: if no result arrives 90 seconds after subscribing, the error path
     * runs.
     */
    static final int MEASURE_SECONDS = 90;
    public ObservableField<BpModel> mBpModel = new ObservableField<>();

    public BloodPressureMeasuringViewModel(Context context) {
        super(context);
        final DeviceBusinessComponentService device = BusinessHelper.getInstance().getDeviceBusinessComponentService();
        // Because this subscription comes before the start request below, a reply that comes right
        // away is already observed.
        getDisposable().add(device.bloodPressureResult()
                .map(new Function<String, BpModel>() {
                    @Override
                    public BpModel apply(String s) throws Exception {
                        // A reply that is not JSON, or that lacks highPressure or lowPressure,
                        // throws here and ends in the error consumer.
                        JSONObject o = new JSONObject(s);
                        return new BpModel(o.getInt("highPressure"), o.getInt("lowPressure"));
                    }
                })
                .firstOrError()
                .timeout(MEASURE_SECONDS, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BpModel>() {
                    @Override
                    public void accept(BpModel model) {
                        // observeOn delivers this on the main thread, so bound views can update.
                        mBpModel.set(model);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mBpModel.set(new BpModel(0, 0));
                    }
                }));
        // The content of the start request's reply is ignored; only its failure changes mBpModel.
        getDisposable().add(device.setBloodPressureHeartPackage().subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                mBpModel.set(new BpModel(0, 0));
            }
        }));
    }

    /**
     * Immutable pair of high and low readings; 0/0 is the value set on every failure path above.
     */
    public static class BpModel {
        private final int highP;
        private final int lowP;

        public BpModel(int highP, int lowP) {
            this.highP = highP;
            this.lowP = lowP;
        }

        public int getHighP() {
            return highP;
        }

        public int getLowP() {
            return lowP;
        }
    }
}
