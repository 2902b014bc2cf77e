/*
 * Runs the forgot-password screen in one of two stages, chosen by the integer extra under
 * KEY_INTENT_TYPE. In the phone or email stage, the user types an account and requests a code
 * through the presenter, and a countdown guards the resend button. The code and account are then
 * checked, and on success the account is saved in preferences and this activity is relaunched in
 * the set-password stage with the returned user id. That stage sends the new password with the id,
 * copies the saved account into the login preferences and returns to LoginActivity after one
 * second. Input filters on the three fields keep the completion button's enabled state in step
 * with what has been typed.
 */
package pmpd.lenovo.ui.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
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

import com.google.gson.Gson;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.smart.smartui.baseView.SmartToolbar;

import java.lang.ref.WeakReference;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.bean.UserId;
import pmpd.lenovo.http.bean.BaseResult;
import pmpd.lenovo.presenter.FindPassWordContract;
import pmpd.lenovo.utils.ActivityStackManager;
import pmpd.lenovo.utils.Constant;
import pmpd.lenovo.utils.SPUtils;
import pmpd.lenovo.utils.ToastUtils;

public class FindPassWordActivity extends BaseMvpActivity<FindPassWordContract.FindPassWordPresenter> implements FindPassWordContract.FindPassWordView, View.OnClickListener {
    //0：通过手机找回密码，1：通过邮箱找回密码 2：设置新密码
    public static final String KEY_INTENT_TYPE = "INTENTTYPE";
    public static final int VALUE_FIND_PHONE = 0;
    public static final int VALUE_FIND_EMAIL = 1;
    public static final int VALUE_SETPASSWORD = 2;
    public static final int VALUE_AUTH_BIAD = 3;

    public static final String KEY_FIND_PHONE = "FINDPHONE";
    public static final String KEY_FIND_CODE = "FINDCODE";

    private SmartToolbar mSmartToolbar;
    private TextView mTopTip;
    private MaterialEditText mEditAccountNumber;
    private MaterialEditText mCheckNum;
    private TextView mGetCheckNum;
    private MaterialEditText mNewPassword;
    private TextView mComplete;
    private LinearLayout mLayoutSetPassword;
    private View mLine;

    private int mIntentType;
    private String mStrAccountNumber;
    private String mCode;

    /**
     * Sent unchanged with every code request, together with the country code and stage.
     */
    private String mLangCode = "zh_cn";
    private String mBrandMaker = "00000";

    private String mPassword;
    private InputMethodManager mImm;

    private TextView mCountryName;
    private TextView mCountryCodeTV;
    private String mCountryCode;
    private View mCountryLL;

    /**
     * Set by the code and account filters; the button is enabled only when both are true, and
     * cleared when either field empties.
     */
    boolean isAvailableAccountNumber = false;
    boolean isAvailableCode = false;
    boolean isAvailablePassword = false;

    /**
     * Built once in onCreate and restarted on each successful code send; onDestroy cancels it.
     */
    private FindTimer mTimer;

    String regexCode2Phone = "^\\d{4,}$";
    String regexAccountNumber2Phone = "^\\d{7,}$";
    String regexAccountNumber2Email = "[\\w!#$%&'*+/=?^_`{|}~-]+(?:\\.[\\w!#$%&'*+/=?^_`{|}~-]+)*@(?:[\\w](?:[\\w-]*[\\w])?\\.)+[\\w](?:[\\w-]*[\\w])?";

