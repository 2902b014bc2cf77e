/*
 * Keeps the band's alarms in step with the app. setAlarm and getAlarm send requests through the
 * shared SmartManager, and dealAction turns the replies into listener calls. A read starts with
 * slot 0, whose reply carries the count; the component then tells alarm listeners to clear and
 * asks for each slot from 1 to the count, one request per slot. Alarm-fired notices go to a
 * separate list of replay listeners. Each SmartManager gets its own instance.
 */
package com.smart.alarmcomponent;

import com.smart.smartble.SmartManager;
import com.smart.smartble.component.AbComponent;
import com.smart.smartble.event.Action;
import com.smart.smartble.event.SmartAction;
import com.smart.smartble.utils.ByteHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Alarms of the band. SET_ALARM [slot, time(2), open, repeat]; GET_ALARM [0] is answered with
 * [0, count], and GET_ALARM [slot] with [slot, time(2), open, repeat]; reading slot 0 reads the
 * whole list. ALARM_REPLAY [slot] comes when an alarm goes off.
 */
public class AlarmComponent extends AbComponent {

    private static AlarmComponent sInstance;

    /**
     * Copy-on-write lists let a listener remove itself during a callback without breaking the
     * loop.
     */
    private final List<IAlarm> mAlarmListeners = new CopyOnWriteArrayList<>();
    private final List<IAlarmReplay> mReplayListeners = new CopyOnWriteArrayList<>();

    private AlarmComponent(SmartManager sm) {
        super(sm);
    }

    public static synchronized AlarmComponent getInstance(SmartManager sm) {
        // A different SmartManager gets a fresh, newly registered instance, so listeners added to
        // the previous instance are not carried over.
        if (sInstance == null || sInstance.mSmartManager != sm) {
            sInstance = new AlarmComponent(sm);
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
        // Asking for slot 0 reads the whole list, as dealAction shows.
        getAlarm(0);
    }

    public void setAlarm(int slot, int time, int open, int repeat) {
        mSmartManager.sendAction(mSmartManager.getFactory().buildSmartAction(Action.REQUEST_ACTION_SET_ALARM,
                (byte) slot, (short) time, (byte) open, (byte) repeat));
    }

    public void getAlarm(int index) {
        mSmartManager.sendAction(mSmartManager.getFactory().buildSmartAction(Action.REQUEST_ACTION_GET_ALARM, index));
    }

    @Override
    public void dealAction(SmartAction smartAction) {
        byte[] payload = smartAction.getPayload();
        // Example: reply [0, 3] sends alarm(0,0,0,0) to clear, then requests slots 1, 2 and 3; a
        // count of 0 only clears. Shorter payloads are ignored.
        if (smartAction.getAction() == Action.REQUEST_ACTION_GET_ALARM && payload.length >= 2) {
            int index = payload[0] & 0xFF;
            if (index == 0) {
                for (IAlarm listener : mAlarmListeners) {
                    listener.alarm(0, 0, 0, 0);
                }
                for (int slot = 1; slot <= (payload[1] & 0xFF); slot++) {
                    getAlarm(slot);
                }
            } else if (payload.length >= 5) {
                // Bytes 1 and 2 hold the time; bytes 3 and 4 hold open and repeat, each read
                // unsigned (0..255).
                int time = (int) ByteHelper.toNumber(payload, 1, 2);
                for (IAlarm listener : mAlarmListeners) {
                    listener.alarm(index, time, payload[3] & 0xFF, payload[4] & 0xFF);
                }
            }
        } else if (smartAction.getAction() == Action.REQUEST_ACTION_ALARM_REPLAY && payload.length >= 1) {
            for (IAlarmReplay listener : mReplayListeners) {
                listener.replay(payload[0] & 0xFF);
            }
        }
    }

    public void addAlarmListener(IAlarm listener) {
        if (!mAlarmListeners.contains(listener)) {
            mAlarmListeners.add(listener);
        }
    }

    public void removeAlarmListener(IAlarm listener) {
        mAlarmListeners.remove(listener);
    }

    public void addAlarmReplayListener(IAlarmReplay listener) {
        if (!mReplayListeners.contains(listener)) {
            mReplayListeners.add(listener);
        }
    }

    public void removeAlarmReplayListener(IAlarmReplay listener) {
        mReplayListeners.remove(listener);
    }
}
