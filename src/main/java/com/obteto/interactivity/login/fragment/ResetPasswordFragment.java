/*
 * Lets the user type a new password, shows which password rules the text meets, and submits it
 * through the login business service for the user id passed in the arguments. Each edit recolors
 * the rule prompt and enables the complete button only while RegexUtils.isPassword accepts the
 * text. Tapping complete shows a progress dialog, runs the update as an RxJava Single held in the
 * fragment's disposable container, and on success returns to the login screen if it is on the back
 * stack, otherwise to the settings screen named by the mine component service.
 */
package com.obteto.interactivity.login.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.base.SimpleTextWatcher;
import com.obteto.basicres.util.RegexUtils;
import com.obteto.basicres.util.SpannableUtils;
import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.login.R;
import com.obteto.interactivity.login.databinding.FragmentResetPasswordBinding;
import com.obteto.interactivity.login.index.LoginFragment;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;

/**
 * 重设密码
 */
public class ResetPasswordFragment extends BaseLoginBusinessFragment<FragmentResetPasswordBinding> {

    private long mId;
    private int mType;
    private String mAccount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read back so the values survive when the system recreates the fragment
        // with the no-argument constructor.
        Bundle args = getArguments();
        if (args != null) {
            mId = args.getLong("id");
            mType = args.getInt("type");
            mAccount = args.getString("account");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reset_password;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        ImmersionBar.with(this).titleBar(mBinding.toolbar).statusBarDarkFont(true, 0.5f).init();
    }

    @Override
    protected void initView(View view) {
        mBinding.toolbar.setTitle(getString(R.string.login_reset_password));
        // Keyboard opens on the password field straight away, since that field is the only input.
        showSoftInput(mBinding.passwordEdt);

        mBinding.passwordEdt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                changeStr(s.toString());
                // The button state follows only the password check, so an empty or invalid field
                // keeps it disabled.
                mBinding.completeTv.setEnabled(RegexUtils.isPassword(s.toString()));
            }
        });

        mBinding.visiblePasswordIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swapping the transformation method moves the cursor, so its end position is
                // saved and restored afterwards.
                int selection = mBinding.passwordEdt.getSelectionEnd();
                // A selected icon means the text is masked; tapping it clears the selection and
                // shows the text, and tapping again masks it.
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

        mBinding.completeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });
    }

    /**
     * 修改字体颜色
     */
    private void changeStr(String str) {
        // Each rule met adds the prominent color for that rule's phrase, e.g. "abc123" has letters
        // and digits but only 6 characters, so two of the three calls run.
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
        // The mapping function runs when subscribeWith subscribes, which is immediately, so the
        // password is read at the moment of the tap.
        getDisposable().add(Single.just(mType)
                .flatMap(new Function<Integer, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(Integer type) throws Exception {
                        return getSingleForType(type);
                    }
                }).subscribeWith(new DisposableSingleObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // The progress dialog is dismissed on both success and error, so it stays
                        // up only while the request is pending.
                        dismissProgressDialog();
                        showMsg(getString(R.string.login_reset_successfunlly));
                        // The login screen is preferred when it is still on the back stack;
                        // otherwise this fragment was opened from settings.
                        if (findFragment(LoginFragment.class) != null) {
                            popTo(LoginFragment.class, false);
                        } else {
                            popTo(BusinessHelper.getInstance().getMineInteractivityComponentService()
                                    .getSettingFragmentClass(), false);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        dismissProgressDialog();
                        showMsg(error.getMessage());
                    }
                }));
    }

    private SingleSource<String> getSingleForType(Integer type) {
        // The request is built from mId and the field's current text.
        return BusinessHelper.getInstance().getLoginBusinessComponentService()
                .updatePassword(mId, mBinding.passwordEdt.getText().toString());
    }

    public static ResetPasswordFragment getInstance(long userId, final int type, String account) {
        // Fields are set directly for immediate use and also stored in the arguments that onCreate
        // reads back.
        ResetPasswordFragment result = new ResetPasswordFragment();
        result.mType = type;
        result.mId = userId;
        result.mAccount = account;
        Bundle args = new Bundle();
        args.putLong("id", userId);
        args.putInt("type", type);
        args.putString("account", account);
        result.setArguments(args);
        return result;
    }
}
