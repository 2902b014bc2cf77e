/*
 * Runs a two-step e-mail binding. The code button sends a verification code to the typed address.
 * The bind button chains the code check into a profile update with that address, then leaves the
 * screen. Both requests go through send(), which reports the outcome and adds the subscription to
 * the fragment's disposable container. The address is read again on each click, so editing it
 * between the two steps checks the code against the new address.
 */
package com.obteto.interactivity.mine;

import android.text.TextUtils;
import android.view.View;

import com.obteto.business.BusinessHelper;
import com.obteto.business.component.LoginBusinessComponentService;
import com.obteto.interactivity.mine.databinding.FragmentBindEmailLayoutBinding;

import java.util.Collections;

import io.reactivex.Single;
import io.reactivex.observers.DisposableSingleObserver;

/**
 * Binds an e-mail address to the signed-in account: a code is sent to it, and once the code checks
 * out the address is saved to the profile.
 */
public class BindEmailLayoutFragment extends BaseMineWhiteFragment<FragmentBindEmailLayoutBinding> {

    @Override
    protected View getToolBarView() {
        return mBinding.toolbar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind_email_layout;
    }

    @Override
    protected void initView(View view) {
        mBinding.toolbar.setTitle(R.string.mine_email);
        final LoginBusinessComponentService login = BusinessHelper.getInstance().getLoginBusinessComponentService();
        mBinding.bindCode.setOnClickListener(v -> {
            String email = mBinding.emailEdt.getText().toString().trim();
            if (!TextUtils.isEmpty(email)) {
                // An empty address does nothing and shows no message. The last argument, 1, is the
                // same value the check below passes.
                send(login.emailCode(email, 1), R.string.send_code_success, false);
            }
        });
        mBinding.bindEmail.setOnClickListener(v -> {
            final String email = mBinding.emailEdt.getText().toString().trim();
            String code = mBinding.verifyCode.getText().toString().trim();
            // If either field is empty, the wrong-code message is shown and nothing is sent.
            if (TextUtils.isEmpty(email) || TextUtils.isEmpty(code)) {
                showError(R.string.user_login_code_wrong);
                return;
            }
            // flatMap starts updateUser only after checkEmailCode succeeds. A failed check skips
            // the update and goes to onError. onSuccess receives the update's reply, not the
            // check's.
            send(login.checkEmailCode(email, code, 1)
                    .flatMap(s -> login.updateUser(Collections.<String, Object>singletonMap("email", email))), 0, true);
        });
    }

    /**
     * done is a string resource shown on success, with 0 meaning no message. back pops the screen
     * on success. Errors show the throwable's message and never pop.
     */
    private void send(Single<String> call, final int done, final boolean back) {
        getDisposable().add(call.subscribeWith(new DisposableSingleObserver<String>() {
            @Override
            public void onSuccess(String s) {
                if (done != 0) {
                    showMsg(done);
                }
                if (back) {
                    pop();
                }
            }

            @Override
            public void onError(Throwable e) {
                showError(e.getMessage());
            }
        }));
    }

    public static BindEmailLayoutFragment getInstance() {
        return new BindEmailLayoutFragment();
    }
}
