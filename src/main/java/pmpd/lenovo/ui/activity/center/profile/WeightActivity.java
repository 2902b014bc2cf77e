/*
 * Lets the user pick a body weight on a horizontal ruler, then either saves it locally during
 * first-time setup or uploads it for a logged-in user. onCreate reads the USERSET extra into
 * mSign, which decides which buttons show and where gender comes from. initData then seeds the
 * ruler from the stored WEIGHT value or a gender default. Every ruler move goes through
 * showWeight, which keeps mWeight and the weight label in step. Submit re-reads the label and
 * stores it under WEIGHT. It then either opens the personal-info screen or posts the value through
 * the shared HTTP manager, whose observer updates the cached login profile and closes the screen.
 */
package pmpd.lenovo.ui.activity.center.profile;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.smart.smartui.baseView.ruler.SmartBaseRulerView;
import com.smart.smartui.baseView.ruler.SmartHorRulerView;

import java.lang.ref.WeakReference;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseActivity;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.http.base.HttpManager;
import pmpd.lenovo.http.base.HttpObserver;
import pmpd.lenovo.http.base.HttpService;
import pmpd.lenovo.http.bean.BaseResult;
import pmpd.lenovo.manager.FontManager;
import pmpd.lenovo.plan.utils.DisplayUtil;
import pmpd.lenovo.utils.ActivityStackManager;
import pmpd.lenovo.utils.Constant;
import pmpd.lenovo.utils.SPUtils;
import pmpd.lenovo.utils.SpannableHelper;

/**
 * @description 体重界面
 */
