/*
 * A page model with two public fields and no behaviour: the country list and an observable flag
 * for an empty result.
 */
package com.obteto.interactivity.login.fragment;

import android.content.Context;
import android.databinding.ObservableBoolean;

import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.interactivity.login.countrycode.CountrySortModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The country list and whether a search matched nothing.
 */
public class ChooseCountryViewModel extends BaseViewModel {

    public ObservableBoolean mEmpty = new ObservableBoolean();
    /**
     * A plain list, so changing it notifies no observer.
     */
    public List<CountrySortModel> mAllCountryList = new ArrayList<>();

    public ChooseCountryViewModel(Context context) {
        super(context);
    }
}
