/*
 * Decodes band replies for the reminder features and passes the results to the listener lists held
 * by NotifyComponent, and builds the byte forms of times sent to the band. NotifyComponent routes
 * each incoming SmartAction here by its action. The replay methods either read the payload or
 * judge success by whether the action is NONE, then call every listener in the matching list.
 * NotifyComponent uses the static helpers sitPayload and minutes when it sends long-sit and
 * do-not-disturb times. getSit is the one call here that sends requests; the answers come back
 * later through NotifyComponent.dealAction.
 */
package com.smart.notifycomponent;

import android.support.annotation.NonNull;

import com.smart.notifycomponent.listener.IDisturb;
import com.smart.notifycomponent.listener.INotify;
import com.smart.smartble.SmartManager;
import com.smart.smartble.event.Action;
import com.smart.smartble.event.SmartAction;
import com.smart.smartble.utils.ByteHelper;

import java.util.Calendar;
import java.util.Date;

/**
 * The reminder part of the band protocol. Notification bits are 4 bytes; switches one byte (1 on);
 * do-not-disturb times are minutes of the day (2 bytes each); long-sit periods are four times as
 * hour and minute bytes, then the interval in minutes. Band events: PHONE_EVENT [0 end, 1 answer],
 * FIND_PHONE [].
 */
public class NotifyCompat implements INotifyCompat {

    @Override
    public boolean isEndCall(SmartAction smartAction) {
        // An empty payload does not end the call, so listeners get answerCall; only a first byte
        // of 0 ends it.
        byte[] payload = smartAction.getPayload();
        return payload.length > 0 && payload[0] == 0;
    }

    @Override
    public boolean hasRejectPhoneAsk(@NonNull SmartAction notify) {
        return notify.getAction() == Action.REQUEST_ACTION_PHONE_EVENT;
    }

    @Override
    public boolean hasFindPhoneAsk(SmartAction notify) {
        return notify.getAction() == Action.REQUEST_ACTION_FIND_PHONE;
    }

    @Override
    public void getSit(SmartManager manager, NotifyComponent notifyComponent) {
        manager.sendAction(manager.getFactory().buildSmartAction(Action.REQUEST_ACTION_GET_SIT_SETTING));
        // The switch and the periods are two separate requests, and their replies come back
        // separately to NotifyComponent.dealReply.
        manager.sendAction(manager.getFactory().buildSmartAction(Action.REQUEST_ACTION_GET_SIT_TIME));
    }

    @Override
    public boolean isSitOpen(SmartAction sitOpen) {
        byte[] payload = sitOpen.getPayload();
        // NotifyComponent also uses this for the do-not-disturb and disconnect-alert switches,
        // which share the one-byte form; an empty payload reads as off.
        return payload.length > 0 && payload[0] == 1;
    }

