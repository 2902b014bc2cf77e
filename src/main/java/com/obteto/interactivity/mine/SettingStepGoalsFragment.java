/*
 * Lets the user pick a daily step goal in steps of 500 on a seek bar, where progress p stands for
 * 500 * (p + 1) steps. The starting goal comes in through getInstance, and getStepAims hands the
 * current choice back to the caller. Each change updates the number and a description chosen from
 * 2000-step bands.
 */
package com.obteto.interactivity.mine;

import android.view.View;
import android.widget.SeekBar;

import com.obteto.basicres.BaseFragment;
import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.interactivity.mine.databinding.FragmentSettingStepsGoalBinding;

public class SettingStepGoalsFragment extends BaseFragment<FragmentSettingStepsGoalBinding, BaseViewModel> {
    private int mStepAims;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_steps_goal;
    }

    @Override
    protected void initView(View view) {
        // Inverse mapping: 8000 steps gives 8000 / 500 - 1 = 15. Integer division drops any
        // remainder, so 7800 also lands on 15, while the label keeps showing 7800 until the bar
        // moves.
        mBinding.seekBar.setProgress(mStepAims / 500 - 1);
        mBinding.stepNumTv.setText(String.valueOf(mStepAims));
        setStepDescription(mStepAims);
        mBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 gives 500 steps and progress 19 gives 10000 steps.
                mStepAims = 500 * (progress + 1);
                setStepDescription(mStepAims);
                mBinding.stepNumTv.setText(String.valueOf(mStepAims));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void setStepDescription(int stepAims){
        // The bands are below 6000, then up to 8000, 10000, 12000 and 14000, and 14000 or more.
        if(stepAims < 6000) {
            mBinding.stepDescriptionTv.setText(getString(R.string.person_step_too_less));
        } else if(stepAims < 8000){
            mBinding.stepDescriptionTv.setText(getString(R.string.person_step_is_short));
        } else if(stepAims < 10000) {
            mBinding.stepDescriptionTv.setText(getString(R.string.person_step_is_suitable));
        } else if(stepAims < 12000) {
            mBinding.stepDescriptionTv.setText(getString(R.string.person_step_is_longer));
        } else if(stepAims < 14000) {
            mBinding.stepDescriptionTv.setText(getString(R.string.person_step_is_too_long));
        } else {
            mBinding.stepDescriptionTv.setText(getString(R.string.person_step_is_too_longest));
        }
    }

    /**
     * Returns the value last set by the seek bar, or the original goal if the bar was never moved.
     */
    public int getStepAims(){
        return mStepAims;
    }

    public static SettingStepGoalsFragment getInstance(int stepAims){
        SettingStepGoalsFragment fragment = new SettingStepGoalsFragment();
        fragment.mStepAims = stepAims;
        return fragment;
    }

}
