/*
 * Final step of a registration that arrives with an AuthBean extra: the user enters a password,
 * which is checked locally and then passed with the bean to the presenter's threeRegister. The
 * presenter reports back through registerSuccess. That method stores the new LoginBean in
 * SmartApplication, saves the account and password with SPUtils, and then opens GenderActivity
 * when the profile is incomplete or MainActivity otherwise.
 */
package pmpd.lenovo.ui.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.smart.smartui.baseView.SmartToolbar;

import java.lang.ref.WeakReference;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.bean.AuthBean;
import pmpd.lenovo.bean.LoginBean;
import pmpd.lenovo.manager.ToastManager;
import pmpd.lenovo.presenter.ModifyPassWordContract;
import pmpd.lenovo.ui.activity.center.profile.GenderActivity;
import pmpd.lenovo.ui.activity.home.MainActivity;
import pmpd.lenovo.utils.ActivityStackManager;
import pmpd.lenovo.utils.SPUtils;
import pmpd.lenovo.utils.ToastUtils;

public class ModifyPassWordActivity extends BaseMvpActivity<ModifyPassWordContract.ModifyPassWordPresenter> implements ModifyPassWordContract.ModifyPassWordView {
    @BindView(R.id.setPassword_edit_password)
    MaterialEditText etPassword;
    @BindView(R.id.setPassword_btn_register)
    TextView tvRegister;
    @BindView(R.id.toolbar)
    SmartToolbar toolbar;

    private AuthBean mAuthBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        // The key contains a space and must match the sender's extra name exactly; if the extra is
        // absent, mAuthBean stays null and the submit button does nothing past the empty-password
        // check.
        mAuthBean = getIntent().getParcelableExtra("AUTH BEAN");
        ButterKnife.bind(this);
        ActivityStackManager.getInstance().addActivity(new WeakReference<>(this));
        initToolBar();
        initView();
    }

    private void initView() {
    }

    private void initToolBar() {
        toolbar.setTittle(getString(R.string.user_register_set_password));
        View leftView = inflate(R.layout.item_toolbar_left_state);

        toolbar.addBackView(leftView);
    }

    @Override
    protected ModifyPassWordContract.ModifyPassWordPresenter createPresenter() {
        return new ModifyPassWordContract.ModifyPassWordPresenter();
    }


    @OnClick({R.id.setPassword_btn_register})
    protected void onClickView(View view) {
        switch (view.getId()) {
            case R.id.setPassword_btn_register:
                String password = etPassword.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    ToastManager.showBottom(this, getString(R.string.user_register_reset_password), Toast.LENGTH_LONG);
                    return;
                }

                if (mAuthBean != null) {
                    //以字母开头，8-18位字母、数字或下划线
                    if (password.matches("^[a-zA-Z][0-9a-zA-Z_]{7,17}$")) {
                        mAuthBean.setPassword(password);
                        presenter.threeRegister(mAuthBean);
                    } else {
                        ToastUtils.showLoginError(SmartApplication.getContext(), "密码不符合规则");
                    }
                }
                break;
        }
    }

    @Override
    public void registerSuccess(LoginBean bean) {
        SmartApplication.loginBean = bean;
        SmartApplication.loginBean.setProjectId("AP110002");

        //存登陆信息
        SPUtils.putString(SmartApplication.getContext(), "account_number", mAuthBean.getCountryCode() != 0 ? mAuthBean.getPhone() : mAuthBean.getEmail());
        SPUtils.putString(SmartApplication.getContext(), "password", mAuthBean.getPassword());
        SPUtils.putString(SmartApplication.getContext(), "CUSERID", bean.getUserId() + "");

        // An empty nickname, an age of 0, or a sex of 3 each send the user to GenderActivity; only
        // otherwise is the activity stack cleared before MainActivity opens. getAge and getSex
        // must hold numeric text, or parseLong and parseInt throw NumberFormatException.
        if (TextUtils.isEmpty(bean.getNickname()) || Long.parseLong(bean.getAge()) == 0) {
            toActivity(GenderActivity.class, "USERSET", 0);
        } else {
            if (Integer.parseInt(bean.getSex()) == 3) {
                toActivity(GenderActivity.class, "USERSET", 0);
            } else {
                //登录成功
                ActivityStackManager.getInstance().killAllActivity();
                toActivity(MainActivity.class);
            }
        }
        // Runs on every branch, so pressing back on the next screen does not return to password
        // entry.
        finish();
    }
}
