/*
 * One NotifyComponent per SmartManager sends the reminder requests and receives the band's
 * reminder replies and events. Callers register listeners in six copy-on-write lists. Each setter
 * and getter becomes one SmartAction through send. Replies reach dealAction, which hands the
 * decoding to NotifyCompat and then calls the matching listeners. NotifyCompat reads the listener
 * lists directly, so they are package-visible. start asks the band for its current do-not-disturb,
 * long-sit and disconnect-alert settings so listeners learn the band's state.
 */
package com.smart.notifycomponent;

import com.smart.notifycomponent.listener.IDisconnectNotify;
import com.smart.notifycomponent.listener.IDisturb;
import com.smart.notifycomponent.listener.IFindNotify;
import com.smart.notifycomponent.listener.INotify;
import com.smart.notifycomponent.listener.IPhoneEvent;
import com.smart.smartble.SmartManager;
import com.smart.smartble.component.AbComponent;
import com.smart.smartble.event.Action;
import com.smart.smartble.event.SmartAction;

import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Reminders on the band: notifications forwarded from the phone, do-not-disturb, long-sit,
 * the disconnect alert, and the band's phone keys and find-phone request (protocol in
 * NotifyCompat). A setting the band did not take is reported as a failed result.
 */
public class NotifyComponent extends AbComponent implements INotifyMethod {

    /**
     * Holds the component for the last SmartManager passed to getInstance.
     */
    private static NotifyComponent sInstance;

    private final INotifyCompat mCompat = new NotifyCompat();
    /**
     * Copy-on-write lists let a callback add or remove listeners: each loop iterates a snapshot,
     * so no ConcurrentModificationException is thrown.
     */
    final List<INotify> mNotifyListeners = new CopyOnWriteArrayList<>();
    final List<IPhoneEvent> mPhoneListeners = new CopyOnWriteArrayList<>();
    final List<IFindNotify> mFindListeners = new CopyOnWriteArrayList<>();
    final List<IDisturb> mDisturbListeners = new CopyOnWriteArrayList<>();
    final List<ISit> mSitListeners = new CopyOnWriteArrayList<>();
    final List<IDisconnectNotify> mDisconnectListeners = new CopyOnWriteArrayList<>();

    private NotifyComponent(SmartManager sm) {
        super(sm);
    }

