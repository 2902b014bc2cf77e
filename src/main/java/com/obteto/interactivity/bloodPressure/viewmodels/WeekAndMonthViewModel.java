/*
 * Holds the bound state of the weekly and monthly blood-pressure screens. That state is a progress
 * summary, a bar graph, and high and low line series for the average, maximum and minimum
 * readings, each series with its own scale maximum and "high/low" text. getWeekData and
 * getMonthData differ only in the service call they make, and both copy every value of the
 * returned WeekAndMonthDataBean into these fields. Their subscriptions go into the base class's
 * disposables. loadEnd turns true once either request completes or fails.
 */
package com.obteto.interactivity.bloodPressure.viewmodels;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.obteto.basicres.callback.BaseAnalysisSingleObserver;
import com.obteto.basicres.model.ProgressViewBean;
import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.basicres.view.data.FitBargraphDataBean;
import com.obteto.basicres.view.data.LineDataBean;
import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.bloodPressure.bean.WeekAndMonthDataBean;

import java.util.Date;
import java.util.List;

public class WeekAndMonthViewModel extends BaseViewModel {

    /**
     * Takes the total from the returned data, replaced on each successful load.
     */
    public ObservableField<ProgressViewBean> progressViewBean = new ObservableField<>();
    public int bloodPressureMax;//最大范围值

    /**
     * Scale maximum for the average high and low series. Like the other plain ints, it is
     * refreshed only by a successful load and does not notify the view by itself.
     */
    public int averageBloodPressureMax;
    public ObservableField<FitBargraphDataBean> field = new ObservableField<>();
    public ObservableField<List<LineDataBean>> averageDataListHigh = new ObservableField<>();
    public ObservableField<List<LineDataBean>> averageDataListLow = new ObservableField<>();

    /**
     * Paired with the matching Low field to build averageBloodPressureAverageText.
     */
    public int averageBloodPressureAverageHigh;
    public int averageBloodPressureAverageLow;
    public ObservableField<String> averageBloodPressureAverageText =new ObservableField<>();
    /**
     * Paired with maxBloodPressureAverageLow to build maxBloodPressureAverageText.
     */
    public int maxBloodPressureAverageHigh;
    public int maxBloodPressureAverageLow;
    public ObservableField<String> maxBloodPressureAverageText =new ObservableField<>();
    /**
     * Paired with minBloodPressureAverageLow to build minBloodPressureAverageText.
     */
    public int minBloodPressureAverageHigh;
    public int minBloodPressureAverageLow;
    public ObservableField<String> minBloodPressureAverageText =new ObservableField<>();
    /**
     * Scale maximum for the maxDataListHigh and maxDataListLow series.
     */
    public int maxBloodPressureMax;
    public ObservableField<List<LineDataBean>> maxDataListHigh = new ObservableField<>();
    public ObservableField<List<LineDataBean>> maxDataListLow = new ObservableField<>();
    /**
     * Scale maximum for the minDataListHigh and minDataListLow series.
     */
    public int minBloodPressureMax;
    public ObservableField<List<LineDataBean>> minDataListHigh = new ObservableField<>();
    public ObservableField<List<LineDataBean>> minDataListLow = new ObservableField<>();

    /**
     * Starts false and is set true at the end of a successful load or on failure.
     */
    public ObservableBoolean loadEnd = new ObservableBoolean();

    public WeekAndMonthViewModel(Context applicationContext) {
        super(applicationContext);
        loadEnd.set(false);
    }

