/*
 * Phone sign-up screen that binds a PhoneRegisterViewModel and lets the user pick a country
 * through ChooseCountryFragment. The picker is started for a result, and its reply arrives in
 * onFragmentResult, which copies the country code and name into the model. When the model's
 * mSuccess flag turns true, the check-code screen opens in register mode with the country code,
 * country name and phone number. Otherwise, a dialog offers to hand the phone number back to the
 * calling screen under "key_account" for login.
 */
package com.obteto.interactivity.login.register.phone;

import android.content.DialogInterface;
import android.databinding.Observable;
import android.os.Bundle;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.interactivity.login.R;
import com.obteto.interactivity.login.checkcode.CheckCodeFragment;
import com.obteto.interactivity.login.databinding.FragmentRegisterPhoneBinding;
import com.obteto.interactivity.login.fragment.ChooseCountryFragment;

public class RegisterWithPhoneFragment extends BaseFragment<FragmentRegisterPhoneBinding, PhoneRegisterViewModel> {

    /**
     * Tags the country-picker request so that onFragmentResult accepts only that screen's reply.
     */
    private static final int REQUEST_CODE = 841;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_phone;
    }

    @Override
    protected PhoneRegisterViewModel initViewModel() {
        PhoneRegisterViewModel viewModel = new PhoneRegisterViewModel(getContext());
        mBinding.setModel(viewModel);
        return viewModel;
    }

    @Override
    protected void onBindingView() {
        setView();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        ImmersionBar.with(this)
                .titleBar(mBinding.toolbar)
                .statusBarDarkFont(true, 0.5f)
                .init();
    }

    private void setView() {
        mBinding.toolbar.setTitle(getString(R.string.login_register));
        showSoftInput(mBinding.phoneEdt);
        mBinding.loginTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        mBinding.chooseCountryTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is started for a result rather than plainly, so the chosen country
                // comes back through onFragmentResult.
                startForResult(ChooseCountryFragment.getInstance(), REQUEST_CODE);
            }
        });
        mViewModel.mSuccess.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (mViewModel.mSuccess.get()) {
                    // The code is passed without its plus sign, so "+86" becomes "86". replace
                    // removes every "+" in the string, not just a leading one.
                    start(CheckCodeFragment.getInstance(mViewModel.getCountryCode().replace("+", ""), mViewModel.getCountryName(), mViewModel.getPhone(), CheckCodeFragment.REGISTER_TYPE, CheckCodeFragment.PHONE));
                } else {
                    showDialog();
                }
            }
        });

    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and replies without data all leave the current
        // country unchanged.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            String countryName = data.getString("COUNTRYNAME");
            String countryNumber = data.getString("COUNTRYNUMBER");
            // Only the number gates the update. A missing name is stored as null alongside a
            // present number.
            if (countryNumber != null) {
                mViewModel.setCountryCode(countryNumber);
                mViewModel.setCountryName(countryName);
            }
        }
    }

    private void showDialog() {
        buildAlertDialog().setMessage(R.string.login_phone_has_been_registered_you_can_log_in_directly)
                .setNegativeButton(R.string.login_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(R.string.login_login, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Bundle bundle = new Bundle();
                // The raw phone number is returned, without the country code.
                bundle.putString("key_account", mViewModel.getPhone());
                setFragmentResult(RESULT_OK, bundle);
                pop();
            }
        }).create().show();
    }

    public static RegisterWithPhoneFragment getInstance() {
        return new RegisterWithPhoneFragment();
    }

}
