/*
 * Runs the authorization step after a band is connected. It sends an authorization request; on
 * error it shows a fail message and a retry link, and on success it picks the next screen. That
 * screen depends on mMark, on whether the band has hands and has not yet been through this step
 * for its MAC, and on whether a DeviceFragment is on the stack. The request's subscription lives
 * in a placeholder view model's disposable container.
 */
package com.obteto.interactivity.device.search.authorization;

import android.content.Context;
import android.view.View;

import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.business.BusinessHelper;
import com.obteto.business.component.DeviceBusinessComponentService;
import com.obteto.interactivity.device.DeviceActivity;
import com.obteto.interactivity.device.R;
import com.obteto.interactivity.device.databinding.FragmentAuthorizationBinding;
import com.obteto.interactivity.device.index.DeviceFragment;
import com.obteto.interactivity.device.time.PointerCorrectionFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * Asks the connected band to accept this phone; the wearer confirms on the band. A band with
 * hands then gets its first pointer calibration. Afterwards the flow returns where it came from
 * (mMark as in SearchDeviceFragment).
 */
public class AuthorizationFragment extends BaseFragment<FragmentAuthorizationBinding, BaseViewModel> {
    /**
     * Stays 0 when the fragment is built with getInstance(), and is passed on unchanged to the
     * calibration screen.
     */
    private int mMark;

    public static AuthorizationFragment getInstance() {
        return new AuthorizationFragment();
    }

    public static AuthorizationFragment getInstance(int mark) {
        AuthorizationFragment fragment = new AuthorizationFragment();
        fragment.mMark = mark;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_authorization;
    }

    @Override
    protected BaseViewModel initViewModel() {
        // An empty subclass: the page has no state of its own and uses the model only to hold the
        // request's subscription.
        return new BaseViewModel(getContext()) {
        };
    }

    @Override
    protected void onBindingView() {
        mBinding.retryTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authorize();
            }
        });
        // The request starts as soon as the views are bound; the retry link repeats the same call.
        authorize();
    }

    private void authorize() {
        // Each attempt hides retry and restores the waiting tip; only the error path shows retry
        // again.
        mBinding.retryTv.setVisibility(View.GONE);
        mBinding.authorizationTipTv.setText(R.string.device_authorization_tip);
        final DeviceBusinessComponentService device = BusinessHelper.getInstance().getDeviceBusinessComponentService();
        mViewModel.getDisposable().add(device.authorization(true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        onAuthorized(device);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mBinding.authorizationTipTv.setText(R.string.device_authorization_fail);
                        mBinding.retryTv.setVisibility(View.VISIBLE);
                    }
                }));
    }

    private void onAuthorized(DeviceBusinessComponentService device) {
        // The first-time flag is kept per MAC and is cleared before calibration opens, so the next
        // authorization of the same band goes to one of the other branches.
        if (device.havePointer() && device.getFirstIntoFunction(device.getDeviceMac())) {
            device.putFirstIntoFunction(device.getDeviceMac(), false);
            startWithPop(PointerCorrectionFragment.getInstance(mMark));
        } else if (mMark == DeviceActivity.OPEN_SEARCH_DEVICE_GUIDE_FRAGMENT) {
            BusinessHelper.getInstance().getHomeInteractivityComponentService().startHomeActivity(getActivity());
            getActivity().finish();
        } else if (findFragment(DeviceFragment.class) != null) {
            popTo(DeviceFragment.class, false);
        } else {
            getActivity().finish();
        }
    }
}
