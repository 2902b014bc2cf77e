/*
 * Shows the launch screen and, after a 1.5 second delay, decides where to go next. It opens the
 * guide screen when displayWelcome says so, or the login screen when the stored login flag is 1 or
 * no saved credentials exist, and otherwise tries an automatic login. autoLogin chooses between an
 * account-and-password request and a third-party request, using values kept in preferences. Each
 * of its two response handlers opens the main screen on a successful reply carrying a nickname, or
 * the login screen on anything else, and then closes the splash.
 */
package pmpd.lenovo.ui.activity.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import java.util.Properties;

import pmpd.lenovo.R;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.bean.LoginBean;
import pmpd.lenovo.http.base.HttpManager;
import pmpd.lenovo.http.base.HttpObserver;
import pmpd.lenovo.http.base.HttpService;
import pmpd.lenovo.http.bean.BaseResult;
import pmpd.lenovo.ui.activity.home.MainActivity;
import pmpd.lenovo.ui.activity.login.LoginAndRegActivity;
import pmpd.lenovo.utils.ActivityBackgroundUtil;
import pmpd.lenovo.utils.Constant;
import pmpd.lenovo.utils.LogUtils;
import pmpd.lenovo.utils.PropertiesUtil;
import pmpd.lenovo.utils.SPUtils;

public class SplashActivity extends AppCompatActivity {

    private final String TAG = "SplashActivity";
    /**
     * Read from preferences under "LOGIN" with default 1, so an install that never stored it goes
     * to the login screen whenever the guide is not shown.
     */
    private int isLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because requestWindowFeature throws once content has
        // been added.
        initStatusBar();
        setContentView(R.layout.activity_splash);
        ActivityBackgroundUtil.assistActivity(findViewById(R.id.splash_main));

