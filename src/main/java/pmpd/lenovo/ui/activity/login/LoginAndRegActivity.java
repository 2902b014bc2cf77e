/*
 * Entry screen that sends the user to the password login screen, to phone registration, or through
 * the LenovoIDApi one-key flow. onCreate registers the activity with ActivityStackManager, wires
 * click handling, then initializes the SDK with RID, and the one-key path relies on that init
 * having run. When the one-key path obtains an ST, it logs the account out again straight away and
 * toasts the outcome. A relaunch carrying the exit extra finishes this screen.
 */
package pmpd.lenovo.ui.activity.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lenovo.lsf.lenovoid.LenovoIDApi;
import com.lenovo.lsf.lenovoid.OnAuthenListener;
import com.lenovo.lsf.lenovoid.OnLogoutFinishListener;
import com.smart.smartui.baseView.popuWindow.LoginPopupWindow;

import java.lang.ref.WeakReference;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseActivity;
import pmpd.lenovo.manager.DisplayManager;
import pmpd.lenovo.utils.ActivityStackManager;

public class LoginAndRegActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Boolean extra key read in onNewIntent; a true value closes this screen.
     */
    public static final String TAG_EXIT = "exit";

    private View mRegister;
    private View mLogin;
    private LoginPopupWindow mLoginPopupWindow;
    /**
     * Handles the phone and email registration choices by view id, each opening RegisterActivity
     * with the matching INTENTTYPE value; any other id does nothing.
     */
    private View.OnClickListener popuListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent;
            switch (v.getId()) {
                case R.id.register_phone:
                    intent = new Intent(LoginAndRegActivity.this, RegisterActivity.class);
                    intent.putExtra("INTENTTYPE", RegisterActivity.VALUE_REGISTER_PHONE);
                    startActivity(intent);
                    break;
                case R.id.register_email:
                    intent = new Intent(LoginAndRegActivity.this, RegisterActivity.class);
                    intent.putExtra("INTENTTYPE", RegisterActivity.VALUE_REGISTER_EMAIL);
                    startActivity(intent);
                    break;
            }
        }
    };
    private View mLenovoId;

    /**
     * Registered application ID passed to both init and getStData; LoginLenovoActivity holds its
     * own copy of the same value, so the two must change together.
     */
    private static final String RID = "com.obteto.dmap.lenovo"; //注册的应用ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar colour is set only on KITKAT (API 19) and newer; older devices keep the
        // default.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            setToolbarColor(getResources().getColor(R.color.login_top_bg));
        }
        setContentView(R.layout.activity_login_and_reg);
        // Held by weak reference so the shared stack manager does not keep this activity in memory
        // after the system destroys it.
        ActivityStackManager.getInstance().addActivity(new WeakReference<>(this));
        initView();
        initListener();
        // Clicks are dispatched on the main thread only after onCreate returns, so the SDK is
        // initialized before getStOneKeyApk can run.
        LenovoIDApi.init(this, RID, null);  //初始化SDK数据
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, not only at creation, so it runs again each time this screen
        // returns to the foreground.
        DisplayManager.init(LoginAndRegActivity.this);
    }

    private void initView() {
        mLogin = findViewById(R.id.login);
        mRegister = findViewById(R.id.register);
        mLenovoId = findViewById(R.id.tv_lenovo_id);
    }

    private void initListener() {
        mLogin.setOnClickListener(this);
        mRegister.setOnClickListener(this);
        mLenovoId.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.login:
                intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.register:
                intent = new Intent(this, RegisterActivity.class);
                // The main register button opens phone registration, using the same extra value as
                // the register_phone choice in popuListener.
                intent.putExtra("INTENTTYPE", RegisterActivity.VALUE_REGISTER_PHONE);
                startActivity(intent);
                break;
            case R.id.tv_lenovo_id:
                //onekey登录
                getStOneKeyApk();
                break;
        }
    }


    //获取ST，成功后登出
    private void getStOneKeyApk() {

        // ret true means the SDK delivered an ST, and setAppLogout follows at once so the session
        // does not stay signed in; on failure data is shown as the error text.
        OnAuthenListener callback = new OnAuthenListener() {
            @Override
            public void onFinished(boolean ret, String data) {
                if (ret) {
                    Toast.makeText(LoginAndRegActivity.this, "St ok", Toast.LENGTH_SHORT).show();

                    setAppLogout();

                } else {
                    Toast.makeText(LoginAndRegActivity.this, "St error:" + data, Toast.LENGTH_SHORT).show();
                }

            }
        };
        //如果需要自动登录，此属性true
        Bundle bundle = new Bundle();
        bundle.putBoolean("auto_onekey_login", true);
        LenovoIDApi.getStData(this, RID, callback, true, bundle);
    }


    //注销回调
    private void setLogoutCallback() {
        LenovoIDApi.setLogoutFinishListener(new OnLogoutFinishListener() {
            @Override
            public void onLogoutFinish() {
                Log.i("test", "登出监听回调");
                Toast.makeText(LoginAndRegActivity.this, "登出监听回调", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 登出，并提示结果
     */

    private void setAppLogout() {
        // setLogout returns whether logout succeeded, and only that boolean decides which toast
        // appears.
        if (LenovoIDApi.setLogout(this)) {
            Toast.makeText(this, "success", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "failed", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onNewIntent fires only when an existing instance is reused for a new launch; a true exit
        // extra then finishes it, while a missing extra defaults to false and leaves it open.
        if (intent != null) {
            boolean isExit = intent.getBooleanExtra(TAG_EXIT, false);
            if (isExit) {
                this.finish();
            }
        }
    }
}
