/*
 * Verifies the code sent to a phone or email account while binding a third-party login, then
 * registers the binding and sends the user to the next screen. getInstance stores the arguments,
 * and onCreate reads them back from the bundle. initView starts a 60-second countdown that locks
 * the resend button, and reqCode restarts the same countdown after a successful resend. When
 * VerifyCodeView reports a complete entry, checkCode chains the code check into a register call
 * and reads the JSON reply to open the password, mine or home screen. mEmailPhoneType selects the
 * phone path when it is 2 and the email path for any other value, both when resending and when
 * checking.
 */
package com.obteto.interactivity.login.bindthird;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.util.AppKeyManager;
import com.obteto.business.BusinessHelper;
import com.obteto.business.util.ApplicationUtils;
import com.obteto.interactivity.login.R;
import com.obteto.interactivity.login.databinding.FragmentCheckThirdCodeBinding;
import com.obteto.interactivity.login.fragment.BaseLoginBusinessFragment;
import com.obteto.interactivity.login.view.VerifyCodeView;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定第三方验证验证码
 */
public class CheckThirdCodeFragment extends BaseLoginBusinessFragment<FragmentCheckThirdCodeBinding> {

    /**
     * 国家代码
     */
    private String mCountryCode;
    /**
     * 国家名称
     */
    private String mCountryName;
    /**
     * 账号
     */
    private String mAccount;
    /**
     * 绑定类型
     */
    private int mChannelType;

    /**
     * Passed to AppKeyManager.getKey when registering in checkCode. reqCode does not use it; it
     * derives its own key name from the channel type.
     */
    private String mPlatName;
    /**
     * Sent unchanged as the open id argument of register.
     */
    private String mOpenId;
    /**
     * 2 selects the phone calls (bindPhoneCode, checkPhoneCode, phone-style register); every other
     * value selects the email calls.
     */
    private int mEmailPhoneType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the bundle here restores the values after the system recreates the fragment;
        // when there are no arguments, the fields keep whatever getInstance assigned.
        Bundle args = getArguments();
        if (args != null) {
            mCountryCode = args.getString("countryCode");
            mCountryName = args.getString("countryName");
            mAccount = args.getString("account");
            // getInt yields 0 for a missing key, and 0 matches none of the channel branches, so
            // the platform name and type strings stay empty.
            mChannelType = args.getInt("channelType");
            mPlatName = args.getString("platName");
            mOpenId = args.getString("openId");
            mEmailPhoneType = args.getInt("emailPhoneType");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_check_third_code;
    }

    @Override
    protected void initView(View view) {
        mBinding.toolbar.setTitle(getString(R.string.login_check_code_title));
        mBinding.accountTv.setText(mAccount);
        mBinding.promptTv.setText(getString(R.string.login_check_code_phone_prompt));

        // Verification starts automatically once the code view reports a full entry; invalid
        // content is ignored.
        mBinding.verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                checkCode(mBinding.verifyCodeView.getEditContent());
            }

