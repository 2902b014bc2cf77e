/*
 * Lets the user pick their height on a ruler and save it. initUser parses the stored user JSON,
 * keeps the height as an int, and positions the ruler. Each ruler change rounds the value, shows
 * it, and enables commit only when it differs from the original. Commit sends a one-entry map to
 * updateUser and closes the page on success; cancel closes it without sending anything.
 */
package com.obteto.interactivity.mine;

import android.view.View;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.view.RulerView;
import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.mine.databinding.FragmentSettingHeightBinding;
import com.obteto.interactivity.mine.model.User;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.HashMap;
import java.util.Map;

public class SettingHeightFragment extends BaseMineFragment<FragmentSettingHeightBinding> {

    private User mUser;
    /**
     * Baseline for enabling commit. It stays 0 when no user is stored.
     */
    private int mOriginHeight = 0;
    /**
     * Rounded height, held as a float with no fraction. This value is what gets sent.
     */
    private float mHeight;

    @Override
    protected View getToolBarView() {
        return mBinding.toolbar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_height;
    }

    @Override
    protected void initView(View root) {
        initUser();
        mBinding.heightView.setRulerChangeListener(new RulerView.OnRulerChangeListener() {
            @Override
            public void onRulerChange(float height) {
                // Adding 0.5 before the int cast rounds positive values to the nearest whole
                // number, for example 170.6 becomes 171 and 170.4 becomes 170.
                mHeight = (int) (height + 0.5);
                mBinding.heightNumTv.setText(String.valueOf((int) mHeight));
                // Commit is enabled only when the rounded value differs from the original, for
                // example 171 against 170.
                mBinding.commitTv.setEnabled(mOriginHeight != (int) mHeight);
            }
        });
        mBinding.commitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> params = new HashMap<>(1);
                // The request carries the height key alone.
                params.put("height", mHeight);
                showProgressDialog(R.string.mine_please_wait);
                getDisposable().add(BusinessHelper.getInstance().getLoginBusinessComponentService().updateUser(params)
                        .subscribeWith(new DisposableSingleObserver<String>() {
                            @Override
                            public void onSuccess(String value) {
                                dismissProgressDialog();
                                // The page closes only after success. On error it stays open and
                                // shows the message.
                                pop();
                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissProgressDialog();
                                showError(e.getMessage());
                            }
                        }));
            }
        });
        mBinding.cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
    }

    private void initUser() {
        mUser = new Gson().fromJson(BusinessHelper.getInstance().getLoginBusinessComponentService()
                .getUserInfo(), User.class);
        if (mUser == null) {
            return;
        }
        // The stored height is truncated rather than rounded, for example 170.9 becomes 170, and
        // that value places the ruler and sets the commit baseline.
        mOriginHeight = (int)mUser.getHeight();
        mBinding.heightView.setRulerPosition(mOriginHeight);
        mBinding.heightNumTv.setText(String.valueOf(mOriginHeight));
    }

    @Override
    public void onSupportVisible() {
        ImmersionBar.with(this).titleBar(getToolBarView())
                .statusBarDarkFont(true, 0.5f).init();
    }

    public static SettingHeightFragment getInstance() {
        return new SettingHeightFragment();
    }
}