        isLogin = SPUtils.getInt(SmartApplication.getContext(), "LOGIN", 1);
        // The Handler is created on the main thread, so the routing below runs there 1500 ms after
        // onCreate; everything except isLogin is read from preferences at that later moment.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //判断启动界面
                Intent intent = new Intent();
                if (displayWelcome()){
                    welcome(intent);
                }else {
                    if (isLogin == 1){
                        login(intent);
                    }else {
                        // Auto login is skipped only when both the password and appId are empty;
                        // either one alone is enough to try it, and autoLogin then prefers the
                        // password.
                        if (TextUtils.isEmpty(SPUtils.getString(SmartApplication.getContext(), "password", ""))
                                && TextUtils.isEmpty(SPUtils.getString(SmartApplication.getContext(), "appId", ""))){
                            login(intent);
                        }else {
                            autoLogin();
                        }
                    }
                }
            }
        }, 1500);
    }

    /**
     * A success code with a non-empty nickname stores the user globally, saves the user id as text
     * under CUSERID and opens the main screen. A success without a nickname, any other code, or a
     * failure opens the login screen, and every path finishes the splash.
     */
    HttpObserver httpObserver  = new HttpObserver<BaseResult<LoginBean>>(false) {
        @Override
        public void onSuccess(BaseResult<LoginBean> bean) {
            Intent intent;
            if (bean.getCode() == Constant.CODE_SUCCESS) {
                if (!TextUtils.isEmpty(bean.getData().getNickname())){
                    SmartApplication.loginBean = bean.getData();
                    SPUtils.putString(SmartApplication.getContext(),"CUSERID",""+SmartApplication.loginBean.getUserId());
                    intent = new Intent(SplashActivity.this, MainActivity.class);
                }else {
                    intent = new Intent(SplashActivity.this, LoginAndRegActivity.class);
                }
            }else {
                intent = new Intent(SplashActivity.this, LoginAndRegActivity.class);
            }
            startActivity(intent);
            finish();
        }

        @Override
        public void onFail(Throwable e) {
            Intent intent = new Intent(SplashActivity.this, LoginAndRegActivity.class);
            startActivity(intent);
            finish();
        }
    };

    /**
     * Handles third-party login replies with the same outcomes as httpObserver; only the order of
     * building the intent and saving CUSERID differs.
     */
    HttpObserver loginThreeObserver = new HttpObserver<BaseResult<LoginBean>>(false) {
        @Override
        public void onSuccess(BaseResult<LoginBean> bean) {
            Intent intent;
            if (bean.getCode() == Constant.CODE_SUCCESS) {
                if (!TextUtils.isEmpty(bean.getData().getNickname())){
                    SmartApplication.loginBean = bean.getData();
                    //跳转Home
                    intent = new Intent(SplashActivity.this, MainActivity.class);
                    SPUtils.putString(SmartApplication.getContext(),"CUSERID",""+SmartApplication.loginBean.getUserId());
                }else {
                    intent = new Intent(SplashActivity.this, LoginAndRegActivity.class);
                }
            }else {
                intent = new Intent(SplashActivity.this, LoginAndRegActivity.class);
            }
            startActivity(intent);
            finish();
        }

        @Override
        public void onFail(Throwable e) {
            Intent intent = new Intent(SplashActivity.this, LoginAndRegActivity.class);
            startActivity(intent);
            finish();
        }
    };

    private void autoLogin() {
        //自动登录
        HttpManager httpManager = HttpManager.getInstance();
        HttpService httpService = httpManager.getHttpService();
        String accountNumber = SPUtils.getString(SmartApplication.getContext(), "account_number");
        String password = SPUtils.getString(SmartApplication.getContext(), "password");

        if (!TextUtils.isEmpty(password)){
            httpManager.setParams("account",accountNumber);
            httpManager.setParams("password",password);
            int type = accountNumber.contains("@")?1:2;
            httpManager.setParams("type", type);
            httpManager.doHttp(httpService.loginPhoneEmail(httpManager.getRequestBody()), httpObserver);
        }else {
            String appId = SPUtils.getString(SmartApplication.getContext(), "appId");
            String openId = SPUtils.getString(SmartApplication.getContext(), "openId");
            int loginType = SPUtils.getInt(SmartApplication.getContext(), "loginType");
            Log.d("Http","appId = "+appId);
            Log.d("Http","loginType = "+loginType);
            httpManager.setParams("appId",appId);
            httpManager.setParams("openId",openId);
            // Values 1 to 4 pick the provider path segment; any other value sends no request, so
            // no observer runs and the splash is not finished here.
            if (1 == loginType) {
                httpManager.doHttp(httpService.threeLogin("qq",httpManager.getRequestBody()), loginThreeObserver);
            }else if (2 == loginType) {
                httpManager.doHttp(httpService.threeLogin("wechat",httpManager.getRequestBody()), loginThreeObserver);
            }else if (3 == loginType) {
                httpManager.doHttp(httpService.threeLogin("webo",httpManager.getRequestBody()), loginThreeObserver);
            }else if (4 == loginType) {
                httpManager.doHttp(httpService.threeLogin("lenovo",httpManager.getRequestBody()), loginThreeObserver);
            }
        }
    }

    private void initStatusBar() {
        // 去掉Activity上面的状态栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void main(Intent intent) {
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        displayWelcome();
    }
    /**
     * Finishes the splash after starting the login screen, so Back does not return to it.
     */
    private void login(Intent intent) {
        intent.setClass(this, LoginAndRegActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 启动到引导界面
     */
    private void welcome(Intent intent) {
        intent.setClass(this, GuideActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 返回:true需要显示引导页，false直接显示主页面
     */
    private boolean displayWelcome() {
        // Starts true so a first run shows the guide, because no version code has been stored
        // there and the default 0 is read.
        boolean isDisplay = true;

        int spVersionCode = SPUtils.getInt(SmartApplication.getContext(), "AppVersionCode",0);
        Properties properties = PropertiesUtil.getProperties(SmartApplication.getContext());
        // VERSION_TYPE selects which property holds the current version code. Integer.parseInt
        // throws NumberFormatException if the chosen property is missing or not a number, and a
        // type other than 0, 1 or 2 leaves the code at 0.
        int versionModule = Integer.parseInt(properties.getProperty("VERSION_TYPE"));

        int ppVersionCode = 0;
        switch (versionModule){
            case 0:
                ppVersionCode = Integer.parseInt(properties.getProperty("VERSION_DEBUG_CODE"));
                break;
            case 1:
                ppVersionCode = Integer.parseInt(properties.getProperty("VERSION_DEV_CODE"));
                break;
            case 2:
                ppVersionCode = Integer.parseInt(properties.getProperty("VERSION_RELEASE_CODE"));
                break;
        }
        LogUtils.e(TAG,"spVersionCode："+spVersionCode+"  ppVersionCode："+ppVersionCode);
        // Worked cases: stored 5 and current 6 with WELCOME_CODE 1 shows the guide, and with
        // WELCOME_CODE 0 does not; stored 6 and current 6 does not show it. This method only reads
        // the stored code and never writes it.
        if (spVersionCode != 0){
            if (spVersionCode < ppVersionCode){//版本号变化
                int ppWelcomeCode = Integer.parseInt(properties.getProperty("WELCOME_CODE"));
                if (ppWelcomeCode == 0){//去除
                    isDisplay = false;
                }
            }else {//版本号无变化，显示原有即可
                isDisplay = false;
            }
        }

        return isDisplay;
    }
}
