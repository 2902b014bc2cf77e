package com.obteto.interactivity.device.heart;

import android.content.Context;

import com.obteto.basicres.mvvm.BaseViewModel;

/**
 * The camera measuring pages take their data from the host activity.
 */
public class HeartRateViewModel extends BaseViewModel {
    public HeartRateViewModel(Context context) {
        super(context);
    }
}
