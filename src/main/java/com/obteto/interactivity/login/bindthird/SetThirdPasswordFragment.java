/*
 * Collects and submits a new password for the account the login service currently reports, after a
 * third-party binding. On each keystroke, changeStr recolors the password rules prompt, and
 * completeEnable enables submit only for a valid password with the agreement box ticked. The same
 * check also runs when the box is toggled. register sends the password through updatePassword and,
 * on success, opens the mine screen and closes this fragment.
 */
package com.obteto.interactivity.login.bindthird;

import android.text.Editable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.HideReturnsTransformationMethod;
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
import com.obteto.interactivity.login.databinding.FragmentSetPasswordBinding;
import com.obteto.interactivity.login.fragment.BaseLoginBusinessFragment;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * 设置密码
 */
public class SetThirdPasswordFragment extends BaseLoginBusinessFragment<FragmentSetPasswordBinding> {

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

        // Each edit rebuilds the prompt and rechecks the submit button, so the button follows the
        // password text.
        mBinding.passwordEdt.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                changeStr(s.toString());
                mBinding.completeTv.setEnabled(completeEnable());
            }
        });

        // The icon's selected state means masked: tapping a selected icon shows plain text and
        // clears selection, and tapping an unselected one masks the text and selects it.
        mBinding.visiblePasswordIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selectionEnd = mBinding.passwordEdt.getSelectionEnd();  //需要记录光标位置
                if (mBinding.visiblePasswordIv.isSelected()) {
                    mBinding.visiblePasswordIv.setSelected(false);
                    mBinding.passwordEdt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mBinding.passwordEdt.setSelection(selectionEnd);    //重新设置位置

                } else {
                    mBinding.visiblePasswordIv.setSelected(true);
                    mBinding.passwordEdt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mBinding.passwordEdt.setSelection(selectionEnd);    //重新设置位置
                }
            }
        });

        // Only the agreement phrase inside the consent sentence becomes clickable. Its target URL
        // is the agreement base URL with the language string resource appended.
        mBinding.userAgreementTv.setText(SpannableUtils.builder(getString(R.string.login_registration_and_consent))
                .setClickable(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        String url = ApplicationUtils.getUserAgreementUrl(getContext())+getString(R.string.language);
                        start(WebFragment.getInstance(url,getString(R.string.mine_user_agreement)));
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Draws the link in the main color without an underline, replacing the
                        // default link look.
                        ds.setColor(getResources().getColor(R.color.color_main));
                        ds.setUnderlineText(false);
                    }
                }, getString(R.string.login_ipowerful_user_agreement)).build());

        // Ticking or unticking the box reruns the same enable check, so neither the checkbox nor
        // the password alone can enable submit.
        mBinding.userAgreeRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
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

    /**
     * Starts from the uncolored rules sentence each time, then highlights each rule phrase whose
     * RegexUtils check passes for str. Rules that stop passing lose their color on the next edit.
     */
    private void changeStr(String str){
        SpannableUtils builder = SpannableUtils.builder(getString(R.string.login_the_password_must_contain_letters_numbers_8_18_bits));
        if(RegexUtils.isExistLetters(str)){
            builder.setColor(getResources().getColor(R.color.color_text_prominent),getString(R.string.login_letters));
        }
        if(RegexUtils.isExistNumber(str)){
            builder.setColor(getResources().getColor(R.color.color_text_prominent),getString(R.string.login_numbers));
        }
        // The 8 and 18 bounds match the numbers in the prompt's rule text.
        if(RegexUtils.isBits(str,8,18)){
            builder.setColor(getResources().getColor(R.color.color_text_prominent),getString(R.string.login_8_18_bits));
        }
        SpannableString spannableString = builder.build();
        mBinding.promptTv.setText(spannableString);
    }

    /**
     * Posts the field's password for the user id held by the login service. On failure, the dialog
     * closes and the message is shown, and the screen stays open for another try.
     */
    private void register(){
        showProgressDialog(R.string.login_please_wait);
        long id = BusinessHelper.getInstance().getLoginBusinessComponentService()
                .getUserId();
        getDisposable().add(BusinessHelper.getInstance().getLoginBusinessComponentService()
                .updatePassword(id,mBinding.passwordEdt.getText().toString())
                .subscribeWith(new DisposableSingleObserver<Object>() {
                    @Override
                    public void onSuccess(Object s) {
                        dismissProgressDialog();
                        showMsg(getString(R.string.login_register_success));
                        BusinessHelper.getInstance().getMineInteractivityComponentService().startMineActivity(getActivity(),true);
                        // finish runs after startMineActivity, so this fragment is left behind the
                        // mine screen.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        showMsg(e.getMessage());
                    }
                }));
    }

    private boolean completeEnable(){
        // Both conditions are read from the views on each call, with no cached state.
        return RegexUtils.isPassword(mBinding.passwordEdt.getText()) && mBinding.userAgreeRb.isChecked();
    }
    public static SetThirdPasswordFragment getInstance() {

        return new SetThirdPasswordFragment();
    }
}
