/*
 * Turns account actions into requests: each method builds the Retrofit Observable from the shared
 * ApiService and hands it, with the caller's BaseObserver, to RxJavaManager.initThread. The flag
 * is always true, so every request joins the set that RxJavaManager.unRegister cancels. Passwords
 * are MD5-hashed with Md5Utils before they enter a request bean, so the server only receives the
 * hash.
 */
package pmpd.lenovo.http.base;

import io.reactivex.Observable;

import pmpd.lenovo.http.ApiService;
import pmpd.lenovo.http.bean.RegisterBean;
import pmpd.lenovo.http.bean.RstPwdBean;
import pmpd.lenovo.utils.Md5Utils;

public class ApiManager {

    private static final String TAG = "ApiManager";
    private static ApiManager mApiManager;

    public static ApiService mApiService;

    /**
     * Public, so any new ApiManager() rebuilds the static mApiService from the current Retrofit;
     * getInstance creates the instance once, lazily, under the class lock.
     */
    public ApiManager(){
        mApiService = RetrofitManager.getInstance().create(ApiService.class);
    }

    public synchronized static ApiManager getInstance(){
        if(mApiManager == null){
            mApiManager = new ApiManager();
        }
        return mApiManager;
    }

    /**
     * 重置密码
     */
    public void rstPwd( String subject, String code, String password, BaseObserver baseObserver){
        addThread(mApiService.rstPwd(new RstPwdBean(subject,code, Md5Utils.md5(password))),baseObserver,true);
    }

    /**
     * 验证验证码是否正确
     */
    public void checkCode(String subject, String code, BaseObserver baseObserver){
        addThread(mApiService.checkCode(subject, code),baseObserver,true);
    }

    /**
     * 发送忘记密码验证码
     */
    public void sendRstPwdCode( String subject,String lang_code, String brandMaker, BaseObserver baseObserver){
        addThread(mApiService.sendRstPwdCode(subject, lang_code,brandMaker),baseObserver,true);
    }

    /**
     * 发送注册验证码
     */
    public void sendRegistCode( String subject,String lang_code, String brandMaker, BaseObserver baseObserver){
        addThread(mApiService.sendRegistCode(subject, lang_code,brandMaker),baseObserver,true);
    }

    /**
     * 注册
     */
    public void regist(String subject, String code, String password, String rePassword, String origin, BaseObserver baseObserver){
        // Both passwords are hashed separately, so the server compares two hashes to check they
        // match.
        addThread(mApiService.regist(new RegisterBean(subject,code,
                Md5Utils.md5(password),Md5Utils.md5(rePassword),origin)),baseObserver,true);
    }


    public void addThread(Observable observable, BaseObserver baseObserver, boolean flag){
        RxJavaManager.initThread(observable,baseObserver,flag);
    }

}
