/*
 * Runs pointer calibration through the device business service. Three text fields bound to the
 * page hold the hour, minute and second the hands point at, and any edit re-evaluates isEnable for
 * the bound button. correct turns the fields into a dial position and chains three band requests,
 * each starting only after the previous one has answered. mCorrectionFinish is set once all three
 * have succeeded.
 */
package com.obteto.interactivity.device.time;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.business.BusinessHelper;
import com.obteto.business.component.DeviceBusinessComponentService;
import com.obteto.interactivity.device.BR;

import java.util.Calendar;
import java.util.Date;

import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Pointer calibration: the band's hands go to calibration mode, the wearer types the time the
 * hands show, the band is told that position and then set to the phone's time.
 */
public class PointerCorrectionViewModel extends BaseViewModel {
    public ObservableField<String> mHour = new ObservableField<>("");
    public ObservableField<String> mMin = new ObservableField<>("");
    public ObservableField<String> mSec = new ObservableField<>("");
    /**
     * Read once, at construction; without a second hand, isEnable and dialSeconds ignore mSec.
     */
    public ObservableBoolean mHaveSecondHand = new ObservableBoolean();
    public ObservableBoolean mCorrectionFinish = new ObservableBoolean();

    public PointerCorrectionViewModel(Context context) {
        super(context);
        mHaveSecondHand.set(device().haveSecondHand());
        Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Any change of hour, minute or second re-fires the enable property, so the
                // button's state follows the typing.
                notifyPropertyChanged(BR.enable);
            }
        };
        mHour.addOnPropertyChangedCallback(callback);
        mMin.addOnPropertyChangedCallback(callback);
        mSec.addOnPropertyChangedCallback(callback);
    }

    private DeviceBusinessComponentService device() {
        return BusinessHelper.getInstance().getDeviceBusinessComponentService();
    }

    /**
     * Hour 0-11 (12 on the dial counts as 0), minute and second 0-59; second only with a second hand.
     */
    @Bindable
    public boolean isEnable() {
        return valid(mHour.get(), 12) && valid(mMin.get(), 60) && (!mHaveSecondHand.get() || valid(mSec.get(), 60));
    }

    /**
     * Accepts one or two digits from 0 to limit-1, except that limit 12 accepts 0 to 12: "12"
     * passes for hours, "60" fails for minutes, "007" fails on length, and non-numbers fail.
     */
    static boolean valid(String text, int limit) {
        if (text == null || text.isEmpty() || text.length() > 2) {
            return false;
        }
        try {
            int v = Integer.parseInt(text);
            return v >= 0 && v < (limit == 12 ? 13 : limit);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * The position the hands show, in seconds of a 12-hour dial.
     */
    public int dialSeconds() {
        // The fields must be valid, since parseInt throws otherwise; correct checks isEnable
        // first. Example: 12, 30 and 15 give 0*3600 + 30*60 + 15 = 1815.
        int h = Integer.parseInt(mHour.get()) % 12;
        int s = mHaveSecondHand.get() ? Integer.parseInt(mSec.get()) : 0;
        return h * 3600 + Integer.parseInt(mMin.get()) * 60 + s;
    }

    public void intoTiming(boolean enable) {
        // Does nothing without a connected band, and both the reply and any error are ignored.
        if (!device().isConnected()) {
            return;
        }
        getDisposable().add(device().intoTiming(enable).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
            }
        }));
    }

    public void correct() {
        if (!isEnable()) {
            return;
        }
        final int seconds = dialSeconds();
        // The total is split back into parts: 1815 gives hour 1815/3600 = 0, minute 1815/60%60 =
        // 30 and second 1815%60 = 15.
        getDisposable().add(device().setTimePosition(seconds / 3600, seconds % 60, seconds / 60 % 60, 1)
                .flatMap(new Function<String, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(String s) {
                        return device().intoTiming(false);
                    }
                })
                .flatMap(new Function<String, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(String s) {
                        // The Date is taken when this step runs, after the two earlier answers,
                        // not when the button was tapped.
                        return device().setWatchTime(new Date());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        // The stored first-time flag is cleared before mCorrectionFinish is set,
                        // because setting it can make the fragment leave at once.
                        device().putFirstIntoPoint(false);
                        mCorrectionFinish.set(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // If any step fails, mCorrectionFinish stays false, so the fragment sends
                        // the calibration exit itself when it closes.
                        showError(throwable);
                    }
                }));
    }
}
