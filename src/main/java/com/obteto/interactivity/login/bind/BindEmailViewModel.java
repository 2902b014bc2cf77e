/*
 * Holds the email being bound and reports, through an observable flag, when the server accepts a
 * request to send the verification code. Every change to the email re-notifies the bindable enable
 * property, which checks the text against an email pattern. nextStep reads the same field when
 * sending.
 */
package com.obteto.interactivity.login.bind;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.obteto.basicres.util.AppKeyManager;
import com.obteto.basicres.util.RegexUtils;
import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.login.BR;
import com.obteto.interactivity.login.BaseLoginViewModel;
import com.obteto.interactivity.login.R;

import io.reactivex.observers.DisposableSingleObserver;

public class BindEmailViewModel extends BaseLoginViewModel {

    public ObservableField<String> mEmail = new ObservableField<>();

    public ObservableBoolean mSuccess = new ObservableBoolean();

    public BindEmailViewModel(Context context) {
        super(context);
        // Without this callback the enable property would not be recomputed as the user types,
        // since it has no backing field of its own.
        mEmail.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                notifyPropertyChanged(BR.enable);
            }
        });
    }

    public String getEmail() {
        return mEmail.get();
    }

    public void setEmail(String email) {
        mEmail.set(email);
    }

    /**
     * 发送验证邮件
     */
    public void nextStep(String platName) {
        showProgressDialog(R.string.login_please_wait);
        // The request uses the email, the numeric type for the platform and the key AppKeyManager
        // returns for that platform name. The subscription is added to the shared disposable
        // container.
        getDisposable().add(BusinessHelper.getInstance().getLoginBusinessComponentService()
                .bindEmailCode(mEmail.get(), getTypeByPlatName(platName), AppKeyManager.getKey(platName))
                .subscribeWith(new DisposableSingleObserver<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                        dismissProgressDialog();
                        // Calling set(true) on a flag that is already true sends no notification,
                        // so a second success forces one with notifyChange. Without this, a repeat
                        // tap would not move the fragment on.
                        if (mSuccess.get()) {
                            mSuccess.notifyChange();
                        } else {
                            mSuccess.set(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The progress dialog is closed on both outcomes, and a failure leaves the
                        // flag unchanged.
                        dismissProgressDialog();
                        showError(e.getMessage());
                    }
                }));
    }

    @Bindable
    public boolean isEnable() {
         return RegexUtils.isEmail(getEmail());
    }

    /**
     * 根据第三方平台名获取账号类型
     *
     * @param platName 第三方平台名
     * @return 账号类型
     */
    public int getTypeByPlatName(String platName) {
        if ("QQ".equalsIgnoreCase(platName)) {
            return 1;
        } else if ("Sina".equalsIgnoreCase(platName)) {
            return 3;
        } else if ("WeChat".equalsIgnoreCase(platName)) {
            return 2;
        } else if ("Facebook".equalsIgnoreCase(platName)) {
            return 4;
        } else if ("Twitter".equalsIgnoreCase(platName)) {
            return 5;
        } else if ("Lenovo".equalsIgnoreCase(platName)) {
            return 6;
        } else {
            return 0;
        }
    }
}
