package com.obteto.interactivity.home.activity;

import android.content.Context;

import com.obteto.basicres.mvvm.BaseViewModel;

/**
 * View model of the web activity page; the page itself drives everything through the WebView.
 */
public class ActivityViewModel extends BaseViewModel {

    public ActivityViewModel(Context context) {
        super(context);
    }
}
