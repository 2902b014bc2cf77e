/*
 * Holds the do-not-disturb state for the fragment and talks to the device business service through
 * single-result Rx calls. The switch value and the time window are loaded separately into
 * observables. The window arrives as a JSON string with minute values, which are stored as ints
 * and also shown as one list item. Saving chains the switch call and the window call, and it
 * reports success through an observable string. Every subscription goes into the base class's
 * disposable container.
 */
package com.obteto.interactivity.device.disturb;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.device.model.NotDisturbInfoModel;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class WatchModeViewModel extends BaseViewModel {
    public ObservableBoolean mGreedMode = new ObservableBoolean();
    /**
     * Bound to the switch icon in the fragment, and sent as the switch value on save.
     */
    public ObservableBoolean mNotDisturbMode = new ObservableBoolean();
    public ObservableArrayList<NotDisturbInfoModel> mNotDisturbInfoModels = new ObservableArrayList<>();
    /**
     * Holds the server reply from the last successful save; the fragment treats any non-empty
     * value as "done".
     */
    public ObservableField<String> mWatchModeSetSuccess = new ObservableField<>();
    /**
     * The current window in minutes since midnight, filled by getNotDisturbStatus and overwritten
     * by the fragment's picker.
     */
    public int mStartTime,mEndTime;

    public WatchModeViewModel(Context context) {
        super(context);
    }

    public void changeNotDisturbMode(){
        mNotDisturbMode.set(!mNotDisturbMode.get());
    }

    /**
     * A failure is ignored, so mNotDisturbMode keeps its default false.
     */
    public void getNotDisturbSwitch(){
        getDisposable().add(BusinessHelper.getInstance().getDeviceBusinessComponentService().getNotDisturbSwitch()
                .subscribeWith(new DisposableSingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        mNotDisturbMode.set(aBoolean);
                    }

                    @Override
                    public void onError(Throwable e) {


                    }
                }));
    }

    /**
     * Each successful call appends one more item, so calling this more than once adds extra rows
     * after item 0.
     */
    public void getNotDisturbStatus(){
        getDisposable().add(BusinessHelper.getInstance().getDeviceBusinessComponentService().getNotDisturbStatus().subscribeWith(new DisposableSingleObserver<String>() {

            @Override
            public void onSuccess(String bean) {
                try {
                    // The body must contain integer "startTime" and "endTime" keys; if either is
                    // missing, a JSONException is printed, the times stay unchanged and no item is
                    // added.
                    JSONObject jsonObject = new JSONObject(bean);
                    mStartTime   = jsonObject.getInt("startTime");
                    mEndTime  = jsonObject.getInt("endTime");
                    NotDisturbInfoModel model = new NotDisturbInfoModel();
                    model.setStartTime(add24Type(mStartTime));
                    model.setEndTime(add24Type(mEndTime));
                    // The loaded window is shown as the single selected entry.
                    model.setSelect(true);
                    mNotDisturbInfoModels.add(model);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    public void setNotDisturbMode(boolean greedMode,boolean notDisturbMode, Date startDate , Date endDate){
        // The window request is made only after the switch request succeeds, and the switch
        // request's reply string is discarded; an error in either step goes to onError, so a
        // failure after the switch is stored still reports an error.
        getDisposable().add(BusinessHelper.getInstance().getDeviceBusinessComponentService().setNotDisturbSwitch(notDisturbMode).flatMap(new Function<String, SingleSource<String>>() {
            @Override
            public SingleSource<String> apply(String s) throws Exception {
                return BusinessHelper.getInstance().getDeviceBusinessComponentService().setNotDisturbStatus(startDate,endDate,notDisturbMode);
            }
        }).subscribeWith(new DisposableSingleObserver<String>() {
            @Override
            public void onSuccess(String s) {
                // The success message comes first, and then the reply is published, which makes
                // the fragment pop.
                showSetSuccess();
                mWatchModeSetSuccess.set(s);
            }

            @Override
            public void onError(Throwable e) {
                showSetError();
            }
        }));
    }

    private String addZeroAmPm(int time){
        String select = "AM";
        int timeH = 0;
        int timeM = 0;
        if (time>=720){
            timeH = time/60;
            if (timeH==12){
                timeH = 12;
            }else{
                timeH = timeH-12;
            }
            select = "PM";
        }else{
            timeH = time/60;
            if (timeH==0){
                timeH = 12;
            }
        }
        timeM = time%60;
        String minuteStr = timeM >=10 ? String.valueOf(timeM):"0"+timeM;
        return timeH+":"+minuteStr+" "+select;
    }

    /**
     * Same zero-padded "HH:mm" formatting as in the fragment, used here for the loaded window.
     */
    private String add24Type(int time){
        int timeH = time/60;
        int timeM = time%60;
        String hoursStr =  timeH>= 10? String.valueOf(timeH):String.valueOf("0"+timeH);
        String minuteStr = timeM >=10 ? String.valueOf(timeM):String.valueOf("0"+timeM);
        return hoursStr+":"+minuteStr;
    }
    private NotDisturbInfoModel mDisturbTimeBean;


}
