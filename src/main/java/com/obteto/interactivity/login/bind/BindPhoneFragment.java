/*
 * Collects a phone number and country code for linking a third-party login, with the platform name
 * and open id taken from its arguments. The country label starts as +86 and is replaced by
 * whatever the country picker returns through onFragmentResult, and the view model receives the
 * code on both paths. A text watcher enables the next button. After the view model's success flag
 * changes, the screen either pushes the code-check screen or offers to log in with the number.
 */
package com.obteto.interactivity.login.bind;

import android.content.DialogInterface;
import android.databinding.Observable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.BaseFragment;
import com.obteto.basicres.util.RegexUtils;
import com.obteto.interactivity.login.R;
import com.obteto.interactivity.login.bindthird.CheckThirdCodeFragment;
import com.obteto.interactivity.login.databinding.FragmentBindPhoneBinding;
import com.obteto.interactivity.login.fragment.ChooseCountryFragment;

/**
 * 绑定手机号
 */
public class BindPhoneFragment extends BaseFragment<FragmentBindPhoneBinding, BindPhoneViewModel> {
    private static final String KEY_PLATFORM = "key_platform";
    private static final String KEY_OPEN_ID = "key_open_id";
    /**
     * Tags the country-picker request so onFragmentResult acts only on that picker's reply.
     */
    private static final int REQUEST_CODE = 290;
    private BindPhoneViewModel mViewModel;
    private String mPlatName;
    private String mOpenId;
    /**
     * Defaults used until the picker returns. After a pick, this field holds the code with its
     * plus sign removed.
     */
    private String mCountryCode = "+86";
    private String mCountryName = "中国大陆";

    public static BindPhoneFragment getInstance(String platName, String openId) {
        BindPhoneFragment fragment = new BindPhoneFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PLATFORM, platName);
        bundle.putString(KEY_OPEN_ID, openId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPlatName = getArguments().getString(KEY_PLATFORM);
            mOpenId = getArguments().getString(KEY_OPEN_ID);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind_phone;
    }

    @Override
    protected void initView(View view) {
        // The view model is built here in initView and kept in this class's own field. setView
        // must run after it, since every listener below dereferences it.
        mViewModel = new BindPhoneViewModel(getContext());
        mBinding.setModel(mViewModel);
        setView();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        ImmersionBar.with(this).titleBar(mBinding.toolbar).statusBarDarkFont(true, 0.5f).init();
    }

    private void setView() {
        mBinding.toolbar.setTitle(getString(R.string.login_bind));
        showSoftInput(mBinding.phoneEdt);
        // 选择国家
        mBinding.chooseCountryTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startForResult(ChooseCountryFragment.getInstance(), REQUEST_CODE);
            }
        });
        // 下一步
        mBinding.nextTv.setOnClickListener(v -> mViewModel.nextStep(mPlatName));
        // 进入下一步
        mViewModel.mSuccess.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (mViewModel.mSuccess.get()) {
                    int type = mViewModel.getTypeByPlatName(mPlatName);
                    // The code-check screen takes the bare digits, so '+86' becomes '86'. The
                    // country name, typed number, platform type and a final 2 go with it.
                    String countryNumber = mCountryCode.replace("+", "");
                    start(CheckThirdCodeFragment.getInstance(countryNumber, mCountryName, mBinding.phoneEdt.getText().toString(), type, mPlatName, mOpenId, 2));
                } else {
                    showDialog();
                }
            }
        });
        // 监听
        mBinding.phoneEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Evaluated on every keystroke, so the button is enabled only while the whole text
                // matches a mobile number pattern.
                mBinding.nextTv.setEnabled(RegexUtils.isMobileExact(s));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 默认中国大陆手机号码+86
        mViewModel.setCountryCode(mCountryCode);
        // The label starts with the default +86, which onFragmentResult replaces after a pick.
        mBinding.chooseCountryTv.setText(mCountryCode);
    }

    private void showDialog() {
        buildAlertDialog().setMessage(R.string.login_phone_has_been_registered_you_can_log_in_directly)
                .setNegativeButton(R.string.login_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).setPositiveButton(R.string.login_login, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                Bundle bundle = new Bundle();
                // Hands the view model's phone value back under the same key_account key the email
                // screen uses, then pops.
                bundle.putString("key_account", mViewModel.getPhone());
                setFragmentResult(RESULT_OK, bundle);
                pop();
            }
        }).create().show();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Ignores cancelled picks, replies to other requests and missing data, keeping the current
        // country.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            mCountryName = data.getString("COUNTRYNAME");
            mCountryCode = data.getString("COUNTRYNUMBER");
            // The view model and label get the code as returned, for example '+44', before the
            // field is stripped to '44'. The null check guards only that strip.
            mViewModel.setCountryCode(mCountryCode);
            mBinding.chooseCountryTv.setText(mCountryCode);
            if (mCountryCode != null) {
                mCountryCode = mCountryCode.replace("+", "");
            }
        }
    }

}
