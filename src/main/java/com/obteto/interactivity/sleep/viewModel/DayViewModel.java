/*
 * Loads one day's sleep data, diary and dream state, and sends computed sleep analysis back to the
 * sleep service. Day results reach the screen through a SleepDataInterface listener registered
 * with SleepDataImpl. That listener must be set before a request completes, because the callbacks
 * call it directly. Diary data instead goes into an observable field for data binding. Each
 * request is added to the base view model's disposable container, and loadEnd is raised once a day
 * request succeeds or fails.
 */
package com.obteto.interactivity.sleep.viewModel;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.obteto.basicres.callback.BaseAnalysisSingleObserver;
import com.obteto.basicres.model.SleepAnalyseModel;
import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.business.BusinessHelper;
import com.obteto.business.model.SleepDayBusinessModel;
import com.obteto.business.model.SleepSingleDayDataBean;
import com.obteto.interactivity.sleep.model.DayChildDataModel;
import com.obteto.interactivity.sleep.model.SleepDiaryAndDreamStateModel;
import com.obteto.interactivity.sleep.myInterface.DisplayAllDoneListener;
import com.obteto.interactivity.sleep.utils.SleepResponseDataSettleUtils;
import com.obteto.interactivity.sleep.utils.ViewModelOpitionsDay;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DayViewModel extends BaseViewModel {

    private static final String TAG = DayViewModel.class.getSimpleName();
    private static final String NO_WATCH = "NoWatch";
    /**
     * Caller-defined request modes; reqSleepDayData passes its flag to the listener unchanged so
     * the caller can tell responses apart.
     */
    public static final int FLAG_NORMAL = 1;
    public static final int FLAG_JUSTCOMPORE = 2;
    private SleepDataInterface sleepDataInterface;

    public ObservableField<SleepDiaryAndDreamStateModel> mSleepDiaryAndDreamStateModel = new ObservableField<>();
    private String format = "yyyy-MM-dd HH:mm:ss";
    private SleepResponseDataSettleUtils sleepResponseDataSettleUtils = new SleepResponseDataSettleUtils();
    public ObservableBoolean loadEnd = new ObservableBoolean();

    public DayViewModel(Context context) {
        super(context);
    }

    /**
     * When there is no usable data, the listener gets a bean with an empty status model and a null
     * sleep level list instead of nothing.
     */
    public void reqSleepDayData(Date date, final int flag) {
        getDisposable().add(BusinessHelper.getInstance().getSleepBusinessComponentService().getTrulySleepData(date)
                .subscribeWith(new DisposableSingleObserver<SleepSingleDayDataBean>() {
                    @Override
                    public void onSuccess(SleepSingleDayDataBean sleepSingleDayDataBean) {
                        loadEnd.set(true);
                        // Expects the level list to hold at least four entries. When all four are
                        // empty, the result is handled exactly like the error path.
                        if (sleepSingleDayDataBean.getSleepLevel().get(0).size() == 0 && sleepSingleDayDataBean.getSleepLevel().get(1).size() == 0 && sleepSingleDayDataBean.getSleepLevel().get(2).size() == 0 && sleepSingleDayDataBean.getSleepLevel().get(3).size() == 0) {
                            //有云端数据，但各睡眠等级均为空，按无数据处理
                            SleepSingleDayDataBean asleepDaySingleDayDataBean = new SleepSingleDayDataBean();
                            asleepDaySingleDayDataBean.setSleepStatus(new SleepDayBusinessModel());
                            asleepDaySingleDayDataBean.setSleepLevel(null);
                            sleepDataInterface.getData(asleepDaySingleDayDataBean, flag);
                        } else {
                            sleepDataInterface.getData(sleepSingleDayDataBean, flag);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadEnd.set(true);
                        // The error is shown first, then the listener still receives an empty bean
                        // so the screen can render its no-data state.
                        showError(e.getMessage());
                        SleepSingleDayDataBean asleepDaySingleDayDataBean = new SleepSingleDayDataBean();
                        asleepDaySingleDayDataBean.setSleepStatus(new SleepDayBusinessModel());
                        asleepDaySingleDayDataBean.setSleepLevel(null);
                        sleepDataInterface.getData(asleepDaySingleDayDataBean, flag);
                    }
                }));


    }

    /**
     * 判断睡眠时间段是否落在查询日期的0点到6点之间
     *
     * @return true：开始或结束时间在0:00~6:00之间 false：否
     */
    private boolean setDaySleepOrNightSleep(Date queryDate, long sleeptimeStart, long sleeptimeEnd) {
        //得到当前0点和6点
        Calendar c = Calendar.getInstance();
        c.setTime(queryDate);
        long time0;
        long time6;
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        time0 = c.getTimeInMillis() / 1000;
        c.set(Calendar.HOUR_OF_DAY, 6);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        time6 = c.getTimeInMillis() / 1000;
        // Both bounds are seconds, so the span times must be seconds too; bounds are inclusive, so
        // a span ending exactly at 6:00 counts.
        return (sleeptimeStart >= time0 && sleeptimeStart <= time6) || (sleeptimeEnd >= time0 && sleeptimeEnd <= time6);
    }

    public void SleepDataImpl(SleepDataInterface sleepDataInterface) {
        this.sleepDataInterface = sleepDataInterface;
    }

    public interface SleepDataInterface {
        void getData(SleepSingleDayDataBean sleepSingleDayDataBean, int flag);
    }

    /**
     * Delegates to the shared settle helper with mode 0; the week and month view models pass 1 and
     * 2 for their ranges.
     */
    public void handleDayResponseData(ViewModelOpitionsDay viewModelOpitions, DayChildDataModel dayDataModel, DisplayAllDoneListener displayAllDoneListener) {
        sleepResponseDataSettleUtils.getSleepResponseData(0, viewModelOpitions, dayDataModel, displayAllDoneListener);
    }

    /**
     * 上传睡眠分析计算的数据
     */
    public void UploadSleepAnalysis(SleepAnalyseModel sleepAnalyseModel) {
        // Sends every analysis field along with the current user id. Both the result and any error
        // are ignored, so callers get no signal of the outcome.
        getDisposable().add(BusinessHelper.getInstance().getSleepBusinessComponentService().setSleepAnalysis(
                BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId(),
                sleepAnalyseModel.getTime(),
                sleepAnalyseModel.getDeepTime(),
                sleepAnalyseModel.getPerTime(),
                sleepAnalyseModel.getShallowTime(),
                sleepAnalyseModel.getSleepTime(),
                sleepAnalyseModel.getWakeNum(),
                sleepAnalyseModel.getDreamState(),
                sleepAnalyseModel.getSleepDiary(),
                sleepAnalyseModel.getAnalyse(),
                sleepAnalyseModel.getBedtime(),
                sleepAnalyseModel.getWakeTime()).subscribeWith(new DisposableSingleObserver<String>() {
            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onError(Throwable e) {
            }
        }));
    }

    public void getDiaryAndDreamState(long sleepQueryTime) {
        // The returned model is set on mSleepDiaryAndDreamStateModel so bound views update; on
        // failure the field keeps its previous value.
        getDisposable().add(BusinessHelper.getInstance().getSleepBusinessComponentService().getDiaryAndDreamState(sleepQueryTime)
                .subscribeWith(new BaseAnalysisSingleObserver<SleepDiaryAndDreamStateModel>() {
                    @Override
                    public void onComplete(SleepDiaryAndDreamStateModel model) {
                        mSleepDiaryAndDreamStateModel.set(model);
                    }

                    @Override
                    public void onThrowable(Throwable throwable) {

                    }
                }));
    }

    /**
     * 判断是否是登录用户
     *
     * @return true：是登录用户 false 否
     */
    public boolean isLogin() {
        // Visitors count as not logged in.
        return !BusinessHelper.getInstance().getLoginBusinessComponentService().isVisitor();
    }

}
