/*
 * Runs one blood pressure calibration session against the device service and publishes its outcome
 * through mSuccess. A start of 1 sends the entered values, and if that succeeds it starts a
 * repeating heartbeat timer and subscribes to the calibration result. The timer field is shared by
 * startHeartbeatTimer, finishCalibration and onInvisible. finishCalibration stops the heartbeats
 * before sending a start of 0. Every subscription is added to the container from getDisposable, so
 * it is tied to that container's lifetime.
 */
package com.obteto.interactivity.device.blood.pressure.calibration;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.os.CountDownTimer;

import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.business.BusinessHelper;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;

import org.json.JSONException;
import org.json.JSONObject;

public class BloodPressureCalibrationResultViewModel extends BaseViewModel {
    /**
     * Starts false. ObservableBoolean.set only notifies when the value really changes, so each
     * false path also calls notifyChange; that way observers hear about a failure even when the
     * value was already false.
     */
    public ObservableBoolean mSuccess = new ObservableBoolean();
    /**
     * Created lazily on the first start and then reused; stays null if calibration never started
     * successfully.
     */
    private CountDownTimer mTimer;

    public BloodPressureCalibrationResultViewModel(Context context) {
        super(context);
    }

    /**
     * A start of 1 begins calibration and 0 ends it. Only a successful start of 1 launches the
     * heartbeat timer and the result request. A failed start of 1 reports failure through mSuccess.
     */
    public void setBloodPressure(int start, int highP, int lowP) {
        getDisposable().add(BusinessHelper.getInstance().getDeviceBusinessComponentService().setBloodPressureCalibration(start, highP, lowP)
                .subscribeWith(new DisposableSingleObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (1 == start) {
                            startHeartbeatTimer();
                            createBloodCalibrationResult();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (1 == start) {
                            mSuccess.set(false);
                            // Forces a callback, since set(false) on a value that is already false
                            // would notify no one.
                            mSuccess.notifyChange();
                        }
                    }
                }));
    }

    private void startHeartbeatTimer() {
        if (null == mTimer) {
            // Counts down 24 hours (86,400,000 ms) and ticks every 10,000 ms, so at most about
            // 8,640 heartbeats are sent. With Android's CountDownTimer the first tick comes right
            // after start, so a heartbeat goes out at once.
            mTimer = new CountDownTimer(1000 * 60 * 60 * 24L, 1000 * 10) {
                @Override
                public void onTick(long millisUntilFinished) {
                    heartbeat();
                }

                @Override
                public void onFinish() {

                }
            };
        }
        // cancel removes any pending tick messages first, so a second start does not leave two
        // tick chains running; the countdown restarts from the full 24 hours.
        mTimer.cancel();
        mTimer.start();
    }

    /**
     * Sends one keep-alive packet. Success and error are both ignored, so a failed heartbeat
     * neither stops the timer nor changes mSuccess.
     */
    private void heartbeat() {
        getDisposable().add(BusinessHelper.getInstance().getDeviceBusinessComponentService().setBloodPressureHeartPackage()
                .subscribeWith(new DisposableSingleObserver<String>() {
                    @Override
                    public void onSuccess(String s) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

    /**
     * Stops heartbeats before sending start 0 with zero pressures. Because start is 0, neither the
     * success nor the failure of that request touches mSuccess or restarts the timer.
     */
    public void finishCalibration() {
        if (null != mTimer) {
            mTimer.cancel();
        }
        setBloodPressure(0, 0, 0);
    }

    /**
     * 创建血压刻度校准结果
     */
    private void createBloodCalibrationResult() {
        // Subscribes as an Observer, so several results can arrive. Each onNext reads "result": 0
        // sets mSuccess true, and any other value sets it false and forces a notify.
        getDisposable().add(BusinessHelper.getInstance().getDeviceBusinessComponentService().createBloodPressureCalibrationResult()
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        try {
                            JSONObject value = new JSONObject(s);
                            // getInt throws JSONException when "result" is missing or not numeric.
                            // That case is only printed, and mSuccess keeps its previous value.
                            int result = value.getInt("result");
                            if (0 == result) {
                                mSuccess.set(true);
                            } else {
                                mSuccess.set(false);
                                mSuccess.notifyChange();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed result stream counts as a failed calibration.
                        mSuccess.set(false);
                        mSuccess.notifyChange();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        // Leaving the screen only stops the heartbeats; the start-0 request is sent only by
        // finishCalibration.
        if (null != mTimer) {
            mTimer.cancel();
        }

    }
}
