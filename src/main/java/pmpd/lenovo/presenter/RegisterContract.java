/*
 * Validates a phone number or email address, requests a verification code for it over HttpManager,
 * and later checks the code the user typed. sendRegistCode stops with a toast on bad input;
 * otherwise it picks the phone or email endpoint and reports through sendObserver. checkCode shows
 * a loading indicator and validates the code locally. It then picks the endpoint by whether the
 * subject contains "@" and reports through checkObserver. Both observers test getView() for null,
 * so a response that arrives after detaching is dropped.
 */
package pmpd.lenovo.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.hannesdorfmann.mosby.mvp.MvpView;

import io.reactivex.Observable;

import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.http.base.HttpManager;
import pmpd.lenovo.http.base.HttpObserver;
import pmpd.lenovo.http.bean.BaseResult;
import pmpd.lenovo.utils.StringUtils;
import pmpd.lenovo.utils.ToastUtils;

public interface RegisterContract {


    interface RegisterView extends MvpView {

        void onSendRegisterCodeSuccess(BaseResult baseResult);

        void onSendRegistCodeFail();

        void onCheckCodeSuccess(BaseResult baseResult);

        void onCheckCodeFail(String message);

        void showPLoading();

        void closePLoading();

    }

    class RegisterPresenter extends BasePresenter<RegisterView> {
        /**
         * Forwards the send-code result to the view; a failure carries no message, only the
         * onSendRegistCodeFail call.
         */
        HttpObserver<BaseResult> sendObserver = new HttpObserver<BaseResult>() {
            @Override
            public void onSuccess(BaseResult bean) {
                Log.d("RegisterPresenter", "获取验证码:" + bean.toString());
                if (getView() != null) {
                    getView().onSendRegisterCodeSuccess(bean);
                }
            }

            @Override
            public void onFail(Throwable e) {
                if (getView() != null) {
                    getView().onSendRegistCodeFail();
                }
            }
        };
        /**
         * Closes the loading indicator opened by checkCode and passes either the result or the
         * exception message to the view.
         */
        HttpObserver<BaseResult> checkObserver = new HttpObserver<BaseResult>() {
            @Override
            public void onSuccess(BaseResult bean) {
                if (getView() != null && bean != null) {
                    getView().closePLoading();
                    Log.d("RegisterPresenter", bean.toString());
                    getView().onCheckCodeSuccess(bean);
                }

            }

            @Override
            public void onFail(Throwable e) {
                if (getView() != null) {
                    getView().closePLoading();
                    getView().onCheckCodeFail(e.getMessage());
                }
            }
        };


        // registerType 112: phone, 113: email
        public void sendRegistCode(int registerType, String mCountryCode, String subject, String lang_code, String brandMaker, final boolean isRegister) {
            // Phone numbers must be non-empty; only the +86 country code adds a format check.
            if (registerType == 112) {
                if (TextUtils.isEmpty(subject)) {
                    ToastUtils.showLoginError(SmartApplication.getContext(), "请输入手机号");
                    return;
                }
                // For +86 the number must be exactly 11 digits with a leading 1; other country
                // codes accept any non-empty text.
                if (mCountryCode.equals("+86")&&!subject.matches("^1[0-9]{10}$")) {
                    ToastUtils.showLoginError(SmartApplication.getContext(), "手机号输入有误");
                    return;
                }
            } else if (registerType == 113) {
                if (TextUtils.isEmpty(subject)) {
                    ToastUtils.showLoginError(SmartApplication.getContext(), "请输入邮箱");
                    return;
                }
                // Accepts a local part made of word characters and common symbols, optionally
                // dot-separated, then "@". After that come one or more dot-terminated labels and a
                // final label, none of which may start or end with a hyphen.
                final String regexAccountNumber2Email = "[\\w!#$%&'*+/=?^_`{|}~-]+(?:\\.[\\w!#$%&'*+/=?^_`{|}~-]+)*@(?:[\\w](?:[\\w-]*[\\w])?\\.)+[\\w](?:[\\w-]*[\\w])?";
                if (!subject.matches(regexAccountNumber2Email)) {
                    ToastUtils.showLoginError(SmartApplication.getContext(), "邮箱输入有误");
                    return;
                }
            }
            HttpManager manger = HttpManager.getInstance();
            Observable<BaseResult> observer = null;
            // Any registerType other than 112 takes the email endpoint, including values that
            // skipped validation above.
            if (registerType == 112) {
                // The "+" is stripped, so "+86" is sent as "86"; isRegister true maps to 1 and
                // false to 2.
                observer = manger.getHttpService().getPhoneCheckCode(subject, mCountryCode.replace("+", ""), isRegister? 1: 2);
            } else {
                observer = manger.getHttpService().getEmailCheckCode(subject, isRegister? 1: 2);
            }
            manger.doHttp(observer, sendObserver);

        }


        public void checkCode(int registerType, String mCountryCode, String subject, String code) {
            // Loading is shown before validation, so a rejected code must close it again just
            // below.
            getView().showPLoading();
            if (!StringUtils.checkCodeData(code)) {
                getView().closePLoading();
                return;
            }
            // The switch has only a default branch, so registerType is ignored and the endpoint is
            // chosen by whether subject contains "@".
            switch (registerType) {
                default:
                    HttpManager manger = HttpManager.getInstance();
                    Observable<BaseResult> observer = null;
                    if (!subject.contains("@")) {
                        // Parameters go into the shared HttpManager before getRequestBody builds
                        // the body from them.
                        manger.setParams("phone", subject);
                        manger.setParams("code", code);
                        observer = manger.getHttpService().checkCode(manger.getRequestBody());
                    } else {
                        manger.setParams("email", subject);
                        manger.setParams("code", code);
                        observer = manger.getHttpService().checkEmailCode(manger.getRequestBody());
                    }
                    manger.doHttp(observer, checkObserver);
                    break;
            }


        }
    }
}
