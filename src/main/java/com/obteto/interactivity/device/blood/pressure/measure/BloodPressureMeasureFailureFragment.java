/*
 * Shows the blood pressure measurement failure screen. getInstance stores the two values the
 * measurement returned, and onBindingView uses them only to pick the message text. The buttons
 * open the blood pressure record activity, pop back for another try, push the reminder screen, or
 * call finish from the left toolbar action. The status bar styling is applied again each time the
 * screen becomes visible.
 */
package com.obteto.interactivity.device.blood.pressure.measure;

import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.basicres.view.PMPDBar;
import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.device.R;
import com.obteto.interactivity.device.databinding.FragmentBloodPressureMeasureFailureBinding;

/**
 * @Description: 血压测量失败界面
 */
public class BloodPressureMeasureFailureFragment extends BaseFragment<FragmentBloodPressureMeasureFailureBinding, BloodPressureMeasureFailureViewModel> {
    /**
     * Kept in plain fields rather than fragment arguments, so they hold only what getInstance set;
     * an instance built any other way sees 0 in both.
     */
    private int mHighP;
    private int mLowP;
    @Override
    protected BloodPressureMeasureFailureViewModel initViewModel() {
        return new BloodPressureMeasureFailureViewModel(getContext());
    }

    @Override
    protected void onBindingView() {
        // Both values must be -1 for the second tip. Example: (-1, -1) shows tip_2, while (0, 0)
        // or (-1, 80) shows the general tip.
        if (-1 == mHighP && -1 == mLowP) {
            mBinding.bloodPressureMeasureFailureDescriptionTv.setText(R.string.device_blood_pressure_measure_failure_tip_2);
        } else {
            mBinding.bloodPressureMeasureFailureDescriptionTv.setText(R.string.device_blood_pressure_measure_failure_tip);
        }
        mBinding.lookRecordTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusinessHelper.getInstance().getBloodPressureInteractivityComponentService().startBloodPressureActivity(getActivity());
            }
        });
        mBinding.resultResetTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pop returns to the fragment below on the stack. When this screen was opened from
                // BloodPressureMeasuringFragment, that is the measuring screen, and its animation
                // restarts once it is visible again.
                pop();
            }
        });
        mBinding.toolbar.setRightOnClick(new PMPDBar.RightOnClick() {
            @Override
            public void rightClick() {
                // The reminder screen gets a callback that ignores its visibility flag.
                start(MeasurementRemindingFragment.getInstance(new MeasurementRemindingFragment.VisibilityCallback() {
                    @Override
                    public void callback(boolean visibility) {

                    }
                }));
            }
        });
        mBinding.toolbar.setLeftOnClick(new PMPDBar.LeftOnClick() {
            @Override
            public void leftClick() {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_blood_pressure_measure_failure;

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Applied on every onSupportVisible, so the styling comes back after a pushed reminder
        // screen is closed.
        ImmersionBar.with(this).titleBar(mBinding.toolbar)
                .statusBarDarkFont(true, 0.5f)
                .init();
    }

    /**
     * Creates the screen with the values it should judge; -1 for both picks the second tip text.
     */
    public static BloodPressureMeasureFailureFragment getInstance(int highP, int lowP) {
        BloodPressureMeasureFailureFragment instance = new BloodPressureMeasureFailureFragment();
        instance.mHighP = highP;
        instance.mLowP = lowP;
        return instance;
    }
}
