/*
 * Shows a user's sleep for a chosen day, week or month. Date changes from the subtitle view arrive
 * in onDateChanged, onWeekChanged or onMonthChanged. Day mode asks the presenter for sleep
 * segments, which come back through refreshSleepData to fill the sleep view, the list and the
 * header. Week and month mode build bar data on a background thread through SleepWatchHelper and
 * post it to the chart, then notifyData summarises the bars. Each mode also compares a per-user
 * sync time from SPUtils with the period start and may fetch server data, which getDataSuccessful
 * stores in the database.
 */
package pmpd.lenovo.ui.activity.analysis;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smart.sleepdatacompent.SimpleDateUtils;
import com.smart.sleepdatacompent.bean.SleepBeanCompat;
import com.smart.sleepdatacompent.bean.SleepTreeBeanCompat;
import com.smart.smartble.file.ThreadPoolManager;
import com.smart.smartui.baseView.DataSubtitleView;
import com.smart.smartui.baseView.SmartToolbar;
import com.smart.smartui.baseView.TimeTypePopupWindow;
import com.smart.smartui.baseView.sleep.SmartSleepView;
import com.smart.smartui.baseView.smartChart.chart.SmartColorBarView;
import com.smart.smartui.baseView.smartChart.chartValue.BarData;
import com.smart.smartui.baseView.smartChart.chartValue.ColorBarData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.adapter.SleepAnalysisAdapter;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.bean.DbWatchBean;
import pmpd.lenovo.bean.SleepAnalysisBean;
import pmpd.lenovo.bean.db.WatchBeanLink;
import pmpd.lenovo.db.DbManager;
import pmpd.lenovo.http.bean.BaseResult;
import pmpd.lenovo.manager.FontManager;
import pmpd.lenovo.plan.utils.DisplayUtil;
import pmpd.lenovo.presenter.SleepAnalysisContract;
import pmpd.lenovo.utils.AnaDateUtil;
import pmpd.lenovo.utils.Constant;
import pmpd.lenovo.utils.DataCompatUtil;
import pmpd.lenovo.utils.SPUtils;
import pmpd.lenovo.utils.SpannableHelper;
import pmpd.lenovo.utils.TimeLinkUtils;

/**
 * 睡眠分析页面
 */

