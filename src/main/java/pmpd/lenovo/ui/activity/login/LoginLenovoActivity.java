/*
 * Test panel of five buttons, each of which exercises one LenovoIDApi call and reports the outcome
 * as a toast. onCreate binds the buttons through ButterKnife, initializes the SDK with RID, and
 * only then attaches this activity as the single click listener, so every action runs after init.
 * ST info arrives through an SDK callback. The user id lookup makes blocking SDK calls inside an
 * AsyncTask and shows its result back on the main thread.
 */
package pmpd.lenovo.ui.activity.login;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.lsf.lenovoid.AccountInfo;
import com.lenovo.lsf.lenovoid.LenovoIDApi;
import com.lenovo.lsf.lenovoid.OnSTInfoListener;
import com.lenovo.lsf.lenovoid.STInfo;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseActivity;

public class LoginLenovoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Same registered application ID as LoginAndRegActivity; every SDK call here passes it.
     */
    private static final String RID = "com.obteto.dmap.lenovo"; //注册的应用ID
    @BindView(R.id.btn_01)
    Button mBtn01;
    @BindView(R.id.btn_02)
    Button mBtn02;
    @BindView(R.id.btn_03)
    Button mBtn03;
    @BindView(R.id.btn_04)
    Button mBtn04;
    @BindView(R.id.btn_05)
    Button mBtn05;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_lenovo);
        // Must follow setContentView, because the binder finds the buttons in the inflated layout;
        // without it the mBtn fields stay null and the setOnClickListener calls below would throw.
        ButterKnife.bind(this);
        LenovoIDApi.init(this, RID, null);  //初始化SDK数据
        mBtn01.setOnClickListener(this);
        mBtn02.setOnClickListener(this);
        mBtn03.setOnClickListener(this);
        mBtn04.setOnClickListener(this);
        mBtn05.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_01:
                getUserName();
                break;
            case R.id.btn_02:
                getStASyncNoCacheInfo();
                break;
            case R.id.btn_03:
                getUserID();
                break;
            case R.id.btn_04:
                intentRegister();
                break;
            case R.id.btn_05:
                setAppLogout();
                break;
        }
    }

    //获取用户名
    private void getUserName() {
        String username = LenovoIDApi.getUserName(this);
        Toast.makeText(this, "User Name:" + username, Toast.LENGTH_SHORT).show();
    }

    //异步获取ST信息
    private void getStASyncNoCacheInfo() {
        OnSTInfoListener callback = new OnSTInfoListener() {
            @Override
            public void onFinished(STInfo stInfo) {
                // isStinfo separates success from failure: success shows the token with its TTL,
                // and failure shows only the error code.
                boolean ret = stInfo.isStinfo();
                if (ret) {
                    Toast.makeText(LoginLenovoActivity.this, "St:" + stInfo.getSt() + "  TTL:" + stInfo.getStTTL(),
                            Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(LoginLenovoActivity.this, "St error:" + stInfo.getErrorCode(), Toast.LENGTH_SHORT).show();
                }
            }
        };

        LenovoIDApi.getStDataInfoEx(this, RID, callback);
    }

    //获取ST并查询UserId
    private void getUserID() {
        //同步调用，放在异步中处理
        new AsyncTask<Void, Void, AccountInfo>() {
            @Override
            protected AccountInfo doInBackground(Void... params) {
                // Both calls block, so they run on the AsyncTask worker thread; the ST fetched
                // first is the input that getUserId needs.
                String st = LenovoIDApi.getStData(LoginLenovoActivity.this, RID);
                AccountInfo userid = LenovoIDApi.getUserId(LoginLenovoActivity.this, st, RID);

                return userid;
            }

            @Override
            protected void onPostExecute(AccountInfo result) {
                // onPostExecute runs on the main thread, so toasts are allowed here; a null or
                // empty user id counts as failure, and the error message from the same AccountInfo
                // is shown instead.
                String userid = result.getUserId();
                if (TextUtils.isEmpty(userid)) {
                    String error = result.getErrorMessage();
                    Toast.makeText(LoginLenovoActivity.this, "User ID Error:" + error, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(LoginLenovoActivity.this, "User ID:" + userid,
                            Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();

    }

    public void intentRegister() {
        // Implicit intent by action string only; it needs another installed app that declares this
        // action, and startActivity throws ActivityNotFoundException if none does.
        Intent intent = new Intent("com.lenovo.lsf.id.action.REGISTER");
        startActivity(intent);
    }

    //登出，并提示结果
    private void setAppLogout() {
        // The toast text depends only on the boolean that setLogout returns.
        if (LenovoIDApi.setLogout(this)) {
            Toast.makeText(this, "success", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "failed", Toast.LENGTH_SHORT).show();
        }
    }
}
