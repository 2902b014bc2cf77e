/*
 * Shows the logged-in user's profile and lets the nickname be edited in place, while height,
 * weight, avatar and job open their own pages, and birthday and gender only show a "not supported"
 * message. The user is parsed from the login service's JSON in onSupportVisible, not in initView,
 * so the row hints are refilled each time the page becomes visible again. A nickname change sends
 * a one-entry map to updateUser. On success the new value is written into the row hint and into
 * the cached mUser without reloading the user.
 */
package com.obteto.interactivity.mine;

import android.view.View;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.util.ImageUtils;
import com.obteto.basicres.util.TextUtils;
import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.mine.databinding.FragmentMyInfoBinding;
import com.obteto.interactivity.mine.model.User;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * <p/>
 * 修改个人信息
 */
public class SettingInfoFragment extends BaseMineFragment<FragmentMyInfoBinding> {

    /**
     * Stays null until the page is first visible, and again whenever the stored JSON yields no
     * user; both the dialog and initUser check for null.
     */
    private User mUser;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_info;
    }

    @Override
    protected void initView(View view) {

        mBinding.accountNickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is pre-filled with the current nickname, or with null when no user
                // has been loaded.
                final ChangeInfoDialog dialog = ChangeInfoDialog.getInstance(getContext(),mUser == null ? null : mUser.getNickname());
                dialog.setCommitListener(new ChangeInfoDialog.CommitListener() {
                    @Override
                    public void onChooseValue(final String value) {

                        // Only the changed field is sent, so the map holds the single "nickname"
                        // key.
                        Map<String, Object> map = new HashMap<>(1);
                        map.put("nickname", value);
                        showProgressDialog(R.string.mine_please_wait);

                        // The request is added to getDisposable(), so its subscription is held
                        // together with the fragment's other subscriptions.
                        getDisposable().add(BusinessHelper.getInstance().getLoginBusinessComponentService().updateUser(map)
                                .subscribeWith(new DisposableSingleObserver<String>() {
                                    @Override
                                    public void onSuccess(String response) {
                                        // The response string is ignored; the screen and mUser are
                                        // updated from the value the user typed.
                                        mBinding.accountNickLayout.setHintText(value);
                                        if (mUser != null) {
                                            mUser.setNickname(value);
                                        }
                                        dismissProgressDialog();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // The progress dialog is closed before the error is shown,
                                        // so failure never leaves the spinner on screen.
                                        dismissProgressDialog();
                                        showError(e.getMessage());
                                    }
                                }));
                    }
                }).show();
            }
        });
        // These pages save on their own, and this page re-reads the user in onSupportVisible to
        // show their results.
        mBinding.accountHeightLayout.setOnClickListener(v -> SettingInfoFragment.this.start(SettingHeightFragment.getInstance()));
        mBinding.accountWeightLayout.setOnClickListener(v -> SettingInfoFragment.this.start(SettingWeightFragment.getInstance()));
        mBinding.accountAvatarLayout.setOnClickListener(v -> SettingInfoFragment.this.start(SettingAvatarFragment.getInstance()));
        mBinding.accountJobLayout.setOnClickListener(v -> SettingInfoFragment.this.start(JobFragment.getInstance()));
        // Birthday and gender cannot be edited here; a tap only shows a message.
        mBinding.accountBirthdayLayout.setOnClickListener(v -> showMsg(getString(R.string.mine_unsupport_modify)));
        mBinding.accountGenderLayout.setOnClickListener(v -> {
            // 当前不支持该特性
            showMsg(getString(R.string.mine_unsupport_modify));
        });
    }

    @Override
    protected View getToolBarView() {
        return mBinding.toolbar;
    }

    @Override
    public void onSupportVisible() {
        ImmersionBar.with(this).titleBar(getToolBarView()).keyboardEnable(true).statusBarDarkFont(true, 0.5f).init();
        // Parsed again on every visibility so that edits saved by the sub-pages show up.
        mUser = new Gson().fromJson(BusinessHelper.getInstance().getLoginBusinessComponentService().getUserInfo(), User.class);
        initUser();
    }

    private void initUser() {
        if (mUser == null) {
            return;
        }
        ImageUtils.loadAvatar(getActivity(), mBinding.iconIv, mUser.getPortrait(), mUser.getSex());
        mBinding.accountNickLayout.setHintText(mUser.getNickname());

        // Only a sex value of 1 maps to "man"; every other value, 0 included, shows "woman".
        mBinding.accountGenderLayout.setHintText(getString((mUser.getSex() == 1) ? R.string.gender_man : R.string.gender_woman));
        // getAge is scaled by 1000L, from seconds to milliseconds; the long literal keeps large
        // values from overflowing int, e.g. 3000000 becomes 3000000000.
        mBinding.accountBirthdayLayout.setHintText(TextUtils.sec2String(mUser.getAge() * 1000L));
        mBinding.accountHeightLayout.setHintText(TextUtils.height2String(getContext(), mUser.getHeight()));
        mBinding.accountWeightLayout.setHintText(TextUtils.weight2String(getContext(), mUser.getWeight()));
        // A null or empty profession shows the "other" job label instead of a blank.
        mBinding.accountJobLayout.setHintText(android.text.TextUtils.isEmpty(mUser.getProfession()) ? getResources().getString(R.string.setting_job_other) : mUser.getProfession());
    }

    public static SettingInfoFragment getInstance() {
        return new SettingInfoFragment();
    }
}
