/*
 * Runs a two-step phone binding. The code button sends a verification code to the typed number.
 * The bind button chains the code check into a profile update with that number, then leaves the
 * screen. Both requests go through send(), which reports the outcome and adds the subscription to
 * the fragment's disposable container. The number is read again on each click, so editing it
 * between steps checks the code against the new number.
 */
package com.obteto.interactivity.mine;

import android.text.TextUtils;
import android.view.View;

import com.obteto.business.BusinessHelper;
import com.obteto.business.component.LoginBusinessComponentService;
import com.obteto.interactivity.mine.databinding.FragmentBindPhoneLayoutBinding;

import java.util.Collections;

import io.reactivex.Single;
import io.reactivex.observers.DisposableSingleObserver;

/**
 * Binds a phone number to the signed-in account: a code is sent to it, and once the code checks
 * out the number is saved to the profile.
 */
public class BindPhoneLayoutFragment extends BaseMineWhiteFragment<FragmentBindPhoneLayoutBinding> {

    @Override
    protected View getToolBarView() {
        return mBinding.toolbar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind_phone_layout;
    }

    @Override
    protected void initView(View view) {
        mBinding.toolbar.setTitle(R.string.mine_phone);
        final LoginBusinessComponentService login = BusinessHelper.getInstance().getLoginBusinessComponentService();
        mBinding.bindCode.setOnClickListener(v -> {
            String phone = mBinding.phoneEdt.getText().toString().trim();
            if (!TextUtils.isEmpty(phone)) {
                // The country code is taken from the login service, not from this screen, so the
                // number is sent as typed together with whatever code the service holds. An empty
                // number does nothing.
                send(login.phoneCode(phone, login.getCountryCode(), 1), R.string.send_code_success, false);
            }
        });
        mBinding.bindPhone.setOnClickListener(v -> {
            final String phone = mBinding.phoneEdt.getText().toString().trim();
            String code = mBinding.verifyCode.getText().toString().trim();
            // If either field is empty, the wrong-code message is shown and nothing is sent.
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                showError(R.string.user_login_code_wrong);
                return;
            }
            // flatMap starts updateUser only after checkPhoneCode succeeds. A failed check skips
            // the update and goes to onError. onSuccess receives the update's reply.
            send(login.checkPhoneCode(phone, code, 1)
                    .flatMap(s -> login.updateUser(Collections.<String, Object>singletonMap("phone", phone))), 0, true);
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

    public static BindPhoneLayoutFragment getInstance() {
        return new BindPhoneLayoutFragment();
    }
}
