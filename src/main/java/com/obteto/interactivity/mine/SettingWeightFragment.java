/*
 * Edits the user's weight on a ruler view, working in whole numbers. initUser sets the ruler and
 * label from the stored weight. Each ruler move rounds to an integer and enables commit only when
 * that integer differs from the stored one. Commit sends the new weight through updateUser and
 * closes the page on success, and cancel closes it without saving.
 */
package com.obteto.interactivity.mine;

import android.view.View;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.view.RulerView;
import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.mine.databinding.FragmentSettingWeightBinding;
import com.obteto.interactivity.mine.model.User;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * <p/>
 * 修改体重
 */
public class SettingWeightFragment  extends BaseMineFragment<FragmentSettingWeightBinding> {
    private User mUser;
    /**
     * Stored weight truncated to an integer; this is the baseline the commit button compares
     * against, and it stays 0 when no user is loaded.
     */
    private int mOriginWeight;

    /**
     * Always holds a whole number, but is kept as a float, which is the type boxed into the
     * request map.
     */
    private float mWeight;

    @Override
    protected View getToolBarView() {
        return mBinding.toolbar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_weight;
    }

    @Override
    protected void initView(View view) {
        initUser();
        mBinding.weightView.setRulerChangeListener(new RulerView.OnRulerChangeListener() {
            @Override
            public void onRulerChange(float position) {

                // Adding 0.5 before the cast rounds half up, so 62.6 becomes 63; the page shows the
                // value that is sent.
                mWeight = (int)(position+0.5);
                int num = (int)mWeight;
                mBinding.weightNumTv.setText(String.valueOf(num));
                // Commit is enabled only when the rounded value changes: with a stored 63, a ruler
                // position of 62.6 rounds to 63 and keeps commit disabled.
                mBinding.commitTv.setEnabled(mOriginWeight != num);
            }
        });
        mBinding.commitTv.setOnClickListener(view1 -> {

            Map<String, Object> map = new HashMap<>(1);
            // Sends only the weight key, holding the rounded value from the last ruler move.
            map.put("weight", mWeight);
            showProgressDialog(R.string.mine_please_wait);
            getDisposable().add(BusinessHelper.getInstance().getLoginBusinessComponentService().updateUser(map)
                    .subscribeWith(new DisposableSingleObserver<String>() {
                        @Override
                        public void onSuccess(String response) {
                            dismissProgressDialog();
                            // The page closes only after a successful save; on error it stays open
                            // so the user can retry.
                            pop();
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissProgressDialog();
                            showError(e.getMessage());
                        }
                    }));
        });

        // Cancel leaves without any request, discarding the ruler value.
        mBinding.cancelTv.setOnClickListener(v -> pop());
    }

    private void initUser() {
        mUser = new Gson().fromJson(BusinessHelper.getInstance().getLoginBusinessComponentService().getUserInfo(), User.class);
        if (mUser == null) {
            return;
        }
        // The cast truncates, so a stored 62.9 shows as 62.
        mOriginWeight = (int) mUser.getWeight();
        mBinding.weightNumTv.setText(String.valueOf(mOriginWeight));
        mBinding.weightView.setRulerPosition(mOriginWeight);
    }

    public static SettingWeightFragment getInstance() {
        return new SettingWeightFragment();
    }

    @Override
    public void onSupportVisible() {
        // Only the status bar is styled here; the user is loaded once in initView, not on each
        // visibility.
        ImmersionBar.with(this).titleBar(getToolBarView()).statusBarDarkFont(true, 0.5f).init();
    }
}
