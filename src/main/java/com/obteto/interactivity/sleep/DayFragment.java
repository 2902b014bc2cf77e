/*
 * Shows one night's sleep for a chosen day. A day-mode calendar sets currentDate, and the view
 * model then requests that day's sleep data and its diary and dream state. The SleepDataImpl
 * callback pushes each response into a single DayChildDataModel, which is bound to several
 * included layouts, and then writes the rank text. onBindingView's order matters: models exist
 * before listeners use them, and the callback is registered before initData sends the first
 * requests. The midnight of currentDate, in seconds, keys the diary request, the analysis time and
 * the once-per-day upload flag checked in onDestroy.
 */
package com.obteto.interactivity.sleep;

import android.databinding.Observable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;

import com.obteto.basicres.model.SleepAnalyseModel;
import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.basicres.util.DrawChartUtils;
import com.obteto.basicres.view.PmpdCalendarView;
import com.obteto.business.BusinessHelper;
import com.obteto.business.model.SleepSingleDayDataBean;
import com.obteto.business.model.SleepTime;
import com.obteto.interactivity.sleep.databinding.FragmentDayBinding;
import com.obteto.interactivity.sleep.model.DayChildDataModel;
import com.obteto.interactivity.sleep.myInterface.DisplayAllDoneListener;
import com.obteto.interactivity.sleep.utils.CalculateSleepRankUtil;
import com.obteto.interactivity.sleep.utils.ViewModelOpitionsDay;
import com.obteto.interactivity.sleep.viewModel.DayViewModel;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DayFragment extends BaseFragment<FragmentDayBinding, DayViewModel> {
    private getFlag getFlag;
    private Date currentDate;
    private SleepAnalyseModel sleepAnalyseModel;
    private DayChildDataModel dayChildDataModel;
    /**
     * Dream state passed to intentSleepNote. It starts at 5 and is replaced by the server's dream
     * state each time setText runs.
     */
    private int dreamIndex = 5;

    public interface getFlag {
        void intentSleepNote(final int index, final String sleepDiary, final SleepAnalyseModel sleepAnalyseModel);
    }

    /**
     * getFlag is set only here. A recreated instance falls back to its parent, SleepBaseFragment,
     * which implements getFlag.
     */
    public static DayFragment getInstance(getFlag getFlag) {
        DayFragment dayFragment = new DayFragment();
        dayFragment.getFlag = getFlag;
        return dayFragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Re-applies display mode 0, the same mode initPmpdCalenderView sets, every time this
            // fragment is shown again.
            mBinding.pmpdCalenderView.toggleDisplayMode(0);
        }
    }

    @Override
    protected DayViewModel initViewModel() {
        DayViewModel mViewModel = new DayViewModel(getContext());
        // The binding receives the view model before it is returned, so layout expressions can
        // read it from the first bind.
        mBinding.setModel(mViewModel);
        return mViewModel;
    }

    @Override
    protected void onBindingView() {
        // initModel must run first because the calendar listener, initBaseView and the data
        // callback all use dayChildDataModel. initCallback registers the handler before initData
        // fires requests, and initDate sets currentDate, which initData reads.
        initModel();
        initPmpdCalenderView();
        initBaseView();
        setListener();
        initCallback();
        initDate();
        initData();
    }

    /**
     * 初始化日期
     */
    private void initDate() {
        Calendar calendar = Calendar.getInstance();
        // MILLISECOND is not cleared, but every use divides getTime() by 1000. For example,
        // 10:15:30.250 becomes 00:00:00.250 local time, and the division yields that midnight's
        // whole second.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        currentDate = calendar.getTime();
    }

    /**
     * 回调数据在这里处理,做UI绘制
     */
    private void initCallback() {
        // One options object is reused for every response, and its fields are overwritten on each
        // call. The sleepAnalyseModel created here is shared with showAnalysis, the dream-edit
        // click and onDestroy.
        ViewModelOpitionsDay viewModelOpitions = new ViewModelOpitionsDay();
        sleepAnalyseModel = new SleepAnalyseModel();
        mViewModel.SleepDataImpl(new DayViewModel.SleepDataInterface() {
            @Override
            public void getData(SleepSingleDayDataBean sleepData, int sleepModel) {
                // goToSleepTimeStamp is the shown night's bedtime (sleepModel 0; 1 is the day
                // before, fetched for the comparison). With no data the previous value, or 0, is kept.
                if (sleepModel == 0) {
                    if (sleepData.getSleepLevel() != null) {
                        // Requires the sleep-level list to have an entry at index 3 holding a list
                        // whose first SleepTime supplies the bedtime start.
                        goToSleepTimeStamp = ((SleepTime) ((List) sleepData.getSleepLevel().get(3)).get(0)).getStartTime();
                    }
                }
                viewModelOpitions.flag = sleepModel;
                viewModelOpitions.sleepTimes = sleepData.getSleepLevel();
                viewModelOpitions.context = getContext();
                viewModelOpitions.sleepLayout = mBinding.sleepDaySleeptime.sleepPmpdlinegraphview;
                viewModelOpitions.currentDate = currentDate;
                viewModelOpitions.mViewModel = mViewModel;
                BusinessHelper businessHelper = BusinessHelper.getInstance();
                float sleepGoal = businessHelper.getLoginBusinessComponentService().getUserSleepGoal();
                // Float division of the stored goal, for example 480 becomes 8.0.
                viewModelOpitions.sleepGoal = sleepGoal / 60;
                viewModelOpitions.sleepAnalyseModel = sleepAnalyseModel;
                viewModelOpitions.totalTime = sleepData.getSleepStatus().getTotalTime();
                viewModelOpitions.bedTime = sleepData.getSleepStatus().getBedTime();
                viewModelOpitions.shallowTime = sleepData.getSleepStatus().getShallowTime();
                viewModelOpitions.deepTime = sleepData.getSleepStatus().getDeepTime();
                viewModelOpitions.wakeNumber = sleepData.getSleepStatus().getWakeNumber();
                viewModelOpitions.wakeTime = sleepData.getSleepStatus().getWakeTime();
                // showDone runs after the view model has handled this response, so showAnalysis
                // reads the sleepAnalyseModel values just filled.
                mViewModel.handleDayResponseData(viewModelOpitions, dayChildDataModel, new DisplayAllDoneListener() {
                    @Override
                    public void showDone() {
                        showAnalysis();
                    }
                });
            }
        });
    }

    private void initModel() {
        dayChildDataModel = new DayChildDataModel(getContext());
        mBinding.sleepDaySleeptime.setData(dayChildDataModel);
        mBinding.sleepTimeItem.setData(dayChildDataModel);
        mBinding.sleepAnalysisItem.setData(dayChildDataModel);
        mBinding.sleepDreamItem.setData(dayChildDataModel);
    }

    private void initPmpdCalenderView() {
        mBinding.pmpdCalenderView.toggleDisplayMode(0);
        mBinding.pmpdCalenderView.setOnPmpdCalendarClickListener(new PmpdCalendarView.OnPmpdCalendarClickListener() {
            @Override
            public void onPmpdCalendarClick(Date[] clickedDate, int pos) {
                // The loading indicator stays visible until the loadEnd observer in initBaseView
                // hides it.
                dayChildDataModel.loadingAnimationVisibility.set(View.VISIBLE);
                // Only the first date of the clicked range is used as the day.
                currentDate = clickedDate[0];
                mViewModel.reqSleepDayData(clickedDate[0], 0);
                mViewModel.getDiaryAndDreamState(currentDate.getTime() / 1000);
            }
        });
    }

    private void initData() {
        //网络请求 ，数据 动画操作也要放入回调之后处理
        mViewModel.reqSleepDayData(currentDate, 0);
        mViewModel.getDiaryAndDreamState(currentDate.getTime() / 1000);
    }

    private void showAnalysis() {
        // The rank copy is built from the shared analysis model, the day's midnight in seconds,
        // and the last bedtime taken from a sleepModel 0 response.
        String rankCopywriting = CalculateSleepRankUtil.getSleepRankCopywriting(getContext(), sleepAnalyseModel, currentDate.getTime() / 1000, goToSleepTimeStamp);
        dayChildDataModel.sleepAnalysis.set(rankCopywriting);
    }

    private long goToSleepTimeStamp = 0;

    private void setListener() {
        mBinding.sleepDreamItem.sleepEditdream.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stamps the analysis model with the current day and the displayed analysis text,
                // so the note screen receives what is on screen right now.
                sleepAnalyseModel.setTime(currentDate.getTime() / 1000);
                sleepAnalyseModel.setAnalyse(mBinding.sleepAnalysisItem.sleepAnalysisText.getText().toString());
                getFlag listener = getFlag != null ? getFlag : (getFlag) getParentFragment();
                // If the dream text still shows the no-record placeholder, an empty string is
                // passed instead of the placeholder wording.
                listener.intentSleepNote(dreamIndex, getString(R.string.sleep_norecord).equals(mBinding.sleepDreamItem.sleepEdityouremotiontv.getText().toString()) ? "" : mBinding.sleepDreamItem.sleepEdityouremotiontv.getText().toString(), sleepAnalyseModel);
            }
        });
        mViewModel.mSleepDiaryAndDreamStateModel.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Any property change re-reads both the dream state and the diary text from the
                // same model value and hands them to setText.
                int model = mViewModel.mSleepDiaryAndDreamStateModel.get().getDreamState();
                String content = mViewModel.mSleepDiaryAndDreamStateModel.get().getSleepDiary();
                setText(model, content);
            }
        });

    }

    private void initBaseView() {
        // Only a logged-out user gets the login prompt in the goal-completion line, and tapping
        // that line opens the login activity.
        if (!mViewModel.isLogin()) {
            dayChildDataModel.goalComplation.set(Html.fromHtml("<font color='" + ContextCompat.getColor(getContext(), R.color.color_main) + "'>" + getResources().getString(R.string.sleep_login) + "</font>" + "<font color='#999999'>" + getResources().getString(R.string.sleep_afterlogintoviewmore) + "</font>"));
            mBinding.sleepDaySleeptime.sleepGoalcompletion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BusinessHelper businessHelper = BusinessHelper.getInstance();
                    businessHelper.getLoginInteractivityComponentService().startLoginActivity(getActivity());
                }
            });
        }
        DrawChartUtils.setFatherViewDisallowScroll(mBinding.sleepDaySleeptime.sleepPmpdlinegraphview, mBinding.sleepDayScrollview);
        mViewModel.loadEnd.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Only a true value hides the indicator.
                if (mViewModel.loadEnd.get()) {
                    dayChildDataModel.loadingAnimationVisibility.set(View.GONE);
                    // ObservableBoolean notifies only when its value changes, so resetting to
                    // false lets the next load's true fire this callback again.
                    mViewModel.loadEnd.set(false);
                }
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_day;
    }

    public void setText(int sleepState, String sleepText) {
        // sleepText must be non-null. An empty text shows the placeholder instead.
        if (!sleepText.isEmpty()) {
            dayChildDataModel.dreamRecord.set(sleepText);
        } else {
            // The placeholder needs resources from an attached fragment. When the fragment is
            // detached the method returns early, so dreamIndex and dreamState keep their old
            // values.
            if (!isAdded())
                return;
            dayChildDataModel.dreamRecord.set(getResources().getString(R.string.sleep_norecord));
        }
        // Keeps the index sent by the dream-edit click in step with the state shown.
        dreamIndex = sleepState;
        dayChildDataModel.dreamState.set(sleepState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusinessHelper businessHelper = BusinessHelper.getInstance();
        // The flag key is "DayData" followed by the selected day's midnight in seconds, for
        // example a midnight of 86400 gives "DayData86400".
        boolean isUpdated = businessHelper.getSleepBusinessComponentService().isAlreadyUpdateToDayData("DayData" + currentDate.getTime() / 1000);
        if (!isUpdated) {
            // The flag is saved before the upload, so each day key triggers at most one upload.
            // The upload sends whatever the analysis model holds at destroy time.
            businessHelper.getSleepBusinessComponentService().saveUpdateState("DayData" + currentDate.getTime() / 1000, true);
            mViewModel.UploadSleepAnalysis(sleepAnalyseModel);
        }

    }
}
