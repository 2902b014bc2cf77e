package com.obteto.interactivity.bloodPressure.viewmodels;

import android.content.Context;
import android.databinding.ObservableBoolean;

import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.bloodPressure.R;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * Manual blood-pressure entry: checks the two values and saves them as a hand-input reading.
 */
public class HnadInputViewModel extends BaseViewModel {
    /** dataSource of a reading typed in by hand. */
    public static final int HAND_INPUT = 3;
    static final int MIN = 30, MAX = 300;

    public ObservableBoolean saved = new ObservableBoolean();

    public HnadInputViewModel(Context context) {
        super(context);
    }

    /** A reading is kept when both values lie in 30..300 mmHg and systolic is above diastolic. */
    public static boolean isValid(int high, int low) {
        return high >= MIN && high <= MAX && low >= MIN && low <= MAX && high > low;
    }

    /** time in seconds. */
    public void save(int high, int low, long time) {
        if (!isValid(high, low)) {
            showError(mContext.getString(R.string.blood_input_invalid));
            return;
        }
        getDisposable().add(BusinessHelper.getInstance().getBloodPressureBusinessComponentService()
                .insertBloodPressure(high, low, time, HAND_INPUT)
                .subscribeWith(new DisposableSingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean ok) {
                        saved.set(ok);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e.getMessage());
                    }
                }));
    }
}
