/*
 * Reads and writes the band's long-sit reminder through the device business service and publishes
 * the results as observable fields for data binding. initLongSitRemind starts two independent
 * reads, the switch and a JSON status, whose answers may arrive in either order. setLongSitSwitch
 * chains the status write and the switch write, so the switch is written only after the status
 * write has succeeded. Results are handled on the main thread, and every subscription goes into
 * the base model's disposable container.
 */
package com.obteto.interactivity.device.notify;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.business.BusinessHelper;
import com.obteto.business.component.DeviceBusinessComponentService;
import com.obteto.interactivity.device.R;
import com.obteto.interactivity.device.model.SitRemindBean;

import org.json.JSONObject;

import java.util.Date;

import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Long-sit reminder: the band's switch, its two periods and interval; saving writes both.
 */
public class LongSitRemindViewModel extends BaseViewModel {
    /**
     * Switch state as last read from the band; initLongSitRemind sets it, and setLongSitSwitch
     * does not touch it.
     */
    public ObservableBoolean mLongSitSwitchStatus = new ObservableBoolean();
    /**
     * Each read sets a newly built SitRemindBean, so observers get a new object rather than a
     * changed one.
     */
    public ObservableField<SitRemindBean> mSitRemindBean = new ObservableField<>();
    /**
     * Receives the switch write's reply string once both writes have succeeded; the status write's
     * reply is dropped.
     */
    public ObservableField<String> mSetLongSitStatusSuccess = new ObservableField<>();

    public LongSitRemindViewModel(Context context) {
        super(context);
    }

    private DeviceBusinessComponentService device() {
        return BusinessHelper.getInstance().getDeviceBusinessComponentService();
    }

    public void initLongSitRemind() {
        getDisposable().add(device().getLongSitSwitch().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean status) {
                mLongSitSwitchStatus.set(status);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                showError(throwable);
            }
        }));
        getDisposable().add(device().getLongSitStatus().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // startTime1 and endTime1 fill the reminder period, startTime2 and endTime2 the
                // do-not-disturb period, and time the interval; getInt throws if any key is
                // missing or not numeric.
                JSONObject o = new JSONObject(s);
                SitRemindBean bean = new SitRemindBean();
                bean.setStartTime(o.getInt("startTime1"));
                bean.setEndTime(o.getInt("endTime1"));
                bean.setStartDisTime(o.getInt("startTime2"));
                bean.setEndDisTime(o.getInt("endTime2"));
                bean.setInterval(o.getInt("time"));
                mSitRemindBean.set(bean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                showError(throwable);
            }
        }));
    }

    /**
     * Writes the periods and interval, then the switch.
     */
    public void setLongSitSwitch(final boolean status, Date start, Date end, Date disStart, Date disEnd, int interval) {
        showProgressDialog(R.string.loading);
        // flatMap starts the switch write only after the status write has answered; a failure in
        // either write skips the rest and reaches the error consumer, which also closes the
        // progress dialog.
        getDisposable().add(device().setLongSitStatus(start, end, disStart, disEnd, interval)
                .flatMap(new Function<String, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(String s) {
                        return device().setLongSitSwitch(status);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        dismissProgressDialog();
                        mSetLongSitStatusSuccess.set(s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        dismissProgressDialog();
                        showError(throwable);
                    }
                }));
    }
}
