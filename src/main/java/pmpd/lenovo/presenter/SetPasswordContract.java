/*
 * Completes account registration. register checks the password format locally, then posts the
 * account, the MD5-hashed password and the project id to the phone or email registration endpoint
 * through HttpManager. The result reaches mHttpObserver, which closes the loading indicator. It
 * then reports success with the returned LoginBean, or failure with the response code or the
 * exception message.
 */
package pmpd.lenovo.presenter;

import com.hannesdorfmann.mosby.mvp.MvpView;

import io.reactivex.Observable;

import pmpd.lenovo.R;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.bean.LoginBean;
import pmpd.lenovo.http.base.HttpManager;
import pmpd.lenovo.http.base.HttpObserver;
import pmpd.lenovo.http.bean.BaseResult;
import pmpd.lenovo.utils.Constant;
import pmpd.lenovo.utils.Md5Utils;
import pmpd.lenovo.utils.SPUtils;
import pmpd.lenovo.utils.ToastUtils;

public interface SetPasswordContract {
    interface SetPasswordView extends MvpView {
        void closePLoading();

        void showPLoading();

        void onRegisterSuccess(LoginBean loginBean);

        void onRegisterFail(String message);

    }

    class SetPasswordPresenter extends BasePresenter<SetPasswordView> {

        HttpObserver<BaseResult<LoginBean>> mHttpObserver = new HttpObserver<BaseResult<LoginBean>>() {
            @Override
            public void onSuccess(BaseResult<LoginBean> bean) {
                if (getView() != null) {
                    getView().closePLoading();
                    // Any code other than Constant.CODE_SUCCESS counts as failure, and the numeric
                    // code itself becomes the failure message.
                    if (bean.getCode() == Constant.CODE_SUCCESS) {
                        getView().onRegisterSuccess(bean.getData());
                    } else {
                        getView().onRegisterFail(String.valueOf(bean.getCode()));
                    }
                }
            }

            @Override
            public void onFail(Throwable e) {
                if (getView() != null) {
                    getView().closePLoading();
                    getView().onRegisterFail(e.getMessage());
                }
            }
        };

        public void register(String subject, String code, String pwd, String repwd, String originalStr) {
            getView().showPLoading();
            // The password must start with a letter followed by 7 to 17 letters, digits or
            // underscores, so 8 to 18 characters in all: "a1234567" passes, "1abcdefg" fails.
            if (!pwd.matches("^[a-zA-Z][0-9a-zA-Z_]{7,17}$")) {
                getView().closePLoading();
                ToastUtils.showLoginError(SmartApplication.getContext(), SmartApplication.getContext().getResources().getString(R.string.user_password_not_rule));
                return;
            }
            HttpManager manager = HttpManager.getInstance();
            Observable<BaseResult<LoginBean>> observer;
            // subject decides between phone and email, but originalStr is what is sent as the
            // account.
            if (!subject.contains("@")) {
                //phone
                manager.setParams("phone", originalStr);
                manager.setParams("password", Md5Utils.md5(pwd));
                manager.setParams("projectId", "AP110002");
                // The country code comes from preferences, defaults to "+86", and is sent without
                // the plus sign.
                manager.setParams("countryCode", SPUtils.getString(SmartApplication.getContext(), "COUNTRYNUMBER", "+86").replace("+", ""));
                manager.setParams("countryName", SPUtils.getString(SmartApplication.getContext(), "COUNTRYNAME"));
                observer = manager.getHttpService().onRegisterPhoneEmail("phone", manager.getRequestBody());
            } else {
                // email
                manager.setParams("email", originalStr);
                manager.setParams("password", Md5Utils.md5(pwd));
                manager.setParams("projectId", "AP110002");
                observer = manager.getHttpService().onRegisterPhoneEmail("email", manager.getRequestBody());
            }
            manager.doHttp(observer, mHttpObserver);
        }
    }
}
