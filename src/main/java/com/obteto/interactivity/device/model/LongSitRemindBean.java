package com.obteto.interactivity.device.model;

/**
 * One row of the long-sit settings list: its title, the time or interval shown, and whether it is
 * the do-not-disturb row.
 */
public class LongSitRemindBean {
    private String title;
    private String remindTime;
    private boolean disturb;

    public LongSitRemindBean(String title, String remindTime, boolean disturb) {
        this.title = title;
        this.remindTime = remindTime;
        this.disturb = disturb;
    }

    public String getTitle() {
        return title;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    public boolean isDisturb() {
        return disturb;
    }
}