public class SleepAnalysisActivity extends BaseMvpActivity<SleepAnalysisContract.SleepAnalysisPresenter>
        implements SleepAnalysisContract.SleepAnalysisView, DataSubtitleView.OnDateChangedListener, SmartColorBarView.OnBarSelectListener {

    private static final String TAG = "SleepAnalysisActivity";
    @BindView(R.id.toolbar)
    SmartToolbar mActSleepAnalysisToolbar;
    @BindView(R.id.subtitle_view)
    DataSubtitleView mSleepSubtitleView;
    @BindView(R.id.tv_sleep_deep)
    TextView tvSleepDeep;
    @BindView(R.id.tv_sleep_weak)
    TextView tvSleepWeak;
    @BindView(R.id.tv_sleep_wake)
    TextView tvSleepWake;
    @BindView(R.id.tv_sleep_deep_description)
    TextView tvSleepDeepDescription;
    @BindView(R.id.tv_sleep_weak_description)
    TextView tvSleepWeakDescription;
    @BindView(R.id.tv_sleep_wake_description)
    TextView tvSleepWakeDescription;
    @BindView(R.id.text_steps_tv)
    TextView mTextStepsTv;
    @BindView(R.id.text_complete_tv)
    TextView mTextCompleteTv;
    @BindView(R.id.sleep_smart_list_view)
    ListView mSleepSmartListView;
    @BindView(R.id.sleep_smart_bar_view)
    SmartColorBarView mSleepSmartBarView;
    @BindView(R.id.sleep_smart_sleep_view)
    SmartSleepView mSleepSmartSleepView;
    @BindView(R.id.sleep_line_layout)
    LinearLayout mSleepLineLayout;
    private TimeTypePopupWindow mTimeTypePopupWindow;
    private SleepAnalysisAdapter mSleepAnalysisAdapter;//数据分析适配器
    /**
     * Rows behind the list adapter. notifyDateData and notifyData clear and refill this same list,
     * so the adapter keeps one reference and only needs notifyDataSetChanged.
     */
    private List<SleepAnalysisBean> mData = new ArrayList<>();
    /**
     * Sync point read from SPUtils under the key mUserId, with TimeLinkUtils.getCurrentZeroTime()
     * as the default; a fetch is made only when it is later than the selected period's start.
     */
    private long mTime;
    private AlertDialog dialog;//显示加载进度
    private String mUserId;//当前登录用户的用户ID
    private SleepWatchHelper mSleepWatchHelper;
    /**
     * Set by getSensorData to the start of the requested range and written back under mUserId once
     * a fetch succeeds, so it becomes the next sync point.
     */
    private long mEndTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleep_analysis);
        // Views must be bound before the init steps below, which all use the bound fields.
        ButterKnife.bind(this);
        // Creating the helper here, on the main thread, means the background thread in changeDate
        // gets this existing instance instead of creating its own.
        getSleepWatchHelper();
        initToolbar();
        initAdapter();
        initViews();
        initListeners();

        //确定用户ID，未登录时取本地保存的客户ID
        if (SmartApplication.loginBean != null && 0L != SmartApplication.loginBean.getUserId()) {
            mUserId = String.valueOf(SmartApplication.loginBean.getUserId());
        } else {
            // When no login with a non-zero ID exists, the saved CUSTOMER_ID is used, or "99" if
            // none is stored.
            mUserId = SPUtils.getString(SmartApplication.getContext(), "CUSTOMER_ID", "99");
        }
        // Only builds the loading dialog; getSensorData is what shows it.
        showDialog();
    }


    /**
     * The dialog is not cancelable, so the user cannot close it; every server response path
     * (getDataSuccessful, getDataFailure) must dismiss it. Calling dismiss right after create
     * leaves it hidden.
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogLayout = inflate(R.layout.dialog_loading_data);
        builder.setView(dialogLayout);
        dialog = builder.create();
        dialog.setCancelable(false);
        dialog.dismiss();
    }

    @Override
    protected SleepAnalysisContract.SleepAnalysisPresenter createPresenter() {
        return new SleepAnalysisContract.SleepAnalysisPresenter();
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // Initial rows in the fixed order deep, light, wake; both refresh paths rebuild the list
        // in this same order with the same icons.
        mData.add(new SleepAnalysisBean(getResources().getString(R.string.health_data_deep_sleep_time), "2h12m", R.drawable.icon_deepdot));
        mData.add(new SleepAnalysisBean(getResources().getString(R.string.health_data_light_sleep_time), "4h32m", R.drawable.icon_lightdot));
        mData.add(new SleepAnalysisBean(getResources().getString(R.string.health_data_sleep_wake_up_times), "5 times", R.drawable.icon_wakedot));
        mSleepAnalysisAdapter = new SleepAnalysisAdapter(mData);
        mSleepSmartListView.setAdapter(mSleepAnalysisAdapter);
    }


    /**
     * Hides the share and add icons, so only the calendar icon remains. It opens the period popup,
     * whose three entries map to date styles 0, 1 and 2. Each entry also closes the popup and
     * swaps the icon to match.
     */
    private void initToolbar() {
        View backView = View.inflate(this, R.layout.back_layout, null);
        View rightView = View.inflate(this, R.layout.toolbar_right_layout, null);
        rightView.findViewById(R.id.toolbar_share_img).setVisibility(View.GONE);
        rightView.findViewById(R.id.toolbar_add_img).setVisibility(View.GONE);
        ImageView dateView = (ImageView) rightView.findViewById(R.id.toolbar_calendar_img);
        mActSleepAnalysisToolbar.addBackView(backView);
        mActSleepAnalysisToolbar.addRightView(rightView);
        mActSleepAnalysisToolbar.setTittle(getResources().getString(R.string.sleep));
        mTimeTypePopupWindow = new TimeTypePopupWindow(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.popu_time_day:
                        mSleepSubtitleView.setDateStyle(0);
                        mTimeTypePopupWindow.dismiss();
                        dateView.setImageResource(R.drawable.data_icon_day);
                        break;
                    case R.id.popu_time_week:
                        mSleepSubtitleView.setDateStyle(1);
                        mTimeTypePopupWindow.dismiss();
                        dateView.setImageResource(R.drawable.data_icon_week);
                        break;
                    case R.id.popu_time_month:
                        mSleepSubtitleView.setDateStyle(2);
                        mTimeTypePopupWindow.dismiss();
                        dateView.setImageResource(R.drawable.data_icon_month);
                        break;
                }
            }
        });
        dateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.toolbar_calendar_img:
                        mTimeTypePopupWindow.showPopupWindow(v);
                        break;
                }
            }
        });
    }


    private void initViews() {
        // The default x-axis caption; onWeekChanged and onMonthChanged later replace it.
        mSleepSmartBarView.getmXAxis().setmDescription(getResources().getString(R.string.dates));
        FontManager.changeFontsDM(mTextStepsTv);
        FontManager.changeFontsDM(tvSleepWeak);
        FontManager.changeFontsDM(tvSleepDeep);
        FontManager.changeFontsDM(tvSleepWake);
    }


    private void initListeners() {
        // The activity itself handles period changes and bar taps.
        mSleepSubtitleView.setOnDateChangedListener(this);
        mSleepSmartBarView.setOnBarSelectListener(this);
    }

    /**
     * Day-mode result from the presenter. Each segment's start and end are logged, and the list is
     * converted for the sleep view. The list is then wrapped with time in SleepBeanCompat to get
     * deep and light totals; time is shown as the wake-up count.
     */
    @Override
    public void refreshSleepData(List<SleepTreeBeanCompat> sleepBeanCompats, int time) {
        for (int i = 0; i < sleepBeanCompats.size(); i++) {
            Log.w("SleepAnalysisActivity", "run---->"
                    + SimpleDateUtils.getYMDHMString(sleepBeanCompats.get(i).getmStartDate()) + "   " + SimpleDateUtils.getYMDHMString(sleepBeanCompats.get(i).getmEndDate()));
        }
        mSleepSmartSleepView.setViewData(DataCompatUtil.adapterSleepCompat(sleepBeanCompats));
        SleepBeanCompat sleepBeanCompat = new SleepBeanCompat(sleepBeanCompats, time);
        notifyDateData(sleepBeanCompat, time);
    }

    /**
     * Handles the server answer to getSensorData. A result code other than Constant.CODE_SUCCESS
     * only closes the dialog and leaves the sync time untouched, so the next date change asks
     * again.
     */
    @Override
    public void getDataSuccessful(BaseResult<List<WatchBeanLink>> lists) {
        if (Constant.CODE_SUCCESS == lists.getCode()) {
            List<WatchBeanLink> data = lists.getData();
            if (data != null && data.size() != 0) {
                final List<DbWatchBean> dbWatchBeanList = new ArrayList<>();
                for (WatchBeanLink watchBeanLink : data) {
                    DbWatchBean dbWatchBean = new DbWatchBean();
                    dbWatchBean.setUserId(mUserId);
                    // The request sent seconds (getSensorData divides by 1000), so stored times
                    // are scaled back to milliseconds; 1500000000 becomes 1500000000000.
                    dbWatchBean.setTime(watchBeanLink.getTime() * 1000L);
                    dbWatchBean.setDeviceSN(watchBeanLink.getSn());
                    dbWatchBean.setValue(watchBeanLink.getValue());
                    dbWatchBean.setStyle(watchBeanLink.getType());
                    dbWatchBeanList.add(dbWatchBean);
                }
                //后台入库并记录同步时间
                ThreadPoolManager.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        DbManager.getInstance(SmartApplication.getContext()).insertDbWatchBean(dbWatchBeanList);
                        SPUtils.putLong(SmartApplication.getContext(), mUserId, mEndTime);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            }
                        });
                    }
                });
            } else {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // An empty answer still advances the sync point, so the same empty range is not
                // requested again.
                SPUtils.putLong(SmartApplication.getContext(), mUserId, mEndTime);
            }
        } else {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void getDataFailure() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The compat bean's totals are treated as hours and turned into minutes, then split into h and
     * m. For example, a deep total of 2.5 becomes 150 minutes and is shown as "2h30m".
     */
    private void notifyDateData(SleepBeanCompat sleepBeanCompat, int time) {
        float deepTime = sleepBeanCompat.getmDeepSleep() * 60;
        float sleepTime = sleepBeanCompat.getmSleep() * 60;
        mData.clear();
        mData.add(new SleepAnalysisBean(getResources().getString(R.string.health_data_deep_sleep_time), (int) (deepTime) / 60 + "h" + (int) (deepTime) % 60 + "m", R.drawable.icon_deepdot));
        mData.add(new SleepAnalysisBean(getResources().getString(R.string.health_data_light_sleep_time), (int) (sleepTime) / 60 + "h" + (int) (sleepTime) % 60 + "m", R.drawable.icon_lightdot));
        mData.add(new SleepAnalysisBean(getResources().getString(R.string.health_data_sleep_wake_up_times), time + "times", R.drawable.icon_wakedot));
        mSleepAnalysisAdapter.notifyDataSetChanged();

        //设置顶部的视图
        String template = getResources().getString(R.string.health_data_step_today_complete);
        // Percent of the SLEEP_TARGET goal in minutes, 480 by default. Deep 150 plus light 270
        // gives 420 minutes, and 420*100/480 = 87.5, which int truncates to 87.
        int compress = (int) (((deepTime + sleepTime) * 100 / (float) (SPUtils.getInt(SmartApplication.getContext(), "SLEEP_TARGET", 8 * 60))));
        String showText = String.format(template, compress) + "%";

        // The total is passed in hours; 420 minutes gives 7.0, which showPerText renders as
        // "7h0m".
        showPerText((sleepTime + deepTime) / 60, showText);
        setSleepAnalysis((int) deepTime / 60 + "h" + (int) deepTime % 60 + "m", (int) sleepTime / 60 + "h" + (int) sleepTime % 60 + "m", time + "times");
    }


    /**
     * Needs the dialog built by showDialog in onCreate. Dismissing first ensures only one dialog
     * is ever showing. Both bounds are sent to the presenter in seconds.
     */
    private void getSensorData(long startTime, long endTime) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.show();
        mEndTime = startTime;
        presenter.getSensorData(mUserId, startTime / 1000, endTime / 1000);
    }

    @Override
    public void onDateChanged(int year, int month, int day) {
        mSleepLineLayout.setVisibility(View.GONE);
        mSleepSmartSleepView.setVisibility(View.VISIBLE);
        mSleepSmartBarView.setVisibility(View.GONE);
        Date date = new Date();
        // The deprecated Date setters take years since 1900 and a zero-based month, so the 1-based
        // month from the subtitle view is shifted down by one.
        date.setYear(year - 1900);
        date.setMonth(month - 1);
        date.setDate(day);
        presenter.requestSleep(date);
        dealDate(date);
        // The header starts at "no data" until refreshSleepData fills it for this day.
        showPerText(0, getResources().getString(R.string.health_data_no_data));
        setSleepDescription(true);
        mTime = SPUtils.getLong(SmartApplication.getContext(), mUserId, TimeLinkUtils.getCurrentZeroTime());
        long time = TimeLinkUtils.getDateZeroTime(year - 1900, month, day);
        Log.d("wsy", " Data  Time = " + mTime + " time = " + time);
        // Fetches only when the stored sync point lies after the day's start. If the sync point
        // equals the selected day's start, nothing is requested.
        if (mTime > time) {
            getSensorData(time, mTime);
        }
    }

    private void dealDate(Date date) {
        presenter.requestSleep(date);
    }

    @Override
    public void onWeekChanged(int year, int week) {
        mSleepLineLayout.setVisibility(View.VISIBLE);
        mSleepSmartSleepView.setVisibility(View.GONE);
        mSleepSmartBarView.setVisibility(View.VISIBLE);
        Date[] dates = AnaDateUtil.getDateFromYearAndWeekNumber(year, week);
        // The week chart has 7 slots indexed 0 to 6, and its x-axis name is built from the week's
        // dates. The y-axis runs from 0 to 12 with a target line at 8.
        mSleepSmartBarView.getmXAxis().setmLabelCount(7).setmAxisName(AnaDateUtil.getDateText(dates)).setmMinValue(0).setmMaxValue(6)
                .setmDescription(getString(R.string.date));
        mSleepSmartBarView.getmYAxis().setmLabelCount(4).setmMinValue(0).setmMaxValue(12);
        mSleepSmartBarView.setTargetValue(8);
        dealWeekDate(dates);
        mTime = SPUtils.getLong(SmartApplication.getContext(), mUserId, TimeLinkUtils.getCurrentZeroTime());
        // dates[0] is the period start used for the sync check.
        long time = TimeLinkUtils.getDateZeroTime(dates[0]);
        Log.d("wsy", " Week  Time = " + mTime + " time = " + time);
        if (mTime > time) {
            getSensorData(time, mTime);
        }
    }

    @Override
    public void onMonthChanged(int year, int month) {
        mSleepLineLayout.setVisibility(View.VISIBLE);
        mSleepSmartSleepView.setVisibility(View.GONE);
        mSleepSmartBarView.setVisibility(View.VISIBLE);
        // The month chart has one label per day, with x running from 1 to the month's day count;
        // setAxisName(null) clears the week-style date name.
        mSleepSmartBarView.getmXAxis().setmLabelCount(AnaDateUtil.getMonthDateCount(year, month));
        mSleepSmartBarView.getmXAxis().setmMinValue(1).setmDescription(getString(R.string.date)).setmMaxValue(AnaDateUtil.getMonthDateCount(year, month)).setmAxisName(null).setNameCount(6);
        mSleepSmartBarView.getmYAxis().setmLabelCount(4).setmMinValue(0).setmMaxValue(12);
        mSleepSmartBarView.setTargetValue(8);
        Date[] dates = AnaDateUtil.getMonthDate(year, month);
        dealMonthDate(dates);
        mTime = SPUtils.getLong(SmartApplication.getContext(), mUserId, TimeLinkUtils.getCurrentZeroTime());
        long time = TimeLinkUtils.getDateZeroTime(dates[0]);
        Log.d("wsy", " Month  Time = " + mTime + " time = " + time);
        if (mTime > time) {
            getSensorData(time, mTime);
        }
    }

    /**
     * Week and month share this flow. The header and labels are first reset to the daily-average
     * wording, and then the bars are loaded asynchronously.
     */
    private void dealWeekDate(Date[] weekDate) {
        showPerText(0, getResources().getString(R.string.health_data_daily_sleep));
        changeDate(weekDate);
        setSleepDescription(false);
    }

    private void dealMonthDate(Date[] monthDate) {
        showPerText(0, getResources().getString(R.string.health_data_daily_sleep));
        changeDate(monthDate);
        setSleepDescription(false);
    }

    /**
     * getBarDatas runs on a new thread to keep its work off the UI thread. The result is posted to
     * mHandler, so setBarData and notifyData run on the main thread. notifyData reads the bars
     * back from the chart, so it must run after setBarData.
     */
    private void changeDate(final Date[] dates) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<ColorBarData> barDatas = getSleepWatchHelper().getBarDatas(SmartApplication.getContext(), dates);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mSleepSmartBarView.setBarData(barDatas, true);
                        notifyData();
                    }
                });
            }
        }).start();
    }

    /**
     * Created while the activity is constructed on the main thread, so it posts to the main
     * looper.
     */
    private Handler mHandler = new Handler();

    private void notifyData() {
        // result[0] is the light-sleep value and result[1] the deep-sleep value, both in hours,
        // taken from the bars now held by the chart.
        float[] result = getSleepWatchHelper().getPer(mSleepSmartBarView.getColorBar().getColorBarDatas());
        mData.clear();
        mData.add(new SleepAnalysisBean(getResources().getString(R.string.health_data_deep_sleep_daily), getTimeTest(result[1]), R.drawable.icon_deepdot));
        mData.add(new SleepAnalysisBean(getResources().getString(R.string.health_data_light_sleep_daily), getTimeTest(result[0]), R.drawable.icon_lightdot));
        // The count from getOverTarget with target 8 is shown as "--" when it is zero.
        int times = getSleepWatchHelper().getOverTarget(8, mSleepSmartBarView.getColorBar().getColorBarDatas());
        mData.add(new SleepAnalysisBean(getResources().getString(R.string.finish_goal), (times == 0 ? "--" : times) + " times", R.drawable.icon_wakedot));
        mSleepAnalysisAdapter.notifyDataSetChanged();
        //更新顶部视图
        setSleepAnalysis(getTimeTest(result[1]), getTimeTest(result[0]), (times == 0 ? "--" : times) + " times");
        // The header shows light plus deep in hours; a sum of 0 switches showPerText to its
        // no-data display.
        showPerText(result[0] + result[1], getResources().getString(R.string.health_data_daily_sleep));
    }

    /**
     * Writes the three summary values through SpannableHelper at 12dp in the level-2 colour; the
     * trailing strings are the unit markers it is given for each text.
     */
    private void setSleepAnalysis(String deep, String weak, String wake) {
        SpannableHelper.showSpannableTv(tvSleepWeak, weak, DisplayUtil.dip2px(this, 12), getResources().getColor(R.color.color_font_level_2), "h", "m");
        SpannableHelper.showSpannableTv(tvSleepDeep, deep, DisplayUtil.dip2px(this, 12), getResources().getColor(R.color.color_font_level_2), "h", "m");
        SpannableHelper.showSpannableTv(tvSleepWake, wake, DisplayUtil.dip2px(this, 12), getResources().getColor(R.color.color_font_level_2), "times");
    }

    /**
     * true selects the day wording (totals and wake-up count); false selects the week and month
     * wording (daily averages and goal reached).
     */
    private void setSleepDescription(boolean isData) {
        if (isData) {
            tvSleepDeepDescription.setText(getResources().getString(R.string.health_data_deep_sleep_time));
            tvSleepWeakDescription.setText(getResources().getString(R.string.health_data_light_sleep_time));
            tvSleepWakeDescription.setText(getResources().getString(R.string.health_data_sleep_wake_up_times));
        } else {
            tvSleepDeepDescription.setText(getResources().getString(R.string.health_data_deep_sleep_daily));
            tvSleepWeakDescription.setText(getResources().getString(R.string.health_data_light_sleep_daily));
            tvSleepWakeDescription.setText(getResources().getString(R.string.reach_the_goal));
        }
    }

    /**
     * 展示字符时间
     */
    private String getTimeTest(float hour) {
        // Truncates both parts: 7.75 gives hor 7 and min (int)(60*0.75) = 45, so "7h45m". A value
        // under one minute, such as 0.01, gives 0h0m and falls back to "--h--m".
        int hor = (int) hour;
        int min = (int) (60 * (hour - hor));
        StringBuffer buffer = new StringBuffer();
        return hor * 60 + min != 0 ? buffer.append(hor).append("h").append(min).append("m").toString() : buffer.append("--").append("h").append("--").append("m").toString();
    }

    /**
     * 显示顶部睡眠时长
     */
    private void showPerText(float per, String string) {
        // Only an exact 0 takes the no-data branch, and that branch ignores string. Otherwise the
        // hours are formatted by getTimeTest at 15dp.
        if (0 == per) {
            mTextStepsTv.setText("--");
            mTextCompleteTv.setText(getResources().getString(R.string.health_data_no_data));
        } else {
            SpannableHelper.showSpannableTv(mTextStepsTv, getTimeTest(per), DisplayUtil.dip2px(this, 15), getResources().getColor(R.color.color_font_level_2), "h", "m");
            mTextCompleteTv.setText(string);
        }
    }


    @Override
    public void barSelect(BarData value) {
    }

    private SleepWatchHelper getSleepWatchHelper() {
        // Lazy creation; onCreate triggers it first, so later calls reuse that instance.
        if (null == mSleepWatchHelper) {
            mSleepWatchHelper = new SleepWatchHelper();
        }
        return mSleepWatchHelper;
    }

}
