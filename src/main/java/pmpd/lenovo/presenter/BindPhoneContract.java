/*
 * Requests a verification code for binding a phone or an email address, then checks the code the
 * user entered, using the shared HttpManager. Each method chooses the phone or email route by
 * whether the AuthBean's country code is non-zero. Each passes its request to doHttp with one of
 * two observer fields, so every result reaches the view through the matching success or fail
 * callback.
 */
package pmpd.lenovo.presenter;

import android.util.Log;

import com.hannesdorfmann.mosby.mvp.MvpView;

import io.reactivex.Observable;

import pmpd.lenovo.bean.AuthBean;
import pmpd.lenovo.http.base.HttpManager;
import pmpd.lenovo.http.base.HttpObserver;
import pmpd.lenovo.http.bean.BaseResult;

public interface BindPhoneContract {
    interface BindPhoneView extends MvpView {

        void getCheckCodeSuccess(BaseResult bean);//获取验证码成功

        void getCheckCodeFail();//获取验证码失败

        void checkCodeSuccess(BaseResult bean);//检验验证码成功

        void checkFail();//检验验证码失败
    }

    class BindPhonePresenter extends BasePresenter<BindPhoneView> {

        //获取验证码回调
        HttpObserver<BaseResult> sendObserver = new HttpObserver<BaseResult>() {
            @Override
            public void onSuccess(BaseResult bean) {
                // The null check drops results that arrive after the view has detached; this
                // observer object is reused by every sendBindPhone call.
                if (getView() != null) {
                    getView().getCheckCodeSuccess(bean);
                }

            }

            @Override
            public void onFail(Throwable e) {
                if (getView() != null) {
                    getView().getCheckCodeFail();
                }
            }
        };

        //检验验证码回调
        HttpObserver<BaseResult> checkObserver = new HttpObserver<BaseResult>() {
            @Override
            public void onSuccess(BaseResult bean) {
                if (getView() != null) {
                    // A null result gives the view no callback at all, neither checkCodeSuccess
                    // nor checkFail.
                    if (bean != null) {
                        getView().checkCodeSuccess(bean);
                    }
                }

            }

            @Override
            public void onFail(Throwable e) {
                if (getView() != null) {
                    getView().checkFail();
                }
            }
        };

        /**
         * 获取验证码
         *
         * @param auth 参数
         */
        public void sendBindPhone(AuthBean auth) {

            HttpManager manger = HttpManager.getInstance();
            Observable<BaseResult> observer;
            // A non-zero country code selects the phone route and sends the code as text, so 44
            // becomes "44"; zero selects the email route, which uses the email address instead.
            if (auth.getCountryCode() != 0) {
                observer = manger.getHttpService().checkBindPhoneCode(auth.getPhone(), String.valueOf(auth.getCountryCode()), auth.getLoginType());
            } else {
                observer = manger.getHttpService().checkBindEmailCode(auth.getEmail(), auth.getLoginType());
            }
            Log.d("wsy", "AuthBean :" + auth.toString());
            manger.doHttp(observer, sendObserver);

        }

        /**
         * 检测验证码
         *
         * @param auth 参数
         * @param code 验证码
         */
        public void checkCode(AuthBean auth, String code) {
            HttpManager manger = HttpManager.getInstance();
            Observable<BaseResult> observer;
            if (auth.getCountryCode() != 0) {
                // Parameters go onto the shared HttpManager instance and must be set before
                // getRequestBody, which builds the body from them. Both branches send code, plus
                // either phone or email.
                manger.setParams("phone", auth.getPhone());
                manger.setParams("code", code);
                observer = manger.getHttpService().checkCode(manger.getRequestBody());
            } else {
                manger.setParams("email", auth.getEmail());
                manger.setParams("code", code);
                observer = manger.getHttpService().checkEmailCode(manger.getRequestBody());
            }

            manger.doHttp(observer, checkObserver);
        }


    }
}
