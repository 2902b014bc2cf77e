/*
 * Profile hub screen that shows the user's name, avatar and saved step and sleep goals, and routes
 * taps to the profile, goal, settings, feedback and about screens. The name and goals come from
 * SPUtils, and a non-empty nickname on the logged-in bean takes priority. initData runs again in
 * onRestart, so the values are reread when the user returns from another screen.
 * getCuserProfileList fetches the profile through the presenter and writes the first entry's
 * fields back under the same keys.
 */
package pmpd.lenovo.ui.activity.center;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.smart.smartui.baseView.SmartToolbar;
import com.smart.smartui.stateUi.DeviceItemView;

import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.http.base.BaseObserver;
import pmpd.lenovo.http.base.RetrofitManager;
import pmpd.lenovo.http.bean.BaseEntity;
import pmpd.lenovo.http.bean.GetCuserProfileListBean;
import pmpd.lenovo.http.bean.LoginResBean;
import pmpd.lenovo.presenter.CenterContract;
import pmpd.lenovo.ui.activity.center.health.AimsSettingActivity;
import pmpd.lenovo.ui.activity.center.medal.MedalActivity;
import pmpd.lenovo.ui.activity.center.setting.SettingActivity;
import pmpd.lenovo.utils.Constant;
import pmpd.lenovo.utils.ImageUtils;
import pmpd.lenovo.utils.LogUtils;
import pmpd.lenovo.utils.SPUtils;

public class CenterActivity extends BaseMvpActivity<CenterContract.CenterPresenter> implements View.OnClickListener {
    @BindView(R.id.center_toolbar)
    protected SmartToolbar mSmartToolbar;//通用Toolbar

    @BindView(R.id.center_tv_userName)
    protected TextView mTvUserName;//用户姓名
    @BindView(R.id.center_img_head)
    protected ImageView mImgHead;//头像信息
    @BindView(R.id.center_view_honor)
    protected DeviceItemView mViewHonor;//个人荣誉
    @BindView(R.id.center_view_setting)
    protected DeviceItemView mViewSetting;//用户设置
    @BindView(R.id.center_view_feedback)
    DeviceItemView mViewFeedback;//建议反馈
    @BindView(R.id.center_view_about)
    DeviceItemView mViewAbout;//关于蛋图

    @BindView(R.id.center_view_health)
    protected DeviceItemView mViewHealth;//健康目标

    @BindView(R.id.tv_step_number) //步数
    TextView tvStepNumber;

    @BindView(R.id.tv_sleep_time) //睡眠目标
    TextView tvSleepTime;

    @BindView(R.id.rl_step_goal)
    RelativeLayout rlStepGoal;
    @BindView(R.id.rl_sleep_goal)
    RelativeLayout rlSleepGoal;
    @BindView(R.id.rl_user_head)
    RelativeLayout rlUserHead;

