/*
 * Shows today's step and sleep totals as two cards in a two-column grid, plus the time of the last
 * stored update. onCreate binds the views and creates the step and sleep helpers. initRecyManager
 * then fills the card list synchronously, and initSleepData recomputes sleep hours on a worker
 * thread and posts the result back through mHandler to card 1. Card order is fixed: index 0 is
 * steps and index 1 is sleep, and itemClick and initSleepData both rely on it. The presenter's
 * updateSteps callback rewrites the step card in place.
 */
package pmpd.lenovo.ui.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.smart.smartui.baseView.SmartToolbar;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.adapter.HealthRecycleAdapter;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.bean.RecycleHealthBean;
import pmpd.lenovo.manager.ToastManager;
import pmpd.lenovo.presenter.HealthDataContract;
import pmpd.lenovo.ui.activity.analysis.SleepAnalysisActivity;
import pmpd.lenovo.ui.activity.analysis.SleepWatchHelper;
import pmpd.lenovo.ui.activity.analysis.StepAnalysisActivity;
import pmpd.lenovo.ui.activity.analysis.StepWatchHelper;
import pmpd.lenovo.utils.BigDecimalUtil;
import pmpd.lenovo.utils.SPUtils;
import pmpd.lenovo.utils.Steps2CalorieDistanceHelper;
import pmpd.lenovo.utils.StringUtils;

/**
 * 健康数据界面
 */
public class HealthDataActivity extends BaseMvpActivity<HealthDataContract.HealthDataPresenter> implements HealthDataContract.HealthDataView, HealthRecycleAdapter.HealthRecyClickListener {

    @BindView(R.id.act_health_toolbar)//标题栏
            SmartToolbar mActHealthToolbar;
    @BindView(R.id.act_health_recycle)//RecyclerView
            RecyclerView mActHealthRecycle;
    @BindView(R.id.act_health_tip)
    TextView mHealthTipTv;

    /**
     * Step card, kept so updateSteps can change its value without searching the list; it is null
     * until initRecyManager runs.
     */
    private RecycleHealthBean mSportBean;

    /**
     * Backing list shared with the adapter, so edits to its beans show after notifyDataSetChanged.
     */
    private List<RecycleHealthBean> mRecycleHealthBeen = new ArrayList<>();

    private HealthRecycleAdapter mHealthRecycleAdapter;

    private SleepWatchHelper mSleepWatchHelper;

    private StepWatchHelper mStepWatchHelper;

