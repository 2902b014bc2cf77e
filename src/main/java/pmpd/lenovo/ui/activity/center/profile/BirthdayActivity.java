/*
 * Lets the user choose a birthday from a wheel dialog in one of two modes read from the "USERSET"
 * extra. Mode 0 is setup: the date is stored locally and Next opens HeightActivity. Mode 1 is
 * editing: the date is sent to the server and stored locally only on success. The birthday is
 * stored as a string of seconds since the epoch under "BIRTHDAY" and shown as yyyy-MM-dd. The
 * gender decides which illustration is shown.
 */
package pmpd.lenovo.ui.activity.center.profile;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.smart.smartui.stateUi.BirthdayWheelView;

import java.lang.ref.WeakReference;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseActivity;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.http.base.HttpManager;
import pmpd.lenovo.http.base.HttpObserver;
import pmpd.lenovo.http.base.HttpService;
import pmpd.lenovo.http.bean.BaseResult;
import pmpd.lenovo.plan.utils.DialogDeviceUtils;
import pmpd.lenovo.utils.ActivityStackManager;
import pmpd.lenovo.utils.BirthdayDialogUtils;
import pmpd.lenovo.utils.Constant;
import pmpd.lenovo.utils.DateHelper;
import pmpd.lenovo.utils.SPUtils;

public class BirthdayActivity extends BaseActivity {

    @BindView(R.id.centerBirthday_tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.centerBirthday_iv_character)
    ImageView mIvCharacter;
    @BindView(R.id.centerBirthday_btn_next)
    TextView mBtnNext;

    @BindView(R.id.centerBirthday_btn_previous)
    TextView mBtnPrevious;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    /**
     * 1 means editing an existing profile, 0 means initial setup; any other value skips both
     * toolbar branches and leaves the gender at 0.
     */
    int mSign;
    /**
     * 0 shows the girl image; any other value shows the boy image.
     */
    int mGender;
    /**
     * Set from the date label when Next is pressed; both updateBirthday and the success callback
     * read it afterwards.
     */
    String mBirthday;

