/*
 * Three sleep states; the sleep chart picks bar height and colour from each.
 */
package com.smart.smartui.baseView.smartMain.sleep;

public enum SleepStatus {
    /**
     * 低度睡眠
     */
    LOW_SLEEP,
    /**
     * 深度睡眠
     */
    DEEP_SLEEP,
    /**
     * 清醒
     */
    LIGHT
}
