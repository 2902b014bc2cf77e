package com.obteto.interactivity.login;

import android.content.Context;

import android.databinding.ObservableBoolean;

import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.business.login.AccountRegisteredException;

import io.reactivex.Single;
import io.reactivex.observers.DisposableSingleObserver;

/**
 * Base of the login screens' view models.
 */
public abstract class BaseLoginViewModel extends BaseViewModel {

    public BaseLoginViewModel(Context context) {
        super(context);
    }

    /**
     * The account type the server gives a third-party platform (0 for an unknown one).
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
        }
        return 0;
    }

    /**
     * Sends a code request: success sets result true, an account that is already registered sets
     * it false; both notify even when the value stays. Other errors show the server's message.
     */
    protected void reqCode(Single<String> request, final ObservableBoolean result) {
        showProgressDialog(R.string.login_please_wait);
        getDisposable().add(request.subscribeWith(new DisposableSingleObserver<String>() {
            @Override
            public void onSuccess(String s) {
                dismissProgressDialog();
                setResult(result, true);
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                if (e instanceof AccountRegisteredException) {
                    setResult(result, false);
                } else {
                    showError(e.getMessage());
                }
            }
        }));
    }

    private static void setResult(ObservableBoolean result, boolean value) {
        if (result.get() == value) {
            result.notifyChange();
        } else {
            result.set(value);
        }
    }
}
