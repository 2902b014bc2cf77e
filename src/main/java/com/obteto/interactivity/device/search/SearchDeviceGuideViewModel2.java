package com.obteto.interactivity.device.search;

import android.content.Context;

import com.obteto.basicres.mvvm.BaseViewModel;

/**
 * Second guide page: only text and two buttons.
 */
public class SearchDeviceGuideViewModel2 extends BaseViewModel {
    public SearchDeviceGuideViewModel2(Context context) {
        super(context);
    }
}
