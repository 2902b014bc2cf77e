/*
 * Callbacks for do-not-disturb: the current switch, the period as start and end minutes, and
 * success flags for the set commands.
 */
package com.smart.notifycomponent.listener;

public interface IDisturb {

    /**
     * 请勿打扰开启/关闭
     */
    void disturbOpen(boolean isOpen);

    /**
     * 请勿打扰时间
     */
    void disturbTime(int startMinutes, int endMinutes);

    /**
     * 设置请勿打扰模式回复
     */
    void setDisturbOpenResult(boolean success);

    /**
     * 设置请勿打扰时间
     */
    void setDisturbTimeResult(boolean success);
}