public class WeightActivity extends BaseActivity
        implements SmartBaseRulerView.OnRulerSelectListener {


    @BindView(R.id.centerWeight_tv_jump)
    TextView mTvJump;
    @BindView(R.id.centerWeight_iv_character)
    ImageView mIvCharacter;
    @BindView(R.id.centerWeight_tv_weight)
    TextView mTvWeight;
    @BindView(R.id.centerWeight_tv_weightUnit)
    TextView mTvWeightUnit;
    @BindView(R.id.centerWeight_btn_previous)
    TextView mBtnPrevious;
    @BindView(R.id.centerWeight_btn_submit)
    TextView mBtnSubmit;
    @BindView(R.id.centerWeight_layout_jump)
    LinearLayout mLayoutJump;
    @BindView(R.id.centerWeight_view)
    SmartHorRulerView mView;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    /**
     * A value of 1, also the default when the extra is absent, means editing an existing profile
     * and 0 means the setup flow. Any other value leaves the toolbar as laid out and mGender at 0.
     */
    int mSign;
    int mGender;
    /**
     * Current weight in kg. Every ruler move overwrites it, and submit parses it again from the
     * label.
     */
    float mWeight;

    /**
     * On the success code the in-memory profile weight becomes the float as text (62.5f gives
     * "62.5") and the screen closes. Any other code only hides the spinner and leaves the user
     * here to retry.
     */
    HttpObserver mHttpObserver = new HttpObserver<BaseResult<Object>>() {
        @Override
        public void onSuccess(BaseResult<Object> bean) {
            closeLoading();
            if (bean.getCode() == Constant.CODE_SUCCESS) {
                SmartApplication.loginBean.setWeight(mWeight + "");
                finish();
            }
        }

        @Override
        public void onFail(Throwable e) {
            closeLoading();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_weight);
        ButterKnife.bind(this);
        // getExtras() is dereferenced directly, so callers must start this screen with at least
        // one extra.
        mSign = getIntent().getExtras().getInt("USERSET", 1);

        // Registered so that the skip action's killAllActivity can close this screen along with
        // the rest of the tracked stack.
        ActivityStackManager.getInstance().addActivity(new WeakReference<>(this));
        // initToolbar must run before initData because it sets mGender, which picks both the
        // default weight and the figure image.
        initToolbar();
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        mView.setOnRulerSelectListener(this);
    }

    private void initToolbar() {
        if (mSign == 1) {
            mBtnSubmit.setText(getText(R.string.confirm));
            rlHead.setVisibility(View.VISIBLE);
            // The profile keeps sex as text, and parseInt throws if it is not a plain integer.
            mGender = Integer.parseInt(SmartApplication.loginBean.getSex());
        } else if (mSign == 0) {
            mLayoutJump.setVisibility(View.VISIBLE);
            mBtnPrevious.setVisibility(View.VISIBLE);
            rlHead.setVisibility(View.GONE);
            mGender = SPUtils.getInt(this, "GENDER", 0);
        }
    }

    private void initView() {
        FontManager.changeFontsDM(mTvWeight);
    }

    private void initData() {
        // A stored value of 0 or below falls back to 50 when mGender is 0 and to 60 for any other
        // gender. For example, no positive saved weight with mGender 1 gives 60.
        mWeight = SPUtils.getFloat(this, "WEIGHT");
        if (mGender == 0) {
            //女
            if (mWeight > 0) {
            } else {
                mWeight = 50;
            }
            mIvCharacter.setImageDrawable(getResources().getDrawable(R.mipmap.img_girl));
        } else {
            //男
            if (mWeight > 0) {
            } else {
                mWeight = 60;
            }
            mIvCharacter.setImageDrawable(getResources().getDrawable(R.mipmap.img_boy));
        }
        // Label and ruler are set from the same value so they start in agreement; afterwards the
        // ruler drives the label through onRulerSelect.
        showWeight(mWeight);
        mView.setRulerPosition(mWeight);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @OnClick({R.id.tv_cancel, R.id.centerWeight_tv_jump, R.id.centerWeight_btn_previous, R.id.centerWeight_btn_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.centerWeight_tv_jump:
                // Skipping clears every tracked activity before opening the personal-info screen,
                // so back navigation does not lead into the setup steps.
                ActivityStackManager.getInstance().killAllActivity();
                toActivity(CreatePersonalInfoActivity.class);
                finish();
                break;
            case R.id.centerWeight_btn_previous:
                finish();
                break;
            case R.id.centerWeight_btn_submit:
                // The label is treated as the source of truth: "62.5kg" becomes 62.5 once the unit
                // text is stripped.
                mWeight = Float.parseFloat(mTvWeight.getText().toString().replace("kg", ""));
                Log.d("wsy", "weight:" + mWeight);
                // Saved before branching, so both flows keep the choice locally even if the upload
                // later fails.
                SPUtils.putFloat(SmartApplication.getContext(), "WEIGHT", mWeight);
                if (mSign == 0) {
                    // In setup mode nothing is sent to the server, and this screen is not
                    // finished, so it stays beneath the next one.
                    toActivity(CreatePersonalInfoActivity.class);
                } else {
                    showLoading();
                    upDateWeight(mWeight);
                }
                break;
        }
    }

    /**
     * Parameters are set on the shared HttpManager instance and then packed by getRequestBody, so
     * both setParams calls must come before the body is built.
     */
    public void upDateWeight(Float weight) {
        HttpManager manager = HttpManager.getInstance();
        manager.setParams("userId", SmartApplication.loginBean.getUserId());
        manager.setParams("weight", weight);
        HttpService httpService = manager.getHttpService();
        manager.doHttp(httpService.updateUserInfo(manager.getRequestBody()), mHttpObserver);
    }

    @Override
    public void onRulerSelect(float value) {
        showWeight(value);
    }

    private void showWeight(float value) {
        mWeight = value;
        // The trailing array names the text given the 12dp size and level-3 colour, here the kg
        // unit, so it is styled apart from the number.
        SpannableHelper.showSpannableTv(mTvWeight, "" + mWeight, DisplayUtil.dip2px(this, 12.0F), getResources().getColor(R.color.color_font_level_3), new String[]{"kg"});
    }


}
