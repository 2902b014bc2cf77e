package com.obteto.business.device;

/**
 * One do-not-disturb period as the screens keep it: start and end as shown ("22:00:00" or
 * "10:00:00 PM") and whether it is the one sent to the band.
 */
public class NotDisturbInfoModel {

    private String startTime;
    private String endTime;
    private boolean select;

    public NotDisturbInfoModel() {
    }

    public NotDisturbInfoModel(String startTime, String endTime, boolean select) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.select = select;
    }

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
