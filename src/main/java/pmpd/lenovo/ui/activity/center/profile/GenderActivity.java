/*
 * Lets the user pick a gender in one of two modes chosen by the USERSET extra. Mode 0 is the
 * first-run flow: there is no header and the button reads next and leads on to BirthdayActivity.
 * Mode 1 is editing: the header and cancel are shown, and the button reads confirm and posts the
 * new sex to the server. The choice lives in mGender and is shown by toggling the two check
 * images. Each button press writes it to the GENDER preference before either branch runs.
 */
package pmpd.lenovo.ui.activity.center.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.lang.ref.WeakReference;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseActivity;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.http.base.HttpManager;
import pmpd.lenovo.http.base.HttpObserver;
import pmpd.lenovo.http.base.HttpService;
import pmpd.lenovo.http.bean.BaseResult;
import pmpd.lenovo.utils.ActivityStackManager;
import pmpd.lenovo.utils.AppUtils;
import pmpd.lenovo.utils.Constant;
import pmpd.lenovo.utils.SPUtils;

public class GenderActivity extends BaseActivity {

    /**
     * Mode from the USERSET extra; 0 is the first-run flow and 1 is editing.
     */
    private int mSign;
    /**
     * 0 means female and 1 male, the same coding CreatePersonalInfoActivity reads from GENDER.
     */
    private int mGender = 0;
    @BindView(R.id.gender_iv_boy)
    ImageView mIvBoy;
    @BindView(R.id.gender_iv_girl)
    ImageView mIvGirl;
    @BindView(R.id.gender_tv_girl)
    TextView mTvGirl;
    @BindView(R.id.gender_tv_boy)
    TextView mTvBoy;
    @BindView(R.id.gender_btn_next)
    TextView mBtnNext;
    @BindView(R.id.centerGender_layout_nickName)
    LinearLayout mLayoutNickName;
    @BindView(R.id.gender_layout_boy)
    RelativeLayout mLayoutBoy;
    @BindView(R.id.gender_layout_girl)
    RelativeLayout mLayoutGirl;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    String mNickName;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gender);
        ButterKnife.bind(this);
        // A missing USERSET key defaults to 1, edit mode, but getExtras must not be null here.
        mSign = getIntent().getExtras().getInt("USERSET", 1);
        // Held through a WeakReference, so the stack manager's entry does not keep this activity
        // from being garbage-collected.
        ActivityStackManager.getInstance().addActivity(new WeakReference<>(this));
        initToolbar();
        initView();
        initData();
    }

    private void initToolbar()
    {
        if (mSign == 0) {
            tvCancel.setVisibility(View.GONE);
            mBtnNext.setText(getResources().getString(R.string.next));
            rlHead.setVisibility(View.GONE);
        } else {
            tvCancel.setVisibility(View.VISIBLE);
            mBtnNext.setText(getResources().getString(R.string.confirm));
            rlHead.setVisibility(View.VISIBLE);
        }
    }

    private void initView()
    {

    }

    private void initData()
    {
        // The 0 default means a user with no stored gender starts with female selected.
        mGender = SPUtils.getInt(this, "GENDER", 0);
        mIvGirl.setVisibility(View.VISIBLE);
        if (mGender == 0) {
            mIvBoy.setVisibility(View.GONE);
            mIvGirl.setVisibility(View.VISIBLE);
        } else {
            mIvBoy.setVisibility(View.VISIBLE);
            mIvGirl.setVisibility(View.GONE);
        }
    }

    /**
     * Click wiring for these ids is done in GenderActivity_ViewBinding, which forwards each
     * debounced click here.
     */
    @OnClick({R.id.gender_layout_boy, R.id.gender_layout_girl, R.id.gender_btn_next, R.id.tv_cancel})
    public void onClick(View v)
    {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.gender_layout_girl:
                mIvGirl.setVisibility(View.VISIBLE);
                mIvBoy.setVisibility(View.GONE);
                mGender = 0;
                AppUtils.closeKeyboard(this);
                break;
            case R.id.gender_layout_boy:
                mIvBoy.setVisibility(View.VISIBLE);
                mIvGirl.setVisibility(View.GONE);
                mGender = 1;
                AppUtils.closeKeyboard(this);
                break;
            case R.id.gender_btn_next:
                // The preference is written before the server replies, so in edit mode the profile
                // screen shows the new gender on resume even if the request then fails.
                SPUtils.putInt(SmartApplication.getContext(), "GENDER", mGender);
                // Any mode other than 0 or 1 only saves the choice.
                if (mSign == 0) {
                    toActivity(BirthdayActivity.class, "USERSET", 0);
                } else if (mSign == 1) {
                    showLoading();
                    updateCuserProfile();
                }
                break;
        }
    }

    /**
     * On a success code the bean's sex becomes "0" or "1" and the screen closes. A failure or any
     * other code only hides loading and leaves the screen open.
     */
    HttpObserver mHttpObserver = new HttpObserver<BaseResult<Object>>()
    {
        @Override
        public void onSuccess(BaseResult<Object> bean)
        {
            closeLoading();
            if (bean.getCode() == Constant.CODE_SUCCESS) {
                SmartApplication.loginBean.setSex(mGender + "");
                finish();
            }
        }

        @Override
        public void onFail(Throwable e)
        {
            closeLoading();
        }
    };

    /**
     * Only userId, read from CUSERID, and sex are sent, so the request changes the sex field
     * alone.
     */
    public void updateCuserProfile()
    {
        HttpManager manager = HttpManager.getInstance();
        manager.setParams("userId", SPUtils.getString(this, "CUSERID"));
        manager.setParams("sex", mGender);
        HttpService httpService = manager.getHttpService();
        manager.doHttp(httpService.updateUserInfo(manager.getRequestBody()), mHttpObserver);
    }

}
