/*
 * Drives the verification-code step of a register or password-recovery flow for a phone or email
 * account. getInstance puts the account, country and two int modes into the arguments bundle, and
 * onCreate reads them back. initView then shows the account, starts a 60-second resend countdown
 * and waits for the code view to report a full entry. A complete entry runs checkCode, which picks
 * a phone or email check by channel type and, on success, opens the set-password screen for
 * registration or the reset-password screen otherwise. Tapping the resend text runs reqCode, which
 * asks for a new code and restarts the countdown on success.
 */
package com.obteto.interactivity.login.checkcode;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.IntDef;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.login.R;
import com.obteto.interactivity.login.databinding.FragmentCheckCodeBinding;
import com.obteto.interactivity.login.fragment.BaseLoginBusinessFragment;
import com.obteto.interactivity.login.fragment.ResetPasswordFragment;
import com.obteto.interactivity.login.fragment.SetPasswordFragment;
import com.obteto.interactivity.login.view.VerifyCodeView;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckCodeFragment extends BaseLoginBusinessFragment<FragmentCheckCodeBinding> {

    /**
     * These channel values travel in the bundle; EMAIL selects the email prompt, and the email
     * services where a branch checks for it.
     */
    public static final int PHONE = 2;
    public static final int EMAIL = 1;

    /**
     * These flow values are never sent as is: REGISTER_TYPE goes to the services as 1 and any
     * other value as 2.
     */
    public static final int REGISTER_TYPE = 0;
    public static final int FIND_TYPE = 1;

    @IntDef({PHONE, EMAIL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ChannelType {
    }

    @ChannelType
    private int mChannelType;
    @IntDef({REGISTER_TYPE, FIND_TYPE})
    @Retention(RetentionPolicy.SOURCE)
    @interface CodeType {
    }

    @CodeType
    private int mCodeType;
    private String mCountryCode;
    private String mCountryName;
    private String mAccount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is read again here so the fields are restored when the system recreates the
        // fragment from its arguments; a missing int key reads as 0.
        Bundle args = getArguments();
        if (args != null) {
            mCountryCode = args.getString("countryCode");
            mCountryName = args.getString("countryName");
            mAccount = args.getString("account");
            mCodeType = args.getInt("codeType");
            mChannelType = args.getInt("channelType");
        }
    }

    /**
     * The timer runs for 60 seconds with one-second ticks. Each tick keeps the resend text
     * disabled and shows whole seconds left, so 59400 ms shows 59. It touches mBinding, so it must
     * only start once the binding exists, as it does in initView and reqCode.
     */
    final CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mBinding.codeTv.setEnabled(false);
            mBinding.codeTv.setText(getString(R.string.login_send_again, millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the text becomes clickable again, and a click runs reqCode.
            mBinding.codeTv.setEnabled(true);
            mBinding.codeTv.setText(getString(R.string.login_req_the_verification_code_again));
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_check_code;
    }

    @Override
    protected void initView(View view) {
        mBinding.toolbar.setTitle(getString(R.string.login_check_code_title));

        mBinding.accountTv.setText(mAccount);
        mBinding.promptTv.setText(mChannelType == EMAIL ? getString(R.string.login_check_code_email_prompt)
                : getString(R.string.login_check_code_phone_prompt));

        // The code is checked only when the view reports its input as complete; invalid content
        // does nothing.
        mBinding.verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                checkCode(mBinding.verifyCodeView.getEditContent());
            }

            @Override
            public void invalidContent() {

            }
        });

        // The countdown starts as soon as the view is built, so resend stays disabled for the
        // first 60 seconds.
        countDownTimer.start();


        mBinding.codeTv.setOnClickListener(v -> reqCode());
    }

    private void reqCode() {
        showProgressDialog(R.string.login_please_wait);
        // The text is disabled before the request so a second tap cannot fire another one. onError
        // re-enables it, while onSuccess leaves it to the restarted countdown.
        mBinding.codeTv.setEnabled(false);
        // The channel is read at call time and replaced by the service call that getSingleByType
        // picks; the subscription is added to the fragment's disposable container.
        getDisposable().add(Single.just(mChannelType).flatMap(new Function<Integer, SingleSource<?>>() {
            @Override
            public SingleSource<?> apply(Integer channelType) throws Exception {
                return getSingleByType(channelType);
            }
        }).subscribeWith(new DisposableSingleObserver<Object>() {
            @Override
            public void onSuccess(Object result) {
                dismissProgressDialog();
                showMsg(getString(R.string.login_already_sent));
                countDownTimer.start();
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                mBinding.codeTv.setEnabled(true);
                showError(e.getMessage());
            }
        }));
    }

    private SingleSource<?> getSingleByType(Integer channelType) {
        // Both calls send the account and the flow as 1 for registration or 2 otherwise; only the
        // phone call also sends the country code.
        if (channelType == PHONE) {
            return BusinessHelper.getInstance().getLoginBusinessComponentService()
                    .phoneCode(mAccount, mCountryCode, mCodeType == REGISTER_TYPE ? 1 : 2);
        } else if (channelType == EMAIL) {
            return BusinessHelper.getInstance().getLoginBusinessComponentService()
                    .emailCode(mAccount, mCodeType == REGISTER_TYPE ? 1 : 2);
        }
        return null;
    }

    private void checkCode(String editContent) {
        showProgressDialog(getString(R.string.login_please_wait));
        // This has the same shape as reqCode, but the string the check returns is passed on to
        // startByCodeType.
        getDisposable().add(Single.just(mChannelType).flatMap(new Function<Integer, SingleSource<String>>() {

            @Override
            public SingleSource<String> apply(Integer channelType) throws Exception {
                return getSingleForChannelType(channelType, editContent);
            }
        }).subscribeWith(new DisposableSingleObserver<String>() {
            @Override
            public void onSuccess(String response) {
                dismissProgressDialog();
                startByCodeType(response);
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                showError(e.getMessage());
            }
        }));
    }

    /**
     * Registration goes to the set-password screen with the country details. Any other code type
     * parses userId from the response as JSON.
     */
    private void startByCodeType(String response) {
        if (mCodeType == REGISTER_TYPE) {
            start(SetPasswordFragment.getInstance(mCountryCode, mCountryName, mAccount, mChannelType));
        } else {
            // If the response is not JSON or has no long userId, the exception is printed and
            // userId stays 0, and the reset screen still opens with that value.
            long userId = 0;
            try {
                userId = new JSONObject(response).getLong("userId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            start(ResetPasswordFragment.getInstance(userId, mChannelType, mAccount));
        }
    }

    private SingleSource<String> getSingleForChannelType(int channelType, String editContent) {
        // Phone channel and channel types 11..13 are checked as phone codes
        if (channelType == PHONE || (channelType >= 11 && channelType <= 13)) {
            return BusinessHelper.getInstance().getLoginBusinessComponentService()
                    .checkPhoneCode(mAccount, editContent, mCodeType == REGISTER_TYPE ? 1 : 2);
        }

        // Every other channel value, EMAIL included, is checked as an email code.
        return BusinessHelper.getInstance().getLoginBusinessComponentService()
                .checkEmailCode(mAccount, editContent, mCodeType == REGISTER_TYPE ? 1 : 2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the countdown stops its callbacks from running after the fragment is
        // destroyed.
        countDownTimer.cancel();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The status bar style is reapplied each time the fragment becomes visible, with the
        // toolbar as the title bar and dark status bar text.
        ImmersionBar.with(this)
                .titleBar(mBinding.toolbar)
                .statusBarDarkFont(true, 0.5f)
                .init();
    }

    /**
     * Values are stored on the fields and in the arguments bundle. channelType must be PHONE or
     * EMAIL and codeType must be REGISTER_TYPE or FIND_TYPE.
     */
    public static CheckCodeFragment getInstance(String countryCode, String countryName, String account,
                                                @CodeType int codeType, @ChannelType int channelType) {
        // The fields are set here as well as in the bundle. onCreate rereads the bundle, so the
        // bundle values are the ones that survive recreation.
        CheckCodeFragment fragment = new CheckCodeFragment();
        fragment.mCountryCode = countryCode;
        fragment.mCountryName = countryName;
        fragment.mAccount = account;
        fragment.mCodeType = codeType;
        fragment.mChannelType = channelType;
        Bundle args = new Bundle();
        args.putString("countryCode", countryCode);
        args.putString("countryName", countryName);
        args.putString("account", account);
        args.putInt("codeType", codeType);
        args.putInt("channelType", channelType);
        fragment.setArguments(args);
        return fragment;
    }
}