    DialogDeviceUtils mDialogDeviceUtils;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_birthday);
        ButterKnife.bind(this);
        // Defaults to 1 if the key is missing, but assumes the intent carries an extras bundle.
        mSign = getIntent().getExtras().getInt("USERSET", 1);
        ActivityStackManager.getInstance().addActivity(new WeakReference<>(this));

        initToolbar();
        initView();
        initData();
    }

    private void initToolbar() {
        if (mSign == 1) {
            tvCancel.setVisibility(View.VISIBLE);
            mBtnNext.setText(getResources().getText(R.string.confirm));
            String strBirthday = SPUtils.getString(SmartApplication.getContext(), "BIRTHDAY");
            // In edit mode the gender comes from the logged-in user's sex string, parsed as an
            // int.
            mGender = Integer.parseInt(SmartApplication.loginBean.getSex());
            if (!TextUtils.isEmpty(strBirthday)) {
                // Stored seconds are multiplied by 1000 for milliseconds, for example "631152000"
                // becomes 631152000000.
                String strDate = DateHelper.getTimeStampToDateStr(Long.parseLong(strBirthday) * 1000, "yyyy-MM-dd");
                mTvBirthday.setText(strDate);
            }

        } else if (mSign == 0) {
            mBtnPrevious.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.GONE);
            // In setup mode the gender was stored locally by an earlier step, defaulting to 0.
            mGender = SPUtils.getInt(this, "GENDER", 0);
        }

    }

    private void initView() {
        mDialogDeviceUtils = new DialogDeviceUtils(this);

        if (mGender == 0) {
            mIvCharacter.setImageDrawable(getResources().getDrawable(R.mipmap.img_girl));
        } else {
            mIvCharacter.setImageDrawable(getResources().getDrawable(R.mipmap.img_boy));
        }
    }

    private void initData() {

    }


    @OnClick({R.id.centerBirthday_tv_birthday, R.id.centerBirthday_btn_previous, R.id.centerBirthday_btn_next, R.id.tv_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.centerBirthday_tv_birthday:
                BirthdayDialogUtils utils = new BirthdayDialogUtils(this);
                BirthdayWheelView wheelView = new BirthdayWheelView(this);
                utils.show(wheelView, 600);
                utils.setDialogClickListener(new BirthdayDialogUtils.DialogClickListener() {
                    @Override
                    public void dialogConfirm(int year, int month, int day) {
                        // Pads month and day to two digits so the text parses with "yyyy-MM-dd":
                        // year 1990, month 3, day 7 gives "1990-03-07", while month 12, day 25
                        // gives "1990-12-25".
                        String strDate = year + "";
                        if (month < 10) {
                            strDate = strDate + "-0" + month;
                        } else {
                            strDate = strDate + "-" + month;
                        }
                        if (day < 10) {
                            strDate = strDate + "-0" + day;
                        } else {
                            strDate = strDate + "-" + day;
                        }
                        // During setup, persisted as seconds as soon as the dialog is confirmed,
                        // before Next is pressed.
                        if (mSign == 0) {
                            SPUtils.putString(SmartApplication.getContext(), "BIRTHDAY", "" + DateHelper.getDateToTimeStamp(strDate, "yyyy-MM-dd") / 1000);//生日的时间戳
                        }
                        mTvBirthday.setText(strDate);
                    }
                });

                // Preselects the wheel on the stored birthday, split into year, month and day
                // strings; it falls back to 1990-1-1 when nothing is stored.
                String birthday = SPUtils.getString(SmartApplication.getContext(), "BIRTHDAY");
                if (!TextUtils.isEmpty(birthday)) {
                    String strDate = DateHelper.getTimeStampToDateStr(Long.parseLong(birthday) * 1000, "yyyy-MM-dd");
                    String[] strings = strDate.split("-");
                    wheelView.setCurrentItem(strings[0], strings[1], strings[2]);
                } else {
                    wheelView.setCurrentItem("1990", "1", "1");
                }

                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.centerBirthday_btn_previous:
                finish();
                break;
            case R.id.centerBirthday_btn_next:
                // The date is read back from the label, so it is whatever the dialog last wrote or
                // the initial text.
                mBirthday = mTvBirthday.getText().toString();
                Log.d("wsy", "生日 = " + mBirthday);
                Log.d("wsy", "生日 = " + DateHelper.getDateToTimeStamp(mBirthday, "yyyy-MM-dd"));
                if (mSign == 0) {
                    // Divides milliseconds by 1000 so the value matches the seconds format used
                    // everywhere else under "BIRTHDAY".
                    SPUtils.putString(SmartApplication.getContext(), "BIRTHDAY", "" + DateHelper.getDateToTimeStamp(mBirthday, "yyyy-MM-dd") / 1000);
                }
                if (mSign == 0) {
                    toActivity(HeightActivity.class, "USERSET", 0);
                } else {
                    // The loading indicator is closed by mHttpObserver on every outcome.
                    showLoading();
                    updateBirthday();
                }
                break;
        }
    }

    /**
     * On a success code it writes the seconds value into the user's age field and the local
     * preference, then closes the screen. On any other code, or on failure, it only closes the
     * loading indicator and stays on screen.
     */
    HttpObserver mHttpObserver = new HttpObserver<BaseResult<Object>>() {
        @Override
        public void onSuccess(BaseResult<Object> bean) {
            closeLoading();
            if (bean.getCode() == Constant.CODE_SUCCESS) {
                SmartApplication.loginBean.setAge(String.valueOf(DateHelper.getDateToTimeStamp(mBirthday, "yyyy-MM-dd") / 1000));
                SPUtils.putString(SmartApplication.getContext(), "BIRTHDAY", "" + DateHelper.getDateToTimeStamp(mBirthday, "yyyy-MM-dd") / 1000);
                finish();
            }
        }

        @Override
        public void onFail(Throwable e) {
            closeLoading();
        }
    };

    /**
     * Sends the user id from the "CUSERID" preference and the birthday in seconds as "age";
     * mBirthday must already be set by the Next click.
     */
    public void updateBirthday(){
        HttpManager manager = HttpManager.getInstance();
        manager.setParams("userId", SPUtils.getString(this, "CUSERID"));
        manager.setParams("age", DateHelper.getDateToTimeStamp(mBirthday,  "yyyy-MM-dd") / 1000);//生日的时间戳
        HttpService httpService = manager.getHttpService();
        manager.doHttp(httpService.updateUserInfo(manager.getRequestBody()), mHttpObserver);
    }
}
