/*
 * Final sign-up step. It reads the account, code and register type that RegisterActivity stored
 * through SPUtils, takes a password of 8 to 18 characters, and sends them through the presenter's
 * register call. An input filter enables the register button once the edited text reaches 8
 * non-blank characters. On success the returned LoginBean becomes SmartApplication.loginBean, the
 * user id, bare account and MD5 of the password are stored, and GenderActivity opens.
 */
package pmpd.lenovo.ui.activity.login;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.smart.smartui.baseView.SmartToolbar;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.bean.LoginBean;
import pmpd.lenovo.presenter.SetPasswordContract;
import pmpd.lenovo.ui.activity.center.medal.HelpActivity;
import pmpd.lenovo.ui.activity.center.profile.GenderActivity;
import pmpd.lenovo.utils.Md5Utils;
import pmpd.lenovo.utils.SPUtils;

public class SetPasswordActivity extends BaseMvpActivity<SetPasswordContract.SetPasswordPresenter> implements SetPasswordContract.SetPasswordView, View.OnClickListener {
    public static final String KEY_CODE = "REGISTER_CODE";
    public static final String ORIGIN_KEY_PHONE = "ORIGIN_KEY_PHONE";
    public static final String KEY_PHONE = "REGISTER_PHONE";
    public static final String KEY_REGISTER_TYPE = "REGISTER_TYPE";
    /**
     * Same values as in RegisterActivity; they are compared with the stored KEY_REGISTER_TYPE.
     */
    public static final int VALUE_REGISTER_PHONE = 112;
    public static final int VALUE_REGISTER_EMAIL = 113;
    private TextView mLogin;
    private TextView mNext;
    private int mIntentType = VALUE_REGISTER_PHONE;
    private String mPhone;
    private String mCode;
    private MaterialEditText mRegPasswors;
    private String mOriginPhone;
    private SmartToolbar mSmartToolbar;
    private String mPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_set_password);

        // These keys are filled by RegisterActivity.onCheckCodeSuccess just before this screen
        // starts.
        mIntentType = SPUtils.getInt(SmartApplication.getContext(), KEY_REGISTER_TYPE);

        mPhone = SPUtils.getString(SmartApplication.getContext(), KEY_PHONE);

        mCode = SPUtils.getString(SmartApplication.getContext(), KEY_CODE);

        mOriginPhone = SPUtils.getString(SmartApplication.getContext(), ORIGIN_KEY_PHONE);

        Log.d("devlog", "onCreate::" + mPhone + " or " + mOriginPhone + "or" + SPUtils.getString(this, "COUNTRYNUMBER", "86"));

        initToolbar();
        initView();
        initListener();
    }

    @Override
    protected SetPasswordContract.SetPasswordPresenter createPresenter() {
        return new SetPasswordContract.SetPasswordPresenter();
    }


    private void initToolbar() {
        mSmartToolbar = findViewById(R.id.setPassword_toolbar);
        mSmartToolbar.setTittle(getResources().getString(R.string.user_register));
        mSmartToolbar.setTittleColor(getResources().getColor(R.color.black));
        View backView = LayoutInflater.from(this).inflate(R.layout.back_layout, null);
        mSmartToolbar.addBackView(backView);
    }

    private void initView() {

        mNext = findViewById(R.id.setPassword_btn_register);
        // The register button stays off until passwordForamtFilter counts at least 8 characters.
        mNext.setClickable(false);
        mNext.setEnabled(false);
        mLogin = findViewById(R.id.setPassword_tv_login);
        mRegPasswors = findViewById(R.id.setPassword_edit_password);
        mRegPasswors.setShowClearButton(true);

        mLogin.setOnClickListener(this);


        InputFilter passwordForamtFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                if (source.equals("")) {
                    // On deletion, the length left decides: removing one character from a
                    // 9-character password leaves 8, which keeps the button enabled, and removing
                    // another leaves 7, which disables it.
                    if (dest.length() - (dend - dstart) >= 8) {//密码不为""
                        mNext.setEnabled(true);
                    } else {

                        mNext.setEnabled(false);
                    }


                } else if (source.equals(" ")) {//密码为空格
                    // A single typed space is replaced by an empty string, so it never enters the
                    // password.
                    source = "";
                } else {

                    // Rebuilds the text after the edit: the part before dstart, the trimmed source
                    // and the part after dend. For example, typing "h" at the end of "abcdefg"
                    // gives 8 characters and enables the button.
                    if ((dest.toString().substring(0, dstart) + source.toString().trim() + dest.toString().substring(dend)).trim().length() >= 8) {
                        mNext.setEnabled(true);
                    } else {

                        mNext.setEnabled(false);
                    }
                }
                return source;
            }
        };
        // LengthFilter(18) runs before the custom filter, so the custom filter sees the source
        // already cut to fit 18 characters.
        mRegPasswors.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18), passwordForamtFilter});

        mNext.setText(getResources().getString(R.string.user_register));
        switch (mIntentType) {
            case VALUE_REGISTER_PHONE:
                break;

            case VALUE_REGISTER_EMAIL:
                break;
            default:
                break;
        }
    }

    private void initListener() {
        mNext.setOnClickListener(this);
        mLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setPassword_btn_register:
                mPassword = mRegPasswors.getText().toString().trim();
                // The same password is passed twice, as password and repeat; mOriginPhone is the
                // account without the country code.
                presenter.register(mPhone, mCode, mPassword, mPassword, mOriginPhone);//另一个为重复密码
                break;

            case R.id.setPassword_tv_login:
                // Calls toActivity with HelpActivity, the key WEB_URL and the value 1.
                toActivity(HelpActivity.class, "WEB_URL", 1);
                break;
            default:
                break;
        }
    }

    /**
     * 注册成功回调
     */
    @Override
    public void onRegisterSuccess(LoginBean loginBean) {

        SmartApplication.loginBean = loginBean;
        // A fixed project id is set on the shared login bean right after it is stored.
        SmartApplication.loginBean.setProjectId("AP110002");
        SPUtils.putString(this, "CUSERID", "" + loginBean.getUserId());

        // The account saved for later login is the bare number or email, not the country-prefixed
        // KEY_PHONE value.
        SPUtils.putString(this, "account_number", mOriginPhone);

        // Only the MD5 digest of the trimmed password is written to SPUtils.
        SPUtils.putString(this, "password", Md5Utils.md5(mPassword));

        toActivity(GenderActivity.class, "USERSET", 0);
        // Finishing means going back from GenderActivity does not return to the password screen.
        finish();
    }

    @Override
    public void onRegisterFail(String info) {

    }

    @Override
    public void showPLoading() {
        showLoading();
    }

    @Override
    public void closePLoading() {
        closeLoading();
    }
}
