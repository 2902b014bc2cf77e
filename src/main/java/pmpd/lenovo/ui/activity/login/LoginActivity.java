/*
 * Drives the login screen. Text typed into the account and password fields passes through input
 * filters that enable the login button only when both are non-empty, and a click hands the trimmed
 * values to the presenter, whose LoginView callbacks pick the next screen. A second path signs in
 * through LenovoIDApi: on API 26 and above an account chooser runs first, and its OK result (or
 * the click directly, below 26) requests a token, fetches the user id off the main thread and
 * sends an AuthBean to presenter.loginThree. UMShareAPI auth results become an AuthBean for the
 * same call. The authBean field is shared: whichever sign-in step builds it, threeLoginSuccess
 * later reads it.
 */
package pmpd.lenovo.ui.activity.login;

import android.accounts.AccountManager;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.lenovo.lsf.lenovoid.AccountInfo;
import com.lenovo.lsf.lenovoid.LenovoIDApi;
import com.lenovo.lsf.lenovoid.OnAuthenListener;
import com.lenovo.lsf.lenovoid.OnSTInfoListener;
import com.lenovo.lsf.lenovoid.STInfo;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.smart.smartui.baseView.SmartToolbar;
import com.smart.smartui.baseView.popuWindow.LoginPopupWindow;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;
import java.util.Map;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.bean.AuthBean;
import pmpd.lenovo.bean.LoginBean;
import pmpd.lenovo.http.bean.BaseResult;
import pmpd.lenovo.manager.ToastManager;
import pmpd.lenovo.presenter.LoginContract;
import pmpd.lenovo.ui.activity.center.profile.GenderActivity;
import pmpd.lenovo.ui.activity.home.MainActivity;
import pmpd.lenovo.utils.ActivityStackManager;
import pmpd.lenovo.utils.AppUtils;
import pmpd.lenovo.utils.Constant;
import pmpd.lenovo.utils.SPUtils;
import pmpd.lenovo.utils.ToastUtils;

