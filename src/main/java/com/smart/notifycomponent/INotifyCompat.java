/*
 * Declares the device-specific side of the notify component. The predicate methods test an
 * incoming SmartAction for a call hang-up, a reject-call prompt, a find-phone request or
 * sit-reminder data. The reply handlers each receive the SmartAction together with the
 * NotifyComponent it belongs to.
 */
package com.smart.notifycomponent;

import android.support.annotation.NonNull;

import com.smart.smartble.SmartManager;
import com.smart.smartble.event.SmartAction;

import java.util.Date;

public interface INotifyCompat {

    /**
     * 是否是挂断电话
     */
    boolean isEndCall(SmartAction smartAction);

    /**
     * 含有拒绝接打电话提示
     */
    boolean hasRejectPhoneAsk(@NonNull SmartAction notify);

    /**
     * 是否含有找手机回复
     */
    boolean hasFindPhoneAsk(SmartAction notify);

    /**
     * Unlike the other members, this receives a SmartManager instead of a SmartAction, so it works
     * from the connection manager rather than from an action already received.
     */
    void getSit(SmartManager manager, NotifyComponent notifyComponent);

    /**
     * 是否开启久坐提醒
     */
    boolean isSitOpen(SmartAction sitOpen);

    /**
     * 久坐提醒时间段集合
     */
    Date[] sitTime(SmartAction sitTime);

    /**
     * 久坐提醒时间间隔
     */
    int sitInterval(SmartAction sitTime);

    /**
     * 设置通知回复
     */
    void replaySetNotifyResult(SmartAction notify, NotifyComponent notifyComponent);

    /**
     * 通知回复
     */
    void replayNotifySetting(SmartAction notify, NotifyComponent notifyComponent);

    /**
     * 设置久坐提醒是否开启回复
     */
    void replaySetSitSettingResult(SmartAction sitSetting, NotifyComponent notifyComponent);

    /**
     * 设置久坐提醒时间回复
     */
    void replaySetSitTimeResult(SmartAction sitTimeResult, NotifyComponent notifyComponent);

    /**
     * 设置请勿打扰开关回复
     */
    void replaySetDisturbSettingResult(SmartAction disturbSetting, NotifyComponent notifyComponent);

    /**
     * 设置请勿打扰时间回复
     */
    void replaySetDisturbTimeResult(SmartAction disturbTimeResult, NotifyComponent notifyComponent);

    /**
     * 请勿打扰开关回复
     */
    void replayDisturbSwitch(SmartAction disturbSettingReplay, NotifyComponent notifyComponent);

    /**
     * 请勿打扰时间回复
     */
    void replayDisturbTime(SmartAction disturbTimesResultReplay, NotifyComponent notifyComponent);
}
