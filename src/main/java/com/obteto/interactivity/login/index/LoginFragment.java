/*
 * Runs the view side of the login screen: it wires clicks on the bound views to LoginViewModel and
 * watches the view model's observable fields to decide where to go next. mNewUser picks between
 * the profile-completion screen, home or a bind screen. mVisitor leads home, mBeforeLoginType
 * shows a bubble over the icon of the last third-party platform used, and mLenovoLogin opens an
 * account chooser. Each time the fragment becomes visible it posts a bubble request half a second
 * later. Becoming invisible cancels that post and hides any bubble. Accounts returned by the
 * register screens are copied into the account field.
 */
package com.obteto.interactivity.login.index;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.Observable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.basicres.util.PopupUtil;
import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.login.R;
import com.obteto.interactivity.login.bind.BindEmailFragment;
import com.obteto.interactivity.login.bind.BindPhoneFragment;
import com.obteto.interactivity.login.databinding.FragmentLoginBinding;
import com.obteto.interactivity.login.find.email.FindAccountByEmailFragment;
import com.obteto.interactivity.login.find.phone.FindAccountByPhoneFragment;
import com.obteto.interactivity.login.register.email.RegisterWithEmailFragment;
import com.obteto.interactivity.login.register.phone.RegisterWithPhoneFragment;

