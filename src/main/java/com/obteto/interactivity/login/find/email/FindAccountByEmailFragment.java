/*
 * Screen for recovering an account by email. onBindingView sets the title, focuses the email
 * field, and watches the view model's mSuccess flag. When the flag becomes true, it pushes
 * CheckCodeFragment with the email, FIND_TYPE and EMAIL. The use-phone link swaps to the phone
 * route with startWithPop, replacing this screen instead of stacking on it. initViewModel builds
 * the model and hands it to the binding.
 */
package com.obteto.interactivity.login.find.email;

import android.databinding.Observable;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.interactivity.login.R;
import com.obteto.interactivity.login.checkcode.CheckCodeFragment;
import com.obteto.interactivity.login.databinding.FragmentFindAccountEmailBinding;
import com.obteto.interactivity.login.find.phone.FindAccountByPhoneFragment;

public class FindAccountByEmailFragment extends BaseFragment<FragmentFindAccountEmailBinding,FindByEmailViewModel> {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_account_email;
    }

    @Override
    protected void onBindingView() {
        setView();
        // The callback fires on every change of mSuccess, so it checks the current value and
        // navigates only when it is true.
        mViewModel.mSuccess.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (mViewModel.mSuccess.get()){
                    // The email route has no country code or name. Its channel is EMAIL here and
                    // PHONE in the phone route.
                    start(CheckCodeFragment.getInstance(null, null, mViewModel.getEmail(), CheckCodeFragment.FIND_TYPE, CheckCodeFragment.EMAIL));
                }
            }
        });

        mBinding.usePhoneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //转到通过手机找回
                startWithPop(FindAccountByPhoneFragment.getInstance());
            }
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Applied on each visibility rather than once, so the toolbar's status-bar offset and dark
        // status-bar font come back whenever this fragment returns to the front.
        ImmersionBar.with(this).titleBar(mBinding.toolbar).statusBarDarkFont(true, 0.5f).init();
    }

    private void setView() {
        mBinding.toolbar.setTitle(getString(R.string.login_reset_password));
        // Opens the keyboard on the email field as soon as the screen is set up.
        showSoftInput(mBinding.emailEdt);
    }

    public static FindAccountByEmailFragment getInstance() {
        return new FindAccountByEmailFragment();
    }
    @Override
    protected FindByEmailViewModel initViewModel() {
        FindByEmailViewModel viewModel = new FindByEmailViewModel(getContext());
        // setModel lets the layout's expressions read this view model.
        mBinding.setModel(viewModel);
        return viewModel;
    }
}
