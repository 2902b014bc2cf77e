/*
 * Shows the measuring screen and waits for the view model's mBpModel to change. A circle animation
 * runs while the screen is visible and stops when it is hidden. When a non-null reading arrives,
 * values where both are above zero push the result screen, and any other values push the failure
 * screen. Both screens receive the same high and low values.
 */
package com.obteto.interactivity.device.blood.pressure.measure;

import android.databinding.Observable;

import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.interactivity.device.R;
import com.obteto.interactivity.device.databinding.FragmentBloodPressureMeasuringBinding;

/**
 * @Description: 血压测量中界面
 */
public class BloodPressureMeasuringFragment extends BaseFragment<FragmentBloodPressureMeasuringBinding, BloodPressureMeasuringViewModel> {
    @Override
    protected BloodPressureMeasuringViewModel initViewModel() {
        return new BloodPressureMeasuringViewModel(getContext());
    }

    @Override
    protected void onBindingView() {
        // A null value is ignored. Example: 120/80 goes to the result screen, while -1/-1 or 0/75
        // goes to the failure screen, where only -1/-1 picks its second tip.
        mViewModel.mBpModel.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (null != mViewModel.mBpModel.get()) {
                    if (mViewModel.mBpModel.get().getHighP() > 0 && mViewModel.mBpModel.get().getLowP() > 0) {
                        start(BloodPressureMeasureResultFragment.getInstance(mViewModel.mBpModel.get().getHighP(),
                                mViewModel.mBpModel.get().getLowP()));
                    } else {
                        start(BloodPressureMeasureFailureFragment.getInstance(mViewModel.mBpModel.get().getHighP(),
                                mViewModel.mBpModel.get().getLowP()));
                    }
                }
            }
        });

    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Stops the animation once a pushed result, failure or other screen covers this one.
        mBinding.circleView.stopAnimation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_blood_pressure_measuring;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Restarts the animation after a pop from the result or failure screen, because
        // onSupportInvisible stopped it.
        mBinding.circleView.startAnimation();
        ImmersionBar.with(
                this).titleBar(mBinding.toolbar).statusBarDarkFont(true, 0.5f).init();
    }

    public static BloodPressureMeasuringFragment getInstance() {
        return new BloodPressureMeasuringFragment();
    }
}
