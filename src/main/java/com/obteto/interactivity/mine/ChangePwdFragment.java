/*
 * Checks the three password fields locally with checkPassword. Only when it returns 0 does the
 * screen send the change to the login service, behind a progress dialog. Success closes the
 * screen. Failure keeps it open with the server's message, so the user can correct the fields and
 * submit again.
 */
package com.obteto.interactivity.mine;

import android.view.View;

import com.obteto.basicres.util.RegexUtils;
import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.mine.databinding.FragmentChangePwdBinding;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * Change password: old password, new password twice; the new one must follow the password rule.
 */
public class ChangePwdFragment extends BaseMineFragment<FragmentChangePwdBinding> {

    @Override
    protected View getToolBarView() {
        return mBinding.toolbar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_pwd;
    }

    @Override
    protected void initView(View view) {
        mBinding.toolbar.setTitle(R.string.mine_change_pwd);
        mBinding.oldPwdEdt.setHint(R.string.mine_old_pwd);
        mBinding.newPwdEdt.setHint(R.string.mine_new_pwd);
        mBinding.confirmPwdEdt.setHint(R.string.mine_new_pwd);
        mBinding.commitTv.setOnClickListener(v -> {
            // Passwords are not trimmed, so leading or trailing spaces count as part of them.
            String oldPwd = mBinding.oldPwdEdt.getText().toString();
            String newPwd = mBinding.newPwdEdt.getText().toString();
            int error = checkPassword(oldPwd, newPwd, mBinding.confirmPwdEdt.getText().toString());
            if (error != 0) {
                showError(error);
                return;
            }
            // The dialog is dismissed on both success and error before anything else happens.
            showProgressDialog(R.string.mine_please_wait);
            getDisposable().add(BusinessHelper.getInstance().getLoginBusinessComponentService()
                    .updatePwd(oldPwd, newPwd, "")
                    .subscribeWith(new DisposableSingleObserver<String>() {
                        @Override
                        public void onSuccess(String s) {
                            dismissProgressDialog();
                            pop();
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissProgressDialog();
                            showError(e.getMessage());
                        }
                    }));
        });
    }

    /** 0 when the input may be sent, else the message to show. */
    static int checkPassword(String oldPwd, String newPwd, String confirm) {
        // The checks run in order and the first failure wins. An empty old password, or a new one
        // that RegexUtils.isPassword rejects, both give the rule message before the confirmation
        // is compared. So with a non-empty old password and a new one that passes, a confirmation
        // differing by one character returns mine_pwd_not_same.
        if (oldPwd.isEmpty() || !RegexUtils.isPassword(newPwd)) {
            return R.string.mine_pwd_rule;
        }
        if (!newPwd.equals(confirm)) {
            return R.string.mine_pwd_not_same;
        }
        // 0 works as the success marker because a valid Android resource id is never 0.
        return 0;
    }

    public static ChangePwdFragment getInstance() {
        return new ChangePwdFragment();
    }
}
