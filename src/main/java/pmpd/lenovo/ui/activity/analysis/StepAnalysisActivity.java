/*
 * Shows step statistics for a chosen day, week or month: a line chart for a day, a bar chart for a
 * week or month, plus total steps, goal completion, distance and calorie figures taken from the
 * profile height and weight. Date callbacks from the subtitle view drive the screen. Each one sets
 * up the chart axes, draws the local data through StepWatchHelper, then compares the start of the
 * chosen period with a per-user sync boundary kept in SPUtils. If the period starts before that
 * boundary, a loading dialog is shown and the presenter fetches server data. The presenter's
 * result callbacks store the records in DbManager, move the boundary back and close the dialog.
 */
package pmpd.lenovo.ui.activity.analysis;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.smart.smartble.file.ThreadPoolManager;
import com.smart.smartui.baseView.DataSubtitleView;
import com.smart.smartui.baseView.SmartToolbar;
import com.smart.smartui.baseView.TimeTypePopupWindow;
import com.smart.smartui.baseView.smartChart.chart.SmartBarView;
import com.smart.smartui.baseView.smartChart.chart.SmartLineView;
import com.smart.smartui.baseView.smartChart.chartValue.BarData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.bean.DbWatchBean;
import pmpd.lenovo.bean.db.WatchBeanLink;
import pmpd.lenovo.db.DbManager;
import pmpd.lenovo.http.bean.BaseResult;
import pmpd.lenovo.http.bean.CaloriesBean;
import pmpd.lenovo.manager.FontManager;
import pmpd.lenovo.plan.utils.DisplayUtil;
import pmpd.lenovo.presenter.StepAnalysisContract;
import pmpd.lenovo.ui.activity.center.profile.HeightActivity;
import pmpd.lenovo.utils.AnaDateUtil;
import pmpd.lenovo.utils.Constant;
import pmpd.lenovo.utils.NumberUtils;
import pmpd.lenovo.utils.SPUtils;
import pmpd.lenovo.utils.SpannableHelper;
import pmpd.lenovo.utils.Steps2CalorieDistanceHelper;
import pmpd.lenovo.utils.TimeLinkUtils;

/**
 * 步数详情页面
 */