    String mStrUserName; //用户姓名
    String mStrAvatar;//用户头像

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center);
        ButterKnife.bind(this);
        initToolbar();
        initView();
        initData();
        mViewHealth.setBackGone();
    }

    @Override
    protected CenterContract.CenterPresenter createPresenter() {
        return new CenterContract.CenterPresenter();
    }

    /**
     * Stores the first returned profile's fields under keys such as AVATAR, CUSERID and USERNAME,
     * the last of which initData reads. An empty list fails at the first get(0) before anything is
     * written. A failure on a later line is caught and leaves the earlier keys written.
     */
    public void getCuserProfileList(int cuserId){
        BaseObserver<BaseEntity<List<LoginResBean>>> liteObserver = new BaseObserver<BaseEntity<List<LoginResBean>>>() {
            @Override
            public void onFail(BaseEntity<List<LoginResBean>> entity, String code) {
                if (entity != null) {
                    // A failure is only logged, and only when an entity came back; the screen
                    // itself is not updated.
                    LogUtils.e(entity.getInfo() + "   " + code);
                }
            }

            @Override
            public void onSuccess(BaseEntity<List<LoginResBean>> entity) {
                try {
                    SPUtils.putString(SmartApplication.getContext(), "AVATAR", entity.getObject().get(0).getIcon());
                    SPUtils.putInt(SmartApplication.getContext(), "CUSERID", entity.getObject().get(0).getCuserId());
                    SPUtils.putString(SmartApplication.getContext(), "USERNAME", entity.getObject().get(0).getNickname());
                    SPUtils.putString(SmartApplication.getContext(), "PROFESSION", entity.getObject().get(0).getProfession());
                    SPUtils.putInt(SmartApplication.getContext(), "GENDER", entity.getObject().get(0).getGender());
                    SPUtils.putString(SmartApplication.getContext(), "BIRTHDAY", entity.getObject().get(0).getBirthday() + "");
                    SPUtils.putFloat(SmartApplication.getContext(), "HEIGHT", entity.getObject().get(0).getHeight());
                    SPUtils.putFloat(SmartApplication.getContext(), "WEIGHT", entity.getObject().get(0).getWeight());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LogUtils.e(entity.getInfo());
            }
        };
        presenter.addThread(
                RetrofitManager.getInstance().create().getCuserProfileList(
                        new GetCuserProfileListBean(cuserId)), liteObserver, true);
    }

    private void initToolbar() {
        mSmartToolbar.addBackView(inflate(R.layout.item_toolbar_left_state));
        mSmartToolbar.setTittle(getString(R.string.mine));
        View rightProgress = LayoutInflater.from(this).inflate(R.layout.toolbar_right_icon, null);
        View rightLayout = rightProgress.findViewById(R.id.toolbar_right_layout);
        rightLayout.setOnClickListener(this);
    }

    private void initView() {
        // The honor row is hidden, so its click case cannot be reached while it stays gone.
        mViewHonor.setVisibility(View.GONE);
        mViewSetting.setUnderLineGone();
        mViewAbout.setUnderLineGone();
    }

    private void initData() {
        // The name stored in preferences, defaulting to Constant.VALUE_USERNAEM, is used when no
        // one is logged in or the login bean's nickname is empty.
        mStrUserName = SPUtils.getString(this, "USERNAME", Constant.VALUE_USERNAEM);
        // 是否已经登录
        if (SmartApplication.loginBean != null) {
            if (!TextUtils.isEmpty(SmartApplication.loginBean.getNickname())) {
                mTvUserName.setText(SmartApplication.loginBean.getNickname());
            } else {
                mTvUserName.setText(mStrUserName);
            }
        } else {
            mTvUserName.setText(mStrUserName);
        }

        // The step goal defaults to 10000 when unset, and the number is followed directly by the
        // localized step text.
        tvStepNumber.setText(SPUtils.getInt(SmartApplication.getContext(), "STEP_TARGET", 10000) + getResources().getString(R.string.step));
        tvSleepTime.setText(getSleepText());
        if (SmartApplication.loginBean != null) {
            // Logged-in users get their portrait URL; otherwise an empty path is passed. In both
            // cases my_pic_head is given as the fallback image.
            ImageUtils.into_avatar(this, SmartApplication.loginBean.getPortrait(), mImgHead, R.mipmap.my_pic_head);
        } else {
            ImageUtils.into_avatar(this, "", mImgHead, R.mipmap.my_pic_head);

        }

    }

    /**
     * The toolbar_right_layout case is reached through the listener set in initToolbar, not
     * through this annotation.
     */
    @OnClick({R.id.rl_user_head, R.id.center_img_head, R.id.center_view_honor, R.id.rl_step_goal, R.id.rl_sleep_goal,
            R.id.center_view_setting, R.id.center_view_feedback, R.id.center_view_about})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_user_head:
            case R.id.center_img_head:
                toActivity(CenterMessageActivity.class);
                break;
            case R.id.center_view_honor:
                toActivity(MedalActivity.class);
                break;
            case R.id.rl_step_goal:
                // Both goal rows open AimsSettingActivity and are told apart by the aimsType
                // extra: 0 from the step row, 1 from the sleep row.
                Intent stepIntent = new Intent(CenterActivity.this, AimsSettingActivity.class);
                stepIntent.putExtra("aimsType", 0);
                startActivity(stepIntent);
                break;
            case R.id.rl_sleep_goal:
                Intent sleepIntent = new Intent(CenterActivity.this, AimsSettingActivity.class);
                sleepIntent.putExtra("aimsType", 1);
                startActivity(sleepIntent);
                break;
            case R.id.center_view_setting:
                toActivity(SettingActivity.class);
                break;
            case R.id.center_view_feedback:
                toActivity(FeedbackActivity.class);
                break;
            case R.id.center_view_about:
                toActivity(AboutUsActivity.class);
                break;
            case R.id.toolbar_right_layout:
                toActivity(CenterMessageActivity.class);
                break;
        }
    }

    /**
     * The sleep goal is kept in minutes, defaulting to 480, and is shown as hours then minutes.
     * For example, 480 gives 8 hours and 0 minutes, and 450 gives 7 hours and 30 minutes.
     */
    private String getSleepText() {
        int sleepTarget = SPUtils.getInt(SmartApplication.getContext(), "SLEEP_TARGET", 480);
        String text = sleepTarget / 60 + getResources().getString(R.string.hours) +
                sleepTarget % 60 + getResources().getString(R.string.mins);
        return text;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Rerunning initData on restart makes the name, goals and avatar reflect values changed
        // while this screen was stopped.
        initData();
    }
}
