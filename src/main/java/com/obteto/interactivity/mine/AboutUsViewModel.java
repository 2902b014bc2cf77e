package com.obteto.interactivity.mine;

import android.content.Context;

import com.obteto.basicres.mvvm.BaseViewModel;

/**
 * View model of the about-us screen; the screen itself reads the version and the upgrade state.
 */
public class AboutUsViewModel extends BaseViewModel {
    public AboutUsViewModel(Context context) {
        super(context);
    }
}
