/*
 * First step of a blood pressure measurement. Binding the view shows the measurement tips dialog
 * straight away. The start button pushes a new BloodPressureMeasuringFragment, and the toolbar's
 * right action pushes the reminder screen. The dialog is kept in a field so onDestroyView can
 * close it if it is still on screen.
 */
package com.obteto.interactivity.device.blood.pressure.measure;

import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.measure.BloodPressureTipsDialog;
import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.basicres.view.PMPDBar;
import com.obteto.interactivity.device.R;
import com.obteto.interactivity.device.databinding.FragmentBloodPressureMeasureOneBinding;

/**
 * @Description: 血压测量第一页
 */
public class BloodPressureMeasureOneFragment extends BaseFragment<FragmentBloodPressureMeasureOneBinding, BloodPressureMeasureOneViewModel> {
    /**
     * Holds only the dialog created by the latest onBindingView; it is null until the view is
     * first bound.
     */
    private BloodPressureTipsDialog mTipsDialog;

    @Override
    protected BloodPressureMeasureOneViewModel initViewModel() {
        return new BloodPressureMeasureOneViewModel(getContext());
    }

    @Override
    protected void onBindingView() {
        //血压测量注意事项
        mTipsDialog = new BloodPressureTipsDialog(getContext());
        // Runs whenever onBindingView runs, so each binding creates and shows a new dialog and
        // replaces the field.
        mTipsDialog.show();
        //点击开始测量
        mBinding.bloodPressureStartMeasureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap pushes a fresh measuring fragment, which starts its own wait for a
                // reading.
                start(BloodPressureMeasuringFragment.getInstance());
            }
        });
        mBinding.toolbar.setRightOnClick(new PMPDBar.RightOnClick() {
            @Override
            public void rightClick() {
                //测量提醒
                start(MeasurementRemindingFragment.getInstance(new MeasurementRemindingFragment.VisibilityCallback() {
                    @Override
                    public void callback(boolean visibility) {

                    }
                }));
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Dismisses before super.onDestroyView so the dialog does not stay attached to a window
        // whose view is gone. The isShowing check skips dialogs the user already closed.
        if (mTipsDialog != null && mTipsDialog.isShowing()) {
            mTipsDialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_blood_pressure_measure_one;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Applied again on every visibility, including the return from the measuring, result or
        // reminder screens.
        ImmersionBar.with(this).titleBar(mBinding.toolbar)
                .statusBarDarkFont(true, 0.5f)
                .init();
    }

    public static BloodPressureMeasureOneFragment getInstance() {
        return new BloodPressureMeasureOneFragment();
    }

}
