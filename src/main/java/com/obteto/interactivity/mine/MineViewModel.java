package com.obteto.interactivity.mine;

import android.content.Context;
import android.databinding.ObservableField;

import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.business.BusinessHelper;

/**
 * The mine page's goals: the step goal kept with the account and the band's sleep goal in hours.
 */
public class MineViewModel extends BaseViewModel {
    public ObservableField<Integer> mNetStepAims = new ObservableField<>();
    public ObservableField<Float> mWatchSleepAims = new ObservableField<>();

    public MineViewModel(Context context) {
        super(context);
        onVisible();
    }

    /** Re-read on each return to the mine page, so the goals page opens on the goals last saved. */
    @Override
    public void onVisible() {
        mNetStepAims.set(BusinessHelper.getInstance().getLoginBusinessComponentService().getUserStepGoal());
        mWatchSleepAims.set(BusinessHelper.getInstance().getDeviceBusinessComponentService().getSleepAims());
    }
}
