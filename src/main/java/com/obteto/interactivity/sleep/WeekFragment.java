/*
 * Shows one week of sleep data as a duration chart plus bedtime and wake-time curves, with a
 * calendar that picks the week. onBindingView builds the weekday labels, binds a shared display
 * model, sets up the calendar and charts, and registers a data callback before requesting the
 * current week. Each reply fills an options object with the charts, the week's first day and the
 * sleep goal. The view model then renders from that object. A loading indicator is shown when a
 * week is picked and hidden when the view model signals loadEnd.
 */
package com.obteto.interactivity.sleep;

import android.databinding.Observable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;

import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.basicres.util.DrawChartUtils;
import com.obteto.basicres.util.MyDateUtils;
import com.obteto.basicres.view.PmpdCalendarView;
import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.sleep.databinding.FragmentWeekBinding;
import com.obteto.interactivity.sleep.model.DayChildDataModel;
import com.obteto.interactivity.sleep.model.WeekSleepDataModel;
import com.obteto.interactivity.sleep.utils.MyDateUnit;
import com.obteto.interactivity.sleep.utils.ViewModelOpitionsWeekAndMonth;
import com.obteto.interactivity.sleep.viewModel.WeekViewModel;

import java.util.Date;
import java.util.List;

/**
 * 睡眠周页
 */

public class WeekFragment extends BaseFragment<FragmentWeekBinding, WeekViewModel> {

    /**
     * First date of the week on display. It is set before each request so the data callback can
     * pass it into the options.
     */
    private Date currentItemFirstDay;
    private String[] weeks;
    /**
     * Read once when the fragment is constructed and divided by 60 as a float, so a stored 480
     * becomes 8.0.
     */
    private float sleepGoal = BusinessHelper.getInstance().getLoginBusinessComponentService().getUserSleepGoal() / 60.0F;
    /**
     * One model is shared by the four bound sections, so a single update to it refreshes all of
     * them.
     */
    private DayChildDataModel dayChildDataModel;

    public static WeekFragment getInstance() {
        return new WeekFragment();
    }

