package com.obteto.interactivity.device.model;

/**
 * A do-not-disturb period, start and end as "HH:mm", and whether it is switched on.
 */
public class NotDisturbInfoModel {
    private String startTime;
    private String endTime;
    private boolean select;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
