/*
 * Measurement screen. While visible it runs the circle view's animation and the heart image's
 * frame animation, and lets the circle view report the end of detection to
 * HeartRateActivity.finishMeasure. When hidden it stops both animations and detaches that
 * callback. The activity pushes each new reading in through setHeartRate.
 */
package com.obteto.interactivity.device.heart;

import android.graphics.drawable.AnimationDrawable;

import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.interactivity.device.R;
import com.obteto.interactivity.device.databinding.FragmentHeartMeasuringBinding;

public class HeartMeasuringFragment extends BaseFragment<FragmentHeartMeasuringBinding, HeartRateViewModel> {
    private AnimationDrawable mAnimationDrawable;

    @Override
    protected HeartRateViewModel initViewModel() {
        return new HeartRateViewModel(getContext());
    }

    @Override
    protected void onBindingView() {

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        mBinding.circleView.startAnimation();
         animation();
        // Set on every show and cleared on every hide, so only a visible fragment can end the
        // measurement.
        mBinding.circleView.setFinishDetectionCallBack(new HeartCircleView.FinishDetectionCallBack() {
            @Override
            public void finish() {
                // Skipped when the fragment is detached, since there is then no activity to finish
                // the measurement.
                if (getActivity() != null)
                    ((HeartRateActivity) getActivity()).finishMeasure();

            }
        });
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        mBinding.circleView.stopAnimation();
        // animation toggles the frame animation rather than stopping it, so this relies on visible
        // and invisible calls alternating.
        animation();
        mBinding.circleView.setFinishDetectionCallBack(null);
    }

    // 切换心跳帧动画的播放状态
    private void animation() {
        // Re-reads the background whenever it no longer matches the cached drawable, e.g. after
        // the view was re-created; the cast expects the background to be an AnimationDrawable.
        if (mAnimationDrawable == null || mAnimationDrawable != mBinding.heartIv.getBackground())
            mAnimationDrawable = (AnimationDrawable) mBinding.heartIv.getBackground();
        if (!mAnimationDrawable.isRunning()) {
            mAnimationDrawable.start();
        } else {
            mAnimationDrawable.stop();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_heart_measuring;
    }

    public static HeartMeasuringFragment getInstance() {
        return new HeartMeasuringFragment();
    }

    public void setHeartRate(String data) {
        mBinding.heartTv.setText(data);
    }

}
