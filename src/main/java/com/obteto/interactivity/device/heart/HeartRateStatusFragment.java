/*
 * Lets the user pick static or exercise measurement and confirm the choice. The choice is kept in
 * the static mType, which other classes can read. The two rows swap which check image is visible.
 * OK asks HeartRateActivity to show the tip screen with isFollow true, which passes its
 * status-screen guard.
 */
package com.obteto.interactivity.device.heart;

import android.view.View;

import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.interactivity.device.R;
import com.obteto.interactivity.device.databinding.FragmentHeartRateStatusBinding;

public class HeartRateStatusFragment extends BaseFragment<FragmentHeartRateStatusBinding,HeartRateStatusViewModel> {
    //0：静态，1：运动
    public static int mType; 

    @Override
    protected HeartRateStatusViewModel initViewModel() {
        return new HeartRateStatusViewModel(getContext());
    }

    @Override
    protected void onBindingView() {
        // Reset on each bind, so a rebuilt view starts on static even if an earlier screen had
        // chosen exercise.
        mType = 0;
        mBinding.heartRateStaticRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mType = 0;
                mBinding.staticSelectImg.setVisibility(View.VISIBLE);
                mBinding.motionSelectImg.setVisibility(View.GONE);

            }
        });

        mBinding.heartRateSportRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mType = 1;
                mBinding.staticSelectImg.setVisibility(View.GONE);
                mBinding.motionSelectImg.setVisibility(View.VISIBLE);
            }
        });


        mBinding.okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipped when detached; the cast expects the host to be HeartRateActivity.
                if (getActivity() != null) {
                    ((HeartRateActivity) getActivity()).showTipFragment(true);
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_heart_rate_status;
    }

    public static HeartRateStatusFragment getInstance() {
        return new HeartRateStatusFragment();
    }

}
