/*
 * Shows the current step and sleep goals as two entries and opens AimsSettingActivity on the
 * matching page when either is tapped. Both values are read from shared preferences in onResume,
 * so returning from the settings screen, which writes them, refreshes the display. sportTarget
 * saves a new step goal and updates the step entry at once.
 */
package pmpd.lenovo.ui.activity.center.health;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.smart.smartui.baseView.SmartToolbar;
import com.smart.smartui.stateUi.entry.EntryView;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.presenter.HealthSettingContract;
import pmpd.lenovo.utils.SPUtils;

/**
 * @des 目标设置
 **/

public class HealthAimsActivity extends BaseMvpActivity<HealthSettingContract.HealthSettingPresenter> implements HealthSettingContract.HealthSettingView {

    @BindView(R.id.healthaims_toolbar)
    protected SmartToolbar mToolbar;
    @BindView(R.id.healthaims_view_pace)
    protected EntryView mViewPace;
    @BindView(R.id.healthaims_view_sleep)
    protected EntryView mViewSleep;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_healthaims);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected HealthSettingContract.HealthSettingPresenter createPresenter() {
        return new HealthSettingContract.HealthSettingPresenter();
    }

    private void initView() {
        mToolbar.setTittle(getString(R.string.person_health_goal));
        mToolbar.addBackView(inflate(R.layout.item_toolbar_left_state));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Falls back to 10000 steps when no goal is stored, the same default PaceFragment uses.
        mViewPace.setTvValue(SPUtils.getInt(SmartApplication.getContext(), "STEP_TARGET", 10000) + getResources().getString(R.string.step));
        mViewSleep.setTvValue(getSleepText());
    }

    private String getSleepText() {
        // The sleep goal is kept in minutes and defaults to 480. Division and remainder by 60
        // split it into hours and minutes, so 450 shows as 7 hours and 30 minutes.
        int min = SPUtils.getInt(SmartApplication.getContext(), "SLEEP_TARGET", 8 * 60);
        return (min / 60) + getResources().getString(R.string.hours) + (min % 60) + getResources().getString(R.string.mins);
    }

    private void jump(Intent intent) {
        startActivity(intent);
    }

    @OnClick({R.id.healthaims_view_pace, R.id.healthaims_view_sleep})
    public void onClick(View view) {
        // The aimsType extra selects AimsSettingActivity's first page: 0 for steps, 1 for sleep.
        switch (view.getId()) {
            case R.id.healthaims_view_pace:
                Intent intent = new Intent(this, AimsSettingActivity.class);
                intent.putExtra("aimsType", 0);
                jump(intent);
                break;
            case R.id.healthaims_view_sleep:
                Intent intents = new Intent(this, AimsSettingActivity.class);
                intents.putExtra("aimsType", 1);
                jump(intents);
                break;
        }
    }


    @Override
    public void sportTarget(int target) {
        // Stores the goal first, so the next onResume shows the same value as this direct update.
        SPUtils.putInt(SmartApplication.getContext(), "STEP_TARGET", target);
        mViewPace.setTvValue(target + getString(R.string.step));
    }
}
