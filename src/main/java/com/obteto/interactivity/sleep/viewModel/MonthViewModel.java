/*
 * Loads sleep totals for a set of dates and hands them to a WeekViewModel.SleepDataInterface
 * listener, the listener type the week view also uses. Each new request first clears the base view
 * model's disposable container before adding its own subscription. loadEnd is raised when the
 * request completes or fails. Errors go to showError without any listener call.
 */
package com.obteto.interactivity.sleep.viewModel;

import android.content.Context;
import android.databinding.ObservableBoolean;

import com.obteto.basicres.callback.BaseAnalysisSingleObserver;
import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.sleep.model.DayChildDataModel;
import com.obteto.interactivity.sleep.model.WeekSleepDataModel;
import com.obteto.interactivity.sleep.utils.SleepResponseDataSettleUtils;
import com.obteto.interactivity.sleep.utils.ViewModelOpitionsWeekAndMonth;

import java.util.Date;
import java.util.List;

public class MonthViewModel extends BaseViewModel {
    public ObservableBoolean loadEnd = new ObservableBoolean();
    private WeekViewModel.SleepDataInterface sleepDataInterface;
    private SleepResponseDataSettleUtils sleepResponseDataSettleUtils = new SleepResponseDataSettleUtils();
    public MonthViewModel(Context context) {
        super(context);
    }


    public void reqSleepDayData(Date[] date,final int flag) {
        getDisposable().clear();
        getDisposable().add(BusinessHelper.getInstance().getSleepBusinessComponentService().getSleepData(date)
                .subscribeWith(new BaseAnalysisSingleObserver<List<WeekSleepDataModel>>() {
                    @Override
                    public void onComplete(List<WeekSleepDataModel> weekSleepDataModels) {
                        loadEnd.set(true);
                        // With flag 0 the listener gets the largest getAllSleep value and the
                        // number of entries above 0; values 0, 6.5 and 8 give 8 and 2. Any other
                        // flag sends -999 and 0 instead.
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
                            sleepDataInterface.getData(weekSleepDataModels, maxhours, weekday);
                        } else {
                            sleepDataInterface.getData(weekSleepDataModels,-999,0);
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
     * Must be called before a response arrives, since onComplete calls the listener directly.
     */
    public void SleepDataImpl(WeekViewModel.SleepDataInterface sleepDataInterface) {
        this.sleepDataInterface=sleepDataInterface;
    }

    public void handleMonthResponseData(ViewModelOpitionsWeekAndMonth viewModelOpitions, DayChildDataModel dayDataModel) {
        // Mode 2 selects month handling in the shared helper, where the day and week view models
        // pass 0 and 1.
        sleepResponseDataSettleUtils.getSleepResponseData(2, viewModelOpitions, dayDataModel ,null);
    }
    public boolean isLogin() {
        return !BusinessHelper.getInstance().getLoginBusinessComponentService().isVisitor();
    }

}
