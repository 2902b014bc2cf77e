/*
 * Shows the user's sport distance for a chosen day, week or month. The toolbar's calendar icon
 * opens a popup that switches the DataSubtitleView between date styles 0, 1 and 2. The subtitle
 * view then calls back onDateChanged, onWeekChanged or onMonthChanged on this activity. Each
 * callback shows either the line chart (day) or the bar chart (week, month), sets its axes and
 * passes the dates to a deal method. That method loads data from a lazily created StepWatchHelper
 * into the chart, re-sums what the chart holds and passes the total to showDistance. onCreate
 * draws today's data before any callback arrives.
 */
package pmpd.lenovo.ui.activity.analysis;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smart.smartui.baseView.DataSubtitleView;
import com.smart.smartui.baseView.SmartToolbar;
import com.smart.smartui.baseView.TimeTypePopupWindow;
import com.smart.smartui.baseView.smartChart.chart.SmartBarView;
import com.smart.smartui.baseView.smartChart.chart.SmartLineView;

import java.util.Date;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.plan.utils.DisplayUtil;
import pmpd.lenovo.presenter.SportDistanceContract;
import pmpd.lenovo.utils.AnaDateUtil;
import pmpd.lenovo.utils.BigDecimalUtil;
import pmpd.lenovo.utils.SpannableHelper;

/**
 * Description : 距离
 */
public class SportDistanceActivity extends BaseMvpActivity<SportDistanceContract.SportDistancePresenter> implements SportDistanceContract.SportDistanceView, DataSubtitleView.OnDateChangedListener {

    @BindView(R.id.toolbar)
    SmartToolbar mToolbar;
    @BindView(R.id.subtitle_view)
    DataSubtitleView mSubtitleView;
    @BindView(R.id.text_distance_tv)
    TextView mTextDistanceTv;
    @BindView(R.id.text_complete_tv)
    TextView mTextCompleteTv;
    @BindView(R.id.text_distance_per_tv)
    TextView mTextDistancePerTv;
    @BindView(R.id.text_distance_per_layout)
    LinearLayout mTextDistancePerLayout;
    @BindView(R.id.smart_line_view)
    SmartLineView mSmartLineView;
    @BindView(R.id.smart_bar_view)
    SmartBarView mSmartBarView;

    /**
     * Created in initToolbar and dismissed by its own click handler once a date style is picked.
     */
    private TimeTypePopupWindow mTimeTypePopupWindow;//时间工具

