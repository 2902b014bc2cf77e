/*
 * Shows a month of sleep data: a month-mode calendar chooses the range, and three charts are
 * configured once: daily sleep, bedtime curve and wake-up curve. The view model then requests the
 * range, and its callback passes the per-day list, the maximum sleep time and the count of
 * effective days to handleMonthResponseData. That method fills the charts and the shared
 * DayChildDataModel. currentItemFirstDay and sleepGoal are the fragment state the callback reads.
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
import com.obteto.interactivity.sleep.databinding.FragmentMonthBinding;
import com.obteto.interactivity.sleep.model.DayChildDataModel;
import com.obteto.interactivity.sleep.model.WeekSleepDataModel;
import com.obteto.interactivity.sleep.utils.MyDateUnit;
import com.obteto.interactivity.sleep.utils.ViewModelOpitionsWeekAndMonth;
import com.obteto.interactivity.sleep.viewModel.MonthViewModel;
import com.obteto.interactivity.sleep.viewModel.WeekViewModel;

import java.util.Date;
import java.util.List;

public class MonthFragment extends BaseFragment<FragmentMonthBinding, MonthViewModel> {
    private Date currentItemFirstDay;
    /**
     * Runs once at construction and is not refreshed afterwards. Dividing by 60F keeps the result
     * a float, for example 450 becomes 7.5.
     */
    private float sleepGoal = BusinessHelper.getInstance().getLoginBusinessComponentService().getUserSleepGoal() / 60F;
    private DayChildDataModel dayChildDataModel;

    @Override
    protected MonthViewModel initViewModel() {
        MonthViewModel mViewModel = new MonthViewModel(getContext());
        mBinding.setModel(mViewModel);
        return mViewModel;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Mode 2 is the month mode also set in initPmpdCalenderView.
            mBinding.pmpdCalenderView.toggleDisplayMode(2);
        }
    }

    @Override
    protected void onBindingView() {
        // initSleepChart sets currentItemFirstDay before any response can reach the callback
        // registered in initData, and that callback is in place before reqData sends the first
        // request.
        initModel();
        initPmpdCalenderView();
        initObservable();
        initSleepChart();
        initData();
        reqData();
    }

    private void reqData() {
        // The first request covers the range returned by getThisMonth, passed through
        // MyDateUnit.getEffectiveDate.
        mViewModel.reqSleepDayData(MyDateUnit.getEffectiveDate(MyDateUtils.getThisMonth()), 0);

    }

    private void initObservable() {
        mViewModel.loadEnd.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (mViewModel.loadEnd.get()) {
                    dayChildDataModel.loadingAnimationVisibility.set(View.GONE);
                    // Reset to false so the next true is a change and notifies again.
                    mViewModel.loadEnd.set(false);
                }
            }
        });
    }


    private void initModel() {
        dayChildDataModel = new DayChildDataModel(getContext());
        mBinding.sleepMonthEverydaysleeptime.setData(dayChildDataModel);
        mBinding.sleepTimeItem.setData(dayChildDataModel);
        mBinding.sleepSleeptimeView.setData(dayChildDataModel);
        mBinding.sleepWaketimeView.setData(dayChildDataModel);
        // Sets the label for this screen's sleep-time item to the month-total text.
        dayChildDataModel.someDayIsMuch.set(getResources().getString(R.string.sleep_themonthtotalsleeptime));

    }

    private void initPmpdCalenderView() {
        mBinding.pmpdCalenderView.toggleDisplayMode(2);
        mBinding.pmpdCalenderView.setOnPmpdCalendarClickListener(new PmpdCalendarView.OnPmpdCalendarClickListener() {
            @Override
            public void onPmpdCalendarClick(Date[] clickedDate, int pos) {
                dayChildDataModel.loadingAnimationVisibility.set(View.VISIBLE);
                // Stores the range's first day for the response callback, while the whole clicked
                // range goes to getEffectiveDate for the request.
                currentItemFirstDay = clickedDate[0];
                mViewModel.reqSleepDayData(MyDateUnit.getEffectiveDate(clickedDate), 0);
            }
        });
    }



    private void initSleepChart() {
        // All three charts attach to the same scroll view and use the same leading configuration
        // values. The two curve charts differ only in colour, and each uses one colour for both
        // colour arguments.
        DrawChartUtils.drawGraphChart(mBinding.sleepMonthEverydaysleeptime.sleepPmpdlinegraphview, mBinding.sleepMonthScrollview, 1, 30, 6, 0, null, ContextCompat.getColor(getContext(), R.color.color_main));
        DrawChartUtils.DrawCurveChart(mBinding.sleepSleeptimeView.sleepPmpdlinegraphview, mBinding.sleepMonthScrollview, 1, 30, 6, null,
                2, true, ContextCompat.getColor(getContext(), R.color.sleep_gotosleep_line_color), ContextCompat.getColor(getContext(), R.color.sleep_gotosleep_line_color));
        initWhenToSleepView();
        DrawChartUtils.DrawCurveChart(mBinding.sleepWaketimeView.sleepPmpdlinegraphview, mBinding.sleepMonthScrollview, 1, 30, 6,
                null, 2, true, ContextCompat.getColor(getContext(), R.color.sleep_wakeup_line_color), ContextCompat.getColor(getContext(), R.color.sleep_wakeup_line_color));
        // Defaults to the first day of the current month until a calendar click replaces it.
        currentItemFirstDay = com.obteto.basicres.util.MyDateUtils.getThisMonth()[0];

    }


    private void initData() {
        ViewModelOpitionsWeekAndMonth viewModelOpitionsWeek = new ViewModelOpitionsWeekAndMonth();

        //获取整周或者整月日期后去请求获取有效的数据然后把数据交给回调去处理
        mViewModel.SleepDataImpl(new WeekViewModel.SleepDataInterface() {
            @Override
            public void getData(List<WeekSleepDataModel> weekAndMonthSleepDataLists, float maxSleepTime, int effectiveSize) {
                viewModelOpitionsWeek.context = getContext();
                // Read when the response arrives, not when the request was sent.
                viewModelOpitionsWeek.currentItemFirstDay = currentItemFirstDay;
                viewModelOpitionsWeek.effectiveSize = effectiveSize;
                viewModelOpitionsWeek.maxSleepTime = maxSleepTime;
                viewModelOpitionsWeek.mViewModel = mViewModel;
                viewModelOpitionsWeek.pmpdBargrapView = mBinding.sleepMonthEverydaysleeptime.sleepPmpdlinegraphview;
                viewModelOpitionsWeek.weekAndMonthSleepDataLists = weekAndMonthSleepDataLists;
                viewModelOpitionsWeek.whenToSleepView = mBinding.sleepSleeptimeView.sleepPmpdlinegraphview;
                viewModelOpitionsWeek.whenToWakeView = mBinding.sleepWaketimeView.sleepPmpdlinegraphview;
                viewModelOpitionsWeek.TimeUnit = MyDateUtils.getTimeUtil(getContext());
                viewModelOpitionsWeek.sleepGoal = sleepGoal;
                mViewModel.handleMonthResponseData(viewModelOpitionsWeek, dayChildDataModel);
            }
        });

    }

    /**
     * 未登录时显示登录提示并跳转登录
     */
    private void initWhenToSleepView() {
        // A logged-in user gets the plain daily-sleep label. Otherwise the label becomes the login
        // prompt, and tapping it opens the login activity.
        if (mViewModel.isLogin()) {
            mBinding.sleepMonthEverydaysleeptime.singleDaySleepText.setText(getResources().getString(R.string.sleep_everydaysleeptime));
        } else {
            mBinding.sleepMonthEverydaysleeptime.singleDaySleepText.setText(Html.fromHtml("<font color='" + ContextCompat.getColor(getContext(), R.color.color_main) + "'>" + getResources().getString(R.string.sleep_login) + "</font>" + "<font color='#999999'>" + getResources().getString(R.string.sleep_afterlogintoviewmore) + "</font>"));
            mBinding.sleepMonthEverydaysleeptime.singleDaySleepText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("targetCode", 10088);
                    BusinessHelper businessHelper = BusinessHelper.getInstance();
                    businessHelper.getLoginInteractivityComponentService().startLoginActivity(getActivity());
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_month;
    }

    public static MonthFragment getInstance() {
        return new MonthFragment();
    }

}