    /**
     * Created with the activity on the main thread, so runnables posted to it run on the UI
     * thread.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_data);
        ButterKnife.bind(this);

        // Both helpers must exist before initRecyManager and initSleepData, which call them.
        mStepWatchHelper = new StepWatchHelper();
        mSleepWatchHelper = new SleepWatchHelper();


        initToolbar();
        initRecyManager();
        initView();
        initSleepData();
    }

    //初始化标题栏
    private void initToolbar() {
        mActHealthToolbar.setTittle(getResources().getString(R.string.health_data_title));
        View backView = View.inflate(this, R.layout.back_layout, null);
        mActHealthToolbar.addBackView(backView);
    }

    private void initView() {
        // Reads the stored update time in milliseconds, with a fixed default when none has been
        // saved.
        Date date = new Date(SPUtils.getLong(SmartApplication.getContext(), "UPDATE_WATCH_DATA_TIME", 1502676000000L));
        StringBuffer buffer = new StringBuffer();
        // The deprecated Date getters give local time, and getMonth is zero-based, hence the + 1.
        // Fields are not zero-padded, so a time of 9:05 shows as 9:5.
        buffer.append((date.getMonth() + 1))
                .append("/")
                .append(date.getDate())
                .append(" " + date.getHours())
                .append(":")
                .append(date.getMinutes());
        mHealthTipTv.setText(buffer.toString());
    }


    @Override
    protected HealthDataContract.HealthDataPresenter createPresenter() {
        return new HealthDataContract.HealthDataPresenter();
    }


    private void initRecyManager() {
        VirtualLayoutManager manager = new VirtualLayoutManager(this);

        mActHealthRecycle.setLayoutManager(manager);

        // Adds 10 px on every side of each card, so neighbouring cards end up 20 px apart.
        mActHealthRecycle.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(10, 10, 10, 10);
            }
        });
        List<LayoutHelper> helpers = new LinkedList<>();
        // One staggered helper with two lanes covering exactly two items, the step card and the
        // sleep card.
        StaggeredGridLayoutHelper LayoutHelper = new StaggeredGridLayoutHelper(2);
        LayoutHelper.setItemCount(2);
        helpers.add(LayoutHelper);
        manager.setLayoutHelpers(helpers);

        // Totals for today: the step count, and a sleep time that the percentage below treats as
        // hours.
        int step = mStepWatchHelper.getSumStepByCheckSum(new Date());
        float cal = mSleepWatchHelper.getSleepTime(this, new Date());

        float distance = Steps2CalorieDistanceHelper.getDistanceFromSteps(step) / 1000.0f;
        int targetStep = SPUtils.getInt(SmartApplication.getContext(), "STEP_TARGET", 10000);
        // Integer percent of the stored step target: 7500 steps of 10000 gives 75%. The target
        // must be non-zero, or the integer division throws.
        String complete = step * 100 / targetStep + "%";

        BigDecimalUtil.getScaleOne(distance);

        int target = SPUtils.getInt(SmartApplication.getContext(), "SLEEP_TARGET", 480);
        // Hours are converted to minutes to match the target, which is stored in minutes: 6 h
        // against 480 gives 360 / 480 * 100 = 75. A zero target gives Infinity here, not an
        // exception.
        float ft = (cal * 60) / (float) target * 100;
        String sleepTarget = StringUtils.setNumberAstrict(ft) + "%";

        // Cleared first so the list holds exactly the two cards in index order, 0 for steps and 1
        // for sleep.
        mRecycleHealthBeen.clear();
        mSportBean = new RecycleHealthBean(
                "" + step, getResources().getString(R.string.health_data_step)
                , complete + getResources().getString(R.string.goal), "", R.drawable.data_icon_step);
        mRecycleHealthBeen.add(mSportBean);

        mRecycleHealthBeen.add(new RecycleHealthBean(
                "" + StringUtils.setNumberAstrict(cal), getResources().getString(R.string.health_data_sleep_hour)
                , sleepTarget + getResources().getString(R.string.goal), getResources().getString(R.string.duration), R.drawable.data_icon_sleep));

        mHealthRecycleAdapter = new HealthRecycleAdapter(manager, this, mRecycleHealthBeen);

        mHealthRecycleAdapter.setHealthRecyClickListener(this);
        mActHealthRecycle.setAdapter(mHealthRecycleAdapter);
    }

    private void initSleepData() {
        // Sleep time is recomputed off the main thread; until this finishes, the card shows the
        // value read synchronously in initRecyManager.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final float hour = mSleepWatchHelper.getSleepTime(HealthDataActivity.this, new Date());
                // Bean and adapter updates must happen on the UI thread, hence the post.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Guards the get(1) calls, which need the sleep card at index 1.
                        if (1 < mRecycleHealthBeen.size()) {
                            mRecycleHealthBeen.get(1).setValue("" + BigDecimalUtil.getScaleOne(hour));
                            StringBuffer buffer = new StringBuffer();
                            // Whole percent against the target in hours, truncated: 7.2 h of 8 h
                            // gives 90%.
                            buffer.append(((int) (hour * 100 / getFloatSleepTarget()))).append("%").append(getString(R.string.goal));
                            mRecycleHealthBeen.get(1).setDesc(buffer.toString());
                            mHealthRecycleAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }).start();

    }

    private String getSleepTarget() {
        int time = SPUtils.getInt(SmartApplication.getContext(), "SLEEP_TARGET", 480);
        StringBuffer b = new StringBuffer();
        b.append(time / 60).append("h").append(time % 60).append("m");
        return b.toString();
    }

    private float getFloatSleepTarget() {
        int time = SPUtils.getInt(SmartApplication.getContext(), "SLEEP_TARGET", 480);
        // Converts minutes to hours; the default 480 becomes 8.0.
        return time / 60.0f;
    }

   @Override
    public void itemClick(View v, int position) {
        // Positions follow the card order built in initRecyManager; any other position shows the
        // not-developed toast.
        switch (position) {
            case 0://点击进入运动页面
                toActivity(StepAnalysisActivity.class);
                break;
            case 1://点击进入睡眠页面
                toActivityCheckSleep(SleepAnalysisActivity.class);
                break;
            default:
                noDevelopment();
                break;
        }
    }

    private void noDevelopment() {
        ToastManager.showNoDevelop(this);
    }

    @Override
    public void updateSteps(int step) {
        Log.e("DailySport", "  step == " + step);
        // Only the value changes, and the goal percentage stays as computed at start. This needs
        // initRecyManager to have run, since mSportBean is set there.
        mSportBean.setValue(step + "");
        mHealthRecycleAdapter.notifyDataSetChanged();
    }
}
