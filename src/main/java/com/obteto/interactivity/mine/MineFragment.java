/*
 * Shows the profile tab: the current user's avatar and nickname, plus rows that open settings,
 * profile info, the step and sleep goals, about and feedback pages. initViewModel creates
 * MineViewModel and attaches it to the binding. Its step and sleep aim fields are read at click
 * time and handed to the goals page. User data arrives as a JSON string from the login business
 * component and is parsed with Gson into User. This happens once when the view is bound and again
 * each time the fragment becomes visible, so changes saved on child pages show up on return.
 */
package com.obteto.interactivity.mine;

import android.view.View;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.basicres.util.ImageUtils;
import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.mine.databinding.FragmentMineBinding;
import com.obteto.interactivity.mine.model.User;
import com.obteto.interactivity.mine.setting.SettingFragment;

/**
 * @description 我的 view
 */
public class MineFragment extends BaseFragment<FragmentMineBinding, MineViewModel> {
    /**
     * Last parsed user. It stays null when the stored JSON yields nothing, and initUserView then
     * leaves the avatar and nickname views as they were.
     */
    private User mUser;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected MineViewModel initViewModel() {
        // The model is set on the binding before it is returned, so layout expressions can read it
        // as soon as the view is bound.
        MineViewModel viewModel = new MineViewModel(getContext());
        mBinding.setModel(viewModel);
        return viewModel;
    }

    @Override
    protected void onBindingView() {
        ImmersionBar.with(this).titleBar(mBinding.toolbar).init();
        // 设置
        mBinding.settingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(SettingFragment.getInstance());
            }
        });
        mBinding.mineInfoLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(SettingInfoFragment.getInstance());
            }
        });
        mBinding.stepRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 opens the goals pager on the step tab. Both current aims are passed,
                // so whichever tab is shown starts from the values the model holds at the moment
                // of the click.
                start(SettingHealthGoalsFragment
                        .getInstance(0, mViewModel.mNetStepAims.get(), mViewModel.mWatchSleepAims.get()));
            }
        });
        mBinding.sleepRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same goals page, opened on the sleep tab (position 1) with the same two aims.
                start(SettingHealthGoalsFragment
                        .getInstance(1, mViewModel.mNetStepAims.get(), mViewModel.mWatchSleepAims.get()));
            }
        });
        mBinding.aboutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(AboutUsFragment.getInstance());
            }
        });
        mBinding.feedbackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(FeedbackFragment.getInstance());
            }
        });

        mUser = new Gson().fromJson(BusinessHelper.getInstance()
                .getLoginBusinessComponentService().getUserInfo(), User.class);
        initUserView();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Dark status bar text is re-applied every time this tab becomes visible again, because
        // the pages it opens apply their own bar settings.
        ImmersionBar.with(this).titleBar(mBinding.toolbar)
                .statusBarDarkFont(true, 0.5f).init();
        // Parsed again here so edits made on the avatar, height or info pages appear when the user
        // comes back to this tab.
        mUser = new Gson().fromJson(BusinessHelper.getInstance()
                .getLoginBusinessComponentService().getUserInfo(), User.class);
        initUserView();
    }

    private void initUserView() {
        if (mUser == null) {
            return;
        }
        // The sex is passed to the loader together with the portrait value.
        ImageUtils.loadHeaderAvatar(this, mBinding.iconIv, mUser.getPortrait(), mUser.getSex());
        mBinding.nickTv.setText(mUser.getNickname());
    }

    public static MineFragment getInstance() {
        return new MineFragment();
    }

}