public class LoginActivity extends BaseMvpActivity<LoginContract.LoginPresenter> implements LoginContract.LoginView,
        View.OnClickListener, UMAuthListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private static final String TAG = "LoginActivity";
    private UMShareAPI mShareAPI;
    private LoginPopupWindow mLoginPopupWindow;
    private TextView mForget;
    private SmartToolbar mSmartToolbar;
    private MaterialEditText mEditPhone, mEditPassword;
    private TextView mBtnLogin;
    private TextView mTvLenovo;
    private LinearLayout mLlLenovo;
    private String mUserName;
    private String mPassword;
    /**
     * Passed unchanged with every password login; nothing in this class reassigns it.
     */
    private String mCountryCode = "+86";
    private GoogleApiClient mGoogleApiClient;
    /**
     * onComplete forwards a third-party result only when this is non-empty.
     */
    private String AppId;
    /**
     * Copied into the AuthBean built in onComplete; onError and onCancel reset it to -1.
     */
    private int loginType = -1;
    /**
     * Set by getUserID or onComplete before loginThree is called, then read in threeLoginSuccess
     * for the BindPhoneActivity extra and the stored appId, openId and loginType, so it must still
     * hold that sign-in's data when the reply arrives.
     */
    private AuthBean authBean;
    private InputMethodManager mImm;
    private boolean mPasswordEnterComplete = false;
    private boolean mPhoneEnterComplete = false;
    private boolean mLoginClickAble = false;
    /**
     * Validity flags for the two fields, each written only by its own InputFilter; the login
     * button is enabled only while both are true.
     */
    boolean isAvailableAccountNumber = false;
    boolean isAvailablePassword = false;
    /**
     * Separates the Google sign-in result in onActivityResult from request 20001 (account chooser)
     * and from all other codes, which go to UMShareAPI.
     */
    private static int REQUESTCODE_LOGIN_GOOGLE = 10001;
    /**
     * Matches a whole string of seven or more digits: "1234567" matches, "123456" does not.
     */
    String regexAccountNumber2Phone="^\\d{7,}$";
    String regexAccountNumber2Email = "[\\w!#$%&'*+/=?^_`{|}~-]+(?:\\.[\\w!#$%&'*+/=?^_`{|}~-]+)*@(?:[\\w](?:[\\w-]*[\\w])?\\.)+[\\w](?:[\\w-]*[\\w])?";

    /**
     * Identifier passed to LenovoIDApi.init, every later LenovoIDApi call and the account chooser.
     */
    private static final String RID = "com.obteto.dmap.lenovo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Read before the views exist but applied only after initView has found mEditPhone.
        String phone = getIntent().getStringExtra("phone");
        initToolbar();
        initView();
        initListener();

        if (!TextUtils.isEmpty(phone)) {
            mEditPhone.setText(phone);
        }
        // Registered with the stack manager so that the killAllActivity calls on successful login
        // include this screen.
        ActivityStackManager.getInstance().addActivity(new WeakReference<>(this));
        mShareAPI = UMShareAPI.get(this);
        String accountNumber = SPUtils.getString(this, "account_number", "");
        String passWord = SPUtils.getString(this, "password", "");
        String userName = SPUtils.getString(this, "user_name", "");
        // A saved account_number is written after the intent's phone, so it wins when both exist.
        // setText runs the field's InputFilter, so prefilling also marks the account as valid.
        if (TextUtils.isEmpty(accountNumber)) {
        } else {
            mEditPhone.setText(accountNumber);
            if (TextUtils.isEmpty(passWord) || TextUtils.isEmpty(userName)) {

            } else {
            }
        }

        // Initialised here so later LenovoIDApi calls from clicks and result handlers run after
        // init.
        LenovoIDApi.init(this,RID,null);
    }

    @Override
    protected LoginContract.LoginPresenter createPresenter() {
        return new LoginContract.LoginPresenter();
    }






    /**
     * enableAutoManage ties the client to this activity's lifecycle; onStart connects it only once
     * this has built it.
     */
    private void initGoogleLogin() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestId()
                .build();

        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    /**
     * Requires mGoogleApiClient to be built; the result returns through onActivityResult under
     * REQUESTCODE_LOGIN_GOOGLE.
     */
    private void toGoogleIntent() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, REQUESTCODE_LOGIN_GOOGLE);
    }

    private void initListener() {
        mForget.setOnClickListener(this);
        mBtnLogin.setOnClickListener(this);
        mLlLenovo.setOnClickListener(this);
        // Filters are installed after initView, and the button starts disabled, so it stays off
        // until both filters have seen text.
        initInputFilter();
    }

    private void initView() {
        mForget = (TextView) findViewById(R.id.forget_pwd);
        mEditPhone = (MaterialEditText) findViewById(R.id.phone_num);
        mEditPassword = (MaterialEditText) findViewById(R.id.password);
        mBtnLogin = (TextView) findViewById(R.id.login_btn);
        mTvLenovo = (TextView) findViewById(R.id.tv_lenovo);
        mLlLenovo = (LinearLayout) findViewById(R.id.ll_lenovo);
        mBtnLogin.setEnabled(false);
        if (( AppUtils.isChinaSetting())) {

        }

    }


    private void initToolbar() {
        mSmartToolbar = (SmartToolbar) findViewById(R.id.login_toolbar);
        mSmartToolbar.setTittle(getResources().getString(R.string.user_login));
        mSmartToolbar.setTittleColor(getResources().getColor(R.color.black));
        View backView = LayoutInflater.from(this).inflate(R.layout.back_layout, null);
        mSmartToolbar.addBackView(backView);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_btn:
                // Kept in fields rather than locals because onLoginSuccess saves them to SPUtils
                // after the presenter replies.
                mUserName = mEditPhone.getText().toString().trim();
                mPassword = mEditPassword.getText().toString().trim();

                presenter.login(mUserName, mPassword, mCountryCode);
                break;
            case R.id.forget_pwd:
                // The popup is built once and reused; each show dims the window to 0.7 and the
                // dismiss listener restores full opacity.
                if (mLoginPopupWindow == null) {
                    mLoginPopupWindow = new LoginPopupWindow(this, popuListener, R.color.lenovo_theme_color);
                    mLoginPopupWindow.setLeftText(getResources().getString(R.string.user_find_password_phone));
                    mLoginPopupWindow.setRightText(getResources().getString(R.string.user_find_password_email));
                }
                mLoginPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        getWindow().setAttributes(lp);
                    }
                });

                mLoginPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.7f;
                getWindow().setAttributes(lp);
                break;
            case R.id.ll_lenovo:
                getLenovoLogin();
                break;

            default:
                break;
        }
    }

    private void getLenovoLogin() {
        // API 26 and above go through the account chooser (result 20001) before getStOneKeyApk;
        // older versions request the token straight away.
        if (Build.VERSION.SDK_INT >= 26) {
            getOneKeyLenovo();
        } else {
             getStOneKeyApk();
        }
    }





    /**
     * Asks for token info through a callback and continues to getUserID only when isStinfo reports
     * true.
     */
    private void getStASyncNoCacheInfo() {
        OnSTInfoListener callback = new OnSTInfoListener() {
            @Override
            public void onFinished(STInfo stInfo) {
                boolean ret = stInfo.isStinfo();
                if (ret) {

                    getUserID();
                }
            }
        };

        LenovoIDApi.getStDataInfoEx(this, RID, callback);
    }

    private void getStOneKeyApk() {

        // On success getUserID fetches the token again synchronously, so this callback only gates
        // whether that fetch happens.
        OnAuthenListener callback = new OnAuthenListener() {
            @Override
            public void onFinished(boolean ret, String data) {

                if (ret) {
                    getUserID();
                }
            }
        };


        Bundle bundle=new Bundle();
        LenovoIDApi.getStData(this, RID, callback,true,bundle);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void getOneKeyLenovo() {
        // Limits the chooser to the single account type given; onActivityResult continues with
        // getStOneKeyApk only on RESULT_OK.
        Intent intent = AccountManager.newChooseAccountIntent(null,
                null,
                new String[]{"com.lenovo.lsf.account"},
                null,
                RID,
                null,
                null);
        startActivityForResult(intent, 20001);
    }

    private void getUserID() {

        // Both LenovoIDApi calls block, so they run in doInBackground; onPostExecute runs on the
        // main thread, where touching the presenter is allowed.
        new AsyncTask<Void, Void, AccountInfo>() {
            @Override
            protected AccountInfo doInBackground(Void... params) {
                String st = LenovoIDApi.getStData(LoginActivity.this, RID);
                return LenovoIDApi.getUserId(LoginActivity.this, st, RID);
            }

            @Override
            protected void onPostExecute(AccountInfo result) {
                String userId = result.getUserId();

                // An empty user id sends nothing. Otherwise login type 4 and the same string as
                // RID become appId, with the user id as openId.
                if (!TextUtils.isEmpty(userId)) {
                    authBean = new AuthBean();
                    authBean.setAppId("com.obteto.dmap.lenovo");
                    authBean.setLoginType(4);
                    authBean.setOpenId(userId);

                    presenter.loginThree(RID, authBean);
                }

            }
        }.execute();
    }

    private void initInputFilter() {
        // The filter is called for every edit. An empty source means a deletion, and the text left
        // is dest length minus the replaced range: deleting one character from "ab" (dstart 1,
        // dend 2) leaves 2 - 1 = 1, still valid, while deleting both leaves 0. A lone space is
        // replaced by "" so it is dropped, and flags are not touched. Any other input counts
        // trimmed dest plus trimmed source, so typing "a" into an empty field gives length 1 and
        // marks it valid.
        InputFilter accountNumberForamtFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals("")) {
                    if (dest.length() - (dend - dstart) >= 1) {
                        isAvailableAccountNumber = true;
                    } else {
                        isAvailableAccountNumber = false;
                    }
                    if (isAvailablePassword & isAvailableAccountNumber) {
                        mBtnLogin.setEnabled(true);
                    } else {
                        mBtnLogin.setEnabled(false);
                    }
                } else if (source.equals(" ")) {
                    source = "";
                } else {
                    String text = dest.toString().trim() + source.toString().trim();
                    if (text.length() >= 1) {
                        isAvailableAccountNumber = true;
                    } else {
                        isAvailableAccountNumber = false;
                    }
                    if (isAvailablePassword & isAvailableAccountNumber) {
                        mBtnLogin.setEnabled(true);
                    } else {
                        mBtnLogin.setEnabled(false);
                    }
                }
                // Returning the source unchanged accepts the edit as typed; only the space branch
                // alters what is inserted.
                return source;
            }
        };
        mEditPhone.setFilters(new InputFilter[]{accountNumberForamtFilter});
        // Applies the same rules as the account filter but updates isAvailablePassword; the button
        // test still needs both flags.
        InputFilter passwordForamtFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals("")) {
                    if (dest.length() - (dend - dstart) >= 1) {
                        isAvailablePassword = true;
                    } else {
                        isAvailablePassword = false;
                    }
                    if (isAvailablePassword & isAvailableAccountNumber) {
                        mBtnLogin.setEnabled(true);
                    } else {
                        mBtnLogin.setEnabled(false);
                    }
                } else if (source.equals(" ")) {
                    source = "";
                } else {
                    String text = dest.toString().trim() + source.toString().trim();
                    if (text.length() >= 1) {
                        isAvailablePassword = true;

                    } else {
                        isAvailablePassword = false;
                    }
                    if (isAvailablePassword & isAvailableAccountNumber) {
                        mBtnLogin.setEnabled(true);
                    } else {
                        mBtnLogin.setEnabled(false);
                    }
                }
                return source;
            }
        };

        mEditPassword.setFilters(new InputFilter[]{passwordForamtFilter});
    }


    /**
     * Stops with a toast when the target app is not installed; otherwise the result arrives
     * through this activity's UMAuthListener methods.
     */
    private void sdkLogin(SHARE_MEDIA sdkType) {
        if (!mShareAPI.isInstall(this, sdkType)) {
            ToastManager.showBottom(this, getString(R.string.app_ont_install), 4000);
            return;
        }
        mShareAPI.doOauthVerify(this, sdkType, this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // On each finger-up, hides the keyboard when inputIsShow reports true for the focused view
        // and touch. mImm is set in onStart, hence the null check. The event is always passed to
        // super, so views still receive it.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            View view = getCurrentFocus();
            if (inputIsShow(view, ev)) {
                if (mImm != null)
                    mImm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onLoginSuccess(BaseResult bean, String msg) {
        // Other result codes do nothing here. Account and password are stored as typed so onCreate
        // can prefill the account on the next launch.
        if (bean.getCode() == Constant.CODE_SUCCESS) {
            Intent intent;
            LoginBean loginBean = (LoginBean) bean.getData();
            SmartApplication.loginBean = loginBean;// 全局保存一份
            SPUtils.putString(SmartApplication.getContext(), "CUSERID", loginBean.getUserId() + "");
            SPUtils.putString(SmartApplication.getContext(), "account_number", mUserName);
            SPUtils.putString(SmartApplication.getContext(), "password", mPassword);
            // Age and sex must be numeric strings, since Long.parseLong and Integer.parseInt throw
            // otherwise. Only a non-empty nickname, non-zero age and sex other than 3 lead to
            // MainActivity. For example nickname "x" with age "0" goes to GenderActivity with
            // USERSET 0.
            if (!TextUtils.isEmpty(loginBean.getNickname()) && Long.parseLong(loginBean.getAge()) != 0) {
                if (Integer.parseInt(loginBean.getSex()) != 3 ) {
                    SPUtils.putString(this, "user_name", loginBean.getNickname());
                    SPUtils.putInt(this, "GENDER", Integer.parseInt(loginBean.getSex()));
                    SPUtils.putString(this, "BIRTHDAY", loginBean.getAge());
                    ActivityStackManager.getInstance().killAllActivity();
                    intent = new Intent(this, MainActivity.class);
                } else {
                    intent = new Intent(this, GenderActivity.class);
                    intent.putExtra("USERSET", 0);
                }
            } else {
                intent = new Intent(this, GenderActivity.class);
                intent.putExtra("USERSET", 0);
            }
            startActivity(intent);

        }
    }

    @Override
    public void onLoginFail(String info) {
        // An empty message shows nothing; that one code gets the wrong-account-and-password
        // string, and every other code goes to showLoginError.
        if (!TextUtils.isEmpty(info)) {
            if (info.equals("00990008")) {
                ToastUtils.showShort(SmartApplication.getContext().getResources().getString(R.string.user_login_account_and_password_wrong));
            } else {
                ToastUtils.showLoginError(this, info);
            }
        }
    }

    @Override
    public void showPLoading() {
        showLoading();
    }

    @Override
    public void closePLoading() {
        closeLoading();
    }

    /**
     * Handles the two buttons of the forgot-password popup, opening FindPassWordActivity in phone
     * or email mode.
     */
    private View.OnClickListener popuListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.register_phone:
                    Intent intent1 = new Intent(LoginActivity.this, FindPassWordActivity.class);
                    intent1.putExtra("INTENTTYPE",FindPassWordActivity.VALUE_FIND_PHONE);
                    startActivity(intent1);
                    break;
                case R.id.register_email:
                    Intent intent2 = new Intent(LoginActivity.this, FindPassWordActivity.class);
                    intent2.putExtra("INTENTTYPE",FindPassWordActivity.VALUE_FIND_EMAIL);
                    startActivity(intent2);
                    break;
            }
        }
    };

    //================================第三方登录回调==========================================================
    @Override
    public void onStart(SHARE_MEDIA shareMedia) {
        Log.e(TAG, "-- onStart -- ");
    }

    @Override
    public void onComplete(SHARE_MEDIA shareMedia, int action, Map<String, String> data) {
        // The map is round-tripped through Gson so its keys fill the matching AuthBean fields,
        // which Gson sets by name, leaving other keys out. The result is forwarded only when AppId
        // is non-empty.
        if (data != null) {
            Gson gson = new Gson();
            String gsonStr = gson.toJson(data);
            authBean = gson.fromJson(gsonStr, AuthBean.class);

            if (!TextUtils.isEmpty(AppId) && authBean != null) {
                authBean.setLoginType(loginType);
                authBean.setAppId(AppId);
                presenter.loginThree(AppId, authBean);
            }
        }
    }

    @Override
    public void threeLoginSuccess(LoginBean bean) {
        // Status 1 sends the current authBean to BindPhoneActivity. Status 2 applies the same
        // profile rule as onLoginSuccess, but saves the third-party identifiers only on the
        // MainActivity branch. Any other status leaves this screen open and does nothing.
        if (1 == bean.getStatus()) {
            Intent intent = new Intent(this, BindPhoneActivity.class);
            intent.putExtra("AUTH BEAN", authBean);
            startActivity(intent);
            finish();
        } else if (2 == bean.getStatus()) {
            SmartApplication.loginBean = bean;// 全局保存一份
            Intent intent;
            if (!TextUtils.isEmpty(bean.getNickname()) && Long.parseLong(bean.getAge()) != 0) {
                if (Integer.parseInt(bean.getSex()) != 3) {
                    ActivityStackManager.getInstance().killAllActivity();
                    intent = new Intent(this, MainActivity.class);
                    SPUtils.putString(SmartApplication.getContext(), "CUSERID", bean.getUserId() + "");
                    SPUtils.putString(SmartApplication.getContext(), "appId", authBean.getAppId());
                    SPUtils.putString(SmartApplication.getContext(), "openId", authBean.getOpenId());
                    SPUtils.putInt(SmartApplication.getContext(), "loginType", authBean.getLoginType());
                } else {
                    intent = new Intent(this, GenderActivity.class);
                    intent.putExtra("USERSET", 0);
                }
            } else {
                intent = new Intent(this, GenderActivity.class);
                intent.putExtra("USERSET", 0);
            }
            startActivity(intent);
            finish();
        }

    }

    @Override
    public void onError(SHARE_MEDIA shareMedia, int action, Throwable throwable) {
        // Resetting loginType keeps a failed attempt's type from being attached to a later result.
        Log.e(TAG, "-- onError -- ");
        ToastUtils.showShortDebug("onError：" + throwable.getMessage());
        loginType = -1;
    }

    @Override
    public void onCancel(SHARE_MEDIA shareMedia, int action) {
        Log.e(TAG, "-- onCancel -- ");
        loginType = -1;
    }

    //================================Google登录回调==========================================================
    @Override
    public void onConnected(@Nullable Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The Google branch reads the sign-in result only. For 20001, RESULT_OK continues the
        // LenovoIDApi flow. Every other code goes to UMShareAPI so its auth listener receives the
        // result.
        if (requestCode == REQUESTCODE_LOGIN_GOOGLE) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result.isSuccess()) {
                result.getSignInAccount();
            }
        } else if (20001 == requestCode) {
            Log.d("Http", " ----------20001");
            if (resultCode == RESULT_OK) {
                getStOneKeyApk();
            }
        } else {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The input method manager is fetched on each start; the Google client connects only if
        // initGoogleLogin has built it.
        mImm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Disconnects only a connected client, mirroring the connect in onStart.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }
}
