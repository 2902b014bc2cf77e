/*
 * Binds a phone number or an email address to the request carried in the AUTH BEAN intent extra,
 * through a presenter that first sends a verification code and then checks it. onClickView drives
 * the screen: it fills authBean from the inputs and calls presenter.sendBindPhone or
 * presenter.checkCode, and the presenter answers through the view callbacks below. isPhone,
 * flipped by the tv_email toggle, decides whether the input is stored as phone plus country or as
 * email. A successful check hands authBean on to ModifyPassWordActivity and closes this screen.
 */
package pmpd.lenovo.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.smart.smartui.baseView.SmartToolbar;

import java.lang.ref.WeakReference;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.bean.AuthBean;
import pmpd.lenovo.http.bean.BaseResult;
import pmpd.lenovo.presenter.BindPhoneContract;
import pmpd.lenovo.utils.ActivityStackManager;
import pmpd.lenovo.utils.Constant;
import pmpd.lenovo.utils.SPUtils;
import pmpd.lenovo.utils.ToastUtils;

public class BindPhoneActivity extends BaseMvpActivity<BindPhoneContract.BindPhonePresenter>
        implements BindPhoneContract.BindPhoneView {

    @BindView(R.id.toolbar)
    SmartToolbar toolbar;
    @BindView(R.id.register_act_ll)
    LinearLayout llCountryName;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.top_tip_tv)
    TextView tip_tv;
    @BindView(R.id.register_act_line)
    View lines;
    @BindView(R.id.register_country_name)
    TextView countryName;
    @BindView(R.id.choose_country)
    TextView countryChoose;
    @BindView(R.id.register_act_get_check_num)
    TextView checkCode;
    @BindView(R.id.register_act_next)
    TextView tvNext;
    @BindView(R.id.register_act_phone)
    MaterialEditText tvPhone;
    @BindView(R.id.register_act_check_num)
    MaterialEditText tvCode;

    /**
     * True while the screen is in phone mode; the tv_email toggle flips it, and it decides whether
     * the single input field fills phone and country or email on authBean.
     */
    private boolean isPhone = true;
    /**
     * Request received from the caller and passed on to ModifyPassWordActivity after a successful
     * check; while it is null, neither request is ever sent.
     */
    private AuthBean authBean;
    /**
     * Countdown that locks the get-code button after a code is sent; it is cancelled on failure
     * and in onDestroy.
     */
    private RegTimer mTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindphone);

        // 61980 ms in 1033 ms steps; onTick divides by the same 1033, so the label starts near
        // 61980 / 1033 = 60s.
        mTimer = new RegTimer(61980, 1033);
        // May be null if the caller passed no extra; every later use checks for that.
        authBean = getIntent().getParcelableExtra("AUTH BEAN");

        // Registers a weak reference so the shared activity stack can track this screen without
        // keeping it alive.
        ActivityStackManager.getInstance().addActivity(new WeakReference<>(this));
        // Must run before initToolBar and initView, because they read the bound view fields.
        ButterKnife.bind(this);
        initToolBar();
        initView();
    }

    private void initView() {

        // Restores the last country picked in CountryCodeActivity, falling back to the string
        // resource and code 86 on first use; onActivityResult writes the same keys.
        countryName.setText(SPUtils.getString(this,
                "COUNTRYNAME", getResources().getString(R.string.country_name)));
        countryChoose.setText(SPUtils.getString(this,
                "COUNTRYNUMBER", "86"));
    }

    private void initToolBar() {
        toolbar.setTittle(getString(R.string.user_binding_phone));
    }

    @Override
    protected BindPhoneContract.BindPhonePresenter createPresenter() {
        return new BindPhoneContract.BindPhonePresenter();
    }

    /**
     * One handler for the four clickable views; the view id picks the action.
     */
    @OnClick({R.id.register_act_get_check_num, R.id.register_act_next,
            R.id.tv_email, R.id.choose_country})
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.choose_country:
                //选择国家
                Intent intent = new Intent(this, CountryCodeActivity.class);
                startActivityForResult(intent, 111);
                break;
            case R.id.register_act_get_check_num:
                // In email mode this same field holds the email address.
                String phoneNums = tvPhone.getText().toString().trim();
                String mCountryCodeName = countryName.getText().toString().trim();
                String mCountryCode = countryChoose.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNums)) {
                    if (isPhone) {
                        ToastUtils.showDefault(this, getString(R.string.user_register_phonenumber_wrong));
                    } else {
                        ToastUtils.showDefault(this, getString(R.string.user_register_email_wrong));
                    }
                } else {
                    // When authBean is null, nothing is sent and no message is shown.
                    if (!TextUtils.isEmpty(phoneNums) && authBean != null) {
                        if (isPhone) {
                            authBean.setCountryName(mCountryCodeName);
                            // Integer.valueOf needs the country code text to be plain digits, as
                            // the default 86 and onActivityResult store it; other text throws
                            // NumberFormatException.
                            authBean.setCountryCode(Integer.valueOf(mCountryCode));
                            authBean.setPhone(phoneNums);
                        } else {
                            authBean.setEmail(phoneNums);
                        }
                        // The presenter replies through getCheckCodeSuccess or getCheckCodeFail.
                        presenter.sendBindPhone(authBean);
                    }
                }
                break;
            case R.id.register_act_next:
                String codeStr = tvCode.getText().toString().trim();
                if (TextUtils.isEmpty(codeStr)) {
                    ToastUtils.showDefault(this, getString(R.string.user_register_phonenumber_wrong));
                } else {
                    if (authBean != null && authBean != null) {
                        // The presenter replies through checkCodeSuccess or checkFail.
                        presenter.checkCode(authBean, codeStr);
                    }
                }
                break;
            case R.id.tv_email:
                String binding = tvEmail.getText().toString().trim();
                // The link text doubles as the mode flag: showing the email label means phone
                // mode, so a tap switches to email and the label changes to offer phone back.
                if (binding.equals(getString(R.string.user_binding_emil))) {
                    isPhone = false;
                    toolbar.setTittle(getString(R.string.user_binding_emil));
                    tvEmail.setText(getString(R.string.user_binding_phone));
                    tvPhone.setHint(getString(R.string.user_register_email_hint));
                    // Email needs no country, so the country row and its divider are hidden.
                    llCountryName.setVisibility(View.GONE);
                    lines.setVisibility(View.GONE);
                    tip_tv.setText(getString(R.string.user_auth_emil_tips));

                } else {
                    isPhone = true;
                    toolbar.setTittle(getString(R.string.user_binding_phone));
                    tvEmail.setText(getString(R.string.user_binding_emil));
                    tvPhone.setHint(getString(R.string.user_register_username_hint));
                    llCountryName.setVisibility(View.VISIBLE);
                    lines.setVisibility(View.VISIBLE);
                    tip_tv.setText(getString(R.string.user_auth_phone_tips));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //国家返回接收
        if (resultCode == RESULT_OK && authBean != null) {
            String name = data.getStringExtra("COUNTRYNAME");
            String countryCodeStr = data.getStringExtra("COUNTRYNUMBER");
            authBean.setCountryName(data.getStringExtra("COUNTRYNAME"));
            // substring(1) drops the first character of the returned number, so a value such as
            // "+86" is kept as "86" for the integer code, the label and the saved preference.
            authBean.setCountryCode((Integer.valueOf(countryCodeStr.substring(1,
                    countryCodeStr.length()).toString())));
            countryName.setText(name);
            countryChoose.setText(countryCodeStr.substring(1,
                    countryCodeStr.length()));

            SPUtils.putString(this, "COUNTRYNAME", name);
            SPUtils.putString(this, "COUNTRYNUMBER",
                    countryCodeStr.substring(1,
                            countryCodeStr.length()));
        }
    }

    @Override
    public void checkCodeSuccess(BaseResult bean) {
        // The result's code decides whether the entered code matched; on any other code, its
        // message is shown and the screen stays.
        if (bean.getCode() == Constant.CODE_SUCCESS) {
            if (authBean != null) {
                Intent intent = new Intent(BindPhoneActivity.this,
                        ModifyPassWordActivity.class);
                intent.putExtra("AUTH BEAN", authBean);
                startActivity(intent);
                finish();
            }
        } else {
            ToastUtils.showError(BindPhoneActivity.this, bean.getMsg());
        }
    }

    @Override
    public void checkFail() {

    }

    @Override
    public void getCheckCodeSuccess(BaseResult bean) {
        if (bean.getCode() == Constant.CODE_SUCCESS) {
            ToastUtils.showLoginSuccess(this, bean.getMsg());
            // Locks the button for the countdown, so a new code cannot be requested until onFinish
            // enables it again.
            checkCode.setEnabled(false);
            mTimer.start();
        } else {
            ToastUtils.showLoginError(this, bean.getMsg());
        }
    }

    @Override
    public void getCheckCodeFail() {
        // Restores the button and stops any countdown that is still running.
        checkCode.setEnabled(true);
        mTimer.cancel();
    }

    /**
     * Inner class so its callbacks can reach the activity's checkCode view.
     */
    class RegTimer extends CountDownTimer {

        public RegTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            checkCode.setEnabled(false);
            // Whole seconds by the same 1033 step, e.g. 30990 ms left shows 30s.
            checkCode.setText(millisUntilFinished / 1033 + "s");
        }

        @Override
        public void onFinish() {
            checkCode.setEnabled(true);
            checkCode.setText(getResources().getString(R.string.user_register_reget_checkcode));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks do not touch the views after the activity is gone.
        mTimer.cancel();
    }
}
