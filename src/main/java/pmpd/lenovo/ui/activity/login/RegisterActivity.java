/*
 * Collects a phone number or an email address plus a verification code for sign-up, in the mode
 * given by the integer extra under KEY_INTENT_TYPE. The presenter sends and checks the code, and
 * its callbacks drive the screen. A successful send locks the get-code button and starts RegTimer.
 * A successful check stores the account, country code, type and code through SPUtils and opens
 * SetPasswordActivity. Input filters on the two fields keep isAvailablePhone and isAvailableCode
 * and toggle the Next button; they read mCountryCode, so initView must set it before
 * initInputFilter runs, and a new country choice installs them again.
 */
package pmpd.lenovo.ui.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.smart.smartui.baseView.SmartToolbar;

import java.lang.ref.WeakReference;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.http.bean.BaseResult;
import pmpd.lenovo.presenter.RegisterContract;
import pmpd.lenovo.utils.ActivityStackManager;
import pmpd.lenovo.utils.Constant;
import pmpd.lenovo.utils.SPUtils;
import pmpd.lenovo.utils.ToastUtils;

public class RegisterActivity extends BaseMvpActivity<RegisterContract.RegisterPresenter> implements RegisterContract.RegisterView, View.OnClickListener {

    /**
     * The two mode values are also written to SPUtils for SetPasswordActivity, which declares the
     * same numbers and compares against them.
     */
    public static final int VALUE_REGISTER_PHONE = 112;
    public static final int VALUE_REGISTER_EMAIL = 113;
    public static final String KEY_INTENT_TYPE = "INTENTTYPE";
    private TextView mLogin;//切换注册方式
    private TextView mNext;//下一步
    private InputMethodManager mImm;//收起键盘
    private TextView mGetCheckNum;//验证码
    private TextView mCountryName;//国家
    private MaterialEditText mCheckNum;//验证码

    private TextView mChooseCountry;//国家码
    private SmartToolbar mSmartToolbar;

    private int mIntentType = VALUE_REGISTER_PHONE;
    private MaterialEditText mRegPhone;
    private LinearLayout mLl;
    private View mLine;
    private RegTimer mTimer;//验证码计时器
    private boolean isRegister = true;
    /**
     * This placeholder is replaced in initView by the trimmed text of the country view, which
     * includes the leading plus sign, such as "+86".
     */
    private String mCountryCode = "0";
    private String mUserName;
    private String mCode;
    private String mLangCode = "zh_cn";
    private String mBrandMaker = "00000";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册方式：手机或邮箱
        mIntentType = getIntent().getExtras().getInt(KEY_INTENT_TYPE);
        // 59*1000+980 gives a 59980 ms countdown with a tick every 1033 ms, so the first tick
        // shows 59980/1033 = 58, that is "58s".
        mTimer = new RegTimer(59 * 1000 + 980, 1033);

