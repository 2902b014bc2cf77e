/*
 * Shows step statistics for a day, week or month picked on a calendar, with one
 * StepChildViewDataModel bound to every included section. onBindingView sets up the model, views
 * and listeners. A calendar click calls showStepData, which asks StepViewModel for sport data.
 * When mSportInfoBean changes, the chart for the current mode is drawn, the leaderboard is
 * requested and calories are loaded; the rank and calorie observables then fill the shared model.
 * The index field picks both the chart and the ranking request, and dates are compared in seconds
 * against mCurrentTime, the start of today.
 */
package com.obteto.interactivity.step;

import android.databinding.Observable;
import android.util.Log;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.WebFragment;
import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.basicres.util.DrawChartUtils;
import com.obteto.basicres.view.MyPopupWindow;
import com.obteto.basicres.view.PmpdCalendarView;
import com.obteto.basicres.view.base.SmartBaseChart2;
import com.obteto.business.BusinessHelper;
import com.obteto.business.util.ApplicationUtils;
import com.obteto.interactivity.step.databinding.FragmentStepBinding;
import com.obteto.interactivity.step.model.StepChildViewDataModel;
import com.obteto.interactivity.step.utils.SetStepData;

import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import me.yokeyword.fragmentation.ISupportFragment;

public class StepFragment extends BaseFragment<FragmentStepBinding, StepViewModel> {

    /**
     * Display mode chosen in the popup: 0 day, 1 week, 2 month. It is passed back to the popup as
     * the current choice and read by the data callbacks to pick a chart and a ranking call.
     */
    private int index = 0;
    private Date selectedDate;
    private double userInfoWeight = 0;
    private double userInfoHeight = 0;
    private String[] weeks;
    /**
     * Today's midnight in epoch seconds, set in initData. Comparing selectedDate seconds against
     * it separates today or later from past dates.
     */
    private long mCurrentTime;
    /**
     * Live step count for today, handed in by getInstance. Day requests send it only when the
     * selected day is today; week and month requests always send it.
     */
    private int mCurrentDayStep;
    /**
     * Time in milliseconds of the last showStepData call, used to hold back a calendar click that
     * comes within 300 ms of it.
     */
    private long lastTouchTime = 0;

    private StepChildViewDataModel stepChildViewDataModel;
    /**
     * Tags that clickToRank uses to choose between opening the rank page (TO_RANK) and the
     * instructions web page (TO_MET).
     */
    private int TO_RANK = 0;
    private int TO_MET = 1;


    /**
     * The step count is stored on the field directly, not in fragment arguments.
     */
    public static StepFragment getInstance(int currentDayStep) {
        StepFragment fragment = new StepFragment();
        fragment.mCurrentDayStep = currentDayStep;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_step;
    }

    @Override
    protected StepViewModel initViewModel() {
        StepViewModel viewModel = new StepViewModel(getContext());
        mBinding.setModel(viewModel);
        return viewModel;
    }

    /**
     * initModel must run first, because initBaseView and the listeners write into
     * stepChildViewDataModel. initData supplies mCurrentTime and weeks for the later clicks and
     * mode changes.
     */
    @Override
    protected void onBindingView() {
        initModel();
        initBaseView();
        initObservable();
        clickToRank(mBinding.ydph.stepAboutMET1, TO_MET);
        initPmpdBar();
        initData();
    }

