/*
 * Email sign-up screen that binds a new EmailRegisterViewModel to the layout and reacts to each
 * change of the model's mSuccess flag. When the flag is true, it opens the check-code screen in
 * register mode for the entered email. When it is false, a dialog says the email is already
 * registered. Choosing login there returns the email under "key_account" with RESULT_OK to the
 * fragment that started this one, then pops this screen.
 */
package com.obteto.interactivity.login.register.email;

import android.content.DialogInterface;
import android.databinding.Observable;
import android.os.Bundle;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.interactivity.login.R;
import com.obteto.interactivity.login.checkcode.CheckCodeFragment;
import com.obteto.interactivity.login.databinding.FragmentRegisterEmailBinding;

public class RegisterWithEmailFragment extends BaseFragment<FragmentRegisterEmailBinding, EmailRegisterViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_email;
    }

    @Override
    protected EmailRegisterViewModel initViewModel() {
        // The model is also set on the binding, so the layout's expressions use the same instance
        // that this fragment observes.
        EmailRegisterViewModel viewModel = new EmailRegisterViewModel(getContext());
        mBinding.setModel(viewModel);
        return viewModel;
    }

    @Override
    protected void onBindingView() {
        mBinding.toolbar.setTitle(getResources().getString(R.string.login_register));
        mBinding.loginTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login link leaves sign-up by popping back to the previous screen.
                pop();
            }
        });
        mViewModel.mSuccess.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The callback runs on each change notification of mSuccess, and its current value
                // picks the branch, so success and failure are both handled here.
                if (mViewModel.mSuccess.get()) {
                    // Email sign-up has no country, so both country arguments are null. The phone
                    // screen passes PHONE in the last slot where this passes EMAIL.
                    start(CheckCodeFragment.getInstance(null, null, mViewModel.getEmail(), CheckCodeFragment.REGISTER_TYPE, CheckCodeFragment.EMAIL));
                } else {
                    showDialog();
                }
            }
        });
        showSoftInput(mBinding.emailEdt);
    }

    @Override
    public void onSupportVisible() {
        // This is reapplied each time the fragment becomes visible. It keeps the toolbar below the
        // status bar and asks for dark status icons, with 0.5f as the status-bar alpha used when
        // dark icons are unavailable.
        super.onSupportVisible();
        ImmersionBar.with(this)
                .titleBar(mBinding.toolbar)
                .statusBarDarkFont(true, 0.5f)
                .init();
    }

    public static RegisterWithEmailFragment getInstance() {
        return new RegisterWithEmailFragment();
    }

    private void showDialog() {
        buildAlertDialog().setMessage(R.string.login_email_has_been_registered_you_can_log_in_directly)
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
                bundle.putString("key_account", mViewModel.mEmail.get());
                // The dialog is dismissed and the result set before pop(), so the result is in
                // place when this fragment closes.
                setFragmentResult(RESULT_OK, bundle);
                pop();
            }
        }).create().show();
    }

}
