/*
 * Shows a vertical ruler for picking height, in two modes chosen by the USERSET extra. Mode 1 is
 * editing: it shows the header and a confirm button, reads gender from loginBean and posts the
 * height to the server. Mode 0 is the first-run flow: it shows the skip link and previous button,
 * reads gender from preferences and continues to WeightActivity. The starting value is the stored
 * HEIGHT or a gender-based default. Ruler moves update the label, and the next button parses the
 * value back from that label, saves it and then either sends it or moves on.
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
import com.smart.smartui.baseView.ruler.SmartVerRulerView;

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

public class HeightActivity extends BaseActivity implements SmartBaseRulerView.OnRulerSelectListener {
    @BindView(R.id.centerHeight_iv_character)
    ImageView mIvCharacter;
    @BindView(R.id.centerHeight_tv_height)
    TextView mTvHeight;
    @BindView(R.id.centerHeight_tv_heightUnit)
    TextView mTvHeightUnit;
    @BindView(R.id.centerHeight_view)
    SmartVerRulerView mView;
    @BindView(R.id.centerHeight_btn_previous)
    TextView mBtnPrevious;
    @BindView(R.id.centerHeight_btn_next)
    TextView mBtnNext;
    @BindView(R.id.centerHeight_tv_jump)
    TextView mTvJump;
    @BindView(R.id.centerHeight_layout_jump)
    LinearLayout mLayoutJump;
    /**
     * Mode from USERSET: 1 edits, 0 is the first-run flow, and a missing extra defaults to 1.
     */
    int mSign;
    /**
     * After showHeight this always holds a whole number of centimetres, e.g. 172.0.
     */
    float mHeight;
    /**
     * 0 selects the girl image and 160 default; any other value selects the boy image and 170.
     */
    int mGender;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_height);
        ButterKnife.bind(this);
        mSign = getIntent().getExtras().getInt("USERSET", 1);
        ActivityStackManager.getInstance().addActivity(new WeakReference<>(this));
        // initToolbar must run before initData, because it sets mGender, which initData uses to
        // choose the image and default height.
        initToolbar();
        initView();
        initListener();
        initData();
    }

    private void initToolbar() {
        if (mSign == 1) {
            mBtnNext.setText(getResources().getText(R.string.confirm));
            mLayoutJump.setVisibility(View.GONE);
            rlHead.setVisibility(View.VISIBLE);
            // In edit mode the gender comes from the bean's sex string, e.g. "1" parses to 1, so
            // loginBean must be set.
            mGender = Integer.parseInt(SmartApplication.loginBean.getSex());
        } else if (mSign == 0) {
            mLayoutJump.setVisibility(View.VISIBLE);
            mBtnPrevious.setVisibility(View.VISIBLE);
            rlHead.setVisibility(View.GONE);
            // In the first-run flow, gender comes from the GENDER preference that GenderActivity
            // saved just before.
            mGender = SPUtils.getInt(this, "GENDER", 0);
        }
    }

    private void initView() {
        FontManager.changeFontsDM(mTvHeight);
    }

    private void initListener() {
        mView.setOnRulerSelectListener(this);
    }

    private void initData() {
        mHeight = SPUtils.getFloat(this, "HEIGHT");
        if (mGender == 0) {
            mIvCharacter.setImageDrawable(getResources().getDrawable(R.mipmap.img_girl));
            //默认身高
            if (!(mHeight > 0)) {
                // The negated test catches 0, negatives and NaN alike, e.g. a stored 0 becomes 160
                // for a female user.
                mHeight = 160;
            }
        } else {
            mIvCharacter.setImageDrawable(getResources().getDrawable(R.mipmap.img_boy));
            //默认身高
            if (!(mHeight > 0)) {
                mHeight = 170;
            }
        }
        // showHeight truncates the value and updates mHeight, and the ruler is then positioned at
        // the same whole value.
        showHeight(mHeight);
        mView.setRulerPosition(mHeight);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @OnClick({R.id.centerHeight_tv_jump, R.id.centerHeight_btn_previous, R.id.centerHeight_btn_next, R.id.tv_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.centerHeight_tv_jump:
                // Skipping opens the weight screen without saving any height.
                toActivity(WeightActivity.class, "USERSET", 0);
                break;
            case R.id.centerHeight_btn_previous:
                finish();
                break;
            case R.id.centerHeight_btn_next:
                // The value comes back from the label text, e.g. "172.0cm" minus "cm" parses to
                // 172.0, so it depends on the format that showHeight writes.
                mHeight = Float.parseFloat(mTvHeight.getText().toString().replace("cm", ""));
                Log.d("HeightActivity", "height: " + mHeight);
                // Saved in both modes before any request, so in edit mode the profile screen shows
                // it on resume even if the upload fails.
                SPUtils.putFloat(SmartApplication.getContext(), "HEIGHT", mHeight);
                if (mSign == 0) {
                    toActivity(WeightActivity.class, "USERSET", 0);
                } else if (mSign == 1) {
                    showLoading();
                    upDateHeight(mHeight);
                }
                break;
        }
    }

    HttpObserver mHttpObserver = new HttpObserver<BaseResult<Object>>() {
        @Override
        public void onSuccess(BaseResult<Object> bean) {
            closeLoading();
            if (bean.getCode() == Constant.CODE_SUCCESS) {
                // The bean keeps the height as a string, e.g. "172.0", matching what
                // CreatePersonalInfoActivity stores.
                SmartApplication.loginBean.setHeight(mHeight + "");
                finish();
            }
        }

        @Override
        public void onFail(Throwable e) {
            closeLoading();
        }
    };

    /**
     * Sends only userId from loginBean and the height, so loginBean must be non-null in this mode.
     */
    public void upDateHeight(Float height) {
        HttpManager manager = HttpManager.getInstance();
        manager.setParams("userId", SmartApplication.loginBean.getUserId());
        manager.setParams("height", height);
        HttpService httpService = manager.getHttpService();
        manager.doHttp(httpService.updateUserInfo(manager.getRequestBody()), mHttpObserver);
    }

    @Override
    public void onRulerSelect(float cur) {
        // Called for each ruler selection and only updates the label and mHeight; nothing is saved
        // until next is pressed.
        showHeight(cur);
    }

    private void showHeight(float cur) {
        // The cast drops the fraction, e.g. 165.8 becomes 165.0 and the label reads "165.0cm". The
        // "cm" part is drawn at 12dp in the level-3 font color.
        mHeight = (int) cur;
        SpannableHelper.showSpannableTv(mTvHeight, (mHeight + "cm"),
                DisplayUtil.dip2px(this, 12f),
                getResources().getColor(R.color.color_font_level_3), new String[]{"cm"});

    }

}
