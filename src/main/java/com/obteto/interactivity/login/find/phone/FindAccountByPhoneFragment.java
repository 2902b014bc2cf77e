/*
 * Screen for recovering an account by phone number. The country label opens ChooseCountryFragment
 * for a result, and onFragmentResult copies the chosen country number and name into the view
 * model. When mSuccess becomes true, it pushes CheckCodeFragment with the country code stripped of
 * "+", the country name, the phone number, FIND_TYPE and PHONE. The use-email link replaces this
 * screen with the email route via startWithPop.
 */
package com.obteto.interactivity.login.find.phone;

import android.databinding.Observable;
import android.os.Bundle;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.interactivity.login.R;
import com.obteto.interactivity.login.checkcode.CheckCodeFragment;
import com.obteto.interactivity.login.databinding.FragmentFindAccountPhoneBinding;
import com.obteto.interactivity.login.find.email.FindAccountByEmailFragment;
import com.obteto.interactivity.login.fragment.ChooseCountryFragment;

public class FindAccountByPhoneFragment extends BaseFragment<FragmentFindAccountPhoneBinding,FindByPhoneViewModel> {

    /**
     * Tags the country-picker request so that onFragmentResult accepts only that picker's reply.
     */
    private static final int REQUEST_CODE = 0x306;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_account_phone;
    }

    @Override
    protected void onBindingView() {
        setView();
        mViewModel.mSuccess.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Navigates only when the flag is true, because the callback also fires when
                // mSuccess is reset.
                if (mViewModel.mSuccess.get()){
                    // replace removes every "+", so "+86" becomes "86"; a null country code would
                    // throw a NullPointerException here.
                    start(CheckCodeFragment.getInstance(
                            mViewModel.getCountryCode().replace("+", ""),
                            mViewModel.getCountryName(),
                            mViewModel.getPhone(), CheckCodeFragment.FIND_TYPE, CheckCodeFragment.PHONE));
                }
            }
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        ImmersionBar.with(this).titleBar(mBinding.toolbar).statusBarDarkFont(true, 0.5f).init();
    }

    private void setView() {
        mBinding.toolbar.setTitle(getString(R.string.login_reset_password));
        showSoftInput(mBinding.phoneEdt);
        mBinding.chooseCountryTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到选择国家界面
                startForResult(ChooseCountryFragment.getInstance(), REQUEST_CODE);
            }
        });
        mBinding.useEmailTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //转到通过邮箱找回
                startWithPop(FindAccountByEmailFragment.getInstance());
            }
        });
    }

    public static FindAccountByPhoneFragment getInstance() {
        return new FindAccountByPhoneFragment();
    }

    @Override
    protected FindByPhoneViewModel initViewModel() {
        FindByPhoneViewModel viewModel = new FindByPhoneViewModel(getContext());
        mBinding.setModel(viewModel);
        return viewModel;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // All three checks must pass; a cancelled picker or a reply without a bundle leaves the
        // current country unchanged.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data!=null){
            String countryName = data.getString("COUNTRYNAME");
            String countryNumber = data.getString("COUNTRYNUMBER");
            // Only the number is checked; the name is stored as given and may be null.
            if (countryNumber!=null){
                mViewModel.setCountryCode(countryNumber);
                mViewModel.setCountryName(countryName);
            }
        }
    }
}
