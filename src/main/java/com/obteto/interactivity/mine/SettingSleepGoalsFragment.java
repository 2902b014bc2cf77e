/*
 * Lets the user pick a daily sleep goal in half-hour steps on a seek bar, where progress p stands
 * for (p + 4) * 0.5 hours. The starting value must be passed to getInstance before the view is
 * built. The caller reads the final choice back through getSleepAims. Each change refreshes both
 * the number and a description chosen by which band the hours fall in.
 */
package com.obteto.interactivity.mine;

import android.view.View;
import android.widget.SeekBar;

import com.obteto.basicres.BaseFragment;
import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.interactivity.mine.databinding.FragmentSettingSleepGoalBinding;

import java.text.DecimalFormat;

public class SettingSleepGoalsFragment extends BaseFragment<FragmentSettingSleepGoalBinding, BaseViewModel> {
    /**
     * Sleep goal in hours, set only through getInstance and updated by the seek bar.
     */
    private float mSleepAims;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_sleep_goal;
    }

    @Override
    protected void initView(View view) {
        // Inverse of the listener's mapping: 7.5 hours gives 7.5 / 0.5 - 4 = 11. The cast
        // truncates, so off-step values fall to the step below.
        mBinding.seekBar.setProgress((int) (mSleepAims / 0.5f - 4));
        mBinding.sleepNumTv.setText(String.valueOf(mSleepAims));
        setSleepDescription(mSleepAims);
        mBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 gives 2.0 hours and progress 11 gives 7.5 hours.
                mSleepAims = (float) (progress + 4) * 0.5f;
                setSleepDescription(mSleepAims);
                mBinding.sleepNumTv.setText(new DecimalFormat("##.0").format(mSleepAims));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void setSleepDescription(float sleepAims){
        // The bands are below 4, 4 to under 6, 6 to under 8, 8 to under 10, 10 to under 12, and 12
        // or more.
        if(sleepAims < 4) {
            mBinding.sleepDescriptionTv.setText(getString(R.string.person_sleep_time_too_less));
        } else if(sleepAims < 6) {
            mBinding.sleepDescriptionTv.setText(getString(R.string.person_sleep_time_is_short));
        } else if(sleepAims < 8) {
            mBinding.sleepDescriptionTv.setText(getString(R.string.person_sleep_time_is_suitable));
        } else if(sleepAims < 10) {
            mBinding.sleepDescriptionTv.setText(getString(R.string.person_sleep_time_is_longer));
        } else if(sleepAims < 12) {
            mBinding.sleepDescriptionTv.setText(getString(R.string.person_sleep_time_is_too_long));
        } else {
            mBinding.sleepDescriptionTv.setText(getString(R.string.person_sleep_time_is_too_longest));
        }
    }

    /**
     * Holds the latest seek-bar value, or the original value if the bar was never moved.
     */
    public float getSleepAims(){
        return mSleepAims;
    }

    public static SettingSleepGoalsFragment getInstance(float sleepAims){
        SettingSleepGoalsFragment fragment = new SettingSleepGoalsFragment();
        fragment.mSleepAims = sleepAims;
        return fragment;
    }

}
