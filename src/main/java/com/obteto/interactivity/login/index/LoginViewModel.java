/*
 * Holds the login form state and runs the login requests for LoginFragment. Password, third-party,
 * Lenovo ID and visitor logins each call BusinessHelper's login service as an Rx Single, whose
 * disposable is added to getDisposable(). Results reach the fragment through observable fields,
 * not callbacks: mNewUser for the outcome of a login and mVisitor for a visitor login. A
 * third-party login first authorizes through AppAuthHelper, or the Lenovo ID SDK when the platform
 * is Lenovo. It stores the user info and, for AppAuthHelper platforms, the platform's url name,
 * then logs in with the openId. A "needs bind" error saves that info as JSON and sets mNewUser to
 * 3.
 */
package com.obteto.interactivity.login.index;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.lenovo.lsf.lenovoid.AccountInfo;
import com.lenovo.lsf.lenovoid.LenovoIDApi;
import com.lenovo.lsf.lenovoid.OnAuthenListener;
import com.obteto.basicres.callback.BaseAnalysisSingleObserver;
import com.obteto.basicres.util.AppAuthHelper;
import com.obteto.basicres.util.DeviceUtils;
import com.obteto.basicres.util.RegexUtils;
import com.obteto.basicres.util.SharedPreferencesUtils;
import com.obteto.business.BusinessHelper;
import com.obteto.business.exception.AccountNeedBindException;
import com.obteto.business.util.ApplicationUtils;
import com.obteto.interactivity.login.BR;
import com.obteto.interactivity.login.BaseLoginViewModel;
import com.obteto.interactivity.login.R;
import com.obteto.interactivity.login.model.User;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class LoginViewModel extends BaseLoginViewModel {
    private static final String TAG = "LoginViewModel";
    public ObservableField<String> mAccount = new ObservableField<>();//账号
    public ObservableField<String> mPassword = new ObservableField<>();//密码
    /**
     * Set by the AppAuthHelper or Lenovo path before loginByOtherPlatform runs. The fragment reads
     * its openId to bind, and it is saved as JSON when a bind error comes back.
     */
    public AppAuthHelper.ThirdUserInfo mThirdUserInfo;
    /**
     * Stored url name of the last third-party login, e.g. "wechat"; "" when none is saved.
     */
    public ObservableField<String> mBeforeLoginType = new ObservableField<>();
    public ObservableBoolean mLenovoLogin = new ObservableBoolean();


    public ObservableInt mNewUser = new ObservableInt(0);//0-初始化 1-新用户 2-登录成功的老用户 3-登录失败--需要绑定的第三方账号
    public ObservableBoolean mVisitor = new ObservableBoolean();
    /**
     * Tag of the last tapped platform view, e.g. "Lenovo"; sent on to the bind screens as the
     * platform name.
     */
    public String mLastAuthPaltname = "";

    private Context mContext;
    private AppAuthHelper mAppAuthHelper = new AppAuthHelper();
    /**
     * Preferences key under which authorize saves the url name that reqBeforeLoginType reads back.
     */
    private String mBeforeLoginTypeKey = "BEFORE_LOGIN_TYPE";

    public LoginViewModel(Context context) {
        super(context);
        mContext = context;
        // The SDK is set up here, before reqLenovoUserID calls getStData.
        LenovoIDApi.init(mContext, "YOUR_LENOVO_APP_ID", null);
        // Any edit to the account or password fires BR.enable, so the bound login button runs
        // isEnable again.
        mAccount.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                notifyPropertyChanged(BR.enable);
            }
        });
        mPassword.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                notifyPropertyChanged(BR.enable);
            }
        });
    }

    public void reqBeforeLoginType() {
        // Defaults to "" when no third-party login was ever saved.
        mBeforeLoginType.set((String) SharedPreferencesUtils.getParam(mContext, mBeforeLoginTypeKey, ""));
    }

    @Bindable
    public boolean isZh() {
        // The device locale decides between the phone flows and the email flows.
        return DeviceUtils.isZh(mContext);
    }

    public void clickLogin() {
        showProgressDialog(R.string.login_please_wait);
        getDisposable().add(BusinessHelper.getInstance()
                .getLoginBusinessComponentService()
                .login(mAccount.get(), mPassword.get(), isEmailAccount() ? 1 : 2)
                .subscribeWith(new BaseAnalysisSingleObserver<User>() {
                    @Override
                    public void onComplete(User user) {
                        dismissProgressDialog();
                        showMsg(R.string.login_success);
                        loginSuccess(user);
                    }

                    @Override
                    public void onThrowable(Throwable throwable) {
                        dismissProgressDialog();
                        showError(throwable.getMessage());
                    }
                }));
    }

    /**
     * 第三方平台登录
     *
     * @param appId     第三方app ID
     * @param openId    用户id
     * @param urlName   平台名
     */

    private void loginByOtherPlatform(String appId, String openId, String urlName) {
        getDisposable().add(BusinessHelper.getInstance()
                .getLoginBusinessComponentService()
                .login(appId, openId, ApplicationUtils.getProjectId(mContext), urlName.toLowerCase())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissProgressDialog();
                    }
                })
                .subscribeWith(new BaseAnalysisSingleObserver<User>() {
                    @Override
                    public void onComplete(User user) {
                        dismissProgressDialog();
                        showMsg(R.string.login_success);
                        loginSuccess(user);
                    }

                    @Override
                    public void onThrowable(Throwable throwable) {
                        dismissProgressDialog();
                        // On a bind error the third-party info is saved under "third_user_info"
                        // and mNewUser is set to 3. Other errors only show their message.
                        if (throwable instanceof AccountNeedBindException) {
                            if (mThirdUserInfo != null) {
                                Gson gson = new Gson();
                                String thirdUserJson = gson.toJson(mThirdUserInfo);
                                SharedPreferencesUtils.setParam(mContext, "third_user_info", thirdUserJson);
                            }
                            // ObservableInt.set doesn't notify when the value is unchanged, so a
                            // second bind failure in a row uses notifyChange to make the fragment
                            // navigate again.
                            if (mNewUser.get() == 3) {
                                mNewUser.notifyChange();
                            } else {
                                mNewUser.set(3);
                            }

                        } else {
                            showError(throwable.getMessage());
                        }
                    }
                }));
    }


    private boolean isEmailAccount() {//是否是邮箱账号
        return RegexUtils.isEmail(mAccount.get());
    }

    /**
     * 登录成功后的处理
     *
     * @param user
     */
    private void loginSuccess(User user) {
        // Removes third-party info left by an earlier bind failure once any login succeeds.
        SharedPreferencesUtils.clear(mContext, "third_user_info");

        // An age of 0 marks a new user (1, profile completion); any other age means a returning
        // user (2, home).
        if (user.getAge() == 0) {
            mNewUser.set(1);
        } else {
            mNewUser.set(2);
        }
    }

    @Bindable
    public boolean isEnable() {
        // True when the account is an exact mobile number or an email and the password passes
        // isPassword; both fields start out null.
        return (RegexUtils.isMobileExact(mAccount.get()) || RegexUtils.isEmail(mAccount.get())) &&
                RegexUtils.isPassword(mPassword.get());
    }

    /**
     * 第三方授权
     */

    public void authorize(View v) {
        // Each platform view needs a String tag, since the tag is cast and compared here.
        mLastAuthPaltname = (String) v.getTag();
        showProgressDialog(R.string.login_please_wait);
        // Lenovo goes through its own SDK instead of AppAuthHelper.
        if (mLastAuthPaltname.equals("Lenovo")) {
            reqLenovoUserID();
        } else {
            mAppAuthHelper.authorize(mLastAuthPaltname, new AppAuthHelper.AuthorizeCallback() {
                @Override
                public void onError() {
                    dismissProgressDialog();
                    showError(mContext.getString(R.string.login_by_other_platform_cancel));
                }

                @Override
                public void onComplete(AppAuthHelper.ThirdUserInfo thirdUserInfo, String appKey, String platform) {
                    mThirdUserInfo = thirdUserInfo;
                    // Saves the url name so the next visit can show the bubble, e.g. platform
                    // "Sina" is stored as "webo".
                    SharedPreferencesUtils.setParam(mContext, mBeforeLoginTypeKey, getUrlNameByPlatform(platform));
                    loginByOtherPlatform(appKey, thirdUserInfo.getOpenId(), getUrlNameByPlatform(platform));
                }

                @Override
                public void onCancel() {
                    dismissProgressDialog();
                    showMsg(R.string.login_by_other_platform_cancel);
                }
            });
        }
    }

    /**
     * Maps AppAuthHelper platform names to the url names the login call and the bubble use;
     * unknown names map to "".
     */
    private String getUrlNameByPlatform(String platformName) {
        if ("WeChat".equals(platformName)) {
            return "wechat";
        } else if ("Sina".equals(platformName)) {
            return "webo";
        } else if ("QQ".equals(platformName)) {
            return "qq";
        } else if ("Twitter".equals(platformName)) {
            return "twitter";
        } else if ("Facebook".equals(platformName)) {
            return "facebook";
        } else {
            return "";
        }

    }

    public void reqLenovoUserID() {

        // Turns the SDK callback into a Single: a success flag emits the returned string, and a
        // failure emits an error carrying the cancel message.
        getDisposable().add(Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> emitter) throws Exception {
                LenovoIDApi.getStData(mContext, "YOUR_LENOVO_APP_ID", new OnAuthenListener() {
                    @Override
                    public void onFinished(boolean b, String s) {
                        if (b) {
                            emitter.onSuccess(s);
                        } else {
                            emitter.onError(
                                    new Throwable(mContext.getResources().getString(R.string.login_by_other_platform_cancel)));
                        }
                    }
                }, true, new Bundle());
            }
        }).observeOn(Schedulers.io())
                .map(new Function<String, AccountInfo>() {
                    // After observeOn(io) this step runs off the main thread. It ignores the
                    // emitted string, reads the token again, then resolves the user id from it.
                    @Override
                    public AccountInfo apply(String s) throws Exception {
                        String stData = LenovoIDApi.getStData(mContext, "YOUR_LENOVO_APP_ID");
                        return LenovoIDApi.getUserId(mContext, stData, "YOUR_LENOVO_APP_ID");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<AccountInfo>() {
                    @Override
                    public void onSuccess(AccountInfo accountInfo) {
                        // Runs on the main thread again because of the later observeOn.
                        String userID = accountInfo.getUserId();
                        // An empty user id ends the flow quietly, only dismissing the dialog.
                        if (!TextUtils.isEmpty(userID)) {
                            // Wraps the Lenovo id as the third-party user so the bind screens and
                            // the bind-error path have an openId.
                            mThirdUserInfo = new AppAuthHelper.ThirdUserInfo(userID, "m", "", "");
                            loginByOtherPlatform("YOUR_LENOVO_APP_ID", userID, "Lenovo");
                        } else {
                            dismissProgressDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e.getMessage());
                        dismissProgressDialog();
                    }
                }));
    }

    public void reqVistorAccount() {
        // Sends version name, Android id and project id; success sets mVisitor to true.
        showProgressDialog(mContext.getString(R.string.login_please_wait));
        getDisposable().add(BusinessHelper.getInstance().getLoginBusinessComponentService().reqVisitorAccount(
                ApplicationUtils.getVersionName(mContext), ApplicationUtils.getAndroidId(mContext),
                ApplicationUtils.getProjectId(mContext)
        ).subscribeWith(new DisposableSingleObserver<String>() {
            @Override
            public void onSuccess(String s) {
                dismissProgressDialog();
                // Once true, mVisitor won't notify again, so a second visitor login in the same
                // view model doesn't navigate.
                mVisitor.set(true);
            }

            @Override
            public void onError(Throwable e) {
                showError(e.getMessage());
                dismissProgressDialog();
            }
        }));
    }

}
