/*
 * Plain record extending BaseModelEntity that holds one app's name, its foreground usage duration
 * and its last-use time.
 */
package com.obteto.core.component.model.screen.time;

import com.obteto.core.component.model.BaseModelEntity;

/**
 * 屏幕使用时长统计:需要用户开启权限
 */
public class ScreenTimeEntity extends BaseModelEntity {
    public String appName;//app名称
    public long totalTimeInForeground;//指定时间使用时长
    public long lastTimeUse;//指定时间最后使用时间

}
