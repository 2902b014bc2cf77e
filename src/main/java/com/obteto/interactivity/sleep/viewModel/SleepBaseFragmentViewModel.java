package com.obteto.interactivity.sleep.viewModel;

import android.content.Context;

import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.business.BusinessHelper;

/**
 * View model of the sleep tab host.
 */
public class SleepBaseFragmentViewModel extends BaseViewModel {

    public SleepBaseFragmentViewModel(Context context) {
        super(context);
    }

    /** true for a signed-in user, false for a visitor. */
    public boolean isLogin() {
        return !BusinessHelper.getInstance().getLoginBusinessComponentService().isVisitor();
    }
}
