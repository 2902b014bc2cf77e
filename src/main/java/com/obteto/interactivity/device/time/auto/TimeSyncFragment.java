/*
 * Shows the automatic time sync setting: the layout is bound to a TimeSyncViewModel, and a click
 * on greenModeIv asks that model to flip the setting. The model saves the new value and, when the
 * setting turns on while a band is connected, sends the phone's current time to the band.
 */
package com.obteto.interactivity.device.time.auto;

import android.view.View;

import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.interactivity.device.R;
import com.obteto.interactivity.device.databinding.FragmentTimeSyncBinding;

/**
 * The time-sync screen: one switch for automatic time sync.
 */
public class TimeSyncFragment extends BaseFragment<FragmentTimeSyncBinding, TimeSyncViewModel> {
    public static TimeSyncFragment getInstance() {
        return new TimeSyncFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_time_sync;
    }

    @Override
    protected TimeSyncViewModel initViewModel() {
        // mBinding is already used here, so the base class must create the binding before it calls
        // initViewModel.
        TimeSyncViewModel model = new TimeSyncViewModel(getContext());
        mBinding.setModel(model);
        return model;
    }

    @Override
    protected void onBindingView() {
        mBinding.greenModeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.changeTimeSynchronize();
            }
        });
    }
}