public class StepAnalysisActivity extends BaseMvpActivity<StepAnalysisContract.StepAnalysisPresenter>
        implements StepAnalysisContract.StepAnalysisView,
        DataSubtitleView.OnDateChangedListener, SmartBarView.OnBarSelectListener {
    private static final String TAG = "StepAnalysisActivity";
    @BindView(R.id.act_step_analysis_toolbar)
    SmartToolbar mActStepAnalysisToolbar;
    @BindView(R.id.subtitle_view)
    DataSubtitleView mSubtitleView;
    @BindView(R.id.ll_have_height)
    LinearLayout llHaveHeight;
    @BindView(R.id.ll_have_weight)
    LinearLayout llHaveWeight;
    @BindView(R.id.text_steps_tv)
    TextView mTextStepsTv;
    @BindView(R.id.text_step_per_tv)
    TextView mTextStepPerTv;
    @BindView(R.id.text_complete_tv)
    TextView mTextCompleteTv;
    @BindView(R.id.analysis_step_data_show_tv)
    TextView mAnalysisStepDataShowTv;
    @BindView(R.id.analysis_step_percentage_tv)
    TextView mAnalysisStepPercentageTv;
    @BindView(R.id.analysis_run_data_show_tv)
    TextView mAnalysisRunDataShowTv;
    @BindView(R.id.analysis_run_percentage_tv)
    TextView mAnalysisRunPercentageTv;
    @BindView(R.id.analysis_bottom_left_view)
    CardView mAnalysisBottomLeftView;
    @BindView(R.id.analysis_bottom_right_view)
    CardView mAnalysisBottomRightView;
    @BindView(R.id.text_smart_line_view)
    SmartLineView mTextSmartLineView;
    @BindView(R.id.text_smart_bar_view)
    SmartBarView mTextSmartBarView;
    @BindView(R.id.text_step_per_layout)
    LinearLayout mTextStepPerLayout;
    @BindView(R.id.rl_no_height)
    RelativeLayout rlNoHeight;
    @BindView(R.id.rl_no_weight)
    RelativeLayout rlNoWeight;
    @BindView(R.id.tv_step_per_des)
    TextView tvStepPerDes;

    /**
     * Popup for picking day, week or month. Its click handler switches the subtitle view's date
     * style, which in turn fires onDateChanged, onWeekChanged or onMonthChanged.
     */
    private TimeTypePopupWindow mTimeTypePopupWindow;
    /**
     * Created lazily by getStepWatchHelper, so call that method rather than reading this field
     * directly.
     */
    private StepWatchHelper mStepWatchHelper;

    /**
     * Sync boundary read from SPUtils under the user id key. Data before this time has not yet
     * been fetched from the server.
     */
    private long mTime;
    /**
     * Used both as the SPUtils key for the sync boundary and as the user id written into every
     * stored DbWatchBean.
     */
    private String mUserId;
    /**
     * Non-cancelable loading dialog created in showDialog. It is shown by getSensorData and
     * dismissed by each presenter result callback.
     */
    private AlertDialog dialog;
    /**
     * Value that getDataSuccessful writes as the new sync boundary. getSensorData sets it to the
     * start of the requested range, so the boundary moves back to the earliest period the user has
     * opened.
     */
    private long mEndTime;

    @Override
    protected StepAnalysisContract.StepAnalysisPresenter createPresenter() {
        return new StepAnalysisContract.StepAnalysisPresenter();
    }

    /**
     * Views must be bound by ButterKnife before initView and dealDateData touch them. The first
     * chart is drawn from local data for today before any server fetch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step_analysis);
        ButterKnife.bind(this);
        initToolbar();
        initView();
        dealDateData(new Date());
        initListeners();
        // Uses the logged-in user id when it is present and non-zero. Otherwise it falls back to
        // the stored CUSTOMER_ID value, with "99" as the default.
        if (null != SmartApplication.loginBean && 0 != SmartApplication.loginBean.getUserId()) {
            mUserId = String.valueOf(SmartApplication.loginBean.getUserId());
        } else {
            mUserId = SPUtils.getString(SmartApplication.getContext(), "CUSTOMER_ID", "99");
        }
        showDialog();
    }

    /**
     * Only builds the dialog and keeps it in the field; it is not shown here. getSensorData shows
     * it later.
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogLayout = inflate(R.layout.dialog_loading_data);
        builder.setView(dialogLayout);
        dialog = builder.create();
        dialog.setCancelable(false);
        dialog.dismiss();
    }

    /**
     * Chooses between the "no height/weight" prompt layouts and the data layouts. This reads
     * SmartApplication.loginBean without a null check, unlike onCreate.
     */
    private void initView() {
        mAnalysisStepDataShowTv.setText("--");
        mAnalysisRunDataShowTv.setText("--");
        FontManager.changeFontsDM(mTextStepsTv);
        FontManager.changeFontsDM(mTextStepPerTv);
        FontManager.changeFontsDM(mAnalysisStepPercentageTv);
        FontManager.changeFontsDM(mAnalysisRunPercentageTv);
        mTextSmartLineView.getmXAxis().setmDescription(getResources().getString(R.string.time));
        mTextSmartBarView.getmXAxis().setmDescription(getResources().getString(R.string.dates));
        // The bar chart marks the daily step goal, defaulting to 10000 when none is saved.
        // showStep reads the same preference for the percentage.
        mTextSmartBarView.setTargetValue(SPUtils.getInt(SmartApplication.getContext(), "STEP_TARGET", 10000));
        if (TextUtils.isEmpty(SmartApplication.loginBean.getHeight())) {
            rlNoHeight.setVisibility(View.VISIBLE);
            llHaveHeight.setVisibility(View.GONE);
        } else {
            rlNoHeight.setVisibility(View.GONE);
            llHaveHeight.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(SmartApplication.loginBean.getWeight())) {
            rlNoWeight.setVisibility(View.VISIBLE);
            llHaveWeight.setVisibility(View.GONE);
        } else {
            rlNoWeight.setVisibility(View.GONE);
            llHaveWeight.setVisibility(View.VISIBLE);
        }
    }

    private void initListeners() {
        mSubtitleView.setOnDateChangedListener(this);
        mTextSmartBarView.setOnBarSelectListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Day view: loads that day's line data, sums the points actually set on the chart, and sets
     * isDate so distance is shown as a money equivalent. An empty text argument makes showStep
     * show the goal percentage.
     */
    private void dealDateData(Date date) {
        // The trailing arguments appear to be an animation flag and a duration, as passed to the
        // chart.
        mTextSmartLineView.setLineData(getStepWatchHelper().getLineDataByCheckSum(date), true, 600);
        int sum = (int) getStepWatchHelper().getSumLineData(mTextSmartLineView.getmLine().getmLineData());
        isDate = true;
        showStep(sum, "");
    }

    // 按周显示
    private void dealWeekDate(Date[] dates) {
        mTextSmartBarView.setBarData(getStepWatchHelper().getBarDateByCheckoutSum(dates), true, 30000);
        int sum = (int) getStepWatchHelper().getSumBarData(mTextSmartBarView.getBar().getmBarData());
        showPer(getStepWatchHelper().getPerStep(mTextSmartBarView.getBar().getmBarData()));
        isDate = false;
        showStep(sum, getResources().getString(R.string.health_data_total_week_steps));
    }

    /**
     * True for day view, false for week or month. showMileageAndCalories uses it to choose the
     * money or the marathon distance equivalent.
     */
    private boolean isDate = true;

    // 按月显示。
    private void dealMonthDate(Date[] dates) {
        mTextSmartBarView.setBarData(getStepWatchHelper().getBarDateByCheckoutSum(dates), true, 30000);
        int sum = (int) getStepWatchHelper().getSumBarData(mTextSmartBarView.getBar().getmBarData());
        showPer(getStepWatchHelper().getPerStep(mTextSmartBarView.getBar().getmBarData()));
        isDate = false;
        showStep(sum, getResources().getString(R.string.health_data_total_month_steps));
    }

    /**
     * A zero average hides the average description and blanks the value. showStep runs right after
     * this and rewrites mTextStepsTv when the total is non-zero.
     */
    private void showPer(int perStep) {
        if (perStep != 0) {
            mTextStepPerTv.setText(getStepWatchHelper().getPerStep(mTextSmartBarView.getBar().getmBarData()) + "");
            tvStepPerDes.setVisibility(View.VISIBLE);
        } else {
            mTextStepsTv.setText("--");
            mTextStepPerTv.setText("");
            tvStepPerDes.setVisibility(View.GONE);
        }
    }

    /**
     * Lazily creates a single helper that all chart data calls share.
     */
    private StepWatchHelper getStepWatchHelper() {
        if (mStepWatchHelper == null) {
            mStepWatchHelper = new StepWatchHelper();
        }
        return mStepWatchHelper;
    }

    /**
     * Adds the back and calendar views to the toolbar. The calendar icon opens the period popup,
     * and each popup choice also swaps the icon to match that period.
     */
    private void initToolbar() {
        View backView = View.inflate(this, R.layout.back_layout, null);
        View rightView = View.inflate(this, R.layout.toolbar_right_layout, null);
        mActStepAnalysisToolbar.addBackView(backView);
        mActStepAnalysisToolbar.addRightView(rightView);
        mActStepAnalysisToolbar.setTittle(getResources().getString(R.string.steps_title));
        final ImageView dataView = rightView.findViewById(R.id.toolbar_calendar_img);

        mTimeTypePopupWindow = new TimeTypePopupWindow(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.popu_time_day:
                        // Style 0, 1 and 2 select day, week and month; the subtitle view then
                        // fires the matching change callback.
                        mSubtitleView.setDateStyle(0);
                        mTimeTypePopupWindow.dismiss();
                        dataView.setImageResource(R.drawable.data_icon_day);
                        break;
                    case R.id.popu_time_week:
                        mSubtitleView.setDateStyle(1);
                        mTimeTypePopupWindow.dismiss();
                        dataView.setImageResource(R.drawable.data_icon_week);
                        break;
                    case R.id.popu_time_month:
                        mSubtitleView.setDateStyle(2);
                        mTimeTypePopupWindow.dismiss();
                        dataView.setImageResource(R.drawable.data_icon_month);
                        break;
                    default:
                        break;
                }
            }
        });
        dataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.toolbar_calendar_img:
                        mTimeTypePopupWindow.showPopupWindow(view);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Presenter callback. Zero shows "--"; otherwise the number is shown followed by the steps
     * unit, with the unit rendered at 15dp in a secondary color.
     */
    @Override
    public void updateSumSteps(int steps) {
        if (steps == 0) {
            mTextStepsTv.setText("--");
        } else {
            SpannableHelper.showSpannableTv(mTextStepsTv, steps + getString(R.string.steps),
                    DisplayUtil.dip2px(this, 15), getResources().getColor(R.color.color_font_level_2),
                    new String[]{getString(R.string.steps)});
        }
    }

    /**
     * Presenter callback that writes the given records to the local database on the calling
     * thread.
     */
    @Override
    public void showPackageData(List<DbWatchBean> watchBeen) {
        DbManager.getInstance(SmartApplication.getContext()).insertDbWatchBean(watchBeen);
    }

    /**
     * The description is picked by the language_code resource: only "en" shows the English text,
     * and every other locale shows the Chinese one. A null bean shows "--".
     */
    @Override
    public void showCalories(CaloriesBean bean) {
        if (bean != null) {
            if (!getResources().getString(R.string.language_code).equals("en")) {
                mAnalysisRunDataShowTv.setText(bean.getChineseDescription());
            } else {
                mAnalysisRunDataShowTv.setText(bean.getEnglishDescription());
            }
        } else {
            mAnalysisRunDataShowTv.setText("--");
        }
    }

    /**
     * Only a success code with data moves the sync boundary. A success code with an empty list
     * also moves it, so that range is not requested again. A failure code only closes the dialog,
     * so the same range is fetched again on the next date change.
     */
    @Override
    public void getDataSuccessful(BaseResult<List<WatchBeanLink>> baseResult) {
        if (Constant.CODE_SUCCESS == baseResult.getCode()) {
            final List<WatchBeanLink> lists = baseResult.getData();
            if (lists != null && lists.size() != 0) {
                final List<DbWatchBean> dbWatchBeanList = new ArrayList<DbWatchBean>();
                // Conversion and the database insert run on a pool thread. The dialog is then
                // closed back on the UI thread, because dialogs must not be touched from the pool
                // thread.
                ThreadPoolManager.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        for (WatchBeanLink watchBeanLink : lists) {
                            DbWatchBean dbWatchBean = new DbWatchBean();
                            dbWatchBean.setUserId(mUserId);
                            // Server times are in seconds and local records in milliseconds; for
                            // example, 1500000000 becomes 1500000000000.
                            dbWatchBean.setTime(watchBeanLink.getTime() * 1000L);
                            dbWatchBean.setDeviceSN(watchBeanLink.getSn());
                            dbWatchBean.setValue(watchBeanLink.getValue());
                            dbWatchBean.setStyle(watchBeanLink.getType());
                            dbWatchBeanList.add(dbWatchBean);
                        }
                        // The boundary is saved only after the insert, so it never claims a range
                        // whose records were not written.
                        DbManager.getInstance(SmartApplication.getContext()).insertDbWatchBean(dbWatchBeanList);
                        // 更新时间标签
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
                // Runs on the UI thread because this callback does, so the dialog can be closed
                // directly.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // 更新时间标签
                SPUtils.putLong(SmartApplication.getContext(), mUserId, mEndTime);
            }


        } else {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * On failure the boundary is kept, so the period stays eligible for another fetch.
     */
    @Override
    public void getDataFailure() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

    }


    /**
     * A zero sum resets every figure to "--" and shows the no-data message. Otherwise the total,
     * distance and calories are shown, plus either the goal percentage (when text is empty) or the
     * given period label.
     */
    private void showStep(int sum, String text) {
        if (sum == 0) {
            mTextStepsTv.setText("--");
            mTextCompleteTv.setText(getResources().getString(R.string.health_data_no_data));
            mAnalysisStepPercentageTv.setText("--");
            mAnalysisStepDataShowTv.setText("--");
            mAnalysisRunPercentageTv.setText("--");
            mAnalysisRunDataShowTv.setText("--");
        } else {
            // Read as a float so the division below is floating point before it is cut to an int.
            float value = SPUtils.getInt(this, "STEP_TARGET", 10000);
            SpannableHelper.showSpannableTv(mTextStepsTv, sum + getString(R.string.steps),
                    DisplayUtil.dip2px(this, 15), getResources().getColor(R.color.color_font_level_2),
                    new String[]{getString(R.string.steps)});
            showMileageAndCalories(sum);
            if (TextUtils.isEmpty(text)) {
                String template = getResources().getString(R.string.health_data_step_today_complete);
                // For example, 7500 steps with a 10000 goal gives 7500*100/10000 = 75. A sum above
                // the goal gives more than 100.
                int part = (int) (sum * 100 / value);
                String showText = String.format(template, part);
                mTextCompleteTv.setText(showText + "%");
            } else {
                mTextCompleteTv.setText(text);
            }
        }

    }

    /**
     * Height and weight are profile strings parsed with Float.parseFloat, which throws on
     * non-numeric text. Distance is in meters from the helper and is shown divided by 1000 as
     * kilometers.
     */
    private void showMileageAndCalories(int sum) {
        if (!TextUtils.isEmpty(SmartApplication.loginBean.getHeight())) {
            Float height = Float.parseFloat(SmartApplication.loginBean.getHeight());
            double sportsLength = Steps2CalorieDistanceHelper.getDistanceFromSteps(sum, height);
            SpannableHelper.showSpannableTv(mAnalysisStepPercentageTv,
                    NumberUtils.getFormat2Number(sportsLength / 1000) + getString(R.string.sports_km),
                    DisplayUtil.dip2px(this, 12), getResources().getColor(R.color.color_font_level_2),
                    new String[]{getString(R.string.sports_km)});
            // Day view shows distance as a money amount; week and month views show it in
            // marathons.
            if (isDate) {
                mAnalysisStepDataShowTv.setText(Steps2CalorieDistanceHelper.getDistanceFromMoney(sportsLength) + getResources().getString(R.string.rmb));
            } else {
                mAnalysisStepDataShowTv.setText(Steps2CalorieDistanceHelper.getDistanceFromMaratona(sportsLength) + getResources().getString(R.string.marathon));
            }
        } else {
            mAnalysisStepPercentageTv.setText("--");
            mAnalysisStepDataShowTv.setText("--");
        }
        if (!TextUtils.isEmpty(SmartApplication.loginBean.getWeight())) {
            Float weight = Float.parseFloat(SmartApplication.loginBean.getWeight());
            double sportsCalorie = Steps2CalorieDistanceHelper.getCalFromSteps(sum, weight);
            // The calorie value is sent to the presenter, whose answer comes back through
            // showCalories to fill mAnalysisRunDataShowTv.
            presenter.requestCalories(sportsCalorie);
            SpannableHelper.showSpannableTv(mAnalysisRunPercentageTv,
                    NumberUtils.getFormat2Number(sportsCalorie) + getString(R.string.sports_cal),
                    DisplayUtil.dip2px(this, 12), getResources().getColor(R.color.color_font_level_2),
                    new String[]{getString(R.string.sports_cal)});
        } else {
            mAnalysisRunPercentageTv.setText("--");
            mAnalysisRunDataShowTv.setText("--");
        }
    }

    @OnClick({2131362358, 2131363241, 2131363247})
    public void onClick(View view) {
        // A card opens its profile editor only while that value is missing. Once height or weight
        // is set, clicking the card does nothing.
        switch (view.getId()) {
            case R.id.analysis_bottom_left_view:
                if (TextUtils.isEmpty(SmartApplication.loginBean.getHeight())) {
                    toActivity(HeightActivity.class, "USERSET", 1);
                }
                break;
            case R.id.analysis_bottom_right_view:
                if (TextUtils.isEmpty(SmartApplication.loginBean.getWeight())) {
                    toActivity(WeightActivity.class, "USERSET", 1);
                }
                break;
        }
    }

    // 请求服务器数据到本地
    private void getSensorData(long startTime, long endTime) {
        // Closes any dialog still showing and shows it again. It then saves startTime as the
        // boundary to store on success and requests the range from the presenter in seconds.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();

        }
        dialog.show();
        // 链接 获取数据
        mEndTime = startTime;
        presenter.getSensorData(mUserId, startTime / 1000, endTime / 1000);
    }

    /**
     * Day mode: shows the line chart and hides the bar chart and the average row. The year is
     * passed minus 1900 to the date helpers.
     */
    @Override
    public void onDateChanged(int year, int month, int day) {
        mTextSmartLineView.setVisibility(View.VISIBLE);
        mTextSmartBarView.setVisibility(View.GONE);
        mTextStepPerLayout.setVisibility(View.GONE);
        mTextSmartBarView.getmYAxis().setmLabelCount(4);
        dealDateData(AnaDateUtil.getDate(year - 1900, month, day));
        // If no boundary is stored, today's midnight is used, so any earlier day triggers a fetch
        // from that day up to the boundary.
        mTime = SPUtils.getLong(SmartApplication.getContext(), mUserId, TimeLinkUtils.getCurrentZeroTime());
        long time = TimeLinkUtils.getDateZeroTime(year - 1900, month, day);
        Log.d("dbg", " Data  Time = " + mTime + " time = " + time);
        // Fetches only when the selected day starts before the boundary. Days inside the range
        // already synced use local data only.
        if (mTime > time) {
            getSensorData(time, mTime);
        }

    }

    /**
     * Week mode: seven X labels indexed 0 to 6, named from the week's dates. The fetch check uses
     * the midnight of the first date.
     */
    @Override
    public void onWeekChanged(int year, int week) {
        mTextSmartBarView.setVisibility(View.VISIBLE);
        mTextStepPerLayout.setVisibility(View.VISIBLE);
        mTextSmartLineView.setVisibility(View.GONE);
        Date[] dates = AnaDateUtil.getDateFromYearAndWeekNumber(year, week);
        mTextSmartBarView.getmXAxis().setmLabelCount(7).setmAxisName(AnaDateUtil.getDateText(dates))
                .setmMinValue(0).setmMaxValue(6);
        mTextSmartBarView.getmYAxis().setmLabelCount(4).setmMinValue(0)
                .setmMaxValue(30000);
        dealWeekDate(dates);
        // The boundary is read after drawing, so local data shows at once while any fetch runs.
        mTime = SPUtils.getLong(SmartApplication.getContext(), mUserId, TimeLinkUtils.getCurrentZeroTime());
        long time = TimeLinkUtils.getDateZeroTime(dates[0]);
        Log.d("dbg", " Week  Time = " + mTime + " time = " + time);
        if (mTime > time) {
            getSensorData(time, mTime);
        }
    }

    /**
     * Month mode: the X axis runs from 1 to the number of days in the month, with no axis name and
     * six name labels. The fetch check uses the first date of the month.
     */
    @Override
    public void onMonthChanged(int year, int month) {
        mTextSmartBarView.setVisibility(View.VISIBLE);
        mTextStepPerLayout.setVisibility(View.VISIBLE);
        mTextSmartLineView.setVisibility(View.GONE);
        mTextSmartBarView.getmXAxis().setmLabelCount(
                AnaDateUtil.getMonthDateCount(year, month));
        mTextSmartBarView.getmXAxis()
                .setmMinValue(1)
                .setmMaxValue(AnaDateUtil.getMonthDateCount(year, month))
                .setmAxisName(null)
                .setNameCount(6);
        mTextSmartBarView.getmYAxis().setmLabelCount(4)
                .setmMinValue(0)
                .setmMaxValue(30000);
        // The same dates array feeds both the bar data and the midnight used for the sync check.
        Date[] dates = AnaDateUtil.getMonthDate(year, month);
        dealMonthDate(dates);
        mTime = SPUtils.getLong(SmartApplication.getContext(), mUserId, TimeLinkUtils.getCurrentZeroTime());
        long time = TimeLinkUtils.getDateZeroTime(dates[0]);
        Log.d("dbg", " Month  Time = " + mTime + " time = " + time);
        if (mTime > time) {
            getSensorData(time, mTime);
        }
    }

    /**
     * Bar selection is registered in initListeners but has no effect.
     */
    @Override
    public void barSelect(BarData barData) {
    }


}
