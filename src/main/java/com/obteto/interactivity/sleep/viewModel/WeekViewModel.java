/*
 * Loads sleep totals for a set of dates and passes them, with a summary, to the SleepDataInterface
 * listener declared here, which MonthViewModel also uses. The listener must be set through
 * SleepDataImpl before a response arrives. loadEnd is raised when the request completes or fails,
 * and failures go only to showError. reqSleepDayDataTest subscribes to the same service call but
 * only logs the outcome.
 */
package com.obteto.interactivity.sleep.viewModel;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.util.Log;

import com.obteto.basicres.callback.BaseAnalysisSingleObserver;
import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.sleep.model.DayChildDataModel;
import com.obteto.interactivity.sleep.model.WeekSleepDataModel;
import com.obteto.interactivity.sleep.utils.SleepResponseDataSettleUtils;
import com.obteto.interactivity.sleep.utils.ViewModelOpitionsWeekAndMonth;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.Date;
import java.util.List;

public class WeekViewModel extends BaseViewModel {

    // sleepDataInterface 接口用于回传数据
    private SleepDataInterface sleepDataInterface;
    public ObservableBoolean loadEnd = new ObservableBoolean();
    private SleepResponseDataSettleUtils sleepResponseDataSettleUtils = new SleepResponseDataSettleUtils();

    public WeekViewModel(Context context) {
        super(context);
    }

    public void reqSleepDayData(Date[] date, final int flag) {
        getDisposable().add(BusinessHelper.getInstance().getSleepBusinessComponentService().getSleepData(date)
                .subscribeWith(new BaseAnalysisSingleObserver<List<WeekSleepDataModel>>() {
                    @Override
                    public void onComplete(List<WeekSleepDataModel> weekSleepDataModels) {
                        loadEnd.set(true);
                        // With flag 0 the summary is the largest getAllSleep value and the count
                        // of entries above 0; values 7, 0 and 5.5 give 7 and 2. Other flags send
                        // -999 and 90 in their place.
                        if (flag==0) {
                            float maxhours = 0;
                            int weekday = 0;
                            for (WeekSleepDataModel weekSleepDataModel : weekSleepDataModels) {
                                if (weekSleepDataModel.getAllSleep() > 0) {
                                    weekday = weekday + 1;
                                }
                                if (weekSleepDataModel.getAllSleep() > maxhours) {
                                    maxhours = weekSleepDataModel.getAllSleep();
                                }
                            }
                            Log.d("week",weekday+"");
                            sleepDataInterface.getData(weekSleepDataModels, maxhours, weekday);
                        } else {
                            sleepDataInterface.getData(weekSleepDataModels,-999,90);
                        }
                    }

                    @Override
                    public void onThrowable(Throwable e) {
                        loadEnd.set(true);
                        showError(e.getMessage());
                    }
                }));
    }

    /**
     * Logs the raw service result, or the error message; String.valueOf turns a missing message
     * into the text "null".
     */
    public void reqSleepDayDataTest(Date[] date, final int flag) {
        getDisposable().add(BusinessHelper.getInstance().getSleepBusinessComponentService().getSleepData(date)
                .subscribeWith(new DisposableSingleObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        Log.d("TEST =", s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("TEST error =", String.valueOf(e.getMessage()));
                    }
                }));

    }


    public void SleepDataImpl(SleepDataInterface sleepDataInterface) {
        this.sleepDataInterface = sleepDataInterface;
    }

    /**
     * Receives the response list, the largest total or -999, and the count of entries with sleep
     * or the fixed value the caller sent.
     */
    public interface SleepDataInterface {
        void getData(List<WeekSleepDataModel> weekSleepDataModels, float maxhours, int weekday);
    }

    public void handleWeekResponseData(ViewModelOpitionsWeekAndMonth viewModelOpitions, DayChildDataModel dayDataModel) {
        // Mode 1 selects week handling in the shared helper.
        sleepResponseDataSettleUtils.getSleepResponseData(1, viewModelOpitions, dayDataModel ,null);
    }
    public boolean isLogin() {
        return !BusinessHelper.getInstance().getLoginBusinessComponentService().isVisitor();
    }
}
