package com.obteto.interactivity.device.related;

import android.content.Context;

import com.obteto.basicres.mvvm.BaseViewModel;

/**
 * The related third-party apps page only shows their icons.
 */
public class RelatedThirdPartyViewModel extends BaseViewModel {
    public RelatedThirdPartyViewModel(Context context) {
        super(context);
    }
}
