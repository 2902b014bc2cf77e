/*
 * Holds the automatic time sync flag, which is read from the device service when the model is
 * built, and toggles it on request. Each toggle updates the observable field, then the stored
 * setting in the service, and then refreshes the bindings. Only when the flag turns on and a band
 * is connected is the phone's current time written to the band.
 */
package com.obteto.interactivity.device.time.auto;

import android.content.Context;
import android.databinding.ObservableBoolean;

import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.business.BusinessHelper;
import com.obteto.business.component.DeviceBusinessComponentService;

import java.util.Date;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * Automatic time sync: when on, the band is set to the phone's time at once and on each connection.
 */
public class TimeSyncViewModel extends BaseViewModel {
    public ObservableBoolean mTimeSynchronize = new ObservableBoolean();

    public TimeSyncViewModel(Context context) {
        super(context);
        mTimeSynchronize.set(device().getTimeSynchronize());
    }

    private DeviceBusinessComponentService device() {
        return BusinessHelper.getInstance().getDeviceBusinessComponentService();
    }

    public void changeTimeSynchronize() {
        // The field and the stored setting change before any write to the band, so if the time
        // write fails the switch stays on and the error is only shown.
        boolean on = !mTimeSynchronize.get();
        mTimeSynchronize.set(on);
        device().setTimeSynchronize(on);
        if (on && device().isConnected()) {
            // Success carries nothing to act on. The subscription is added to getDisposable() so
            // it can be disposed with the model's other subscriptions.
            getDisposable().add(device().setWatchTime(new Date()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                @Override
                public void accept(String s) {
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    showError(throwable);
                }
            }));
        }
        notifyChange();
    }
}