    @Override
    public Date[] sitTime(SmartAction sitTime) {
        byte[] payload = sitTime.getPayload();
        Date[] dates = new Date[4];
        // Each time takes two bytes, hour then minute, in payload bytes 0 to 7. The date part is
        // today's, because the Calendar starts from now. For [9,0,12,0,14,0,18,0,60] the four
        // dates are 09:00, 12:00, 14:00 and 18:00.
        for (int i = 0; i < 4; i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, payload[i * 2]);
            calendar.set(Calendar.MINUTE, payload[i * 2 + 1]);
            // Seconds and milliseconds are zeroed so each date carries only the hour and minute
            // the band sent.
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            dates[i] = calendar.getTime();
        }
        return dates;
    }

    @Override
    public int sitInterval(SmartAction sitTime) {
        // The mask reads the interval as 0 to 255; without it, a byte of 200 would come out as
        // -56.
        return sitTime.getPayload()[8] & 0xFF;
    }

    /**
     * Builds the inverse of what sitTime and sitInterval read: nine bytes, the hour and minute of
     * each time, then the interval. For 09:00, 12:00, 14:00 and 18:00 with an interval of 60, the
     * result is [9,0,12,0,14,0,18,0,60]. An interval over 255 keeps only its low 8 bits.
     */
    static byte[] sitPayload(Date start1, Date end1, Date start2, Date end2, int interval) {
        byte[] payload = new byte[9];
        Date[] dates = {start1, end1, start2, end2};
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 4; i++) {
            calendar.setTime(dates[i]);
            payload[i * 2] = (byte) calendar.get(Calendar.HOUR_OF_DAY);
            payload[i * 2 + 1] = (byte) calendar.get(Calendar.MINUTE);
        }
        payload[8] = (byte) interval;
        return payload;
    }

    /**
     * Minutes since midnight for a do-not-disturb time: 07:30 gives 7 * 60 + 30 = 450, which
     * NotifyComponent sends as a two-byte short.
     */
    static int minutes(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
    }

    @Override
    public void replaySetNotifyResult(SmartAction notify, NotifyComponent notifyComponent) {
        // NotifyComponent.dealAction passes a reply whose action is NONE when the band did not
        // take the setting, so success is simply a non-NONE action.
        boolean success = notify.getAction() != Action.NONE;
        for (INotify listener : notifyComponent.mNotifyListeners) {
            listener.setNotifyResult(success);
        }
    }

    @Override
    public void replayNotifySetting(SmartAction notify, NotifyComponent notifyComponent) {
        // The notification bits come from the first 4 payload bytes, read by ByteHelper into one
        // long.
        long setting = ByteHelper.toNumber(notify.getPayload(), 0, 4);
        for (INotify listener : notifyComponent.mNotifyListeners) {
            listener.notifySetting(setting);
        }
    }

    @Override
    public void replaySetSitSettingResult(SmartAction sitSetting, NotifyComponent notifyComponent) {
        for (ISit listener : notifyComponent.mSitListeners) {
            listener.setSitOpenResult(sitSetting.getAction() != Action.NONE);
        }
    }

    @Override
    public void replaySetSitTimeResult(SmartAction sitTimeResult, NotifyComponent notifyComponent) {
        for (ISit listener : notifyComponent.mSitListeners) {
            listener.setSitTimeResult(sitTimeResult.getAction() != Action.NONE);
        }
    }

    @Override
    public void replaySetDisturbSettingResult(SmartAction disturbSetting, NotifyComponent notifyComponent) {
        for (IDisturb listener : notifyComponent.mDisturbListeners) {
            listener.setDisturbOpenResult(disturbSetting.getAction() != Action.NONE);
        }
    }

    @Override
    public void replaySetDisturbTimeResult(SmartAction disturbTimeResult, NotifyComponent notifyComponent) {
        for (IDisturb listener : notifyComponent.mDisturbListeners) {
            listener.setDisturbTimeResult(disturbTimeResult.getAction() != Action.NONE);
        }
    }

    @Override
    public void replayDisturbSwitch(SmartAction disturbSettingReplay, NotifyComponent notifyComponent) {
        // The do-not-disturb switch uses the same one-byte form as the long-sit switch, so
        // isSitOpen decodes it.
        boolean open = isSitOpen(disturbSettingReplay);
        for (IDisturb listener : notifyComponent.mDisturbListeners) {
            listener.disturbOpen(open);
        }
    }

    @Override
    public void replayDisturbTime(SmartAction disturbTimesResultReplay, NotifyComponent notifyComponent) {
        byte[] payload = disturbTimesResultReplay.getPayload();
        // Start and end are minutes of the day, two bytes each, in the form setDisturbTime sends;
        // 450 means 07:30.
        int start = (int) ByteHelper.toNumber(payload, 0, 2);
        int end = (int) ByteHelper.toNumber(payload, 2, 2);
        for (IDisturb listener : notifyComponent.mDisturbListeners) {
            listener.disturbTime(start, end);
        }
    }
}
