/*
 * Runs the run home screen: after binding views and setting the toolbar title from a string
 * resource, it waits for taps. Three bound views share one onClick handler, which switches on the
 * view id to open the goal, running or warm-up screen through toActivity. The distance and start
 * text views are bound but never written in this class.
 */
package pmpd.lenovo.ui.activity.run;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.smart.smartui.baseView.SmartToolbar;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseActivity;
import pmpd.lenovo.manager.ToastManager;
import pmpd.lenovo.ui.activity.run.run.RunningActivity;

public class RunHomeActivity extends BaseActivity {
    @BindView(R.id.act_run_home_toolbar)
    SmartToolbar mActRunHomeToolbar;
    @BindView(R.id.run_distance_num)
    TextView mRunDistanceNum;
    @BindView(R.id.run_distance_desc)
    TextView mRunDistanceDesc;
    @BindView(R.id.run_distance_set_goal)
    TextView mRunDistanceSetGoal;
    @BindView(R.id.act_runs_tart_tv)
    TextView mActRunsTartTv;
    @BindView(R.id.act_runs_tart_frame)
    FrameLayout mActRunsTartFrame;
    @BindView(R.id.act_run_warm)
    TextView mActRunWarm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_run_home);
        // Binding must precede initToolBar, which dereferences the bound toolbar field.
        ButterKnife.bind(this);
        initToolBar();
    }

    private void initToolBar() {
        View backView = View.inflate(this, R.layout.back_layout, null);
        mActRunHomeToolbar.addBackView(backView);
        mActRunHomeToolbar.setTittle(getString(R.string.run_title));
    }

    @OnClick({R.id.run_distance_set_goal, R.id.act_runs_tart_frame, R.id.act_run_warm})
    public void onClick(View view) {
        // Only the three ids listed in @OnClick reach this method; any other id matches no case
        // and does nothing.
        switch (view.getId()) {
            case R.id.run_distance_set_goal:
                // The goal link opens RunGoalActivity, not RunTargetActivity.
                toActivity(RunGoalActivity.class);
                break;
            case R.id.act_runs_tart_frame:
                toActivity(RunningActivity.class);
                break;
            case R.id.act_run_warm:
                toActivity(WarmBodyActivity.class);
                break;
        }
    }

    private void noDevelopment() {
        ToastManager.showNoDevelop(this);
    }
}
