/*
 * Shows a screen with three buttons, each calling one request method on TestViewModel.
 * BaseFragment receives the layout id and the view model from the overrides and exposes them as
 * mBinding and mViewModel.
 */
package com.obteto.interactivity.device;

import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.interactivity.device.databinding.FragmentTestBinding;

public class TestFragment extends BaseFragment<FragmentTestBinding,TestViewModel> {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    protected TestViewModel initViewModel() {
        return new TestViewModel(getContext());
    }

    @Override
    protected void onBindingView() {
        mBinding.reqHeartRateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewModel.reqHeartRateForWatch();
            }
        });

        mBinding.reqDataBaseHeartRateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewModel.reqHeartRateForDataBase();
            }
        });

        mBinding.reqHeartRateDatesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewModel.reqHeartRateForDatas();
            }
        });
    }

    /**
     * Runs on every return to visibility, fitting the status bar to the toolbar with dark
     * status-bar text.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        ImmersionBar.with(this).titleBar(mBinding.toolbar)
                .statusBarDarkFont(true, 0.5f)
                .init();
    }

    /**
     * Plain factory; this fragment takes no arguments.
     */
    public static TestFragment getInstance(){
        return new TestFragment();
    }
}
