/*
 * Collects an email address for linking a third-party login, using the platform name and open id
 * passed in through its arguments. Tapping next asks the view model to send a code, and the view
 * model's success flag then drives the screen. If the flag reads true, the screen pushes the
 * code-check screen with the typed email. Otherwise it offers to log in with that email instead.
 */
package com.obteto.interactivity.login.bind;

import android.content.DialogInterface;
import android.databinding.Observable;
import android.os.Bundle;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.interactivity.login.R;
import com.obteto.interactivity.login.bindthird.CheckThirdCodeFragment;
import com.obteto.interactivity.login.databinding.FragmentBindEmailBinding;

/**
 * 绑定邮箱
 */
public class BindEmailFragment extends BaseFragment<FragmentBindEmailBinding, BindEmailViewModel> {

    private static final String KEY_PLATFORM = "key_platform";
    private static final String KEY_OPEN_ID = "key_open_id";
    private String mPlatName;
    private String mOpenId;

    /**
     * Stores both values in the arguments bundle rather than in fields, so onCreate can read them
     * back even when the system recreates the fragment.
     */
    public static BindEmailFragment getInstance(String platName, String openId) {
        BindEmailFragment fragment = new BindEmailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PLATFORM, platName);
        bundle.putString(KEY_OPEN_ID, openId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind_email;
    }

    @Override
    protected BindEmailViewModel initViewModel() {
        // The model is attached to the binding as soon as it is created, before onBindingView
        // wires listeners to it.
        BindEmailViewModel viewModel = new BindEmailViewModel(getContext());
        mBinding.setModel(viewModel);
        return viewModel;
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
    protected void onBindingView() {
        setView();
        // 下一步
        mBinding.nextTv.setOnClickListener(v -> mViewModel.nextStep(mPlatName));
        // 进入下一步
        mViewModel.mSuccess.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // When the flag is true, pushes the code-check screen with no country data, the
                // email from the edit box and the type from getTypeByPlatName (for example 'qq'
                // gives 1). A final 1 is also passed, where the phone screen passes 2.
                if (mViewModel.mSuccess.get()) {
                    int type = mViewModel.getTypeByPlatName(mPlatName);
                    start(CheckThirdCodeFragment.getInstance(null, null, mBinding.emailEdt.getText().toString(), type, mPlatName, mOpenId, 1));
                } else {
                   showDialog();
                }
            }
        });
    }

    private void showDialog() {
        buildAlertDialog().setMessage(R.string.login_email_has_been_registered_you_can_log_in_directly)
                .setNegativeButton(R.string.login_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).setPositiveButton(R.string.login_login, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // On confirm, the view model's email goes back under key_account with RESULT_OK,
                // and this screen is popped.
                Bundle bundle = new Bundle();
                bundle.putString("key_account", mViewModel.getEmail());
                setFragmentResult(RESULT_OK, bundle);
                pop();
            }
        }).create().show();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on each return to visibility, so the status bar styling is reapplied after the
        // pushed code-check screen is popped.
        ImmersionBar.with(this).titleBar(mBinding.toolbar).statusBarDarkFont(true, 0.5f).init();
    }

    private void setView() {
        mBinding.toolbar.setTitle(getString(R.string.login_bind));
        showSoftInput(mBinding.emailEdt);
    }
}
