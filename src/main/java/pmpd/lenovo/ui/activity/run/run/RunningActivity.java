/*
 * Drives the live workout screen. On create it shows a 4-second countdown overlay and starts AMap
 * location updates. When the countdown ends, or the start text is tapped to skip it, the overlay
 * hides, the content shows and the presenter's run timer starts. Each valid fix is appended to
 * mLocationBeen. Pause and continue swap the button groups and tell the presenter to stop or
 * restart timing and step counting. Finish ends the run and hands the points to NewMapActivity.
 * Key presses skip their default handling until the presenter reports that the run has ended.
 */
package pmpd.lenovo.ui.activity.run.run;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.smart.smartui.baseView.CircleProgressBar;

import java.util.ArrayList;

import pmpd.lenovo.R;
import pmpd.lenovo.anim.AnimUtil;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.manager.ToastManager;
import pmpd.lenovo.plan.utils.DisplayUtil;
import pmpd.lenovo.presenter.RunningContract;
import pmpd.lenovo.ui.activity.run.RunTargetActivity;
import pmpd.lenovo.ui.theme.SystemBarTintManager;

public class RunningActivity extends BaseMvpActivity<RunningContract.RunningPresenter> implements RunningContract.RunningView, AMapLocationListener {

    @BindView(R.id.act_running_tip_ll)
    LinearLayout mActRunningTipLl;
    @BindView(R.id.act_running_content_ll)
    LinearLayout mActRunningContentLl;
    @BindView(R.id.act_running_progress)
    CircleProgressBar mActRunningProgress;
    @BindView(R.id.act_running_gps)
    TextView mActRunningGps;
    @BindView(R.id.act_running_gps_icon)
    ImageView mActRunningGpsIcon;
    @BindView(R.id.act_running_gps_rssi)
    ImageView mActRunningGpsRssi;
    @BindView(R.id.act_running_lock_img)
    ImageView mActRunningLockImg;
    @BindView(R.id.act_running_count_tv)
    TextView mActRunningCountTv;
    @BindView(R.id.act_running_time_tv)
    TextView mActRunningTimeTv;
    @BindView(R.id.act_running_start_tv)
    TextView mActRunningStartTv;
    @BindView(R.id.act_running_goal_tv)
    TextView mActRunningGoalTv;
    @BindView(R.id.act_running_distance_tv)
    TextView mActRunningDistanceTv;
    @BindView(R.id.act_running_speed_tv)
    TextView mActRunningSpeedTv;
    @BindView(R.id.act_running_unit_tv)
    TextView mActRunningUnitTv;
    @BindView(R.id.act_running_speed_unit)
    TextView mActRunningSpeedUnit;
    @BindView(R.id.act_running_pause_rel)
    RelativeLayout mActRunningPauseRel;
    @BindView(R.id.act_running_pause)
    TextView mActRunningPause;
    @BindView(R.id.act_running_finish_rel)
    RelativeLayout mActRunningFinishRel;
    @BindView(R.id.act_running_finish)
    TextView mActRunningFinish;
    @BindView(R.id.act_running_continue)
    TextView mActRunningContinue;


