/*
 * Shows one heart-rate result: the value, a resting or after-exercise label taken from the static
 * HeartRateStatusFragment.mType, and a level string chosen by level. Retest sends the host back to
 * the tip page, and finish closes the activity.
 */
package com.obteto.interactivity.device.heart;

import android.view.View;

import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.interactivity.device.R;
import com.obteto.interactivity.device.databinding.FragmentHeartRateResultBinding;

/**
 * The measured heart rate and how it compares: below 60 slow, above 100 fast (at rest; after
 * exercise up to 160 is normal). Three high readings in a row advise seeing a doctor.
 */
public class HeartResultFragment extends BaseFragment<FragmentHeartRateResultBinding, HeartRateViewModel> {
    private int mHeartRate;
    private int mMoreThan;
    private boolean mOpenWayFromHeartRate;

    /**
     * The values are set straight on the fields. moreThan is the count that level compares against
     * 3.
     */
    public static HeartResultFragment getInstance(int heartRate, int moreThan, boolean openWayFromHeartRate) {
        HeartResultFragment fragment = new HeartResultFragment();
        fragment.mHeartRate = heartRate;
        fragment.mMoreThan = moreThan;
        fragment.mOpenWayFromHeartRate = openWayFromHeartRate;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_heart_rate_result;
    }

    @Override
    protected HeartRateViewModel initViewModel() {
        return new HeartRateViewModel(getContext());
    }

    @Override
    protected void onBindingView() {
        mBinding.heartRateValueTv.setText(String.valueOf(mHeartRate));
        mBinding.heartRateStatusTv.setText(HeartRateStatusFragment.mType == 0 ? R.string.device_heart_static : R.string.device_heart_sport);
        mBinding.heartRateLevelTv.setText(level(mHeartRate, HeartRateStatusFragment.mType, mMoreThan));
        mBinding.retestTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HeartRateActivity) getActivity()).showTipFragment(true);
            }
        });
        mBinding.finishTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    /**
     * The checks run in order, so the see-doctor case wins over any rate: moreThan 3 with a rate
     * of 70 gives see doctor. Otherwise any rate under 60 is slow at every type. The fast bound is
     * 100 for type 0 and 160 for any other type, so 120 is fast at rest but normal after exercise.
     * A rate of exactly 100 at rest is normal, because the test is strictly greater than the
     * bound.
     */
    static int level(int heartRate, int type, int moreThan) {
        if (moreThan >= 3) {
            return R.string.device_heart_see_doctor;
        }
        if (heartRate < 60) {
            return R.string.device_heart_slow;
        }
        return heartRate > (type == 0 ? 100 : 160) ? R.string.device_heart_fast : R.string.device_heart_normal;
    }
}
