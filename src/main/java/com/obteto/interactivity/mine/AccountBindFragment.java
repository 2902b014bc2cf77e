package com.obteto.interactivity.mine;

import android.text.TextUtils;
import android.view.View;

import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.mine.databinding.FragmentAccountBindBinding;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * Account binding: shows what the account is bound to and unbinds a third-party account. The
 * third-party sign-in services are not part of this app, so binding a new one is not offered.
 */
public class AccountBindFragment extends BaseFragment<FragmentAccountBindBinding, AccountBindViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account_bind;
    }

    @Override
    protected AccountBindViewModel initViewModel() {
        AccountBindViewModel viewModel = new AccountBindViewModel(getContext());
        mBinding.setBindViewModel(viewModel);
        mBinding.setHandler(this);
        return viewModel;
    }

    @Override
    protected void onBindingView() {
        mBinding.toolbar.setTitle(R.string.mine_account_bind);
    }

    /**
     * The phone or e-mail row (tag "phone" / "email"): binds one the account has not got yet; a bound
     * one cannot be changed here.
     */
    public void handlerBindPhoneEmail(View view) {
        boolean phone = "phone".equals(view.getTag());
        if (!TextUtils.isEmpty(phone ? mViewModel.getPhone() : mViewModel.getEmail())) {
            showMsg(R.string.mine_unsupport_modify);
        } else {
            start(phone ? BindPhoneLayoutFragment.getInstance() : BindEmailLayoutFragment.getInstance());
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (mViewModel != null) {
            mViewModel.load();
        }
    }

    /** A third-party row: unbinds its platform when bound. */
    public void handlerBindThird(View view) {
        String platform = view == mBinding.qqLayout ? "qq" : view == mBinding.weiboLayout ? "sina" : view == mBinding.wechatLayout ? "wechat"
                : view == mBinding.facebookLayout ? "facebook" : view == mBinding.twitterLayout ? "twitter" : "";
        String openId = openIdOf(platform);
        if (TextUtils.isEmpty(openId)) {
            showMsg(R.string.mine_unsupport_modify);
            return;
        }
        getDisposable().add(BusinessHelper.getInstance().getLoginBusinessComponentService()
                .unBindThird("sina".equals(platform) ? "webo" : platform, openId)
                .subscribeWith(new DisposableSingleObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        mViewModel.load();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e.getMessage());
                    }
                }));
    }

    private String openIdOf(String platform) {
        switch (platform) {
            case "qq": return mViewModel.getQqOpenId();
            case "sina": return mViewModel.getWeboOpenId();
            case "wechat": return mViewModel.getWechatOpenId();
            case "facebook": return mViewModel.getFaceBookOpenId();
            case "twitter": return mViewModel.getTwitterOpenId();
            default: return null;
        }
    }

    public static AccountBindFragment getInstance() {
        return new AccountBindFragment();
    }
}
