package com.obteto.interactivity.plan.model;

import android.content.Context;

import com.obteto.basicres.mvvm.BaseViewModel;

/**
 * View model of the create-plan-list screen.
 */
public class AddNewPlanViewModel extends BaseViewModel {
    public AddNewPlanViewModel(Context context) {
        super(context);
    }
}
