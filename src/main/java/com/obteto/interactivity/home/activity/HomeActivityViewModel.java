/*
 * Holds one hot-activities row's title and banner address as observable fields, so a layout bound
 * to them refreshes when setHomeActivityModel copies new values in.
 */
package com.obteto.interactivity.home.activity;

import android.content.Context;
import android.databinding.ObservableField;

import com.obteto.basicres.mvvm.BaseViewModel;

/**
 * One row of the hot-activities list: its title and banner address.
 */
public class HomeActivityViewModel extends BaseViewModel {
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> bannerUrl = new ObservableField<>();

    public HomeActivityViewModel(Context context) {
        super(context);
    }

    /**
     * Each call overwrites both fields; a null model throws a NullPointerException at the first
     * getter.
     */
    public void setHomeActivityModel(HomeActivityModel model) {
        title.set(model.getTitle());
        bannerUrl.set(model.getBannerUrl());
    }
}
