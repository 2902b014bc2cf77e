/*
 * Offers three goal writes: both goals to the server in one call, the sleep goal to the device
 * service with no result read, and the step goal to the device with its result reported. The two
 * Single-based writes go through send(), which publishes each success through its own
 * ObservableField for the screen to observe.
 */
package com.obteto.interactivity.mine;

import android.content.Context;
import android.databinding.ObservableField;

import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.business.BusinessHelper;

import io.reactivex.Single;
import io.reactivex.observers.DisposableSingleObserver;

/**
 * Saves the health goals: both goals to the account on the server, then the sleep goal and the
 * step goal to the band. Each success is announced through its field.
 */
public class SettingHealthGoalsViewModel extends BaseViewModel {
    public ObservableField<String> mSetAimsSuccess = new ObservableField<>();
    public ObservableField<String> mSetWatchAimsSuccess = new ObservableField<>();

    public SettingHealthGoalsViewModel(Context context) {
        super(context);
    }

    /** sleepAims in minutes. */
    public void setSportSleepAims(int stepAims, int sleepAims) {
        long userId = BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId();
        // Sleep is in minutes here, while setSleepAims below takes hours, so a 7.5-hour goal is
        // 450 in this call and 7.5 in that one.
        send(BusinessHelper.getInstance().getLoginBusinessComponentService()
                .setSportAndSleepAims(userId, stepAims, sleepAims), mSetAimsSuccess);
    }

    /** sleepAims in hours. */
    public void setSleepAims(float sleepAims) {
        BusinessHelper.getInstance().getDeviceBusinessComponentService().setSleepAims(sleepAims);
    }

    public void setSportAims(int stepAims) {
        send(BusinessHelper.getInstance().getDeviceBusinessComponentService().setSportAims(stepAims), mSetWatchAimsSuccess);
    }

    private void send(Single<String> single, final ObservableField<String> result) {
        getDisposable().add(single.subscribeWith(new DisposableSingleObserver<String>() {
            @Override
            public void onSuccess(String s) {
                // A null reply is stored as "", so equals is always called on a non-null value.
                String value = s == null ? "" : s;
                // When the reply matches the value already held, notifyChange is called directly
                // so observers still hear about this success. Otherwise set stores the new value.
                if (value.equals(result.get())) {
                    result.notifyChange();
                } else {
                    result.set(value);
                }
            }

            @Override
            public void onError(Throwable e) {
                showError(e);
            }
        }));
    }
}