    @Override
    protected WeekViewModel initViewModel() {
        WeekViewModel mViewModel = new WeekViewModel(getContext());
        // Calls mBinding before returning, so it needs the binding to be inflated by the time
        // initViewModel runs.
        mBinding.setModel(mViewModel);
        return mViewModel;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_week;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Re-applies display mode 1, the same mode set in initPmpdCalenderView, each time the
            // page is shown again.
            mBinding.pmpdCalenderView.toggleDisplayMode(1);
        }
    }

    @Override
    protected void onBindingView() {
        // The seven labels run Monday to Sunday and serve as the x-axis labels for all three
        // charts.
        weeks = new String[]{getResources().getString(R.string.monday),
                getResources().getString(R.string.tuesday),
                getResources().getString(R.string.wednesday),
                getResources().getString(R.string.thursday),
                getResources().getString(R.string.friday),
                getResources().getString(R.string.saturday),
                getResources().getString(R.string.sunday)};
        initModel();
        initPmpdCalenderView();
        initObservable();
        // initSleepChart registers the data callback and sets the current week's first day, so
        // both exist before reqData fires the first request.
        initSleepChart();
        reqData();
    }

    private void reqData() {
        //请求本周数据
        mViewModel.reqSleepDayData(MyDateUnit.getEffectiveDate(MyDateUtils.getThisWeek()), 0);
    }

    private void initObservable() {
        mViewModel.loadEnd.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (mViewModel.loadEnd.get()) {
                    dayChildDataModel.loadingAnimationVisibility.set(View.GONE);
                    // Reset to false so the next load can change it to true again and fire this
                    // callback once more.
                    mViewModel.loadEnd.set(false);
                }
            }
        });
    }

    private void initModel() {
        dayChildDataModel = new DayChildDataModel(getContext());
        mBinding.sleepWeekEverydaysleeptime.setData(dayChildDataModel);
        mBinding.sleepTimeItem.setData(dayChildDataModel);
        mBinding.sleepSleeptimeView.setData(dayChildDataModel);
        mBinding.sleepWaketimeView.setData(dayChildDataModel);
        dayChildDataModel.someDayIsMuch.set(getResources().getString(R.string.sleep_theweektotalsleeptime));
    }

    /**
     * 初始化日历
     */
    private void initPmpdCalenderView() {
        mBinding.pmpdCalenderView.toggleDisplayMode(1);

        mBinding.pmpdCalenderView.setOnPmpdCalendarClickListener(new PmpdCalendarView.OnPmpdCalendarClickListener() {
            @Override
            public void onPmpdCalendarClick(Date[] dates, int index) {
                //日历切换时同步请求所选周数据
                dayChildDataModel.loadingAnimationVisibility.set(View.VISIBLE);
                // Saved before the request so the reply is drawn with the selected week's first
                // day.
                currentItemFirstDay = dates[0];
                mViewModel.reqSleepDayData(MyDateUnit.getEffectiveDate(dates), 0);
            }
        });
    }

    /*
     * 睡眠周的图表view
     */
    private void initSleepChart() {

        //睡眠时长
        DrawChartUtils.drawGraphChart(mBinding.sleepWeekEverydaysleeptime.sleepPmpdlinegraphview,
                mBinding.sleepWeekScrollview, 0, 6,
                7, 0, weeks, ContextCompat.getColor(getContext(), R.color.color_main));
        //入睡时间轴
        DrawChartUtils.DrawCurveChart(mBinding.sleepSleeptimeView.sleepPmpdlinegraphview,
                mBinding.sleepWeekScrollview, 0,
                6, 7, weeks, 2, true,
                ContextCompat.getColor(getContext(), R.color.sleep_gotosleep_line_color), ContextCompat.getColor(getContext(), R.color.sleep_gotosleep_line_color));
        // Sets the header of the duration section. A guest gets a login prompt there instead of
        // the plain caption.
        initWhenToSleepView();
        //醒来时间轴
        DrawChartUtils.DrawCurveChart(mBinding.sleepWaketimeView.sleepPmpdlinegraphview,
                mBinding.sleepWeekScrollview, 0, 6,
                7, weeks, 2, true,
                ContextCompat.getColor(getContext(), R.color.sleep_wakeup_line_color), ContextCompat.getColor(getContext(), R.color.sleep_wakeup_line_color));
        //注册周数据回调
        initData();
        //当前周的第一天
        currentItemFirstDay = MyDateUtils.getThisWeek()[0];
    }


    private void initData() {
        // One options object is reused for every reply; each callback overwrites all of its fields
        // before handing it to the view model.
        ViewModelOpitionsWeekAndMonth opitionsWeekAndMonth = new ViewModelOpitionsWeekAndMonth();
        mViewModel.SleepDataImpl(new WeekViewModel.SleepDataInterface() {
            @Override
            public void getData(List<WeekSleepDataModel> weekAndMonthSleepDataLists, float maxSleepTime, int effectiveSize) {
                opitionsWeekAndMonth.context = getContext();
                opitionsWeekAndMonth.currentItemFirstDay = currentItemFirstDay;
                opitionsWeekAndMonth.effectiveSize = effectiveSize;
                opitionsWeekAndMonth.maxSleepTime = maxSleepTime;
                opitionsWeekAndMonth.mViewModel = mViewModel;
                opitionsWeekAndMonth.pmpdBargrapView = mBinding.sleepWeekEverydaysleeptime.sleepPmpdlinegraphview;
                opitionsWeekAndMonth.weekAndMonthSleepDataLists = weekAndMonthSleepDataLists;
                opitionsWeekAndMonth.whenToSleepView = mBinding.sleepSleeptimeView.sleepPmpdlinegraphview;
                opitionsWeekAndMonth.whenToWakeView = mBinding.sleepWaketimeView.sleepPmpdlinegraphview;
                opitionsWeekAndMonth.TimeUnit = MyDateUtils.getTimeUtil(getContext());
                // Passes the goal computed when the fragment was created, not a freshly read
                // value.
                opitionsWeekAndMonth.sleepGoal = sleepGoal;

                mViewModel.handleWeekResponseData(opitionsWeekAndMonth, dayChildDataModel);
            }
        });
    }

    private void initWhenToSleepView() {
        if (mViewModel.isLogin()) {
            mBinding.sleepWeekEverydaysleeptime.singleDaySleepText.setText(getResources().getString(R.string.sleep_everydaysleeptime));
        } else {
            // The prompt is styled in two parts: the login word in the main color, followed by
            // grey explanatory text.
            mBinding.sleepWeekEverydaysleeptime.singleDaySleepText.setText(Html.fromHtml("<font color='" +
                    ContextCompat.getColor(getContext(), R.color.color_main) + "'>" + getResources().getString(R.string.sleep_login) + "</font>" +
                    "<font color='#999999'>" + getResources().getString(R.string.sleep_afterlogintoviewmore) +
                    "</font>"));
            // For guests the header becomes clickable and opens the login screen.
            mBinding.sleepWeekEverydaysleeptime.singleDaySleepText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("targetCode", 10088);
                    BusinessHelper.getInstance().getLoginInteractivityComponentService().startLoginActivity(getActivity());
                }
            });
        }
    }

}
