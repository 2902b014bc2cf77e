/*
 * Lists the commands the notify component can issue: switches and periods for do-not-disturb, sit
 * reminders and disconnect alerts, notification settings packed into a long, and matching queries.
 * All of them return void, so any result has to come back by another path.
 */
package com.smart.notifycomponent;

import java.util.Date;

/**
 * Package-private, so only types in com.smart.notifycomponent can refer to or implement it.
 */
interface INotifyMethod {

    /**
     * 请勿打扰开启
     */
    void setDisturb(boolean isOpen);

    /**
     * 请勿打扰查询开关
     */
    void getDisturbSwitch();

    /**
     * 请勿打扰时间查询
     */
    void getDisturbTime();

    /**
     * 设置请勿打扰时间
     */
    void setDisturbTime(Date start, Date end, boolean disturbOld);

    /**
     * 通知是否开启
     */
    void setNotify(long setting);

    /**
     * 取消通知
     */
    void cancelNotify(int id);

    /**
     * 开启久坐提醒
     */
    void setSitOpen(boolean isOpen);

    /**
     * 查询久坐提醒
     */
    void getSitOpen();

    /**
     * 查询久坐的时间段
     */
    void getSitTime();

    /**
     * 设置久坐时间段以及间隔时间
     *
     * @param start1   时间段
     * @param interval 间隔时间
     */
    void setSitTime(Date start1, Date end1, Date start2, Date end2, int interval);

    /**
     * 设置通知
     */
    void setNotifySetting(long setting);

    /**
     * 设置久坐提醒是否启用
     */
    void setSitNotifyOpen(boolean isOpen);

    /**
     * 设置久坐提醒时间段
     */
    void setSitNotifySetting(int selectedInternal);

    /**
     * 设置断开连接提醒
     */
    void setDisconnectNotify(boolean isOpen);

    /**
     * 查询断开连接提醒设置
     */
    void getDisconnectNotifySetting();

    /**
     * 获取通知信息
     */
    void getNotify();
}
