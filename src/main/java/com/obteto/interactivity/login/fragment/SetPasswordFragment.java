/*
 * Final step of account registration: the user sets a password, accepts the user agreement, and
 * the account from the earlier steps is registered by phone or by email. Country code, country
 * name, account and type arrive as fragment arguments from the verification step. The complete
 * button is re-evaluated both on each password edit and on each change of the agreement check, and
 * it is enabled only when both conditions hold. Tapping it shows a progress dialog, picks the
 * phone or email registration Single by type and subscribes through the fragment's disposable
 * container; on success the mine activity is started and this host is finished.
 */
package com.obteto.interactivity.login.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CompoundButton;

import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.WebFragment;
import com.obteto.basicres.base.SimpleTextWatcher;
import com.obteto.basicres.util.RegexUtils;
import com.obteto.basicres.util.SpannableUtils;
import com.obteto.business.BusinessHelper;
import com.obteto.business.util.ApplicationUtils;
import com.obteto.interactivity.login.R;
import com.obteto.interactivity.login.checkcode.CheckCodeFragment;
import com.obteto.interactivity.login.databinding.FragmentSetPasswordBinding;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;

/**
 * 设置密码
 */
public class SetPasswordFragment extends BaseLoginBusinessFragment<FragmentSetPasswordBinding> {

    /**
     * Carried from the country picker and the account step, and sent unchanged with the
     * registration request.
     */
    private String mCountryCode;
    private String mAccount;
    private String mCountryName;
    private int mType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Reading the arguments back lets these values survive when the system recreates the
            // fragment.
            mCountryCode = args.getString("countryCode");
            mCountryName = args.getString("countryName");
            mAccount = args.getString("account");
            mType = args.getInt("type");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_set_password;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        ImmersionBar.with(this).titleBar(mBinding.toolbar).statusBarDarkFont(true, 0.5f).init();
    }

    @Override
    protected void initView(View view) {
        mBinding.toolbar.setTitle(getString(R.string.login_register));
        showSoftInput(mBinding.passwordEdt);

        mBinding.passwordEdt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                changeStr(s.toString());
                // Uses completeEnable so typing can never enable the button while the agreement is
                // unchecked.
                mBinding.completeTv.setEnabled(completeEnable());
            }
        });

        mBinding.visiblePasswordIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changing the transformation method moves the cursor, so its end position is
                // saved and put back after the switch.
                int selection = mBinding.passwordEdt.getSelectionEnd();
                if (mBinding.visiblePasswordIv.isSelected()) {
                    mBinding.visiblePasswordIv.setSelected(false);
                    mBinding.passwordEdt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mBinding.passwordEdt.setSelection(selection);
                } else {
                    mBinding.visiblePasswordIv.setSelected(true);
                    mBinding.passwordEdt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mBinding.passwordEdt.setSelection(selection);
                }
            }
        });

        // LinkMovementMethod is needed for the clickable span below to get tap events.
        mBinding.userAgreementTv.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.userAgreementTv.setText(SpannableUtils.builder(getString(R.string.login_registration_and_consent))
                .setClickable(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // The language string is appended to the agreement URL, so the opened page
                        // matches the app's language resources.
                        start(WebFragment.getInstance(ApplicationUtils.getUserAgreementUrl(getContext()) + getString(R.string.language), getString(R.string.mine_user_agreement)));

                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // The link is drawn in the main color without the default underline.
                        ds.setColor(getResources().getColor(R.color.color_main));
                        ds.setUnderlineText(false);
                    }
                }, getString(R.string.login_ipowerful_user_agreement)).build());
        mBinding.userAgreeRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking the agreement disables the button again even if the password is
                // valid.
                mBinding.completeTv.setEnabled(completeEnable());
            }
        });
        mBinding.completeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });
    }

    private boolean completeEnable() {
        // Both conditions must hold; the password is checked against the field's current text, not
        // a cached value.
        return RegexUtils.isPassword(mBinding.passwordEdt.getText()) && mBinding.userAgreeRb.isChecked();
    }

    /**
     * 修改字体颜色
     */
    private void changeStr(String str) {
        // Each met rule adds the prominent color for its phrase in the prompt, e.g. "password1"
        // has letters, a digit and 9 characters, so all three calls run.
        SpannableUtils builder = SpannableUtils
                .builder(getString(R.string.login_the_password_must_contain_letters_numbers_8_18_bits));
        //设置前景色
        if (RegexUtils.isExistLetters(str)) {
            builder.setColor(getResources().getColor(R.color.color_text_prominent),
                    getString(R.string.login_letters));
        }
        if (RegexUtils.isExistNumber(str)) {
            builder.setColor(getResources().getColor(R.color.color_text_prominent),
                    getString(R.string.login_numbers));
        }
        if (RegexUtils.isBits(str, 8, 18)) {
            builder.setColor(getResources().getColor(R.color.color_text_prominent),
                    getString(R.string.login_8_18_bits));
        }
        SpannableString sp = builder.build();
        mBinding.promptTv.setText(sp);
    }

    private void register() {
        showProgressDialog(getString(R.string.login_please_wait));
        // The function given to flatMap runs at subscription, so the password and type are read
        // when complete is tapped.
        getDisposable().add(Single.just(mType)
                .flatMap(new Function<Integer, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(Integer type) {
                        return getSingleForType(type);
                    }
                }).subscribeWith(new DisposableSingleObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        dismissProgressDialog();
                        showMsg(getString(R.string.login_register_success));
                        // After a successful registration the mine activity is opened and this one
                        // is finished, so the user does not return to the registration steps.
                        BusinessHelper.getInstance().getMineInteractivityComponentService().startMineActivity(getActivity(), true);
                        finish();
                    }

                    @Override
                    public void onError(Throwable error) {
                        dismissProgressDialog();
                        showMsg(error.getMessage());
                    }
                }));
    }

    private SingleSource<String> getSingleForType(Integer type) {
        // Only CheckCodeFragment.PHONE selects phone registration; every other type value goes to
        // email registration.
        if (type == CheckCodeFragment.PHONE) {
            return BusinessHelper.getInstance().getLoginBusinessComponentService()
                    .phoneRegister(mAccount, mBinding.passwordEdt.getText().toString(), mCountryCode, mCountryName);
        } else {
            return BusinessHelper.getInstance().getLoginBusinessComponentService()
                    .emailRegister(mAccount, mBinding.passwordEdt.getText().toString(), mCountryCode, mCountryName);
        }
    }

    public static SetPasswordFragment getInstance(String countryNumber, String countryName, String account, int type) {
        // Fields are set for immediate use and duplicated into the arguments that onCreate
        // restores.
        SetPasswordFragment fragment = new SetPasswordFragment();
        fragment.mCountryCode = countryNumber;
        fragment.mCountryName = countryName;
        fragment.mAccount = account;
        fragment.mType = type;
        Bundle args = new Bundle();
        args.putString("countryCode", countryNumber);
        args.putString("countryName", countryName);
        args.putString("account", account);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

}
