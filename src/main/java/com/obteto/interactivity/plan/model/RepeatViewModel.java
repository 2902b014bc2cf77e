package com.obteto.interactivity.plan.model;

import android.content.Context;
import android.databinding.ObservableInt;

import com.obteto.basicres.mvvm.BaseViewModel;

/**
 * The repeat choice screen: the row touched is handed to the fragment through mIsTouch.
 */
public class RepeatViewModel extends BaseViewModel {
    public ObservableInt mIsTouch = new ObservableInt(-999);

    public RepeatViewModel(Context context) {
        super(context);
    }

    public void ChooseEventUrgency(int which) {
        mIsTouch.set(which);
    }
}