    /**
     * The date array is passed unchanged to the weekly service call, and the result comes back
     * through BaseAnalysisSingleObserver's onComplete or onThrowable.
     */
    public void getWeekData(Date[] date){
        getDisposable().add(BusinessHelper.getInstance().getBloodPressureBusinessComponentService().getBloodPressureForWeek(date).subscribeWith(new BaseAnalysisSingleObserver<WeekAndMonthDataBean>() {

            @Override
            public void onComplete(WeekAndMonthDataBean weekDataBean) {
                // Every plain int is assigned before any observable is set, so bindings triggered
                // by the observables below already read the new scale maxima and averages.
                bloodPressureMax = weekDataBean.getBloodPressureMax();
                averageBloodPressureMax =  weekDataBean.getAverageBloodPressureMax();
                maxBloodPressureMax = weekDataBean.getMaxBloodPressureMax();
                minBloodPressureMax = weekDataBean.getMinBloodPressureMax();

                averageBloodPressureAverageHigh =  weekDataBean.getAverageBloodPressureAverageHigh();
                averageBloodPressureAverageLow = weekDataBean.getAverageBloodPressureAverageLow();
                // The text joins high and low with a slash, so high 120 and low 80 give "120/80".
                averageBloodPressureAverageText.set(averageBloodPressureAverageHigh+"/"+averageBloodPressureAverageLow);

                maxBloodPressureAverageHigh = weekDataBean.getMaxBloodPressureAverageHigh();
                maxBloodPressureAverageLow = weekDataBean.getMaxBloodPressureAverageLow();
                maxBloodPressureAverageText.set(maxBloodPressureAverageHigh+"/"+maxBloodPressureAverageLow);

                minBloodPressureAverageHigh = weekDataBean.getMinBloodPressureAverageHigh();
                minBloodPressureAverageLow = weekDataBean.getMinBloodPressureAverageLow();
                minBloodPressureAverageText.set(minBloodPressureAverageHigh + "/" + minBloodPressureAverageLow);

                // The progress bean and bar-graph data are stored as returned; they are not
                // copied.
                progressViewBean.set(weekDataBean.getTotal());
                field.set(weekDataBean.getMainDataList());

                // Each high and low pair is set low first, then high, so observers of a high list
                // see its low counterpart already updated.
                averageDataListLow.set(weekDataBean.getAverageDataListLow());
                averageDataListHigh.set(weekDataBean.getAverageDataListHigh());
                maxDataListLow.set(weekDataBean.getMaxDataListLow());
                maxDataListHigh.set(weekDataBean.getMaxDataListHigh());
                minDataListLow.set(weekDataBean.getMinDataListLow());
                minDataListHigh.set(weekDataBean.getMinDataListHigh());

                // loadEnd is set last here, after every field, so a listener on it sees the
                // complete week data.
                loadEnd.set(true);

            }

            @Override
            public void onThrowable(Throwable e) {
                // On failure the fields keep their previous values; only loadEnd and the error
                // message change.
                loadEnd.set(true);
                showError(e.getMessage());
            }
        }));


    }

    /**
     * Same steps as getWeekData, but it calls the monthly service. When a field is added or
     * renamed, both callbacks have to be changed together.
     */
    public void getMonthData(Date[] date){
        getDisposable().add(BusinessHelper.getInstance().getBloodPressureBusinessComponentService().getBloodPressureForMonth(date).subscribeWith(new BaseAnalysisSingleObserver<WeekAndMonthDataBean>() {

            @Override
            public void onComplete(WeekAndMonthDataBean monthDataBean) {
                // As in the weekly path, the plain ints come first, then the texts, then the
                // observable lists.
                bloodPressureMax = monthDataBean.getBloodPressureMax();
                averageBloodPressureMax = monthDataBean.getAverageBloodPressureMax();
                maxBloodPressureMax = monthDataBean.getMaxBloodPressureMax();
                minBloodPressureMax = monthDataBean.getMinBloodPressureMax();
                averageBloodPressureAverageHigh = monthDataBean.getAverageBloodPressureAverageHigh();
                averageBloodPressureAverageLow = monthDataBean.getAverageBloodPressureAverageLow();
                averageBloodPressureAverageText.set(averageBloodPressureAverageHigh+"/"+averageBloodPressureAverageLow);

                maxBloodPressureAverageHigh = monthDataBean.getMaxBloodPressureAverageHigh();
                maxBloodPressureAverageLow = monthDataBean.getMaxBloodPressureAverageLow();
                maxBloodPressureAverageText.set(maxBloodPressureAverageHigh+"/"+maxBloodPressureAverageLow);

                minBloodPressureAverageHigh = monthDataBean.getMinBloodPressureAverageHigh();
                minBloodPressureAverageLow = monthDataBean.getMinBloodPressureAverageLow();
                minBloodPressureAverageText.set(minBloodPressureAverageHigh + "/" + minBloodPressureAverageLow);

                // Progress and bar-graph data replace the previous month's objects whole.
                progressViewBean.set(monthDataBean.getTotal());
                field.set(monthDataBean.getMainDataList());

                averageDataListLow.set(monthDataBean.getAverageDataListLow());
                averageDataListHigh.set(monthDataBean.getAverageDataListHigh());
                maxDataListLow.set(monthDataBean.getMaxDataListLow());
                maxDataListHigh.set(monthDataBean.getMaxDataListHigh());
                minDataListLow.set(monthDataBean.getMinDataListLow());
                minDataListHigh.set(monthDataBean.getMinDataListHigh());

                // Set last, after all month fields are in place.
                loadEnd.set(true);
            }

            @Override
            public void onThrowable(Throwable e) {
                // On failure loadEnd still turns true so the view can stop waiting, and the
                // message is shown through the base class.
                loadEnd.set(true);
                showError(e.getMessage());
            }
        }));
    }
}
