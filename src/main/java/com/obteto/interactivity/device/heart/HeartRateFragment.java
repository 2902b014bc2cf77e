/*
 * Guide screen shown before measuring. As soon as the view is bound, it plays a JSON animation
 * from assets and loads its bitmaps from the heart_rate_guide/images folder.
 */
package com.obteto.interactivity.device.heart;

import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.interactivity.device.R;
import com.obteto.interactivity.device.databinding.FragmentHeartRateBinding;

public class HeartRateFragment extends BaseFragment<FragmentHeartRateBinding,HeartRateViewModel> {
    @Override
    protected HeartRateViewModel initViewModel() {
        return new HeartRateViewModel(getContext());
    }

    @Override
    protected void onBindingView() {
        mBinding.animationView.setAnimation("heart_rate_guide/heart_rate_guide.json");
        // Set before playback, because the animation's images are looked up in this folder.
        mBinding.animationView.setImageAssetsFolder("heart_rate_guide/images");
        mBinding.animationView.playAnimation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_heart_rate;
    }

    public static HeartRateFragment getInstance() {
        return new HeartRateFragment();
    }


}