    /**
     * 日期模式选择器点击事件
     */
    private void initPmpdBar() {
        mBinding.toolbar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MyPopupWindow().showSelDatePopup(getActivity(), index, mBinding.toolbar, new MyPopupWindow.onRadioButtonListener() {
                    @Override
                    public void setOnRadioButtonChecked(int position) {
                        // The position is stored before changeUI so that later data callbacks
                        // choose the chart that matches the new mode.
                        index = position;
                        changeUI(index);

                    }
                });
            }
        });
    }

    private void initData() {
        Calendar c = Calendar.getInstance();
        // Milliseconds are not cleared, but the division by 1000 drops them: 08:15:30.250 becomes
        // 00:00:00.250, which gives whole seconds at midnight.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        mCurrentTime = c.getTimeInMillis() / 1000;
        // Monday-first labels for the week chart, used by initWeekView.
        weeks = new String[]{getString(R.string.monday), getString(R.string.tuesday), getString(R.string.wednesday), getString(R.string.thursday), getString(R.string.friday), getString(R.string.saturday), getString(R.string.sunday)};
        initDayView();
    }

    private void initObservable() {
        /**
         * 日历控件监听数据改变
         */
        mBinding.pmpdCalenderView.setOnPmpdCalendarClickListener(new PmpdCalendarView.OnPmpdCalendarClickListener() {
            @Override
            public void onPmpdCalendarClick(final Date[] date, final int position) {
                // Resets noData and shows the loading animation before the request. The noData
                // listener hides the animation again when no data comes back.
                mViewModel.noData.set(false);
                stepChildViewDataModel.loadingAnimationVisibility.set(View.VISIBLE);
                // When the previous load was less than 300 ms ago, the load is delayed by 300 ms.
                // For example, if the last load was at 800 ms and the click comes at 1000 ms, the
                // gap of 200 ms is under 300, so the load runs at about 1300 ms, on the Timer's
                // own thread.
                if ((System.currentTimeMillis() - lastTouchTime) < 300) {
                    Log.d("StepFragment", "延迟300ms执行任务");
                    TimerTask timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            showStepData(date);
                        }
                    };
                    Timer timer = new Timer();
                    timer.schedule(timerTask, 300);
                } else {
                    showStepData(date);
                }
            }
        });
        //监听消耗卡路里数据
        mViewModel.calorieUrl.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (getActivity() == null) return;
                // "empty" makes the view show a ×1 placeholder and the empty-sports text, and
                // resets consumeUrl to "0". Any other value is used as the consume URL.
                if (mViewModel.calorieUrl.get().equals("empty")) {
                    stepChildViewDataModel.sportconsumelikeNum.set("×1" + getString(R.string.step_ge));
                    stepChildViewDataModel.sportconsumelike.set(getString(R.string.steps_sports_sportsuchas_empty));
                    stepChildViewDataModel.consumeUrl.set("0");
                } else {
                    Log.e("StepFragment", mViewModel.calorieUrl.get());
                    stepChildViewDataModel.consumeUrl.set(mViewModel.calorieUrl.get());
                }
            }
        });
        //监听公里\步数\消耗\排行数据改变
        mViewModel.mSportInfoBean.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Each new sport info hides the loading animation, and the chart is chosen from
                // index: 0 gives the line graph, 1 the week view, and anything else the month
                // view.
                stepChildViewDataModel.loadingAnimationVisibility.set(View.GONE);
                SmartBaseChart2 chart2 = null;
                if (index == 0) {
                    chart2 = mBinding.stepIncludeView0.stepPmpdlinegraphview;
                } else if (index == 1) {
                    chart2 = mBinding.stepIncludeView1.stepWeekview;
                } else {
                    chart2 = mBinding.stepIncludeView2.stepMonthview;
                }
                // Draws the chart with the effective size, hourly totals and the user's step goal,
                // and fills the shared model with the results.
                SetStepData.setGraphic(getContext(), mViewModel.mEffectiveSize.get(), mViewModel.mSportInfoBean, mViewModel.totalStepsInPerHourLists, index, chart2, BusinessHelper.getInstance().getLoginBusinessComponentService().getUserStepGoal(), stepChildViewDataModel);
                // Ranking and calories are refreshed after every sport info change, so they always
                // follow the current selection.
                GetLeaderboardData();
                mViewModel.getCalories(stepChildViewDataModel);
            }
        });
        //监听排行榜数据改变
        mViewModel.rank.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // A rank result always shows the billboard in its ranked form (type 2), with the
                // rank text.
                showBillboard(2, mViewModel.rank.get());
            }
        });

        mViewModel.noData.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (mViewModel.noData.get()){
                    stepChildViewDataModel.loadingAnimationVisibility.set(View.GONE);
                }
            }
        });

    }

    private void showStepData(Date[] date) {
        Log.d("StepFragment", " showStepData");
        // Day mode uses the first date. The live step count is sent only when that date's midnight
        // equals mCurrentTime; otherwise 0 is passed.
        if (index == 0) {
            selectedDate = date[0];
            //今日日历需要特殊处理
            if (mCurrentTime == (date[0].getTime() / 1000)) {
                mViewModel.getSportData(date[0], userInfoHeight, userInfoWeight, mCurrentDayStep);
            } else {
                mViewModel.getSportData(date[0], userInfoHeight, userInfoWeight, 0);
            }
        } else {
            // Week or month mode keeps the last date of the range as selectedDate. The ranking
            // choice and showMore depend on it.
            selectedDate = date[date.length - 1];
            mViewModel.noData.set(false);
            mViewModel.getSportMoreData(userInfoHeight, userInfoWeight, mCurrentDayStep, date);
        }
        // The timestamp is taken after the request has been issued and feeds the 300 ms check in
        // the calendar listener.
        lastTouchTime = System.currentTimeMillis();
        stepChildViewDataModel.currentDate = selectedDate;
        showMore();
    }

    /**
     * 初始化数据模型
     */
    private void initModel() {
        stepChildViewDataModel = new StepChildViewDataModel(getContext());
        mBinding.stepIncludeView0.setData(stepChildViewDataModel);
        mBinding.stepIncludeView1.setData(stepChildViewDataModel);
        mBinding.stepIncludeView2.setData(stepChildViewDataModel);
        mBinding.ydlc.setData(stepChildViewDataModel);
        mBinding.ydxh.setData(stepChildViewDataModel);
        mBinding.ydph.setData(stepChildViewDataModel);
        mBinding.ydsj.setData(stepChildViewDataModel);
    }

    /**
     * 请求排行榜数据
     */
    private void GetLeaderboardData() {
        // Logged out gives billboard type 0. A ranking is requested only when the user is logged
        // in and the total steps are above 0; otherwise type 1 with "0%" is shown.
        if (!mViewModel.isLogin()) {
            showBillboard(0, null);
        } else {
            if (mViewModel.mSportInfoBean.get() != null && mViewModel.mSportInfoBean.get().getTotalSteps() > 0) {
                if (index == 0)
                    mViewModel.getRankingofDay(selectedDate, mViewModel.mSportInfoBean.get().getTotalSteps());
                else {
                    // If the last day of the range is today or later, the current week or month
                    // ranking is fetched; otherwise the history ranking is fetched.
                    if ((selectedDate.getTime() / 1000) >= mCurrentTime) {

                        mViewModel.getRankingofWeekAndMonth(selectedDate, mViewModel.mSportInfoBean.get().getTotalSteps(), index);
                    } else {
                        mViewModel.getRankingofWeekAndMonthHistory(selectedDate, mViewModel.mSportInfoBean.get().getTotalSteps(), index);
                    }
                }
            } else {
                showBillboard(1, "0%");
            }
        }
    }


    private void initBaseView() {
        // The rank click is wired only when logged in. When logged out, every prompt view opens
        // the login screen and the statistics are hidden.
        stepChildViewDataModel.consumeUrl.set("0");
        if (mViewModel.isLogin()) {
            stepChildViewDataModel.StatisticalDataVisibility.set(View.VISIBLE);
            stepChildViewDataModel.noLoginDayVisibility.set(View.GONE);
            clickToRank(mBinding.ydph.ranking, TO_RANK);

        } else {
            stepChildViewDataModel.StatisticalDataVisibility.set(View.GONE);
            stepChildViewDataModel.noLoginDayVisibility.set(View.VISIBLE);
            showBillboard(0, null);
            setNoLoginListener(mBinding.stepIncludeView0.sleepTologin);
            setNoLoginListener(mBinding.stepIncludeView1.sleepTologin);
            setNoLoginListener(mBinding.stepIncludeView2.sleepTologin);
            setNoLoginListener(mBinding.ydph.stepMore);
            setNoLoginListener(mBinding.ydph.stepNorank);
            setNoLoginListener(mBinding.ydph.stepRank);
            setNoLoginListener(mBinding.ydlc.stepNologinLl);
            setNoLoginListener(mBinding.ydxh.stepsNologinLl);
        }
        // Weight and height are read once here and reused for every later data request.
        userInfoWeight = BusinessHelper.getInstance().getLoginBusinessComponentService().getUserWeight();
        userInfoHeight = BusinessHelper.getInstance().getLoginBusinessComponentService().getUserHeight();
        SetStepData.initLinegraph(getContext(), mBinding.stepIncludeView0.stepPmpdlinegraphview, 1, false);
        DrawChartUtils.setFatherViewDisallowScroll(mBinding.stepIncludeView0.stepPmpdlinegraphview, mBinding.stepScrollview);
        DrawChartUtils.setFatherViewDisallowScroll(mBinding.stepIncludeView1.stepWeekview, mBinding.stepScrollview);
        DrawChartUtils.setFatherViewDisallowScroll(mBinding.stepIncludeView2.stepMonthview, mBinding.stepScrollview);
    }


    /**
     * 日历模式切换UI
     */
    private void changeUI(int index) {
        switch (index) {
            case 0:
                mBinding.pmpdCalenderView.toggleDisplayMode(0);
                initDayView();
                break;
            case 1:
                mBinding.pmpdCalenderView.toggleDisplayMode(1);
                initWeekView();
                break;
            case 2:
                mBinding.pmpdCalenderView.toggleDisplayMode(2);
                initMonthView();

                break;
        }
    }

    /**
     * 日模式
     */
    private void initDayView() {
        mBinding.ydph.stepRank.setText(getString(R.string.steps_sportstime_todayrank));
        // These visibility values are plain fields, so setModel is called again to make the
        // binding read them.
        mViewModel.dayViewVisibility = View.VISIBLE;
        mViewModel.weekViewVisibility = View.GONE;
        mViewModel.monthViewVisibility = View.GONE;
        mBinding.setModel(mViewModel);
        //设置为单行模式
        mBinding.pmpdCalenderView.toggleDisplayMode(0);
    }

    /**
     * 周模式
     */
    private void initWeekView() {
        mBinding.ydph.stepRank.setText(getString(R.string.steps_sportstime_weekrank));
        mViewModel.dayViewVisibility = View.GONE;
        mViewModel.weekViewVisibility = View.VISIBLE;
        mViewModel.monthViewVisibility = View.GONE;
        mBinding.setModel(mViewModel);
        // Draws the week chart with the seven weekday labels from weeks.
        SetStepData.drawStepChart(getContext(), mBinding.stepIncludeView1.stepWeekview, 0, 6, 7, weeks);
    }

    /**
     * 月模式
     */
    private void initMonthView() {
        mBinding.ydph.stepRank.setText(getString(R.string.steps_sportstime_monthrank));
        mViewModel.dayViewVisibility = View.GONE;
        mViewModel.weekViewVisibility = View.GONE;
        mViewModel.monthViewVisibility = View.VISIBLE;
        mBinding.setModel(mViewModel);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The same status-bar setup runs on both visibility changes.
        ImmersionBar.with(StepFragment.this).titleBar(mBinding.toolbar).statusBarDarkFont(true, 0.5f).init();
    }

    @Override
    public void onSupportInvisible() {
        ImmersionBar.with(StepFragment.this).titleBar(mBinding.toolbar).statusBarDarkFont(true, 0.5f).init();
    }


    private void setNoLoginListener(View sleepTologin) {
        sleepTologin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusinessHelper.getInstance().getLoginInteractivityComponentService().startLoginActivity(getActivity());
            }
        });
    }

    /**
     * Type 0 means logged out and type 1 means no ranking; any other type shows the billboard with
     * rank. The method returns early when detached, because getString needs a context.
     */
    private void showBillboard(int type, String rank) {
        if (getContext() == null) return;
        if (type == 0) {
            stepChildViewDataModel.billBoardVisibility.set(View.GONE);
            stepChildViewDataModel.moreThanTheCountryText.set(getString(R.string.rank_afterloginintorank));
        } else if (type == 1) {
            stepChildViewDataModel.billBoardVisibility.set(View.GONE);
            stepChildViewDataModel.moreThanTheCountryText.set(getString(R.string.rank_norank));
        } else {
            stepChildViewDataModel.billBoardVisibility.set(View.VISIBLE);
            stepChildViewDataModel.moreThanTheCountryText.set(getString(R.string.rank_morethan));
            stepChildViewDataModel.moreThanTheCountry.set(rank);
        }
    }

    /**
     * 今天或未来日期需要显示查看更多排行榜按钮
     */
    private void showMore() {
        // The "see more" rank button shows only when the selected date, in seconds, is at or after
        // today's midnight.
        if ((selectedDate.getTime() / 1000) >= mCurrentTime) {
            stepChildViewDataModel.seeMoreRankVisibility.set(View.VISIBLE);
        } else {
            stepChildViewDataModel.seeMoreRankVisibility.set(View.GONE);
        }
    }

    private void clickToRank(View view, final int position) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rank page opens only for today or later. Week and month modes pass 0 steps;
                // day mode passes the current total, or 0 when there is no sport info.
                if (position == TO_RANK) {
                    if ((selectedDate.getTime() / 1000) >= mCurrentTime) {
                        int step = mViewModel.mSportInfoBean.get() == null ? 0 : mViewModel.mSportInfoBean.get().getTotalSteps();
                        if (index != 0) {
                            step = 0;
                        }
                        start((ISupportFragment) BusinessHelper.getInstance().getStepInteractivityComponentService().getRankFragmentWithStep(index, step));
                    }
                } else {
                    // Opens a web page whose address is the user activity amount value followed by
                    // the language string, titled with the step instructions text.
                    start(WebFragment.getInstance(ApplicationUtils.getUserActivityAmount(getContext()) + getString(R.string.language), getString(R.string.steps_instructions)));
                }
            }
        });

    }
}
