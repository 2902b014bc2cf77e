/*
 * Shows a finished blood pressure reading. The title is the time text from TimeLinkUtils followed
 * by a result label. Both values are drawn on line views and printed as numbers, and a plausible
 * reading is handed to the view model to be saved. The buttons open the record activity, pop back
 * to measure again, push the reminder screen, or call finish.
 */
package com.obteto.interactivity.device.blood.pressure.measure;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.basicres.view.PMPDBar;
import com.obteto.business.BusinessHelper;
import com.obteto.business.util.TimeLinkUtils;
import com.obteto.interactivity.device.R;
import com.obteto.interactivity.device.databinding.FragmentBloodPressureMeasureResultBinding;

/**
 * @Description: 测量结果界面
 */
public class BloodPressureMeasureResultFragment extends BaseFragment<FragmentBloodPressureMeasureResultBinding, BloodPressureMeasureResultViewModel> {
    /**
     * Set only by getInstance and not kept in arguments, so an instance built any other way sees 0
     * in both values and saves nothing.
     */
    private int mHighP;
    private int mLowP;
    @Override
    protected BloodPressureMeasureResultViewModel initViewModel() {
        return new BloodPressureMeasureResultViewModel(getContext());
    }

    @Override
    protected void onBindingView() {
        //结果标题 XX:XX测量结果
        mBinding.measureResultTv.setText(TimeLinkUtils.onHeartRateTestTime(getString(R.string.device_language_code))
                + getString(R.string.device_blood_pressure_measure_result));
        //高压图表
        mBinding.highPressureLineView.setData(mHighP,0, ContextCompat.getColor(getContext(), R.color.blood_zone_2));
        //低压图表
        mBinding.lowPressureLineView.setData(mLowP,1, ContextCompat.getColor(getContext(), R.color.color_main));
        //插入血压数据
        if (0!= mHighP && 0!= mLowP && mHighP > mLowP) {
            // Saves only when both values are non-zero and high exceeds low. Example: 120/80 is
            // stored, while 80/120 or 0/80 is shown but not stored. The check lives in
            // onBindingView, so a save is requested each time the view is bound.
            mViewModel.insertBloodPressure(mHighP, mLowP);
        }
        // The numbers are shown unchanged even when the reading was not saved.
        mBinding.highTv.setText(String.valueOf(mHighP));
        mBinding.lowTv.setText(String.valueOf(mLowP));
        mBinding.lookRecordTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusinessHelper.getInstance().getBloodPressureInteractivityComponentService().startBloodPressureActivity(getActivity());
            }
        });
        // pop returns to the fragment below. For a result opened from
        // BloodPressureMeasuringFragment, that is the measuring screen, which then waits for a new
        // reading.
        mBinding.resultResetTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重新测量
                pop();
            }
        });
        // The callback passed to the reminder screen ignores its visibility flag.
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
        mBinding.toolbar.setLeftOnClick(new PMPDBar.LeftOnClick() {
            @Override
            public void leftClick() {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_blood_pressure_measure_result;
    }
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Applied again each time the screen becomes visible, so the styling comes back after the
        // reminder screen closes.
        ImmersionBar.with(this).titleBar(mBinding.toolbar)
                .statusBarDarkFont(true, 0.5f)
                .init();
    }

    /**
     * BloodPressureMeasuringFragment calls this only when both values are above zero.
     */
    public static BloodPressureMeasureResultFragment getInstance(int highP, int lowP) {
        BloodPressureMeasureResultFragment instance = new BloodPressureMeasureResultFragment();
        instance.mHighP = highP;
        instance.mLowP = lowP;
        return instance;
    }
}
