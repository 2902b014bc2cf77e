/*
 * Shows calories burned for a day, a week or a month. A day is drawn in a line chart and a week or
 * month in a bar chart, and only one of the two charts is visible at a time. The subtitle view
 * reports the chosen period to the three listener methods, which set up the axes and load data
 * through StepWatchHelper. The toolbar popup only switches the subtitle view between day, week and
 * month style. Each load then sums the data the chart now holds and writes the total and a summary
 * line below the chart.
 */
package pmpd.lenovo.ui.activity.analysis;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import pmpd.lenovo.presenter.SportConsumeContract;
import pmpd.lenovo.utils.AnaDateUtil;
import pmpd.lenovo.utils.SpannableHelper;

public class SportConsumeActivity extends BaseMvpActivity<SportConsumeContract.SportConsumePresenter> implements SportConsumeContract.SportConsumeView, DataSubtitleView.OnDateChangedListener {


    @BindView(R.id.act_consume_analysis_toolbar)
    SmartToolbar mActConsumeAnalysisToolbar;
    @BindView(R.id.subtitle_view)
    DataSubtitleView mSubtitleView;
    @BindView(R.id.smart_line_view)
    SmartLineView mSmartLineView;
    @BindView(R.id.smart_bar_view)
    SmartBarView mSmartBarView;
    @BindView(R.id.analysis_run_data_show_tv)
    TextView mAnalysisRunDataShowTv;
    @BindView(R.id.text_cal_tv)
    TextView mCalTv;
    @BindView(R.id.text_complete_tv)
    TextView mCompleteTv;
    private TimeTypePopupWindow mTimeTypePopupWindow;
    /**
     * Created with the activity and reused for every period.
     */
    private StepWatchHelper mStepWatchHelper = new StepWatchHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before binding, and binding must come before initToolbar
        // and initView, which use the bound views.
        setContentView(R.layout.activity_sport_sonsume);
        ButterKnife.bind(this);
        initToolbar();
        initView();
        initListener();
        // The screen opens on today's calories in the line chart.
        dealDateData(new Date());
    }

    @Override
    protected SportConsumeContract.SportConsumePresenter createPresenter() {
        return new SportConsumeContract.SportConsumePresenter();
    }

    private void initToolbar() {
        View backView = View.inflate(this, R.layout.back_layout, null);
        View rightView = View.inflate(this, R.layout.toolbar_right_layout, null);
        // Only the calendar icon is used, so the share icon is hidden.
        rightView.findViewById(R.id.toolbar_share_img).setVisibility(View.GONE);
        // Final so that the popup's listener can swap the icon when the period changes.
        final ImageView dateView = rightView.findViewById(R.id.toolbar_calendar_img);
        mActConsumeAnalysisToolbar.addBackView(backView);
        mActConsumeAnalysisToolbar.addRightView(rightView);
        mActConsumeAnalysisToolbar.setTittle("运动消耗");
        mTimeTypePopupWindow = new TimeTypePopupWindow(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each choice sets style 0, 1 or 2 on the subtitle view, closes the popup and
                // shows the matching icon. Clicks on any other id do nothing.
                switch (v.getId()) {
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
            public void onClick(View v) {
                mTimeTypePopupWindow.showPopupWindow(v);
            }
        });
    }

    private void initView() {
        mSmartLineView.getmXAxis().setmDescription(getResources().getString(R.string.time));
        mSmartBarView.getmXAxis().setmDescription(getResources().getString(R.string.time));
        mSmartLineView.getmLine().setmMode(2);
        mSmartLineView.getmLine().setHasCircle(true);
        mSmartLineView.getmLine().setHasShadow(true);
    }

    private void initListener() {
        mSubtitleView.setOnDateChangedListener(this);
    }

    @Override
    public void onDateChanged(int year, int month, int day) {
        // The day view uses the line chart, so the bar chart is hidden.
        mSmartLineView.setVisibility(View.VISIBLE);
        mSmartBarView.setVisibility(View.GONE);
        mSmartBarView.getmYAxis().setmLabelCount(4);
        // The year is shifted by 1900 before conversion, so 2024 is passed as 124. Month and day
        // are passed unchanged.
        dealDateData(AnaDateUtil.getDate(year - 1900, month, day));
    }

    @Override
    public void onWeekChanged(int year, int week) {
        mSmartBarView.setVisibility(View.VISIBLE);
        mSmartLineView.setVisibility(View.GONE);
        // The week's dates feed both the axis title and the data query.
        Date[] dates = AnaDateUtil.getDateFromYearAndWeekNumber(year, week);
        // Seven labels at x positions 0 to 6, one per day of the week.
        mSmartBarView.getmXAxis().setmLabelCount(7).setmAxisName(AnaDateUtil.getDateText(dates)).setmMinValue(0).setmMaxValue(6);
        mSmartBarView.getmYAxis().setmLabelCount(4).setmMinValue(0).setmMaxValue(3);
        dealWeekDate(dates);
    }

    @Override
    public void onMonthChanged(int year, int month) {
        mSmartBarView.setVisibility(View.VISIBLE);
        mSmartLineView.setVisibility(View.GONE);
        // The label count and the axis maximum both equal the month's day count, so a 30-day month
        // spans x positions 1 to 30. The axis title is cleared for months.
        mSmartBarView.getmXAxis().setmLabelCount(AnaDateUtil.getMonthDateCount(year, month));
        mSmartBarView.getmXAxis().setmMinValue(1).setmMaxValue(AnaDateUtil.getMonthDateCount(year, month)).setmAxisName(null).setNameCount(6);
        mSmartBarView.getmYAxis().setmLabelCount(4).setmMinValue(0).setmMaxValue(3);
        dealMonthDate(AnaDateUtil.getMonthDate(year, month));
    }

    private void dealDateData(Date date) {
        mSmartLineView.setLineData(getStepWatchHelper().getCalLineDataByCheckSum(date), true, 3);
        // The total is read back from the chart's own data and truncated to int, so a total below
        // 1 shows as no data.
        int sum = (int) getStepWatchHelper().getSumLineData(mSmartLineView.getmLine().getmLineData());
        showCal(sum, "");
    }


    private void dealWeekDate(Date[] dates) {
        mSmartBarView.setBarData(getStepWatchHelper().getCalBarDataByCheckSum(dates), true, 3);
        int sum = (int) getStepWatchHelper().getSumBarData(mSmartBarView.getBar().getmBarData());
        // Week and month pass a fixed summary string. The day view passes an empty one so that
        // showCal builds its own text.
        showCal(sum, getResources().getString(R.string.health_data_consume_week_total_cal));
    }

    private void dealMonthDate(Date[] monthDate) {
        mSmartBarView.setBarData(getStepWatchHelper().getCalBarDataByCheckSum(monthDate), true, 3);
        int sum = (int) getStepWatchHelper().getSumBarData(mSmartBarView.getBar().getmBarData());
        showCal(sum, getResources().getString(R.string.health_data_consume_month_total_cal));
    }

    private void showCal(int sum, String text) {
        // Zero covers both a period with no records and a total truncated to 0.
        if (sum == 0) {
            mCalTv.setText("--");
            mCompleteTv.setText(getResources().getString(R.string.health_data_no_data));
        } else {
            mCalTv.setText("" + sum);
            // Rewrites the value with the kCal unit appended, sized at 15 dp converted to pixels
            // for this screen.
            SpannableHelper.showSpannableTv(mCalTv, sum + getString(R.string.kCal), DisplayUtil.dip2px(this, 15), new String[]{getString(R.string.kCal)});
            // Empty text means the day view, where the template receives the total, for example
            // 320.
            if (TextUtils.isEmpty(text)) {
                String template = getResources().getString(R.string.health_data_consume_value);
                String showText = String.format(template, sum);
                mCompleteTv.setText(showText);
            } else {
                mCompleteTv.setText(text);
            }
        }
    }

    private StepWatchHelper getStepWatchHelper() {
        // Recreates the helper if the field has been cleared, so callers never get null.
        if (mStepWatchHelper == null) {
            mStepWatchHelper = new StepWatchHelper();
        }
        return mStepWatchHelper;
    }
}
