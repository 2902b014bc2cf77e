package com.obteto.interactivity.heart.viewmodel;

import android.content.Context;

import com.obteto.basicres.mvvm.BaseViewModel;

/**
 * View model of the heart-rate tab host; the tabs load their own data.
 */
public class BaseHeartRateViewModel extends BaseViewModel {

    public BaseHeartRateViewModel(Context context) {
        super(context);
    }
}
