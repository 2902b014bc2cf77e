/*
 * Each request method builds a Single<String> from the device service and hands it to show. show
 * delivers the result on the main thread, shows it as a message or an error, and adds the
 * subscription to getDisposable().
 */
package com.obteto.interactivity.device;

import android.content.Context;

import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.business.BusinessHelper;
import com.obteto.business.component.DeviceBusinessComponentService;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * Debug page: asks the band for heart rate (current, history) and shows the answer.
 */
public class TestViewModel extends BaseViewModel {
    public TestViewModel(Context context) {
        super(context);
    }

    private DeviceBusinessComponentService device() {
        return BusinessHelper.getInstance().getDeviceBusinessComponentService();
    }

    public void reqHeartRateForWatch() {
        show(device().getCurrentHeartRate());
    }

    public void reqHeartRateForDataBase() {
        // The history value isn't a String, so String.valueOf converts it to share the same
        // display path.
        show(device().getHistoryHeartRate().map(String::valueOf));
    }

    public void reqHeartRateForDatas() {
        show(device().timingHeartbeat());
    }

    private void show(Single<String> request) {
        // Only the delivery moves to the main thread; where the request itself runs is left to the
        // Single the service returns.
        getDisposable().add(request.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) {
                showMsg(s);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                showError(throwable);
            }
        }));
    }
}
