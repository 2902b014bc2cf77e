/*
 * Hosts pointer calibration. It puts the band's hands into calibration mode when the views are
 * bound, runs the calibration on the next button, and leaves once the view model reports
 * mCorrectionFinish. Where it goes next depends on mMark and on whether a DeviceFragment is on the
 * stack. If the page closes before calibration has finished, it takes the band out of calibration
 * mode itself.
 */
package com.obteto.interactivity.device.time;

import android.databinding.Observable;
import android.view.View;

import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.device.DeviceActivity;
import com.obteto.interactivity.device.R;
import com.obteto.interactivity.device.databinding.FragmentPointerCorrectionBinding;

/**
 * Pointer calibration. mMark says where the screen was opened from: 0 the device page or the
 * device activity's Mark 3, 1 the start flow's pairing (home follows), 2 a pairing asked for by
 * another module (its activity closes).
 */
public class PointerCorrectionFragment extends BaseFragment<FragmentPointerCorrectionBinding, PointerCorrectionViewModel> {
    /**
     * Stays 0 when the fragment is built with getInstance().
     */
    private int mMark;

    public static PointerCorrectionFragment getInstance() {
        return new PointerCorrectionFragment();
    }

    public static PointerCorrectionFragment getInstance(int mark) {
        PointerCorrectionFragment fragment = new PointerCorrectionFragment();
        fragment.mMark = mark;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pointer_correction;
    }

    @Override
    protected PointerCorrectionViewModel initViewModel() {
        PointerCorrectionViewModel model = new PointerCorrectionViewModel(getContext());
        mBinding.setModel(model);
        return model;
    }

    @Override
    protected void onBindingView() {
        mViewModel.intoTiming(true);
        mBinding.nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.correct();
            }
        });
        mViewModel.mCorrectionFinish.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only the change to true leads anywhere.
                if (!mViewModel.mCorrectionFinish.get()) {
                    return;
                }
                if (mMark == DeviceActivity.OPEN_SEARCH_DEVICE_GUIDE_FRAGMENT) {
                    BusinessHelper.getInstance().getHomeInteractivityComponentService().startHomeActivity(getActivity());
                    getActivity().finish();
                } else if (mMark == DeviceActivity.OPEN_SEARCH_DEVICE_FRAGMENT || findFragment(com.obteto.interactivity.device.index.DeviceFragment.class) == null) {
                    getActivity().finish();
                } else {
                    pop();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // After a finished calibration, correct has already left calibration mode, so the exit is
        // sent here only when the page closes early or the calibration failed.
        if (!mViewModel.mCorrectionFinish.get()) {
            mViewModel.intoTiming(false);
        }
        super.onDestroyView();
    }
}
