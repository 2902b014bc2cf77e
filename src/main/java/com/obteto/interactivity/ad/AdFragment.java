/*
 * Shows a cached advertisement image with a five-second countdown before leaving for the next
 * screen. The view model supplies the image URL, the jump details and the countdown text. If there
 * is no image or no context, the fragment skips straight to start(). Otherwise the skip control, a
 * tap on the image or the timer's end all lead to start(). That method chooses the login, profile
 * or home screen and then calls finish().
 */
package com.obteto.interactivity.ad;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.basicres.util.ImageUtils;
import com.obteto.business.BusinessHelper;
import com.obteto.business.util.ApplicationUtils;
import com.obteto.interactivity.ad.databinding.FragmentAdvertisingBinding;

public class AdFragment extends BaseFragment<FragmentAdvertisingBinding, AdViewModel> {

    /**
     * Created lazily and reused by initTimer. It is cancelled on image tap and in onDestroyView,
     * so that onFinish does not fire start() again.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    protected AdViewModel initViewModel() {
        AdViewModel adViewModel = new AdViewModel(getContext());
        mBinding.setModel(adViewModel);
        return adViewModel;
    }

    @Override
    protected void onBindingView() {
        if (getContext() == null || TextUtils.isEmpty(mViewModel.mImgUrl.get())) start();
        else {
            mBinding.skipLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    start();
                }
            });
           mBinding.advertisingIv.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   // Navigation happens first. The product-details jump is attempted only when
                   // jumpUrl, packageName and androidParam are all non-empty.
                   if(null != mCountDownTimer) mCountDownTimer.cancel();
                   start();
                   if(!TextUtils.isEmpty(mViewModel.mJumpUrl.get()) &&
                   !TextUtils.isEmpty(mViewModel.mPackageName.get()) &&
                   !TextUtils.isEmpty(mViewModel.mAndroidParam.get()))
                   ApplicationUtils.startJDProductDetails(getActivity(), mViewModel.mJumpUrl.get(),
                           mViewModel.mPackageName.get(), mViewModel.mAndroidParam.get());

               }
           });
            ImageUtils.loadUrlCache(getContext(), mBinding.advertisingIv, mViewModel.mImgUrl.get());
            initTimer();
        }
    }

    private void initTimer() {
        if (null == mCountDownTimer) {
            // Runs for 5000 ms in 1000 ms steps. Integer division turns, for example, 3200 ms
            // remaining into "3s". The view model starts the text at "5s".
            mCountDownTimer = new CountDownTimer(5000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mViewModel.mCountDownText.set(millisUntilFinished / 1000 + "s");
                }

                @Override
                public void onFinish() {
                    start();
                }
            };
        }
        mCountDownTimer.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_advertising;
    }

    public static AdFragment getInstance() {
        return new AdFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != mCountDownTimer) mCountDownTimer.cancel();
    }

    /**
     * A logged-in user (id > 0) with a birthday of 0 goes to the mine screen with the flag true.
     * Other logged-in users go home, and users who are not logged in go to login. Every branch
     * calls finish().
     */
    protected void start() {
        if (BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId() > 0) {
            if(BusinessHelper.getInstance().getLoginBusinessComponentService().getUserBirthday() == 0){
                BusinessHelper.getInstance().getMineInteractivityComponentService().startMineActivity(getActivity(), true);
            }else {
                BusinessHelper.getInstance().getHomeInteractivityComponentService().startHomeActivity(getActivity());
            }
            finish();
        } else {
            BusinessHelper.getInstance().getLoginInteractivityComponentService().startLoginActivity(getActivity());
            finish();
        }
    }
}