            @Override
            public void invalidContent() {

            }
        });

        // The countdown runs as soon as the view is built, so the resend button stays locked for
        // the first 60 seconds.
        countDownTimer.start();

        mBinding.codeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reqCode();
            }
        });
    }

    /**
     * Requests a new code. The button stays disabled until the request fails, or until the
     * restarted countdown finishes after a success.
     */
    private void reqCode() {
        showProgressDialog(R.string.login_please_wait);
        mBinding.codeTv.setEnabled(false);
        // Wrapping mChannelType in Single.just and flatMapping defers the service call until
        // subscription, and the returned disposable is added to the fragment's container.
        getDisposable().add(Single.just(mChannelType)
                .flatMap(new Function<Integer, SingleSource<?>>() {
                    @Override
                    public SingleSource<?> apply(Integer channelType) throws Exception {
                        return getSingleByType(channelType);
                    }
                }).subscribeWith(new DisposableSingleObserver<Object>() {
                    @Override
                    public void onSuccess(Object s) {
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

    /**
     * Maps channel types 1 to 6 to a platform name used as the AppKeyManager key; any other value
     * leaves the name empty. The phone variant also sends mCountryCode.
     */
    private SingleSource<?> getSingleByType(Integer channelType) {
        String platName = "";
        if (channelType == 1) {
            platName = "QQ";
        } else if (channelType == 2) {
            platName = "WeChat";
        } else if (channelType == 3) {
            platName = "Sina";
        } else if (channelType == 4) {
            platName = "Facebook";
        } else if (channelType == 5){
            platName = "Twitter";
        }else if(channelType == 6){
            platName = "Lenovo";
        }
        if (mEmailPhoneType == 2){
            return BusinessHelper.getInstance().getLoginBusinessComponentService().bindPhoneCode(mAccount, mCountryCode, channelType,AppKeyManager.getKey(platName));
        }else {
            return BusinessHelper.getInstance().getLoginBusinessComponentService().bindEmailCode(mAccount, channelType,AppKeyManager.getKey(platName));
        }
    }

    /**
     * Checks the entered code, then registers the binding, then decides the next screen from the
     * register reply. Any failure along the chain reaches the error consumer, which closes the
     * dialog and shows the message.
     */
    private void checkCode(String codeStr) {
        showProgressDialog(getString(R.string.login_please_wait));
        getDisposable().add(Single.just(mChannelType)
                .flatMap(new Function<Integer, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(Integer integer) throws Exception {
                        // The argument is mEmailPhoneType, which getSingleForChannelType tests for
                        // 2. The string emitted on success is not read by the next step, which
                        // only orders register after a passed check.
                        return getSingleForChannelType(mEmailPhoneType,codeStr);
                    }
                }).flatMap(new Function<String, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(String s) throws Exception {
                        // Lower-case channel name for register, built from mChannelType 1 to 6;
                        // any other value sends an empty string.
                        String type="";
                        if(mChannelType==1){
                            type="qq";
                        }
                        if(mChannelType==2){
                            type="wechat";
                        }
                        if(mChannelType==3){
                            type="webo";
                        }
                        if(mChannelType==4){
                            type="facebook";
                        }
                        if(mChannelType==5){
                            type="twitter";
                        }
                        if(mChannelType==6){
                            type="lenovo";
                        }
                        // Phone accounts fill the country code, country name and phone-account
                        // slots of register. Email accounts leave those empty and pass mAccount in
                        // the email-account slot instead.
                        if (mEmailPhoneType == 2){
                            return BusinessHelper.getInstance().getLoginBusinessComponentService()
                                    .register(AppKeyManager.getKey(mPlatName),ApplicationUtils.getProjectId(getContext()),type,mCountryCode,mCountryName,"",mOpenId,"",mAccount);
                        }else {
                            return BusinessHelper.getInstance().getLoginBusinessComponentService()
                                    .register(AppKeyManager.getKey(mPlatName),ApplicationUtils.getProjectId(getContext()),type,"","",mAccount,mOpenId,"","");
                        }

                    }
                }).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        dismissProgressDialog();
                        // If the reply is not valid JSON, jsonObject stays null and no navigation
                        // happens; only the dialog is closed.
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(s);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (jsonObject != null){
                            // A missing bindType counts as 1, which leads to setting a password;
                            // any other value means an existing account.
                            if (jsonObject.optInt("bindType", 1) == 1){
                                start(SetThirdPasswordFragment.getInstance());
                            }else {
                                // An age of 0 (or missing) or an empty nickname opens the mine
                                // screen with true to complete the profile; otherwise the home
                                // screen opens. For example, age 25 with nickname "a" goes home.
                                if (jsonObject.optInt("age", 0) == 0 || TextUtils.isEmpty(jsonObject.optString("nickname", ""))){
                                    BusinessHelper.getInstance().getMineInteractivityComponentService().startMineActivity(getActivity(), true);
                                }else {
                                    BusinessHelper.getInstance().getHomeInteractivityComponentService().startHomeActivity(getActivity());
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        dismissProgressDialog();
                        showMsg(throwable.getMessage());
                    }
                }));
    }

    /**
     * The parameter receives the email/phone flag, not the channel type: 2 checks a phone code and
     * anything else checks an email code, both passing 1 as the third argument.
     */
    private SingleSource<String> getSingleForChannelType(int channelType,String veCode) {
        if (channelType == 2){
            return BusinessHelper.getInstance().getLoginBusinessComponentService().checkPhoneCode(
                    mAccount, veCode, 1);
        }else {
            return BusinessHelper.getInstance().getLoginBusinessComponentService().checkEmailCode(
                    mAccount, veCode, 1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls, which would otherwise write to
        // mBinding after the fragment is gone.
        countDownTimer.cancel();
    }

    //60s倒计时
    final CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        // Runs once per second for 60 seconds, keeping the button disabled and showing the whole
        // seconds left.
        @Override
        public void onTick(long millisUntilFinished) {
            mBinding.codeTv.setEnabled(false);
            // Integer division truncates, so 42750 ms left shows 42.
            mBinding.codeTv.setText(getString(R.string.login_send_again, millisUntilFinished / 1000));
        }

        // Re-enables the button and restores the request-again label once 60 seconds have passed
        // since the last start.
        @Override
        public void onFinish() {
            mBinding.codeTv.setEnabled(true);
            mBinding.codeTv.setText(getString(R.string.login_req_the_verification_code_again));
        }
    };



    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Applied on every return to visibility so the status bar sits behind the toolbar with
        // dark icons again.
        ImmersionBar.with(this).titleBar(mBinding.toolbar).statusBarDarkFont(true, 0.5f).init();
    }

    /**
     * Values are written to fields and also kept in the arguments bundle, so they are restored
     * when the system recreates the fragment.
     */
    public static CheckThirdCodeFragment getInstance(String countryCode, String countryName,
                                                     String account, int channelType, String platName,String openId,int emailPhoneType) {
        CheckThirdCodeFragment checkCodeFragment = new CheckThirdCodeFragment();
        checkCodeFragment.mCountryCode = countryCode;
        checkCodeFragment.mCountryName = countryName;
        checkCodeFragment.mAccount = account;
        checkCodeFragment.mChannelType = channelType;
        checkCodeFragment.mPlatName = platName;
        checkCodeFragment.mOpenId = openId;
        checkCodeFragment.mEmailPhoneType = emailPhoneType;
        // These keys must match the ones read in onCreate, or restored fields fall back to null
        // and 0.
        Bundle args = new Bundle();
        args.putString("countryCode", countryCode);
        args.putString("countryName", countryName);
        args.putString("account", account);
        args.putInt("channelType", channelType);
        args.putString("platName", platName);
        args.putString("openId", openId);
        args.putInt("emailPhoneType", emailPhoneType);
        checkCodeFragment.setArguments(args);
        return checkCodeFragment;
    }
}
