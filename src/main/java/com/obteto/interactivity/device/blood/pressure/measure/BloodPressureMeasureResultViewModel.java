/*
 * Saves one blood pressure reading through the blood pressure business service and tags it with
 * the current time in whole seconds.
 */
package com.obteto.interactivity.device.blood.pressure.measure;

import android.content.Context;
import android.util.Log;

import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.business.BusinessHelper;

import io.reactivex.observers.DisposableSingleObserver;

public class BloodPressureMeasureResultViewModel extends BaseViewModel {

    public BloodPressureMeasureResultViewModel(Context context) {
        super(context);
    }

    /**
     * 插入血压数据
     */
    public void insertBloodPressure(int highP, int lowP) {
        // The timestamp is System.currentTimeMillis() divided by 1000 with integer division, so
        // 12,345 ms becomes 12 s; the final 2 is passed as given. Success is ignored and a failure
        // is only logged, so the screen never learns whether the save worked.
        getDisposable().add(BusinessHelper.getInstance().getBloodPressureBusinessComponentService().
                insertBloodPressure(highP, lowP, System.currentTimeMillis() / 1000, 2).subscribeWith(new DisposableSingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("BloodPressureMeasure", "insertBloodPressure failed", e);
                    }
                }));
    }
}