    /**
     * Stays null until getStepWatchHelper first runs, so read it only through that method.
     */
    private StepWatchHelper mStepWatchHelper;//stepwatch统计工具

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport_distance);
        ButterKnife.bind(this);

        // Order matters: views must be bound before initToolbar and initView touch them, and
        // dealDateData runs last so today's line chart already has the styling from initView.
        initToolbar();
        initView();
        initListener();
        dealDateData(new Date());
    }

    @Override
    protected SportDistanceContract.SportDistancePresenter createPresenter() {
        return new SportDistanceContract.SportDistancePresenter();
    }

    private void initToolbar() {
        mSubtitleView.setOnDateChangedListener(this);
        View backView = View.inflate(this, R.layout.back_layout, null);
        View rightView = View.inflate(this, R.layout.toolbar_right_layout, null);
        rightView.findViewById(R.id.toolbar_share_img).setVisibility(View.GONE);
        rightView.findViewById(R.id.toolbar_add_img).setVisibility(View.GONE);
        // Kept as a local that both listeners below capture, so the popup can swap this icon to
        // match the chosen range.
        ImageView dateView = (ImageView) rightView.findViewById(R.id.toolbar_calendar_img);
        mToolbar.addBackView(backView);
        mToolbar.addRightView(rightView);
        mToolbar.setTittle("运动里程");
        mTimeTypePopupWindow = new TimeTypePopupWindow(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each case maps a popup item to a DataSubtitleView date style: 0 for day, 1 for
                // week, 2 for month; any other id leaves the popup open and the style unchanged.
                switch (view.getId()) {
                    case R.id.popu_time_day:
                        mSubtitleView.setDateStyle(0);
                        mTimeTypePopupWindow.dismiss();
                        dateView.setImageResource(R.drawable.data_icon_day);
                        break;
                    case R.id.popu_time_week:
                        mSubtitleView.setDateStyle(1);
                        mTimeTypePopupWindow.dismiss();
                        dateView.setImageResource(R.drawable.data_icon_week);

                        break;
                    case R.id.popu_time_month:
                        mSubtitleView.setDateStyle(2);
                        mTimeTypePopupWindow.dismiss();
                        dateView.setImageResource(R.drawable.data_icon_month);
                        break;
                }
            }
        });
        dateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTimeTypePopupWindow.showPopupWindow(view);
            }
        });
    }

    private void initView() {
        mSmartLineView.getmXAxis().setmDescription(getResources().getString(R.string.time));
        mSmartBarView.getmXAxis().setmDescription(getResources().getString(R.string.time));
        // Only the line chart, used for the day view, gets mode 2, circles and shading; the bar
        // chart keeps its defaults.
        mSmartLineView.getmLine().setmMode(2);
        mSmartLineView.getmLine().setHasCircle(true);
        mSmartLineView.getmLine().setHasShadow(true);
    }

    private void initListener() {
        mSubtitleView.setOnDateChangedListener(this);
    }

    /**
     * 日
     *
     * @param year
     * @param month
     * @param day
     */
    @Override
    public void onDateChanged(int year, int month, int day) {
        // The day view uses the line chart alone, so the bar chart is hidden and the two never
        // show at once.
        mSmartLineView.setVisibility(View.VISIBLE);
        mSmartBarView.setVisibility(View.GONE);
        mSmartBarView.getmYAxis().setmLabelCount(4);
        // The year is passed to AnaDateUtil.getDate minus 1900, so a callback with year 2024
        // passes 124.
        dealDateData(AnaDateUtil.getDate(year - 1900, month, day));
    }

    /**
     * 周
     *
     * @param year
     * @param week
     */
    @Override
    public void onWeekChanged(int year, int week) {
        mSmartBarView.setVisibility(View.VISIBLE);
        mSmartLineView.setVisibility(View.GONE);

        // dates holds the days of the given week and feeds both the x-axis name text and the data
        // lookup.
        Date[] dates = AnaDateUtil.getDateFromYearAndWeekNumber(year, week);
        // Seven labels over 0 to 6 give one slot per weekday; the y axis starts with four labels
        // over 0 to 3.
        mSmartBarView.getmXAxis().setmLabelCount(7).setmAxisName(AnaDateUtil.getDateText(dates)).
                setmMinValue(0).setmMaxValue(6);
        mSmartBarView.getmYAxis().setmLabelCount(4).setmMinValue(0).setmMaxValue(3);
        dealWeekDate(dates);
    }

    /**
     * 月
     *
     * @param year
     * @param month
     */
    @Override
    public void onMonthChanged(int year, int month) {
        mSmartBarView.setVisibility(View.VISIBLE);
        mSmartLineView.setVisibility(View.GONE);
        // The x axis runs from day 1 to the month's day count, so a 30-day month gets 30 labels
        // from 1 to 30, with a name count of 6.
        mSmartBarView.getmXAxis().setmLabelCount(AnaDateUtil.getMonthDateCount(year, month));
        mSmartBarView.getmXAxis().setmMinValue(1).setmMaxValue(AnaDateUtil.getMonthDateCount(year, month)).
                setmAxisName(null).setNameCount(6);
        mSmartBarView.getmYAxis().setmLabelCount(4).setmMinValue(0).setmMaxValue(3);
        dealMonthDate(AnaDateUtil.getMonthDate(year, month));
    }

    /**
     * 天获取distance数据
     */
    private void dealDateData(Date date) {
        // Data goes into the chart first, because the total below is read back from the chart's
        // own line data.
        mSmartLineView.setLineData(getStepWatchHelper().getDistanceLineDataByCheckSum(date), true, 3);
        //总数从数据重新计算
        float sum = getStepWatchHelper().getSumLineData(mSmartLineView.getmLine().getmLineData());
        // The empty label makes showDistance fall back to the formatted distance template.
        showDistance(BigDecimalUtil.getScaleOne(sum), "");
    }

    /**
     * 周 distance
     *
     * @param dates
     */
    private void dealWeekDate(Date[] dates) {
        mSmartBarView.setBarData(getStepWatchHelper().getDistanceLineDataByCheckSum(dates), true, 3);
        //总数从数据重新计算
        float sum = getStepWatchHelper().getSumBarData(mSmartBarView.getBar().getmBarData());
        // A non-empty label is passed here, so showDistance shows the week total text instead of
        // formatting the value.
        showDistance(BigDecimalUtil.getScaleOne(sum), getResources().getString(R.string.health_data_distance_week_total));
    }

    /**
     * 月 distance
     *
     * @param monthDate
     */
    private void dealMonthDate(Date[] monthDate) {
        mSmartBarView.setBarData(getStepWatchHelper().getDistanceLineDataByCheckSum(monthDate), true, 3);
        //总数从数据重新计算
        float sum = getStepWatchHelper().getSumBarData(mSmartBarView.getBar().getmBarData());
        showDistance(BigDecimalUtil.getScaleOne(sum), getResources().getString(R.string.health_data_distance_month_total));
    }

    /**
     * 显示公里数
     *
     * @param distance
     */
    private void showDistance(float distance, String text) {
        // Zero or negative totals count as no data: the value shows as dashes and the lower line
        // shows the no-data message.
        if (0 >= distance) {
            mTextDistanceTv.setText("--");
            mTextCompleteTv.setText(getResources().getString(R.string.health_data_no_data));
        } else {
            mTextDistanceTv.setText(distance + "");
            // The number and the km unit are joined into one string, and the unit text with 15 dp
            // converted to pixels goes to SpannableHelper.
            SpannableHelper.showSpannableTv(mTextDistanceTv, distance + getString(R.string.km),
                    DisplayUtil.dip2px(this, 15), new String[]{getString(R.string.km)});
            if (TextUtils.isEmpty(text)) {
                String template = getResources().getString(R.string.health_data_distance_value);
                // For example, a distance of 3.5 is formatted into the template, and trim then
                // drops any leading or trailing spaces the template leaves.
                String showText = String.format(template, distance);
                showText = showText.trim();//去除开始和结束多余的空格
                mTextCompleteTv.setText(showText);
            } else {
                mTextCompleteTv.setText(text);
            }

        }
    }

    private StepWatchHelper getStepWatchHelper() {
        // Created on first use, which is the dealDateData call at the end of onCreate, and reused
        // by every later day, week or month query.
        if (mStepWatchHelper == null) {
            mStepWatchHelper = new StepWatchHelper();
        }
        return mStepWatchHelper;
    }
}
