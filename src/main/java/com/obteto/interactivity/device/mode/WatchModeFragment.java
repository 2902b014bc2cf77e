/*
 * Shows two mode rows, with a picked icon on the current one, read from local storage under KEY
 * with 0 as the default. Tapping a row sends that mode to the band. Only a successful reply saves
 * it and moves the pick; a failure shows the error and leaves both the stored value and the icons
 * unchanged.
 */
package com.obteto.interactivity.device.mode;

import android.content.Context;
import android.view.View;

import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.device.R;
import com.obteto.interactivity.device.databinding.FragmentWatchModeBinding;
import com.obteto.core.util.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * Watch mode: normal (0) or power saving (1), written to the band; the choice is kept on the phone.
 */
public class WatchModeFragment extends BaseFragment<FragmentWatchModeBinding, BaseViewModel> {
    /**
     * Package-visible key holding the last mode the band accepted.
     */
    static final String KEY = "device_watch_mode";

    public static WatchModeFragment getInstance() {
        return new WatchModeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_watch_mode;
    }

    @Override
    protected BaseViewModel initViewModel() {
        return new BaseViewModel(getContext()) {
        };
    }

    @Override
    protected void onBindingView() {
        // Nothing is read from the band here. The icons reflect the last accepted value, or normal
        // if none was stored.
        showMode(SpUtils.getInt(getContext(), KEY, 0));
        mBinding.normalModeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMode(0);
            }
        });
        mBinding.powerSaveModeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMode(1);
            }
        });
    }

    private void setMode(final int mode) {
        // Taken before the request, so the save in the callback does not need the fragment's
        // context when the reply arrives.
        final Context context = getContext().getApplicationContext();
        mViewModel.getDisposable().add(BusinessHelper.getInstance().getDeviceBusinessComponentService().setGreenModeAndPowerSaveMode(mode)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        SpUtils.putInt(context, KEY, mode);
                        showMode(mode);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mViewModel.showError(throwable);
                    }
                }));
    }

    private void showMode(int mode) {
        // Each icon checks only its own mode, so a stored value other than 0 or 1 leaves both rows
        // unpicked.
        mBinding.normalModeIv.setImageResource(mode == 0 ? R.mipmap.icon_window_pick : R.mipmap.icon_window_unselected);
        mBinding.powerSaveModeIv.setImageResource(mode == 1 ? R.mipmap.icon_window_pick : R.mipmap.icon_window_unselected);
    }
}