    /**
     * Stays 0 unless the set-password stage finds a "UserId" extra, and 0 blocks the reset request
     * in onClick.
     */
    private long mUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_find_pass_word);

        // Requires the launching intent to carry an extras bundle; a bundle without
        // KEY_INTENT_TYPE yields 0, the phone stage.
        mIntentType = this.getIntent().getExtras().getInt(KEY_INTENT_TYPE);
        // 61980 ms with a 1033 ms interval gives 60 ticks, which FindTimer.onTick turns back into
        // a seconds label.
        mTimer = new FindTimer(61980L, 1 * 1000 + 33);


        // Registers only a weak reference, so the stack manager does not keep a finished screen
        // alive.
        ActivityStackManager.getInstance().addActivity(new WeakReference<>(this));


        initToolbar();
        initView();
        initListener();
        initInputFilter();
    }

    @Override
    protected FindPassWordContract.FindPassWordPresenter createPresenter() {
        return new FindPassWordContract.FindPassWordPresenter();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Fetched here rather than in onCreate; dispatchTouchEvent checks for null in case a touch
        // arrives earlier.
        mImm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);

        // Restores the last chosen country from the same preference keys that onActivityResult
        // writes, falling back to the default name and "+86".
        mCountryName.setText(SPUtils.getString(this, "COUNTRYNAME", getResources().getString(R.string.country_name)));
        mCountryCodeTV.setText(SPUtils.getString(this, "COUNTRYNUMBER", "+86"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so they no longer update the resend label after the screen is gone.
        mTimer.cancel();
    }

    private void initToolbar() {
        mSmartToolbar = (SmartToolbar) findViewById(R.id.find_toolbar);
        mSmartToolbar.setTittle(this.getResources().getString(R.string.user_forget_password_title));
        mSmartToolbar.setTittleColor(this.getResources().getColor(R.color.black));
        View backView = LayoutInflater.from(this).inflate(R.layout.back_layout, null);
        mSmartToolbar.addBackView(backView);
    }

    private void initView() {
        mTopTip = (TextView) findViewById(R.id.top_tip_tv);
        mEditAccountNumber = (MaterialEditText) findViewById(R.id.find_phone);
        mCheckNum = (MaterialEditText) findViewById(R.id.find_check_num);
        mGetCheckNum = (TextView) findViewById(R.id.find_get_check_num);
        mNewPassword = (MaterialEditText) findViewById(R.id.find_password);
        mComplete = (TextView) findViewById(R.id.find_ok);
        mLayoutSetPassword = (LinearLayout) findViewById(R.id.findPassword_layout_setPassword);

        mCountryLL = findViewById(R.id.find_act_ll);
        mCountryName = (TextView) findViewById(R.id.find_country_name);
        mCountryCodeTV = (TextView) findViewById(R.id.find_choose_country);
        mLine = findViewById(R.id.find_act_line);

        // The set-password stage hides the account, code and country rows and shows only the
        // password layout, so only the password filter can enable the button there.
        switch (mIntentType) {
            case VALUE_FIND_PHONE:
                mLine.setVisibility(View.VISIBLE);
                mTopTip.setText(this.getResources().getString(R.string.user_find_phone_toptip));
                mEditAccountNumber.setHint(this.getResources().getString(R.string.user_register_username_hint));
                mEditAccountNumber.setFloatingLabelText(this.getResources().getString(R.string.user_register_username_hint));
                mEditAccountNumber.setInputType(InputType.TYPE_CLASS_PHONE);
                mComplete.setText(R.string.next);
                mCountryLL.setVisibility(View.VISIBLE);
                break;
            case VALUE_FIND_EMAIL:
                mTopTip.setText(this.getResources().getString(R.string.user_find_email_toptip));
                mEditAccountNumber.setHint(this.getResources().getString(R.string.user_register_email_hint));
                mEditAccountNumber.setFloatingLabelText(this.getResources().getString(R.string.user_register_email_hint));
                mEditAccountNumber.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                mCountryLL.setVisibility(View.GONE);
                mLine.setVisibility(View.GONE);
                mComplete.setText(R.string.next);
                break;
            case VALUE_SETPASSWORD:
                mUserId = getIntent().getLongExtra("UserId", 0);
                Log.d("wsy", mUserId + " ");
                mCountryLL.setVisibility(View.GONE);
                mTopTip.setVisibility(View.GONE);
                mEditAccountNumber.setVisibility(View.GONE);
                mCheckNum.setVisibility(View.GONE);
                mGetCheckNum.setVisibility(View.GONE);
                mLayoutSetPassword.setVisibility(View.VISIBLE);
                mLine.setVisibility(View.GONE);
        }
    }

    private void initInputFilter() {
        InputFilter codeForamtFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Each filter is called with the typed or pasted text as source and the current
                // field content as dest; a lone space is swallowed by returning an empty source.
                if (source.equals("")) {
                    // An empty source means a deletion. dest.length() minus the replaced range is
                    // the length left after the deletion, so deleting down to zero characters
                    // disables the button.
                    if (dest.length() - (dend - dstart) >= 1) {
                        isAvailableCode = true;
                        if (isAvailableCode && isAvailableAccountNumber) {
                            mComplete.setEnabled(true);
                        }
                    } else {
                        isAvailableCode = false;
                        mComplete.setEnabled(false);
                    }

                } else if (source.equals(" ")) {
                    source = "";
                } else {
                    // For insertions, only a non-blank result counts, so typing "5" into an empty
                    // field gives length 1 and marks the code as present.
                    String str = dest.toString().trim() + source.toString().trim();
                    if (str.length() >= 1) {
                        isAvailableCode = true;
                        if (isAvailableCode && isAvailableAccountNumber) {
                            mComplete.setEnabled(true);
                        }

                    } else {
                        isAvailableCode = false;
                        mComplete.setEnabled(false);
                    }
                }
                return source;
            }
        };
        mCheckNum.setFilters(new InputFilter[]{codeForamtFilter});

        InputFilter accountNumberForamtFilter = new InputFilter() {

            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                // Same deletion and insertion rules as the code filter, but driving
                // isAvailableAccountNumber; either filter can enable the button only once the
                // other field has content.
                if (source.equals("")) {
                    if (dest.length() - (dend - dstart) >= 1) {
                        isAvailableAccountNumber = true;
                        if (isAvailableCode && isAvailableAccountNumber) {
                            mComplete.setEnabled(true);
                        }
                    } else {
                        isAvailableAccountNumber = false;
                        mComplete.setEnabled(false);
                    }
                } else if (source.equals(" ")) {
                    source = "";
                } else {
                    String str = dest.toString().trim() + source.toString().trim();
                    if (str.length() >= 1) {
                        isAvailableAccountNumber = true;
                        if (isAvailableCode && isAvailableAccountNumber) {
                            mComplete.setEnabled(true);
                        }
                    } else {
                        isAvailableAccountNumber = false;
                        mComplete.setEnabled(false);
                    }
                }
                return source;
            }
        };
        mEditAccountNumber.setFilters(new InputFilter[]{accountNumberForamtFilter});


        InputFilter passwordForamtFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals("")) {
                    // After a deletion the password must still have at least 8 characters, the
                    // deleted range taken off, so 9 less one keeps the button enabled and 8 less one
                    // disables it.
                    if (dest.length() - (dend - dstart) >= 8) {
                        mComplete.setEnabled(true);
                    } else {
                        mComplete.setEnabled(false);
                    }

                } else if (source.equals(" ")) {
                    source = "";
                } else {
                    // Rebuilds the text as it will read after the edit: the part before dstart,
                    // the new characters, and the part after dend. For example, "abcdefg" plus "h"
                    // at the end is 8 characters and enables the button.
                    String str = (dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                            + dest.subSequence(dend, dest.length())).trim();
                    if (str.length() >= 8) {
                        mComplete.setEnabled(true);
                    } else {
                        mComplete.setEnabled(false);
                    }
                }
                return source;
            }
        };
        // LengthFilter runs first, so the password filter sees input already cut to at most 18
        // characters.
        mNewPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18), passwordForamtFilter});
    }

    private void initListener() {
        mGetCheckNum.setOnClickListener(this);
        mComplete.setOnClickListener(this);
        mCountryCodeTV.setOnClickListener(this);
        // Starts disabled; only the input filters turn it back on.
        mComplete.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_choose_country:
                // The picker's answer arrives in onActivityResult.
                startActivityForResult(new Intent(this, CountryCodeActivity.class), 111);
                break;
            case R.id.find_get_check_num:
                // Snapshots the account and dialing code at the moment the code is requested; the
                // next step compares against this snapshot.
                mStrAccountNumber = mEditAccountNumber.getText().toString().trim();
                mCountryCode = mCountryCodeTV.getText().toString().trim();
                // Blocks repeat sends while the request is pending; the button becomes clickable
                // again on a failed send or when the countdown finishes.
                mGetCheckNum.setClickable(false);
                presenter.sendRstPwdCode(mStrAccountNumber, this.mLangCode, this.mBrandMaker, mCountryCode, mIntentType);
                break;
            case R.id.find_ok:
                switch (mIntentType) {
                    case VALUE_FIND_PHONE:
                    case VALUE_FIND_EMAIL:
                        mCode = mCheckNum.getText().toString().trim();
                        String str = mEditAccountNumber.getText().toString().trim();
                        // An empty account field makes the tap do nothing, without a message.
                        if (!TextUtils.isEmpty(str)) {
                            // The code is verified only for the account it was sent to; if no code
                            // was requested, the snapshot is null and the mismatch toast shows.
                            if (str.equals(mStrAccountNumber)) {
                                presenter.checkCode(mStrAccountNumber, mCode, mCountryCode, mIntentType);
                            } else {
                                ToastUtils.showShort(getString(R.string.str_checkcode_coherence_find));
                            }
                        }
                        break;
                    case VALUE_SETPASSWORD:
                        SPUtils.getString(SmartApplication.getContext(), KEY_FIND_PHONE);
                        SPUtils.getString(SmartApplication.getContext(), KEY_FIND_CODE);
                        mPassword = mNewPassword.getText().toString().trim();
                        // A zero id means the stage was opened without a usable "UserId" extra,
                        // and no request is sent.
                        if (mUserId != 0) {
                            presenter.rstPwd(mPassword, mUserId);
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            View v = getCurrentFocus();
            // On finger lift, the keyboard is hidden for the focused view when inputIsShow(v, ev)
            // returns true; the event is still dispatched normally afterwards.
            if (inputIsShow(v, ev)) {
                if (mImm != null) {
                    mImm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK result is read as a country choice: its name and dialing code are shown
        // and stored under the keys onStart reads, so the choice carries over to later visits.
        if (resultCode == Activity.RESULT_OK) {
            String countryName = data.getStringExtra("COUNTRYNAME");
            String countryNumber = data.getStringExtra("COUNTRYNUMBER");
            Log.d("wsy", countryName);
            Log.d("wsy", countryNumber);
            mCountryName.setText(countryName);
            mCountryCodeTV.setText(countryNumber);

            SPUtils.putString(this, "COUNTRYNAME", countryName);
            SPUtils.putString(this, "COUNTRYNUMBER", countryNumber);
        }
    }

    /**
     * Inner class, so it updates the resend label of the enclosing activity directly.
     */
    class FindTimer extends CountDownTimer {

        public FindTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Reapplied on every tick so the button stays disabled for the whole countdown.
            mGetCheckNum.setClickable(false);
            // Dividing by the tick interval counts the remaining ticks; at the start 61980 / 1033
            // = 60, so the label runs from "60s" down to "1s".
            mGetCheckNum.setText(millisUntilFinished / 1033 + "s");
        }

        @Override
        public void onFinish() {
            mGetCheckNum.setClickable(true);
            mGetCheckNum.setText(FindPassWordActivity.this.getResources().getString(R.string.user_register_reget_checkcode));
        }
    }

    @Override
    public void onSendRstPwdCodeSuccess(BaseResult bean) {
        // A transport success can still carry an error code from the server; only CODE_SUCCESS
        // starts the countdown, and anything else re-enables the button and shows the server
        // message.
        if (bean.getCode() == Constant.CODE_SUCCESS) {
            ToastUtils.showLoginSuccess(SmartApplication.getContext(), this.getString(R.string.send_code_success));
            mTimer.start();
        } else {
            mGetCheckNum.setClickable(true);
            ToastUtils.showLoginError(SmartApplication.getContext(), bean.getMsg());
        }
    }

    @Override
    public void onSendRstPwdCodeFail() {
        mGetCheckNum.setClickable(true);
    }

    @Override
    public void onCheckCodeFail(String info) {
    }

    @Override
    public void onCheckCodeSuccess(BaseResult bean) {
        if (bean.getCode() == Constant.CODE_SUCCESS) {
            Gson gson = new Gson();
            // The data payload is turned into a string and parsed as JSON into UserId, whose id is
            // passed to the next stage.
            UserId userId = gson.fromJson(bean.getData().toString(), UserId.class);
            // Saved so the set-password stage, a new activity instance, can later copy the account
            // into the login preferences.
            SPUtils.putString(SmartApplication.getContext(), KEY_FIND_PHONE, mStrAccountNumber);
            Intent intent = new Intent(this, FindPassWordActivity.class);
            intent.putExtra(KEY_INTENT_TYPE, VALUE_SETPASSWORD);
            intent.putExtra("UserId", userId.getUserId());
            startActivity(intent);
            // Finishing this instance takes the verification screen off the back stack before the
            // password screen is shown.
            finish();
        } else {
            ToastUtils.showLoginError(SmartApplication.getContext(), bean.getMsg());
        }
    }

    @Override
    public void onRstPwdFail(String info) {
    }

    @Override
    public void onRstPwdSuccess(BaseResult bean) {
        if (bean.getCode() == Constant.CODE_SUCCESS) {
            ToastUtils.showSuccess(SmartApplication.getContext(), SmartApplication.getContext().getString(R.string.user_find_reset_pass_ok));
            // Fills the login account from the value saved during verification and blanks the
            // stored password, so the login screen asks for the new one.
            SPUtils.putString(this, "account_number", SPUtils.getString(SmartApplication.getContext(), KEY_FIND_PHONE));
            SPUtils.putString(this, "password", "");
            // The one-second delay leaves the success toast visible before LoginActivity opens and
            // this screen finishes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    toActivity(LoginActivity.class);
                    finish();
                }
            }, 1000);
        } else {
            ToastUtils.showError(SmartApplication.getContext(), bean.getMsg());
        }
    }

    @Override
    public void showPLoading() {

    }

    @Override
    public void closePLoading() {

    }
}
