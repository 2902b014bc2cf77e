/*
 * Shows the settings screen, where entries open the unit settings or the about screen, flip the
 * BLE log flag, or confirm and run a logout. ButterKnife binds the views and sends clicks on six
 * ids to onClick, which switches on the view id. On logout, the dialog listener calls logout,
 * which clears the stored login values, signs out through LenovoIDApi and starts MainActivity with
 * the exit extra set to true. The debug switch follows the static BleConfig.isSaveLog: initView
 * copies the flag into the switch and every tap inverts both.
 */
package pmpd.lenovo.ui.activity.center.setting;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lenovo.lsf.lenovoid.LenovoIDApi;
import com.smart.smartble.smartBle.BleConfig;
import com.smart.smartui.baseView.SmartToolbar;
import com.smart.smartui.stateUi.entry.EntryView;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseActivity;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.manager.SnackBarManager;
import pmpd.lenovo.ui.activity.home.MainActivity;
import pmpd.lenovo.utils.SPUtils;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.setting_view_account_bind)
    protected EntryView mViewHelp;
    @BindView(R.id.setting_view_unit)
    protected EntryView mViewUnit;
    @BindView(R.id.setting_tv_aboutSystem)
    protected TextView mTvAboutSystem;
    @BindView(R.id.setting_tv_loginOut)
    protected TextView mTvLoginOut;
    @BindView(R.id.setting_view_debug)
    EntryView mViewDebug;
    @BindView(R.id.setting_view_change_password)
    EntryView settingViewChangePassword;
    @BindView(R.id.setting_toolbar)
    protected SmartToolbar mToolbar;

    @BindView(R.id.setting_tv_deleteUser)
    protected TextView mDeleteUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Must come after setContentView, because the bindings look the ids up in the inflated
        // layout and fail if it is not there yet.
        ButterKnife.bind(this);
        initView();
        mDeleteUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void initView() {
        mToolbar.setTittle(getString(R.string.setting));
        mToolbar.addBackView(LayoutInflater.from(this).inflate(R.layout.item_toolbar_left_state, null));
        // The switch starts from the current static flag, so it shows the state left by any
        // earlier toggle in this process.
        mViewDebug.setSwitch(BleConfig.isSaveLog);
    }

    @OnClick({R.id.setting_view_account_bind, R.id.setting_view_unit, R.id.setting_tv_aboutSystem, R.id.setting_tv_loginOut
    , R.id.setting_view_change_password,R.id.setting_view_debug})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_view_account_bind://账号绑定
                Log.d("wsy", "账号绑定");
                break;
            case R.id.setting_view_unit://单位
                toActivity(UnitParentActivity.class);
                break;
            case R.id.setting_tv_aboutSystem://关于系统
                toActivity(AboutSystemActivity.class);
                break;
            case R.id.setting_view_change_password://修改密码
                Log.d("wsy", "修改密码");
                break;
            case R.id.setting_view_debug://log日志
                // The flag is read once, so the switch and the field get the same inverted value;
                // for example, false becomes true in both.
                boolean isSaveLog = BleConfig.isSaveLog;
                mViewDebug.setSwitch(!isSaveLog);
                BleConfig.isSaveLog = !isSaveLog;
                break;
            case R.id.setting_tv_loginOut://登出
                LoginOutDialog logoutDialog = new LoginOutDialog(this, R.style.AlertDialogStyle);
                // logout runs only when the dialog calls onLogOut on this listener.
                logoutDialog.setOnLogoutListener(new LoginOutDialog.OnLogoutListener() {
                    @Override
                    public void onLogOut() {
                        logout();
                    }
                });
                logoutDialog.show();
                break;
            default:
                break;
        }
    }

    private void logout(){
        // Resets the stored session through SPUtils with the application context: LOGIN becomes 1,
        // the user id, password, user name, appId and openId become empty strings, and loginType
        // becomes 0.
        SPUtils.putInt(SmartApplication.getContext(), "LOGIN", 1);
        SPUtils.putString(SmartApplication.getContext(), "CUSERID", "");
        SPUtils.putString(SmartApplication.getContext(), "password", "");
        SPUtils.putString(SmartApplication.getContext(), "user_name", "");
        SPUtils.putString(SmartApplication.getContext(), "appId", "");
        SPUtils.putString(SmartApplication.getContext(), "openId", "");
        SPUtils.putInt(SmartApplication.getContext(), "loginType", 0);
        // Local values are cleared before the account sign-out, so they are gone even when
        // setLogout returns false, which is only logged.
        setAppLogout();
        Intent intent = new Intent(this, MainActivity.class);
        // Starts MainActivity with the boolean extra exit set to true; this activity does not call
        // finish here.
        intent.putExtra("exit", true);
        startActivity(intent);
    }

    private void setAppLogout() {
        // The boolean from setLogout only picks which log line is written; neither branch changes
        // any state.
        if (LenovoIDApi.setLogout(this)) {
            Log.d("wsy", "退出成功");
        } else {
            Log.d("wsy", "退出失败");
        }
    }


    /**
     * 不支持该选项
     */
    private void noDevelopment(String tips) {
        SnackBarManager.showSnackBar(mToolbar, tips, 2000);
    }

}
