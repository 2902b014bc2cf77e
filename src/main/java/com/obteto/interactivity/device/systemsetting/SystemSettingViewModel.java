/*
 * Holds the watch's system settings for the settings and language pages and sends each change to
 * the band. The constructor reads which settings the band supports into the mWatch flags, and load
 * fetches the current language and time format as JSON. Each setter updates its field and passes
 * one request to send, which calls notifyChange so bound views redraw at once. Metric and
 * temperature are not read back from the band, so they start at 0 on every new instance.
 */
package com.obteto.interactivity.device.systemsetting;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;

import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.business.BusinessHelper;
import com.obteto.business.component.DeviceBusinessComponentService;
import com.obteto.interactivity.device.R;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * Watch system settings. Rows show as the band's function list offers them (time format,
 * temperature unit, metric/imperial, language); language and time format go to the band
 * together, the two units as system settings (index 1 metric/imperial, 2 temperature).
 */
public class SystemSettingViewModel extends BaseViewModel {
    public static final int LANGUAGE_CHINESE = 0;
    public static final int LANGUAGE_ENGLISH = 1;
    static final int SETTING_METRIC = 1;
    static final int SETTING_TEMPERATURE = 2;
    /**
     * These four flags are read once, at construction, and are not refreshed afterwards.
     */
    public ObservableBoolean mWatchTime = new ObservableBoolean();
    public ObservableBoolean mWatchTemp = new ObservableBoolean();
    public ObservableBoolean mWatchMetricImperial = new ObservableBoolean();
    public ObservableBoolean mWatchLanguage = new ObservableBoolean();
    /** 0 = 24 hours, 1 = 12 hours. */
    public ObservableInt mTimeUnit = new ObservableInt();
    /**
     * Starts at English, so English shows, and is what setTimeUnit sends along, until load
     * answers.
     */
    public ObservableInt mLanguage = new ObservableInt(LANGUAGE_ENGLISH);
    /** 0 metric / celsius, 1 imperial / fahrenheit. */
    public ObservableInt mMetric = new ObservableInt();
    public ObservableInt mTemperature = new ObservableInt();

    public SystemSettingViewModel(Context context) {
        super(context);
        DeviceBusinessComponentService device = device();
        mWatchTime.set(device.timeUnit());
        mWatchTemp.set(device.temperatureUnit());
        mWatchMetricImperial.set(device.metricUnit());
        mWatchLanguage.set(device.watchLanguage());
    }

    private DeviceBusinessComponentService device() {
        return BusinessHelper.getInstance().getDeviceBusinessComponentService();
    }

    public void load() {
        getDisposable().add(device().getLanguageAndTime().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // A missing or non-numeric key stops parsing at that point: if language fails,
                // timeUnit is not read either, and notifyChange runs in both cases.
                try {
                    JSONObject o = new JSONObject(s);
                    mLanguage.set(o.getInt("language"));
                    mTimeUnit.set(o.getInt("timeUnit"));
                } catch (JSONException e) {
                    showError(e);
                }
                notifyChange();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                showError(throwable);
            }
        }));
    }

    public void setTimeUnit(int timeUnit) {
        mTimeUnit.set(timeUnit);
        // The current mLanguage goes along: choosing 12 hours before load answers sends time unit
        // 1 with the default language, English, which is also 1.
        send(device().setLanguageAndTime(timeUnit, mLanguage.get()));
    }

    public void setLanguage(int language) {
        mLanguage.set(language);
        send(device().setLanguageAndTime(mTimeUnit.get(), language));
    }

    public void setMetric(int metric) {
        mMetric.set(metric);
        send(device().setSystemSetting2(SETTING_METRIC, 1, metric));
    }

    public void setTemperature(int temperature) {
        mTemperature.set(temperature);
        send(device().setSystemSetting2(SETTING_TEMPERATURE, 1, temperature));
    }

    private void send(Single<String> request) {
        // Notified before the request is sent, so the new selection shows before the band answers,
        // and the field keeps the new value even if the request fails.
        notifyChange();
        getDisposable().add(request.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) {
                // Every successful write shows the same success message; the reply string itself
                // is not used.
                showMsg(R.string.device_set_success);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                showError(throwable);
            }
        }));
    }
}
