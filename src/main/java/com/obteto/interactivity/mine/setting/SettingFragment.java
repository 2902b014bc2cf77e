/*
 * Builds the settings page: initView wires each row to push its own page with start, and the
 * logout text signs the user out and hands over to the login screen. getLayoutId and
 * getToolBarView give BaseMineFragment the layout and the toolbar.
 */
package com.obteto.interactivity.mine.setting;

import android.view.View;

import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.mine.AccountBindFragment;
import com.obteto.interactivity.mine.BaseMineFragment;
import com.obteto.interactivity.mine.ChangePwdFragment;
import com.obteto.interactivity.mine.R;
import com.obteto.interactivity.mine.SettingUnitFragment;
import com.obteto.interactivity.mine.databinding.FragmentSettingBinding;

/**
 * Settings: account binding, password, units, log out.
 */
public class SettingFragment extends BaseMineFragment<FragmentSettingBinding> {

    @Override
    protected View getToolBarView() {
        return mBinding.toolbar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void initView(View view) {
        mBinding.toolbar.setTitle(R.string.mine_setting);
        // Each tap pushes a fresh page instance, so repeated taps each build their own fragment.
        mBinding.accountBindLayout.setOnClickListener(v -> start(AccountBindFragment.getInstance()));
        mBinding.changePwdLayout.setOnClickListener(v -> start(ChangePwdFragment.getInstance()));
        mBinding.unitLayout.setOnClickListener(v -> start(SettingUnitFragment.getInstance()));
        // Logout runs before the login screen opens. The current activity is finished last, so
        // pressing back from login does not return to these settings.
        mBinding.logoutTv.setOnClickListener(v -> {
            BusinessHelper.getInstance().getLoginBusinessComponentService().logout();
            BusinessHelper.getInstance().getLoginInteractivityComponentService().startLoginActivity(getActivity());
            getActivity().finish();
        });
    }

    public static SettingFragment getInstance() {
        return new SettingFragment();
    }
}