public class LoginFragment extends BaseFragment<FragmentLoginBinding, LoginViewModel> {
    /**
     * Tags results from the register fragments so onFragmentResult can tell them apart; 0x5C is
     * 92.
     */
    private static final int REQUEST_CODE = 0x5C;
    private Bundle bundle;
    /**
     * Built lazily by showBubble and reused for every platform bubble, so only one bubble can be
     * on screen; dismissed in onSupportInvisible.
     */
    private PopupWindow mPopupWindow;
    /**
     * Created with the constructing thread's looper; it only carries the delayed bubble request,
     * which onSupportInvisible clears.
     */
    private Handler mHandler = new Handler();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reapplied on every return to visibility so the status bar uses dark icons while this
        // screen is in front.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.5f).keyboardEnable(false, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN).init();
        //展示微博、qq、微信气泡
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reading the stored type sets mBeforeLoginType, whose callback below shows the
                // bubble; ObservableField only notifies when the value changes, so the same stored
                // type read again shows no new bubble.
                mViewModel.reqBeforeLoginType();
            }
        }, 500);
    }

    @Override
    protected void onBindingView() {
        mBinding.visiblePasswordIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The caret position is taken before the transformation is swapped and set back
                // afterwards, so toggling doesn't move the cursor.
                int position = mBinding.passwordEdt.getSelectionEnd();
                // A selected icon switches the field to plain text and clears the selection; an
                // unselected one masks it again, so "selected" means the text is currently masked.
                if (mBinding.visiblePasswordIv.isSelected()) {
                    mBinding.visiblePasswordIv.setSelected(false);
                    mBinding.passwordEdt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mBinding.passwordEdt.setSelection(position);
                } else {
                    mBinding.visiblePasswordIv.setSelected(true);
                    mBinding.passwordEdt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mBinding.passwordEdt.setSelection(position);
                }

            }
        });
        mBinding.forgetTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Chinese-locale devices recover by phone and all others by email; register and
                // bind choose the same way.
                if (mViewModel.isZh()) {
                    start(FindAccountByPhoneFragment.getInstance());
                } else {
                    start(FindAccountByEmailFragment.getInstance());
                }
            }
        });

        mBinding.registerTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mViewModel.isZh()) {
                    // Started for a result under REQUEST_CODE so the new account can come back and
                    // be put into the account field.
                    startForResult(RegisterWithPhoneFragment.getInstance(), REQUEST_CODE);
                } else {
                    startForResult(RegisterWithEmailFragment.getInstance(), REQUEST_CODE);
                }
            }
        });

        // 1 opens profile completion and 2 opens home, and both then finish this fragment. 3
        // pushes a bind screen and returns before finish so login stays in the back stack. Any
        // other value, such as the initial 0, does nothing.
        mViewModel.mNewUser.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (mViewModel.mNewUser.get() == 1) {
                    startCompletionInfoActivity(getContext());
                } else if (mViewModel.mNewUser.get() == 2) {// 登录成功的老用户
                    startHomeActivity(getContext());
                } else if (mViewModel.mNewUser.get() == 3) {///登录失败--需要绑定的第三方账号

                    if (mViewModel.isZh()) {//绑定手机
                        // Passes the tag of the last tapped platform and the openId the view model
                        // stored before the third-party login that failed with a bind error.
                        start(BindPhoneFragment.getInstance(mViewModel.mLastAuthPaltname, mViewModel.mThirdUserInfo.getOpenId()));
                    } else {//绑定邮箱
                        start(BindEmailFragment.getInstance(mViewModel.mLastAuthPaltname, mViewModel.mThirdUserInfo.getOpenId()));
                    }
                    return;
                } else {
                    return;
                }
                finish();

            }
        });
        mViewModel.mVisitor.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only a change to true navigates; ObservableBoolean won't notify again while the
                // value stays true.
                if (mViewModel.mVisitor.get()) {
                    startHomeActivity(getContext());
                }
            }
        });
        //游客登陆
        mBinding.dontLoginTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewModel.reqVistorAccount();

            }
        });
        mViewModel.mBeforeLoginType.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                //展示之前登陆方式
                if ("WeChat".toLowerCase().equals(mViewModel.mBeforeLoginType.get())) {
                    showBubble(R.drawable.login_img_green, mBinding.wechatIv);
                } else if ("QQ".toLowerCase().equals(mViewModel.mBeforeLoginType.get())) {
                    showBubble(R.drawable.login_img_blue, mBinding.qqIv);
                } else if ("webo".toLowerCase().equals(mViewModel.mBeforeLoginType.get())) {
                    showBubble(R.drawable.login_img_red, mBinding.weiboIv);
                } else if ("Facebook".toLowerCase().equals(mViewModel.mBeforeLoginType.get())) {
                    showBubble(R.drawable.login_img_dark, mBinding.facebookIv);
                } else if ("Twitter".toLowerCase().equals(mViewModel.mBeforeLoginType.get())) {
                    showBubble(R.drawable.login_img_blue_light, mBinding.twitterIv);
                }
            }
        });
        mViewModel.mLenovoLogin.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Any change to mLenovoLogin opens the chooser, whatever the new value.
                getOneKeyLenovo();
            }
        });
    }

    private void getOneKeyLenovo() {
        // This overload of newChooseAccountIntent needs API 23; on older devices nothing happens.
        if (Build.VERSION.SDK_INT >= 23) {
            // Limits the chooser to accounts of type "com.lenovo.lsf.account".
            Intent intent = AccountManager.newChooseAccountIntent(null, null, new String[]{"com.lenovo.lsf.account"}, null, "YOUR_LENOVO_APP_ID", null, null);
            startActivityForResult(intent, 20001);
        }

    }

    private void showBubble(int id, View anchor) {
        // Skips the popup when the activity is gone or the anchor icon isn't shown, since there is
        // no window to attach it to or no icon to point at.
        if (getActivity() == null || getActivity().isDestroyed() || anchor.getVisibility() != View.VISIBLE) {
            return;
        }
        if (mPopupWindow == null) {
            mPopupWindow = PopupUtil.buildPopup(getActivity(), R.layout.layout_login_type_bubble);
        }
        ((TextView) mPopupWindow.getContentView().findViewById(R.id.bubble_iv)).setText(R.string.login_before_login);
        mPopupWindow.getContentView().setBackgroundResource(id);
        PopupUtil.showAsDropUp(mPopupWindow, anchor);
    }


    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Needs RESULT_OK and non-null data; an empty "key_account" leaves whatever the user
        // already typed.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            String account = data.getString("key_account");
            if (!TextUtils.isEmpty(account)) {
                mViewModel.mAccount.set(account);
            }
        }else if(requestCode==20001){
            mViewModel.reqLenovoUserID();
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Drops the pending bubble post so it can't fire while the screen is hidden.
        mHandler.removeCallbacksAndMessages(null);

        if (mPopupWindow != null && mPopupWindow.isShowing() && getActivity() != null) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Creates the fragment and keeps the caller's bundle in a field.
     */
    public static LoginFragment getInstance(Bundle bundle) {
        LoginFragment loginFragment = new LoginFragment();
        loginFragment.bundle = bundle;
        return loginFragment;
    }

    @Override
    protected LoginViewModel initViewModel() {
        // The view model is bound to the layout here, so mBinding must already exist; the layout's
        // expressions such as enable and isZh read from it.
        LoginViewModel loginViewModel = new LoginViewModel(getContext());
        mBinding.setModel(loginViewModel);
        return loginViewModel;
    }


    /**
     * Ignores the context argument and starts home from the hosting activity.
     */
    public void startHomeActivity(Context context) {
        BusinessHelper.getInstance().getHomeInteractivityComponentService().startHomeActivity(getActivity());
    }

    /**
     * Maps the sport type to a name: 0 is run, 1 is climb and any other value the third string.
     * The dialog's positive button opens the sport screen.
     */
    private void showSportTip() {
        if (getContext() == null) {
            return;
        }
        int sportType = BusinessHelper.getInstance().getSportInteractivityComponentService().getSportType();
        String sportName;
        if (sportType == 0) {//跑步
            sportName = getResources().getString(R.string.home_sport_run);
        } else if (sportType == 1) {//攀爬
            sportName = getResources().getString(R.string.home_sport_climb);
        } else {//踩踏
            sportName = getResources().getString(R.string.home_sport_ribe);
        }
        buildAlertDialog().setMessage(getResources().getString(R.string.home_sporting_dialog_msg, sportName)).
                setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.check, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BusinessHelper.getInstance().getSportInteractivityComponentService().startSportActivity(getActivity());
                    }
                })
                .show();
    }


    /**
     * Opens the mine screen with true, the path taken for users that LoginViewModel marks as new.
     */
    public void startCompletionInfoActivity(Context context) {
        BusinessHelper.getInstance().getMineInteractivityComponentService().startMineActivity(getActivity(), true);
    }
}
