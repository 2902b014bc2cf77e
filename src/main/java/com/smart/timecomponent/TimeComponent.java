/*
 * Keeps one instance per SmartManager: asking with a different manager stops the old heartbeat,
 * unregisters the old instance and registers a new one. Every request goes through send, which has
 * the manager's factory build a SmartAction from an Action and its arguments and hands it to the
 * manager. Calibration mode starts a repeating main-thread heartbeat that only sends while
 * SmartManager.isDiscovery() holds, and stopTime cancels it as it leaves the mode.
 */
package com.smart.timecomponent;

import android.os.Handler;
import android.os.Looper;

import com.smart.smartble.SmartManager;
import com.smart.smartble.component.AbComponent;
import com.smart.smartble.event.Action;
import com.smart.smartble.event.SmartAction;

import java.util.Date;
import java.util.TimeZone;

/**
 * The band's clock and hands. TIME [1/0] enters or leaves hand calibration (kept by a HEART_TIME
 * heartbeat); SET_MCU_TIME [id, utc seconds(4), zone in quarter hours] sets the time and zone;
 * SET_POSITION_TIME [id, position(2)] says where a hand stands; TIME_SMALL_POSITION [id, position]
 * moves a small dial; SET_SECOND_TIME [which, utc(4), hours] sets the second city.
 */
public class TimeComponent extends AbComponent implements ITime {

    private static TimeComponent sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mHeartTime;

    private TimeComponent(SmartManager sm) {
        super(sm);
    }

    public static synchronized TimeComponent getInstance(SmartManager sm) {
        if (sInstance == null || sInstance.mSmartManager != sm) {
            if (sInstance != null) {
                // Without this the old heartbeat would keep posting itself for a manager no longer
                // in use.
                sInstance.mHandler.removeCallbacks(sInstance.mHeart);
                sInstance.unRegisterComponent();
            }
            sInstance = new TimeComponent(sm);
            sInstance.registerComponent();
        }
        return sInstance;
    }

    @Override
    protected void registerComponent() {
        mSmartManager.registerComponent(this);
    }

    @Override
    protected void unRegisterComponent() {
        mSmartManager.unRegisterComponent(this);
    }

    @Override
    public void start() {
        setMcuTime(0, new Date());
    }

    private void send(Action action, Object... args) {
        mSmartManager.sendAction(mSmartManager.getFactory().buildSmartAction(action, args));
    }

    @Override
    public void startTime(long second) {
        // The value is the heartbeat delay handed to postDelayed, which counts in milliseconds.
        mHeartTime = second;
        send(Action.REQUEST_ACTION_TIME, true);
        // Removing first keeps repeated calls from running two heartbeat loops.
        mHandler.removeCallbacks(mHeart);
        mHandler.postDelayed(mHeart, mHeartTime);
    }

    @Override
    public void stopTime() {
        mHandler.removeCallbacks(mHeart);
        send(Action.REQUEST_ACTION_TIME, false);
    }

    private final Runnable mHeart = new Runnable() {
        @Override
        public void run() {
            if (SmartManager.isDiscovery()) {
                send(Action.REQUEST_ACTION_HEART_TIME);
            }
            // Reposts even when nothing was sent, so the loop runs until removeCallbacks stops it.
            mHandler.postDelayed(this, mHeartTime);
        }
    };

    @Override
    public void setMcuTime(int offHour, Date date) {
        // Zone offset, including daylight saving at that date, in quarter hours: UTC+8 gives
        // 28800000 / 900000 = 32, UTC+5:30 gives 22.
        int quarters = TimeZone.getDefault().getOffset(date.getTime()) / (15 * 60 * 1000);
        send(Action.REQUEST_ACTION_SET_MCU_TIME, (byte) offHour, date, (byte) quarters);
    }

    @Override
    public void setPosition(int index, int timePos) {
        // The casts keep only the low 8 and 16 bits, so index must fit a byte and timePos a short.
        send(Action.REQUEST_ACTION_SET_POSITION_TIME, (byte) index, (short) timePos);
    }

    @Override
    public void intoSmallClock(int isOpen, int timePos) {
        send(Action.REQUEST_ACTION_TIME_SMALL_POSITION, (byte) isOpen, (byte) timePos);
    }

    @Override
    public void setSecondCity(Date date, int which, int offHour) {
        send(Action.REQUEST_ACTION_SET_SECOND_TIME, (byte) which, date, (byte) offHour);
    }

    @Override
    public void dealAction(SmartAction smartAction) {
    }
}
