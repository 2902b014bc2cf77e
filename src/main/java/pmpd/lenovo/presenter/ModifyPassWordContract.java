/*
 * Registers an account from third-party login details and hands the resulting login data to the
 * view. threeRegister fills the shared HttpManager parameters and picks the endpoint path from the
 * login type; RegisterObserver receives the reply.
 */
package pmpd.lenovo.presenter;

import android.util.Log;

import com.hannesdorfmann.mosby.mvp.MvpView;

import pmpd.lenovo.bean.AuthBean;
import pmpd.lenovo.bean.LoginBean;
import pmpd.lenovo.http.base.HttpManager;
import pmpd.lenovo.http.base.HttpObserver;
import pmpd.lenovo.http.base.HttpService;
import pmpd.lenovo.http.bean.BaseResult;

public interface ModifyPassWordContract {
    interface ModifyPassWordView extends MvpView{
        void registerSuccess(LoginBean loginBean);
    }

    class ModifyPassWordPresenter extends BasePresenter<ModifyPassWordView> {

        /**
         * Passes the reply's data to the view whenever the reply itself is not null, without
         * checking its code; a failure is only logged.
         */
        HttpObserver RegisterObserver = new HttpObserver<BaseResult<LoginBean>>() {


            @Override
            public void onSuccess(BaseResult<LoginBean> bean) {
                if(getView() != null && bean != null){
                    Log.d("register",LoginBean.class.toString());
                    getView().registerSuccess(bean.getData());
                }
            }

            @Override
            public void onFail(Throwable e) {
                Log.e("ModifyPassWordPresenter","Throwable: " + e.getMessage());
            }
        };

        /**
         * Every field of authBean, plus the hard-coded projectId value, must be set as a parameter
         * before getRequestBody() builds the body.
         */
        public void threeRegister(AuthBean authBean){
            HttpManager manger = HttpManager.getInstance();
            manger.setParams("appId",authBean.getAppId());
            manger.setParams("countryCode",authBean.getCountryCode());
            manger.setParams("countryName",authBean.getCountryName());
            manger.setParams("email",authBean.getEmail());
            manger.setParams("openId",authBean.getOpenId());
            manger.setParams("password",authBean.getPassword());
            manger.setParams("phone",authBean.getPhone());
            manger.setParams("projectId","AP110002");
            HttpService service = manger.getHttpService();
            // Types 1 to 4 each map to their own path value for threeRegister; any other login
            // type sends no request and the view is never called.
            if (1 == authBean.getLoginType()) {
                manger.doHttp(service.threeRegister("qq",manger.getRequestBody()),RegisterObserver);
            } else if (2 == authBean.getLoginType()){
                manger.doHttp(service.threeRegister("wechat",manger.getRequestBody()),RegisterObserver);
            } else if (3 == authBean.getLoginType()){
                manger.doHttp(service.threeRegister("webo",manger.getRequestBody()),RegisterObserver);
            } else if (4 == authBean.getLoginType()){
                manger.doHttp(service.threeRegister("lenovo",manger.getRequestBody()),RegisterObserver);
            }
        }
    }

}
