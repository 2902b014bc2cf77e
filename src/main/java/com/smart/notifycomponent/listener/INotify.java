/*
 * Callbacks for a set-notification result and for the notification setting as a long.
 */
package com.smart.notifycomponent.listener;

public interface INotify {
    /**
     * 设置通知回复
     */
    void setNotifyResult(boolean success);

    /**
     * 获取通知设置
     */
    void notifySetting(long setting);
}
