/*
 * Holds the bound state of the daily blood-pressure screen: threshold labels, main and second line
 * series, fitted points and result details for one date, plus a loading flag.
 * getDayBloodPressureData fetches the day's data from the blood-pressure service and copies each
 * part into observable fields, registering the subscription with the base class's disposables.
 * intentStatus opens either the measurement or the calibration screen, based on device support and
 * calibration status.
 */
package com.obteto.interactivity.bloodPressure.viewmodels;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.obteto.basicres.callback.BaseAnalysisSingleObserver;
import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.basicres.view.data.FitPointOfLineBean;
import com.obteto.basicres.view.data.LineDataBean;
import com.obteto.basicres.view.data.ResultDeatilBean;
import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.bloodPressure.R;
import com.obteto.interactivity.bloodPressure.bean.DayDataBean;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.Date;
import java.util.List;

public class DayViewModel extends BaseViewModel {

    /**
     * Text copies of the level fields below, filled once in the constructor; changing a level int
     * later does not update them.
     */
    public ObservableField<String> systolicZone1 = new ObservableField<>();
    public ObservableField<String> systolicZone2 =new ObservableField<>();
    public ObservableField<String> diastolicZone1 =new ObservableField<>();
    public ObservableField<String> diastolicZone2 =new ObservableField<>();
    /**
     * Plain int, not observable, taken from the day data's y maximum. It is assigned before the
     * list fields, so listeners reacting to those lists read the new value.
     */
    public int maxBloodPressure;

    /**
     * Starts false and turns true when a load finishes, on success and on failure alike.
     */
    public ObservableBoolean loadEnd = new ObservableBoolean();

    /**
     * 收缩压提示界限
     */
    public int systolicPressureLevel1 = 90;
    public int systolicPressureLevel2 = 140;
    /**
     * The third bound is Integer.MAX_VALUE, so no finite limit is set above level 2.
     */
    public int systolicPressureLevel3 = Integer.MAX_VALUE;
    /**
     * 舒张压提示界限
     */
    public int diastolicPressureLevel1 = 60;
    public int diastolicPressureLevel2 = 90;
    /**
     * As with the systolic bounds, the third diastolic bound has no finite value.
     */
    public int diastolicPressureLevel3 = Integer.MAX_VALUE;

    public ObservableField<List<FitPointOfLineBean>> fitPointOfLineList = new ObservableField<>();
    public ObservableField<List<LineDataBean>> mainData = new ObservableField<>();
    public ObservableField<List<LineDataBean>> secondData = new ObservableField<>();

    public ObservableField<List<ResultDeatilBean>> resultDetailList = new ObservableField<>();

    public DayViewModel(Context applicationContext) {
        super(applicationContext);
        loadEnd.set(false);
        systolicZone1.set(systolicPressureLevel1+"");
        systolicZone2.set(systolicPressureLevel2+"");
        diastolicZone1.set(diastolicPressureLevel1+"");
        diastolicZone2.set(diastolicPressureLevel2+"");
    }

    public void getDayBloodPressureData(Date date){

        // The subscription is added to the base class's disposable container, so it is tied to
        // that container's lifetime rather than held here.
        getDisposable().add(BusinessHelper.getInstance().getBloodPressureBusinessComponentService().getBloodPressureForDay(date).subscribeWith(new BaseAnalysisSingleObserver<DayDataBean>() {

            @Override
            public void onComplete(DayDataBean dayDataBean) {
                // loadEnd is set first in this callback, before the data fields are filled.
                loadEnd.set(true);
                maxBloodPressure = dayDataBean.getyMax();
                mainData.set(dayDataBean.getMainDataList());
                secondData.set(dayDataBean.getSecondDataList());
                fitPointOfLineList.set(dayDataBean.getFitPointList());
                resultDetailList.set(dayDataBean.getResultList());
            }

            @Override
            public void onThrowable(Throwable e) {
                // On failure only loadEnd and the error message change; the chart and detail
                // fields keep whatever they held before.
                loadEnd.set(true);
                showError(e.getMessage());
            }
        }));
    }

    public void intentStatus(final Activity actvitiy){
        // Calibration status is queried only if the device service reports blood-pressure support;
        // otherwise the not-supported string is shown.
        if(BusinessHelper.getInstance().getDeviceBusinessComponentService().bloodPressure()) {
            BusinessHelper.getInstance().getDeviceBusinessComponentService().getBloodPressureCalibrationStatus()
                    .subscribe(new DisposableSingleObserver<Boolean>() {
                        @Override
                        public void onSuccess(Boolean result) {
                            // true opens the measurement screen; false sends the user to
                            // calibration first.
                            if (result) {
                                BusinessHelper.getInstance().getDeviceInteractivityComponentService().startBloodPressureMeasureActivity(actvitiy);
                            } else {
                                BusinessHelper.getInstance().getDeviceInteractivityComponentService().startBloodPressureCalibrationActivity(actvitiy);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failure of the status query only shows its message; no screen is
                            // opened.
                            showError(e.getMessage());
                        }
                    });
        }else{
            showError(mContext.getString(R.string.blood_not_support));
        }
    }

}
