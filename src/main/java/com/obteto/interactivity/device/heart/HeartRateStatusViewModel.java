package com.obteto.interactivity.device.heart;

import android.content.Context;

import com.obteto.basicres.mvvm.BaseViewModel;

/**
 * The status page (resting or after exercise); the choice is kept in HeartRateStatusFragment.mType.
 */
public class HeartRateStatusViewModel extends BaseViewModel {
    public HeartRateStatusViewModel(Context context) {
        super(context);
    }
}
