/*
 * Logs a user in by account and password, or through a third-party login, and reports to a
 * LoginView. login validates the account and password locally, showing the same error toast for
 * every failed check, then posts them through the shared HttpManager. httpObserver closes the
 * loading indicator and hands the result and its message to the view. loginThree sends the app id
 * and open id under a provider chosen from the login type, and loginThreeObserver gives the view
 * the returned LoginBean.
 */
package pmpd.lenovo.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.hannesdorfmann.mosby.mvp.MvpView;

import pmpd.lenovo.R;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.bean.AuthBean;
import pmpd.lenovo.bean.LoginBean;
import pmpd.lenovo.http.base.HttpManager;
import pmpd.lenovo.http.base.HttpObserver;
import pmpd.lenovo.http.base.HttpService;
import pmpd.lenovo.http.bean.BaseResult;
import pmpd.lenovo.utils.StringUtils;
import pmpd.lenovo.utils.ToastUtils;

public interface LoginContract {

    interface LoginView extends MvpView {
        void showPLoading();

        void closePLoading();

        void onLoginSuccess(BaseResult mBaseResult, String message);

        void onLoginFail(String message);

        void threeLoginSuccess(LoginBean mLoginBean);
    }

    class LoginPresenter extends BasePresenter<LoginView> {

        /**
         * A view must be attached, because getView() is dereferenced without a check. An account
         * containing @ is validated as an email, and anything else as a phone number under
         * mCountryCode.
         */
        public void login(String subject, String password, String mCountryCode) {
            getView().showPLoading();
            if (TextUtils.isEmpty(subject)) {
                getView().closePLoading();
                ToastUtils.showError(SmartApplication.getContext(), SmartApplication.getContext().getString(R.string.user_login_account_and_password_wrong));
                return;
            }
            if (subject.indexOf("@") != -1) {
                if (!StringUtils.checkEmailData(subject, false)) {
                    ToastUtils.showError(SmartApplication.getContext(), SmartApplication.getContext().getString(R.string.user_login_account_and_password_wrong));
                    getView().closePLoading();
                    return;
                }
            } else if (!StringUtils.checkPhoneData(subject, mCountryCode, false)) {
                ToastUtils.showError(SmartApplication.getContext(), SmartApplication.getContext().getString(R.string.user_login_account_and_password_wrong));
                getView().closePLoading();
                return;
            }
            if (!StringUtils.checkPasswordData(password, false)) {
                getView().closePLoading();
                ToastUtils.showError(SmartApplication.getContext(), SmartApplication.getContext().getString(R.string.user_login_account_and_password_wrong));
                return;
            }
            HttpManager manager = HttpManager.getInstance();
            manager.setParams("account", subject);
            manager.setParams("password", password);
            manager.setParams("type", subject.contains("@") ? 1 : 2);
            HttpService httpService = manager.getHttpService();
            manager.doHttp(httpService.loginPhoneEmail(manager.getRequestBody()), httpObserver);
        }

        /**
         * On failure only the loading indicator is closed; the view gets no failure callback or
         * message.
         */
        HttpObserver httpObserver = new HttpObserver<BaseResult<LoginBean>>(false) {

            @Override
            public void onSuccess(BaseResult<LoginBean> bean) {
                if (getView() != null && bean != null) {
                    getView().closePLoading();
                    getView().onLoginSuccess(bean, bean.getMsg());
                }
            }

            @Override
            public void onFail(Throwable e) {
                if (getView() != null) {
                    getView().closePLoading();
                }
            }
        };

        /**
         * Login types 1 to 4 each select a different provider path for threeLogin; any other type
         * sends no request.
         */
        public void loginThree(String appId, AuthBean bean) {
            HttpManager manger = HttpManager.getInstance();
            manger.setParams("appId", appId);
            manger.setParams("openId", bean.getOpenId());
            HttpService service = manger.getHttpService();
            if (1 == bean.getLoginType()) {
                manger.doHttp(service.threeLogin("qq", manger.getRequestBody()), loginThreeObserver);
            } else if (2 == bean.getLoginType()) {
                manger.doHttp(service.threeLogin("wechat", manger.getRequestBody()), loginThreeObserver);
            } else if (3 == bean.getLoginType()) {
                manger.doHttp(service.threeLogin("webo", manger.getRequestBody()), loginThreeObserver);
            } else if (4 == bean.getLoginType()) {

                manger.doHttp(service.threeLogin("lenovo", manger.getRequestBody()), loginThreeObserver);
            }

        }

        /**
         * Failures are only logged, so the view is not told about them.
         */
        HttpObserver<BaseResult<LoginBean>> loginThreeObserver = new HttpObserver<BaseResult<LoginBean>>() {
            @Override
            public void onSuccess(BaseResult<LoginBean> bean) {
                if (getView() != null)
                    getView().threeLoginSuccess(bean.getData());
            }

            @Override
            public void onFail(Throwable e) {
                Log.e("loginThreeObserver", "Throwable: " + e.getMessage());
            }
        };


    }


}