    public static synchronized NotifyComponent getInstance(SmartManager sm) {
        // A different manager gets a fresh component registered with it, so that manager's replies
        // reach the new instance; the same manager reuses the existing one.
        if (sInstance == null || sInstance.mSmartManager != sm) {
            sInstance = new NotifyComponent(sm);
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
        // Each get call is a separate request; the answers arrive later in dealReply, in whatever
        // order the band replies.
        getDisturbSwitch();
        getDisturbTime();
        mCompat.getSit(mSmartManager, this);
        getDisconnectNotifySetting();
    }

    private void send(Action action, Object... args) {
        // The factory turns the action and its arguments into the packet, and the argument types
        // matter; that is why callers cast to short, int or byte.
        mSmartManager.sendAction(mSmartManager.getFactory().buildSmartAction(action, args));
    }

    @Override
    public void setDisturb(boolean isOpen) {
        send(Action.REQUEST_ACTION_DISTURB_SETTING, isOpen);
    }

    @Override
    public void getDisturbSwitch() {
        send(Action.REQUEST_ACTION_GET_DISTURB_SETTING);
    }

    @Override
    public void getDisturbTime() {
        send(Action.REQUEST_ACTION_GET_DISTURB_TIME);
    }

    @Override
    public void setDisturbTime(Date start, Date end, boolean disturbOld) {
        // Each date becomes minutes of the day cast to short for the two-byte fields, so 07:30
        // goes out as 450.
        send(Action.REQUEST_ACTION_DISTURB_TIME, (short) NotifyCompat.minutes(start), (short) NotifyCompat.minutes(end), disturbOld);
    }

    @Override
    public void setNotify(long setting) {
        // The cast keeps only the low 32 bits of the setting, matching the 4-byte notification
        // field.
        send(Action.REQUEST_ACTION_SET_NOTIFY, (int) setting);
    }

    @Override
    public void cancelNotify(int id) {
        send(Action.REQUEST_ACTION_CANCEL_NOTIFY, id);
    }

    @Override
    public void setSitOpen(boolean isOpen) {
        send(Action.REQUEST_ACTION_SIT_SETTING, isOpen);
    }

    @Override
    public void getSitOpen() {
        send(Action.REQUEST_ACTION_GET_SIT_SETTING);
    }

    @Override
    public void getSitTime() {
        send(Action.REQUEST_ACTION_GET_SIT_TIME);
    }

    @Override
    public void setSitTime(Date start1, Date end1, Date start2, Date end2, int interval) {
        // NotifyCompat.sitPayload builds the nine-byte period payload: hour and minute of each
        // time, then the interval.
        send(Action.REQUEST_ACTION_SIT_TIME, NotifyCompat.sitPayload(start1, end1, start2, end2, interval));
    }

    @Override
    public void setNotifySetting(long setting) {
        send(Action.REQUEST_ACTION_SET_NOTIFY_SETTING, (int) setting);
    }

    @Override
    public void setSitNotifyOpen(boolean isOpen) {
        send(Action.REQUEST_ACTION_NOTIFY_SWITCH, isOpen);
    }

    @Override
    public void setSitNotifySetting(int selectedInternal) {
        // The cast keeps only the low 8 bits of the value.
        send(Action.REQUEST_ACTION_NOTIFY_SETTING, (byte) selectedInternal);
    }

    @Override
    public void setDisconnectNotify(boolean isOpen) {
        send(Action.REQUEST_ACTION_DISCONNECT_NOTIFY, isOpen);
    }

    @Override
    public void getDisconnectNotifySetting() {
        send(Action.REQUEST_ACTION_GET_DISCONNECT_NOTIFY_SETTING);
    }

    @Override
    public void getNotify() {
        send(Action.REQUEST_ACTION_GET_NOTIFY);
    }

    @Override
    public void dealAction(SmartAction smartAction) {
        Action action = smartAction.getAction();
        // An action of NONE marks a reply the band did not accept. The request it answers is found
        // from byte 2 of the raw packet, read as an Action ordinal, so this depends on the order
        // in which Action is declared. An ordinal past the end of Action falls back to NONE.
        boolean failed = action == Action.NONE;
        if (failed) {
            int instruction = smartAction.getBytes()[2] & 0xFF;
            action = instruction < Action.values().length ? Action.values()[instruction] : Action.NONE;
        }
        // Set requests go to the result handlers, which report false for a failed reply because
        // its action is still NONE. For example, a failed reply whose byte 2 equals the ordinal of
        // REQUEST_ACTION_SIT_TIME calls setSitTimeResult(false) on every ISit listener.
        switch (action) {
            case REQUEST_ACTION_SET_NOTIFY:
            case REQUEST_ACTION_SET_NOTIFY_SETTING:
                mCompat.replaySetNotifyResult(smartAction, this);
                break;
            case REQUEST_ACTION_SIT_SETTING:
                mCompat.replaySetSitSettingResult(smartAction, this);
                break;
            case REQUEST_ACTION_SIT_TIME:
                mCompat.replaySetSitTimeResult(smartAction, this);
                break;
            case REQUEST_ACTION_DISTURB_SETTING:
                mCompat.replaySetDisturbSettingResult(smartAction, this);
                break;
            case REQUEST_ACTION_DISTURB_TIME:
                mCompat.replaySetDisturbTimeResult(smartAction, this);
                break;
            default:
                // A failed reply to any other request is dropped; only accepted replies are
                // decoded as data or band events.
                if (!failed) {
                    dealReply(smartAction);
                }
                break;
        }
    }

    private void dealReply(SmartAction smartAction) {
        switch (smartAction.getAction()) {
            case REQUEST_ACTION_GET_NOTIFY:
                mCompat.replayNotifySetting(smartAction, this);
                break;
            case REQUEST_ACTION_GET_DISTURB_SETTING:
                mCompat.replayDisturbSwitch(smartAction, this);
                break;
            case REQUEST_ACTION_GET_DISTURB_TIME:
                mCompat.replayDisturbTime(smartAction, this);
                break;
            case REQUEST_ACTION_GET_SIT_SETTING:
                // The switch is open when the first payload byte is 1.
                boolean open = mCompat.isSitOpen(smartAction);
                for (ISit listener : mSitListeners) {
                    listener.open(open);
                }
                break;
            case REQUEST_ACTION_GET_SIT_TIME:
                // Decodes the four period times from payload bytes 0 to 7 and the interval from
                // byte 8.
                Date[] dates = mCompat.sitTime(smartAction);
                int interval = mCompat.sitInterval(smartAction);
                for (ISit listener : mSitListeners) {
                    listener.time(dates[0], dates[1], dates[2], dates[3], interval);
                }
                break;
            case REQUEST_ACTION_GET_DISCONNECT_NOTIFY_SETTING:
                // The disconnect-alert switch uses the same one-byte form as the long-sit switch.
                boolean alert = mCompat.isSitOpen(smartAction);
                for (IDisconnectNotify listener : mDisconnectListeners) {
                    listener.disconnectNotify(alert);
                }
                break;
            case REQUEST_ACTION_FIND_PHONE:
                if (mCompat.hasFindPhoneAsk(smartAction)) {
                    for (IFindNotify listener : mFindListeners) {
                        listener.findNotify();
                    }
                }
                break;
            case REQUEST_ACTION_PHONE_EVENT:
                if (mCompat.hasRejectPhoneAsk(smartAction)) {
                    // A first payload byte of 0 ends the call; any other value, or an empty
                    // payload, answers it.
                    boolean end = mCompat.isEndCall(smartAction);
                    for (IPhoneEvent listener : mPhoneListeners) {
                        if (end) {
                            listener.endCall();
                        } else {
                            listener.answerCall();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    public void addNotifyListener(INotify listener) {
        // The contains check keeps a listener from being added twice, so it is called once per
        // event; every add method below follows the same pattern.
        if (!mNotifyListeners.contains(listener)) {
            mNotifyListeners.add(listener);
        }
    }

    public void removeNotifyListener(INotify listener) {
        // Removing a listener that was never added does nothing.
        mNotifyListeners.remove(listener);
    }

    public void addPhoneListener(IPhoneEvent listener) {
        if (!mPhoneListeners.contains(listener)) {
            mPhoneListeners.add(listener);
        }
    }

    public void removePhoneListener(IPhoneEvent listener) {
        mPhoneListeners.remove(listener);
    }

    public void addFindNotifyListener(IFindNotify listener) {
        if (!mFindListeners.contains(listener)) {
            mFindListeners.add(listener);
        }
    }

    public void removeFindNotifyListener(IFindNotify listener) {
        mFindListeners.remove(listener);
    }

    public void addDisturbListener(IDisturb listener) {
        if (!mDisturbListeners.contains(listener)) {
            mDisturbListeners.add(listener);
        }
    }

    public void removeDisturbListener(IDisturb listener) {
        mDisturbListeners.remove(listener);
    }

    public void addSitListener(ISit listener) {
        if (!mSitListeners.contains(listener)) {
            mSitListeners.add(listener);
        }
    }

    public void removeSitListener(ISit listener) {
        mSitListeners.remove(listener);
    }

    public void addDisconnectNotify(IDisconnectNotify listener) {
        if (!mDisconnectListeners.contains(listener)) {
            mDisconnectListeners.add(listener);
        }
    }

    public void removeDisconnectNotify(IDisconnectNotify listener) {
        mDisconnectListeners.remove(listener);
    }
}