    private ForgetTimer mTimer;
    /**
     * Holds every accepted fix since creation, including those taken during the countdown and
     * while paused; this list is what the map screen receives.
     */
    private ArrayList<LocationBean> mLocationBeen = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_running);
        full(false);
        ButterKnife.bind(this);
        // 4000 ms in total, with a tick every 1000 ms, drives the countdown digits shown by
        // ForgetTimer.
        mTimer = new ForgetTimer(4000, 1000);
        mTimer.start();
        // Location starts right away rather than after the countdown.
        startLocation();
    }

    private AMapLocationClient mAMapLocationClient;

    private void startLocation() {
        // 初始化定位
        mAMapLocationClient = new AMapLocationClient(this);
        // 设置定位回调监听
        mAMapLocationClient.setLocationListener(this);
        // 设置定位参数并启动定位
        mAMapLocationClient.setLocationOption(LocationHelper.getClientOption());
        // Uses LocationHelper's option: high-accuracy mode with a fix every 2000 ms, each
        // delivered to onLocationChanged.
        mAMapLocationClient.startLocation();
    }

    @Override
    protected RunningContract.RunningPresenter createPresenter() {
        return new RunningContract.RunningPresenter();
    }


    class ForgetTimer extends CountDownTimer {
        public ForgetTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override//毫秒
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left, truncated: a tick with 2600 ms remaining displays 2.
            mActRunningCountTv.setText("" + millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            // Same steps as the start-text tap in onClick, reached when the countdown runs out
            // untouched.
            mActRunningTipLl.setVisibility(View.GONE);
            mActRunningContentLl.setVisibility(View.VISIBLE);
            presenter.startRunTime();
            full(true);
        }
    }

    @OnClick({R.id.act_running_start_tv, R.id.act_running_goal_tv, R.id.act_running_pause, R.id.act_running_finish, R.id.act_running_continue, R.id.act_running_gps_icon, R.id.act_running_lock_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_running_start_tv:
                // Cancelling stops onFinish from firing later and starting the run timer a second
                // time.
                mTimer.cancel();
                mActRunningTipLl.setVisibility(View.GONE);
                mActRunningContentLl.setVisibility(View.VISIBLE);
                presenter.startRunTime();
                full(true);
                break;
            case R.id.act_running_gps_icon:
                break;
            case R.id.act_running_lock_img:
                break;
            case R.id.act_running_goal_tv:
                toActivity(RunTargetActivity.class);
                break;
            case R.id.act_running_pause:
                // Pausing swaps the pause button for the finish/continue group and slides those
                // two buttons apart.
                mActRunningPauseRel.setVisibility(View.GONE);
                mActRunningFinishRel.setVisibility(View.VISIBLE);
                startAnimation();
                //暂停
                presenter.stopRunTime();
                //暂停不进行步数监听
                presenter.setPause(true);
                break;
            case R.id.act_running_finish:
                // The run is ended before leaving. The list is sent under
                // NewMapActivity.LOCATIONS, the key NewMapActivity.initData reads back.
                presenter.endRun();
                toActivity(NewMapActivity.class, NewMapActivity.LOCATIONS, mLocationBeen);
                finish();
                break;
            case R.id.act_running_continue:
                mActRunningPauseRel.setVisibility(View.VISIBLE);
                mActRunningFinishRel.setVisibility(View.GONE);
                // Resetting the translations returns both buttons to their start, so the next
                // pause animates from the same place.
                refreshTrans();
                //继续
                presenter.startRunTime();
                //继续开始步数监听
                presenter.setPause(false);
                break;
            default:
                ToastManager.showNoDevelop(this, getString(R.string.nest_developed_tip));
                break;
        }
    }

    private void startAnimation() {
        AnimatorSet animatorSet = new AnimatorSet();
        // Finish moves 60 dp right and continue moves 60 dp left, each from its current
        // translationX, over 1000 ms. The overshoot interpolator lets them pass the end point and
        // settle back.
        ObjectAnimator finishAnimator = AnimUtil.getMoveAnimation(mActRunningFinish, mActRunningFinish.getTranslationX(),
                DisplayUtil.dip2px(this, 60), 1000);
        ObjectAnimator continueAnimator = AnimUtil.getMoveAnimation(mActRunningContinue, mActRunningContinue.getTranslationX(),
                -DisplayUtil.dip2px(this, 60), 1000);
        animatorSet.setInterpolator(new OvershootInterpolator());
        animatorSet.play(finishAnimator).with(continueAnimator);
        animatorSet.start();

    }

    private void refreshTrans() {
        mActRunningFinish.setTranslationX(0);
        mActRunningContinue.setTranslationX(0);
    }


    @Override
    public void refreshProgress(double distance) {

    }

    @Override
    public void refreshCount(String content) {
        // Shows the time text exactly as the presenter formats it.
        mActRunningTimeTv.setText(content);
    }

    @Override
    public void showStepCount(int step) {

    }

    @Override
    public void showStepContent(String stepContent) {
        // The presenter's step text is shown in the distance field.
        mActRunningDistanceTv.setText(stepContent);

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // A fix is dropped only when both coordinates are zero or below. So (0, 0) is skipped,
            // while latitude -33.9 with longitude 151.2 is kept.
            LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            // 经纬度都不为正时视为无效定位
            if (0.0 >= latLng.latitude && 0.0 >= latLng.longitude) {
            } else {
                long time = aMapLocation.getTime();
                // Each point stores the time reported by the AMap fix, not the local clock.
                mLocationBeen.add(new LocationBean(latLng.latitude, latLng.longitude, time));
            }
        }
    }

    private void full(boolean enable) {
        if (presenter != null) {
            presenter.startRun();
        }
    }


    @Override
    protected void setToolbarColor(int color) {
        // Below KitKat nothing changes; from KitKat on, the status bar is made translucent and a
        // tint view colours it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            // 自定义颜色
            tintManager.setStatusBarTintColor(color);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client that startLocation created.
        if (mAMapLocationClient != null) {
            mAMapLocationClient.onDestroy();
        }
        // A run left without finishing releases its sensors too.
        presenter.endRun();
    }


    /**
     * 运动未结束时拦截按键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the run is active, the key is not passed to super, so default handling such as
        // Back closing the screen does not run. A toast asks the user to end the run first.
        if (presenter.isDestroyRun()) {
            return super.onKeyDown(keyCode, event);
        } else {
            ToastManager.showBottom(this, "请先结束本次运动", 2000);
        }
        return false;
    }


}
