/*
 * Runs the password-reset flow for a phone or email account: request a verification code, check
 * the code, then set a new password. Each step validates its input locally and, on bad input,
 * shows an error toast and stops. Otherwise it sends a request through the shared HttpManager, and
 * that step's own observer closes the loading indicator and calls the matching success or failure
 * method on the view if one is still attached. The three steps are separate public calls, so the
 * caller sets their order and supplies the user id for rstPwd.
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

public interface FindPassWordContract {

    interface FindPassWordView extends MvpView {
        void showPLoading();

        void closePLoading();


        void onSendRstPwdCodeSuccess(BaseResult mBaseResult);

        void onSendRstPwdCodeFail();

        void onCheckCodeSuccess(BaseResult mBaseResult);

        void onCheckCodeFail(String message);

        void onRstPwdSuccess(BaseResult mBaseResult);

        void onRstPwdFail(String message);
    }

    class FindPassWordPresenter extends BasePresenter<FindPassWordView> {

        /**
         * mMExtrasInt picks the account kind: 0 validates subject as a phone number and 1 as an
         * email. Any other value skips validation and requests an email code. A view must be
         * attached, because getView() is used here without a null check.
         */
        public void sendRstPwdCode(final String subject, final String lang_code, String brandMaker, String mCountryCode, int mMExtrasInt) {
            getView().showPLoading();
            switch (mMExtrasInt) {
                case 0:
                    if (TextUtils.isEmpty(subject)) {
                        getView().closePLoading();
                        ToastUtils.showLoginError(SmartApplication.getContext(), "请输入手机号");
                        return;
                    }
                    // Only the +86 code gets the strict check, where subject must be 11 digits
                    // starting with 1: "13800000000" passes and "2380000000" fails. Other codes
                    // only need a non-empty subject.
                    if (mCountryCode.equals("+86")) {
                        //测试电话11位合法性
                         String regexAccountNumber2Phone = "^1[0-9]{10}$";
                        //测试电话11位基本合法性
                        if (!subject.matches(regexAccountNumber2Phone)) {
                            getView().closePLoading();
                            ToastUtils.showLoginError(SmartApplication.getContext(), "手机号输入有误");
                            return;
                        }
                    }
                    break;
                case 1:
                    if (TextUtils.isEmpty(subject)) {
                        getView().closePLoading();
                        ToastUtils.showLoginError(SmartApplication.getContext(), "请输入邮箱");
                        return;
                    }
                    //测试电子邮件有效性
                    String regexAccountNumber2Email = "[\\w!#$%&'*+/=?^_`{|}~-]+(?:\\.[\\w!#$%&'*+/=?^_`{|}~-]+)*@(?:[\\w](?:[\\w-]*[\\w])?\\.)+[\\w](?:[\\w-]*[\\w])?";
                    if (!subject.matches(regexAccountNumber2Email)) {
                        getView().closePLoading();
                        ToastUtils.showLoginError(SmartApplication.getContext(), "邮箱输入有误");
                        return;
                    }
                    break;
            }
            HttpManager manager = HttpManager.getInstance();

            Observable<BaseResult> observer;

            if (mMExtrasInt == 0) {
                // The leading plus is stripped, so "+86" is sent as "86".
                observer = manager.getHttpService().getPhoneCheckCode(subject, mCountryCode.replace("+", ""), 2);
            } else {
                observer = manager.getHttpService().getEmailCheckCode(subject, 2);
            }
            manager.doHttp(observer, sendObserver);
        }

        /**
         * Success and failure both close the loading indicator; on failure the view gets no
         * message.
         */
        HttpObserver sendObserver = new HttpObserver<BaseResult>() {
            @Override
            public void onSuccess(BaseResult bean) {
                if (getView() != null) {
                    getView().closePLoading();
                    getView().onSendRstPwdCodeSuccess(bean);
                }
            }

            @Override
            public void onFail(Throwable e) {
                if (getView() != null) {
                    getView().closePLoading();
                    getView().onSendRstPwdCodeFail();
                }
            }
        };

        /**
         * Nothing is sent unless StringUtils.checkCodeData accepts the code. A subject containing
         * @ is checked as an email and anything else as a phone; mCountryCode and mIntentType are
         * not read.
         */
        public void checkCode(String subject, String code, String mCountryCode, int mIntentType) {
            if (StringUtils.checkCodeData(code)) {
                HttpManager manger = HttpManager.getInstance();
                Observable<BaseResult> observer;
                if (!subject.contains("@")) {
                    manger.setParams("phone", subject);

                    manger.setParams("code", code);
                    observer = manger.getHttpService().getBackCheckCodePhone(manger.getRequestBody());
                } else {

                    manger.setParams("email", subject);
                    manger.setParams("code", code);
                    observer = manger.getHttpService().getBackCheckCodeEmail(manger.getRequestBody());
                }
                manger.doHttp(observer, checkObserver);
            }
        }

        /**
         * Success is forwarded only when the result is non-null, but whenever a view is attached
         * the loading indicator is closed in both paths.
         */
        HttpObserver checkObserver = new HttpObserver<BaseResult>() {
            @Override
            public void onSuccess(BaseResult bean) {
                if (getView() != null && bean != null) {
                    getView().closePLoading();
                    Log.d("wsy", bean.toString());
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

        /**
         * The password must start with a letter, followed by 7 to 17 letters, digits or
         * underscores, so 8 to 18 characters in all: "a1234567" passes, while "1abcdefg" and "abc"
         * fail. A failed check shows a toast and sends nothing.
         */
        public void rstPwd(String pwd, long userId) {
            if (!pwd.matches("^[a-zA-Z][0-9a-zA-Z_]{7,17}$")) {
                ToastUtils.showLoginError(SmartApplication.getContext(), "密码不符合规则");
                return;
            }
            HttpManager manager = HttpManager.getInstance();
            manager.setParams("password", pwd);
            manager.setParams("userId", userId);
            Observable<BaseResult> observable = manager.getHttpService().resetPassword(manager.getRequestBody());
            manager.doHttp(observable, mHttpObserver);
        }

        /**
         * Result of the reset request: the view gets the full BaseResult on success and the
         * exception message on failure.
         */
        HttpObserver mHttpObserver = new HttpObserver<BaseResult>() {
            @Override
            public void onSuccess(BaseResult bean) {

                if (getView() != null) {
                    getView().closePLoading();
                    getView().onRstPwdSuccess(bean);
                }
            }

            @Override
            public void onFail(Throwable e) {
                if (getView() != null) {
                    getView().closePLoading();
                    getView().onRstPwdFail(e.getMessage());
                }
            }
        };


    }


}
