/*
 * Collects a new user's profile before entering the main screen. Gender, birthday, height and
 * weight are read from shared preferences, where the gender, birthday, height and weight screens
 * opened from here write them, and are redrawn each time the activity resumes. Only the nickname
 * is typed here, and it gates the finish button. On finish, all values go to the server through
 * the shared HttpManager. On a success code the global loginBean and preferences are brought in
 * line, the activity stack is cleared and MainActivity opens.
 */
package pmpd.lenovo.ui.activity.center.profile;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseActivity;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.bean.LoginBean;
import pmpd.lenovo.http.base.HttpManager;
import pmpd.lenovo.http.base.HttpObserver;
import pmpd.lenovo.http.base.HttpService;
import pmpd.lenovo.http.bean.BaseResult;
import pmpd.lenovo.ui.activity.home.MainActivity;
import pmpd.lenovo.utils.ActivityStackManager;
import pmpd.lenovo.utils.Constant;
import pmpd.lenovo.utils.DateHelper;
import pmpd.lenovo.utils.SPUtils;
import pmpd.lenovo.utils.StringUtils;
import pmpd.lenovo.utils.ToastUtils;

/**
 * 创建个人信息页
 */
public class CreatePersonalInfoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_return)
    TextView tvReturn;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.iv_gender)
    ImageView ivGender;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.view_height_line)
    View viewHeightLine;
    @BindView(R.id.view_weight_line)
    View viewWeightLine;
    /**
     * Stored BIRTHDAY string, refreshed in initView and later sent as "age" and set on loginBean,
     * so onResume must have run before the finish click uses it.
     */
    private String mBirthday;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_personal_info);
        ButterKnife.bind(this);
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Drawing here rather than in onCreate lets values saved on the gender, birthday, height
        // and weight screens appear as soon as the user returns.
        initView();
    }

    private void initView() {
        // A stored 0 selects the female images; any other value selects the male ones.
        int sex = SPUtils.getInt(SmartApplication.getContext(), "GENDER");
        if ( sex == 0) {
            ivSex.setImageResource(R.mipmap.img_girl);
            ivGender.setImageResource(R.drawable.icon_female);
        } else {
            ivSex.setImageResource(R.mipmap.img_boy);
            ivGender.setImageResource(R.drawable.icon_male);
        }
        mBirthday = SPUtils.getString(SmartApplication.getContext(), "BIRTHDAY");
        // The birthday is stored as seconds and multiplied by 1000 for the millisecond formatter,
        // e.g. "1000" becomes 1000000 ms before it is shown as yyyy-MM-dd.
        tvBirthday.setText(DateHelper.getTimeStampToDateStr(Long.parseLong(String.valueOf(mBirthday)) * 1000, "yyyy-MM-dd"));

        float height = SPUtils.getFloat(SmartApplication.getContext(), "HEIGHT", 0f);
        float weight = SPUtils.getFloat(SmartApplication.getContext(), "WEIGHT", 0f);
        // A height of 0 (the default passed above) means not yet set, so the field shows the
        // setting prompt in the alert color with its underline visible. A value such as 170.0
        // shows as "170.0cm" in the theme color with the underline hidden.
        if (height != 0) {
            tvHeight.setText(String.valueOf(height + "cm"));
            tvHeight.setTextColor(getResources().getColor(R.color.lenovo_theme_color));
            viewHeightLine.setVisibility(View.GONE);
        } else {
            tvHeight.setText(getResources().getString(R.string.setting));
            tvHeight.setTextColor(getResources().getColor(R.color.color_fd5656));
            viewHeightLine.setVisibility(View.VISIBLE);
        }
        // Same rule as height, e.g. a stored 55.5 shows as "55.5kg", while 0 shows the setting
        // prompt.
        if (weight != 0) {
            tvWeight.setText(String.valueOf(weight + "kg"));
            tvWeight.setTextColor(getResources().getColor(R.color.lenovo_theme_color));
            viewWeightLine.setVisibility(View.GONE);
        } else {
            tvWeight.setText(getResources().getString(R.string.setting));
            tvWeight.setTextColor(getResources().getColor(R.color.color_fd5656));
            viewWeightLine.setVisibility(View.VISIBLE);
        }
        // This first check, like the watcher below, tests the text after
        // StringUtils.replaceBlank.
        if (TextUtils.isEmpty(StringUtils.replaceBlank(etNickname.getText().toString()))) {
            tvFinish.setEnabled(false);
        } else {
            tvFinish.setEnabled(true);
        }
    }

    private void initEvent() {
        // Each edit re-runs the blank check, so a nickname of only spaces keeps finish disabled.
        etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(StringUtils.replaceBlank(etNickname.getText().toString()))) {
                    tvFinish.setEnabled(false);
                } else {
                    tvFinish.setEnabled(true);
                }
            }
        });
        // All six views share onClick below, which dispatches on view id.
        ivGender.setOnClickListener(this);
        tvBirthday.setOnClickListener(this);
        tvHeight.setOnClickListener(this);
        tvWeight.setOnClickListener(this);
        tvReturn.setOnClickListener(this);
        tvFinish.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Every edit target opens with USERSET 1, the edit mode. In that mode GenderActivity and
        // HeightActivity save to preferences, send their own update and finish back here, where
        // onResume redraws.
        switch (view.getId()) {
            case R.id.iv_gender:
                toActivity(GenderActivity.class, "USERSET", 1);
                break;
            case R.id.tv_birthday:
                toActivity(BirthdayActivity.class, "USERSET", 1);
                break;
            case R.id.tv_height:
                toActivity(HeightActivity.class, "USERSET", 1);
                break;
            case R.id.tv_weight:
                toActivity(WeightActivity.class, "USERSET", 1);
                break;
            case R.id.tv_return:
                finish();
                break;
            case R.id.tv_finish:
                // showLoading is balanced by closeLoading in both observer callbacks.
                showLoading();
                updateUserInfo();
                break;
        }
    }

    HttpObserver mHttpObserver = new HttpObserver<BaseResult<Object>>(false) {
        @Override
        public void onSuccess(BaseResult<Object> bean) {
            closeLoading();
            // A response with any code other than CODE_SUCCESS only closes the loading indicator,
            // without a toast.
            if (bean.getCode() == Constant.CODE_SUCCESS) {
                // With no login bean, one is built from the CUSERID string through parseLong.
                // Otherwise the bean's id is written back to CUSERID, so both sources agree
                // afterwards.
                if (SmartApplication.loginBean == null) {
                    SmartApplication.loginBean = new LoginBean();
                    SmartApplication.loginBean.setUserId(Long.parseLong(SPUtils.getString(SmartApplication.getContext(), "CUSERID")));
                } else {
                    SPUtils.putString(SmartApplication.getContext(), "CUSERID", SmartApplication.loginBean.getUserId() + "");
                }
                SPUtils.putString(SmartApplication.getContext(), "USERNAME", etNickname.getText().toString());
                // The bean receives the same values that were just sent, converted to strings,
                // e.g. a height of 170.0 becomes "170.0".
                SmartApplication.loginBean.setNickname(etNickname.getText().toString());
                SmartApplication.loginBean.setAge(mBirthday);
                SmartApplication.loginBean.setSex(SPUtils.getInt(SmartApplication.getContext(), "GENDER")+"");
                SmartApplication.loginBean.setHeight(SPUtils.getFloat(SmartApplication.getContext(), "HEIGHT")+"");
                SmartApplication.loginBean.setWeight(SPUtils.getFloat(SmartApplication.getContext(), "WEIGHT")+"");
                ToastUtils.showSuccess(SmartApplication.getContext(), getString(R.string.create_info_success));
                // GenderActivity and HeightActivity register themselves with this stack manager in
                // onCreate, and the manager is cleared before MainActivity is started.
                ActivityStackManager.getInstance().killAllActivity();
                toActivity(MainActivity.class);
                finish();
            }
        }

        @Override
        public void onFail(Throwable e) {
            closeLoading();
            // Only transport failures reach here and show the failure toast.
            Toast.makeText(SmartApplication.getContext(), getString(R.string.create_info_fail), Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Parameters are set one by one on the shared HttpManager instance and then packed with
     * getRequestBody. userId is the bean's id when a bean exists and otherwise the raw CUSERID
     * string, so its type differs between the two cases.
     */
    public void updateUserInfo() {
        HttpManager manager = HttpManager.getInstance();
        if (SmartApplication.loginBean != null) {
            manager.setParams("userId", SmartApplication.loginBean.getUserId());
        } else {
            manager.setParams("userId", SPUtils.getString(SmartApplication.getContext(), "CUSERID"));
        }
        manager.setParams("nickname", etNickname.getText().toString());
        // Gender, height and weight are sent straight from preferences, the same values initView
        // displayed.
        manager.setParams("sex", SPUtils.getInt(SmartApplication.getContext(), "GENDER"));
        manager.setParams("age", mBirthday);
        manager.setParams("height", SPUtils.getFloat(SmartApplication.getContext(), "HEIGHT"));
        manager.setParams("weight", SPUtils.getFloat(SmartApplication.getContext(), "WEIGHT"));
        HttpService httpService = manager.getHttpService();
        manager.doHttp(httpService.updateUserInfo(manager.getRequestBody()), mHttpObserver);
    }
}