        setContentView(R.layout.activity_register);
        // Held through a WeakReference, so the stack manager's reference alone does not keep this
        // activity from being collected.
        ActivityStackManager.getInstance().addActivity(new WeakReference<Activity>(this));
        initToolbar();
        initView();
        initListener();
    }

    @Override
    protected RegisterContract.RegisterPresenter createPresenter() {
        return new RegisterContract.RegisterPresenter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The country is read again on every start, but mCountryCode is not updated here; only
        // initView, the get-code click and onActivityResult set it.
        mCountryName.setText(SPUtils.getString(this, "COUNTRYNAME", getResources().getString(R.string.country_name)));
        mChooseCountry.setText(SPUtils.getString(this, "COUNTRYNUMBER", "+86"));
        // mImm is assigned here, and dispatchTouchEvent checks it for null before hiding the
        // keyboard.
        mImm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that no tick or finish callback updates mGetCheckNum after the
        // activity is destroyed.
        mTimer.cancel();
    }

    private void initView() {
        mCheckNum = findViewById(R.id.register_act_check_num);
        mGetCheckNum = findViewById(R.id.register_act_get_check_num);
        mRegPhone = findViewById(R.id.register_act_phone);
        mNext = findViewById(R.id.register_act_next);
        mLogin = findViewById(R.id.register_act_login);
        mLl = findViewById(R.id.register_act_ll);
        mLine = findViewById(R.id.register_act_line);
        mChooseCountry = findViewById(R.id.choose_country);
        mCountryName = findViewById(R.id.register_country_name);

        mCountryName.setText(SPUtils.getString(this, "COUNTRYNAME", getResources().getString(R.string.country_name)));
        mChooseCountry.setText(SPUtils.getString(this, "COUNTRYNUMBER", "+86"));
        // initInputFilter runs after this line and relies on the value: "+86" selects the
        // 11-character phone limit.
        mCountryCode = mChooseCountry.getText().toString().trim();

        switch (mIntentType) {
            case VALUE_REGISTER_PHONE:
                mRegPhone.setInputType(InputType.TYPE_CLASS_PHONE);
                mLogin.setText(getString(R.string.user_email_register));
                initInputFilter();
                break;
            case VALUE_REGISTER_EMAIL:
                mLogin.setText(getString(R.string.user_phone_number_register));
                // Email mode hides mLl and mLine and reuses mRegPhone for the address, with an
                // email hint, floating label and keyboard type.
                mLl.setVisibility(View.GONE);
                mLine.setVisibility(View.GONE);
                mRegPhone.setHint(getResources().getString(R.string.user_register_email_hint));
                mRegPhone.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                mRegPhone.setFloatingLabelText(getResources().getString(R.string.user_register_email_hint));
                mNext.setText(getResources().getString(R.string.next));
                initInputFilter();
                break;
            default:
                break;
        }


    }

    private void initInputFilter() {
        // Tracks whether the code field holds any non-blank text, and enables or disables Next
        // accordingly.
        InputFilter codeForamtFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // An empty source means a deletion; the length left is dest.length() - (dend -
                // dstart). For example, deleting one character from "1234" leaves 3, so the code
                // stays valid; deleting the last one leaves 0, which disables Next.
                if (source.equals("")) {
                    if (dest.length() - (dend - dstart) >= 1) {//验证码不等于""
                        isAvailableCode = true;
                        if (isAvailableCode && isAvailablePhone) {
                            mNext.setEnabled(true);
                        }

                    } else {
                        isAvailableCode = false;
                        mNext.setEnabled(false);

                    }


                } else if (source.equals(" ")) {//验证码等于空格
                    // A single typed space is replaced by an empty string, so it never enters the
                    // field.
                    source = "";
                } else {

                    // For an insertion, the trimmed old text and the trimmed new text are joined,
                    // so any non-blank character marks the code valid.
                    if ((dest.toString().trim() + source.toString().trim()).length() >= 1) {
                        isAvailableCode = true;
                        mNext.setEnabled(true);
                    } else {
                        isAvailableCode = false;
                        mNext.setEnabled(false);

                    }
                }
                return source;
            }
        };
        mCheckNum.setFilters(new InputFilter[]{codeForamtFilter});

        // Mirrors the code filter for the account field, but it only enables Next when both flags
        // are true and never disables Next itself.
        InputFilter phoneFormatFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals("")) {
                    if (dest.length() - (dend - dstart) >= 1) {//手机号不等于""
                        isAvailablePhone = true;
                        if (isAvailableCode && isAvailablePhone) {
                            mNext.setEnabled(true);
                        }

                    } else {
                        isAvailablePhone = false;
                    }


                } else if (source.equals(" ")) {//手机号等于空格
                    source = "";
                } else {

                    if ((dest.toString().trim() + source.toString().trim()).length() >= 1) {
                        isAvailablePhone = true;
                        if (isAvailableCode && isAvailablePhone) {
                            mNext.setEnabled(true);
                        }
                    } else {
                        isAvailablePhone = false;
                    }
                }
                return source;
            }
        };

        switch (mIntentType) {
            case VALUE_REGISTER_PHONE:
                // substring(1) drops the plus sign, so "+86" gives "86" and caps the number at 11
                // characters. Other country codes get no length cap. LengthFilter comes first, so
                // phoneFormatFilter sees the already-truncated source.
                if (mCountryCode.substring(1).equals("86")) {
                    mRegPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11), phoneFormatFilter});
                } else {
                    mRegPhone.setFilters(new InputFilter[]{phoneFormatFilter});
                }
                break;
            case VALUE_REGISTER_EMAIL:

                // In email mode, Next starts disabled until the email filter sees both fields
                // filled.
                mNext.setEnabled(false);

                // Returning null or source leaves the typed text unchanged, so this filter only
                // toggles Next. Because dest is the text before the edit, the first character
                // typed into an empty field leaves Next disabled; the code field is only consulted
                // when the email field is edited.
                InputFilter emileForamtFilter = new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        String code = mCheckNum.getText().toString().trim();
                        if (TextUtils.isEmpty(dest) || TextUtils.isEmpty(code)) {
                            mNext.setEnabled(false);
                            source = null;
                        } else {
                            if (!TextUtils.isEmpty(dest) && !TextUtils.isEmpty(code)) {
                                isAvailablePhone = true;
                                mNext.setEnabled(true);
                            } else {
                                isAvailablePhone = true;
                            }
                        }

                        return source;

                    }
                };
                mRegPhone.setFilters(new InputFilter[]{emileForamtFilter});
                break;
            default:
                break;
        }
    }

    private void initListener() {
        mNext.setOnClickListener(this);
        mLogin.setOnClickListener(this);
        mChooseCountry.setOnClickListener(this);
        mGetCheckNum.setOnClickListener(this);
        // Next is disabled at startup in both modes; only the filters enable it.
        mNext.setEnabled(false);
    }

    private void initToolbar() {
        mSmartToolbar = findViewById(R.id.register_act_toolbar);
        //标题
        if (mIntentType == VALUE_REGISTER_PHONE) {
            mSmartToolbar.setTittle(getResources().getString(R.string.user_phone_number_register));
        } else {
            mSmartToolbar.setTittle(getResources().getString(R.string.user_email_register));
        }

        // The back view is inflated without a parent and handed to the toolbar to attach.
        View backView = LayoutInflater.from(this).inflate(R.layout.back_layout, null);
        mSmartToolbar.addBackView(backView);
    }

    /**
     * 输入合法标志
     */
    boolean isAvailablePhone = false;
    boolean isAvailableCode = false;

    @Override
    public void onClick(View v) {
        Log.d("devlog", "国家码:" + mCountryCode);
        switch (v.getId()) {
            case R.id.choose_country://选择国家或地区
                // Request code 111; onActivityResult does not check it and reacts to any
                // RESULT_OK.
                startActivityForResult(new Intent(this, CountryCodeActivity.class), 111);
                break;
            case R.id.register_act_get_check_num://获取验证码

                mUserName = mRegPhone.getText().toString().trim();
                // The country code is re-read from the view at request time, so the latest shown
                // selection is sent.
                mCountryCode = mChooseCountry.getText().toString().trim();

                // isRegister is never changed from true in this class.
                presenter.sendRegistCode(mIntentType, mCountryCode, mUserName, mLangCode, mBrandMaker, isRegister);
                break;
            case R.id.register_act_next://下一步

                mUserName = mRegPhone.getText().toString().trim();
                mCode = mCheckNum.getText().toString().trim();

                // With an empty account nothing happens and no message is shown; with an empty
                // code a toast is shown.
                if (!(TextUtils.isEmpty(mUserName))) {//非空判断
                    if (!TextUtils.isEmpty(mCode)) {//非空判断

                        // mCountryCode here is whichever value initView, the last get-code click
                        // or onActivityResult set most recently.
                        presenter.checkCode(mIntentType, mCountryCode, mUserName, mCode);

                    } else {
                        ToastUtils.showLoginError(SmartApplication.getContext(), getString(R.string.str_checkcode_coherence));
                    }

                }
                break;
            case R.id.register_act_login://切换注册方式
                // Switching mode starts a fresh instance with the other type and finishes this
                // one, so only one register screen stays open.
                Intent intent = new Intent(this, RegisterActivity.class);
                if (mIntentType == VALUE_REGISTER_PHONE) {
                    intent.putExtra(KEY_INTENT_TYPE, VALUE_REGISTER_EMAIL);
                } else {
                    intent.putExtra(KEY_INTENT_TYPE, VALUE_REGISTER_PHONE);
                }
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On finger lift, the keyboard is hidden when inputIsShow reports true for the focused
        // view and the event. The event is still dispatched normally afterwards.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            View view = getCurrentFocus();
            if (inputIsShow(view, ev)) {
                if (mImm != null)
                    mImm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 获取验证码成功回调
     *
     * @param bean
     */
    @Override
    public void onSendRegisterCodeSuccess(BaseResult bean) {
        // Any other result code leaves the button and the timer as they are.
        if (bean.getCode() == Constant.CODE_SUCCESS) {
            ToastUtils.showLoginSuccess(SmartApplication.getContext(), getString(R.string.send_code_success));
            mGetCheckNum.setEnabled(false);
            mTimer.start();
        }
    }

    @Override
    public void onSendRegistCodeFail() {
        // A failed send re-enables the button and stops any running countdown.
        mGetCheckNum.setEnabled(true);
        mTimer.cancel();
    }

    @Override
    public void onCheckCodeSuccess(BaseResult bean) {
        // Values are passed to SetPasswordActivity through SPUtils under its constants rather than
        // as intent extras; SetPasswordActivity reads them in its onCreate.
        if (bean.getCode() == Constant.CODE_SUCCESS) {
            switch (mIntentType) {
                case VALUE_REGISTER_PHONE:
                    SPUtils.putString(SmartApplication.getContext(), SetPasswordActivity.ORIGIN_KEY_PHONE, mUserName);//注册页面的手机号或邮箱

                    // The stored account is the country code followed by the number, for example
                    // "+86" + "12345" gives "+8612345", while ORIGIN_KEY_PHONE keeps the bare
                    // number.
                    SPUtils.putString(SmartApplication.getContext(), SetPasswordActivity.KEY_PHONE, mCountryCode + mUserName);//注册页面的手机号或邮箱
                    SPUtils.putInt(SmartApplication.getContext(), SetPasswordActivity.KEY_REGISTER_TYPE, VALUE_REGISTER_PHONE);

                    break;
                case VALUE_REGISTER_EMAIL:
                    SPUtils.putString(SmartApplication.getContext(), SetPasswordActivity.ORIGIN_KEY_PHONE, mUserName);//注册页面的手机号或邮箱

                    // For email, both keys store the same address.
                    SPUtils.putString(SmartApplication.getContext(), SetPasswordActivity.KEY_PHONE, mUserName);//注册页面的手机号或邮箱
                    SPUtils.putInt(SmartApplication.getContext(), SetPasswordActivity.KEY_REGISTER_TYPE, VALUE_REGISTER_EMAIL);
                    break;
            }
            SPUtils.putString(SmartApplication.getContext(), SetPasswordActivity.KEY_CODE, mCode);
            startActivity(new Intent(this, SetPasswordActivity.class));
            // Finishing here means going back from the password screen does not return to this
            // one.
            finish();
        }

    }

    @Override
    public void onCheckCodeFail(String info) {

    }

    @Override
    public void showPLoading() {
        showLoading();
    }

    @Override
    public void closePLoading() {
        closeLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            String countryName = data.getStringExtra("COUNTRYNAME");
            mCountryCode = data.getStringExtra("COUNTRYNUMBER");
            mCountryName.setText(countryName);
            // The chosen country fills both views and mCountryCode, which the next code check
            // uses.
            mChooseCountry.setText(mCountryCode);

            // Installs the filters again so that the 11-character cap follows the new country; in
            // email mode this also disables Next.
            initInputFilter();

            // Saved under the same keys that onStart and initView read, so the choice survives
            // restarts.
            SPUtils.putString(this, "COUNTRYNAME", countryName);
            SPUtils.putString(this, "COUNTRYNUMBER", mCountryCode);
        }
    }

    /**
     * 获取验证码倒计时
     */
    class RegTimer extends CountDownTimer {

        public RegTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mGetCheckNum.setEnabled(false);
            // Dividing by 1033 matches the tick interval; for example, 30990 ms remaining shows
            // "30s".
            mGetCheckNum.setText(millisUntilFinished / 1033 + "s");
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the button is re-enabled with the "get the code again"
            // text.
            mGetCheckNum.setEnabled(true);
            mGetCheckNum.setText(getResources().getString(R.string.user_register_reget_checkcode));
        }
    }

}
