/*
 * Holds one plan as Gson fills it from a planBoList array; Gson sets the fields by reflection, and
 * only status has a setter.
 */
package com.obteto.interactivity.plan.model;

/**
 * One plan as the server sends it in planBoList.
 */
public class PlanBoListModel {
    private long id;
    private long planListId;
    private int level;
    private String name;
    private String note;
    private int remind;
    /**
     * Seconds or milliseconds; TodayPlanViewModel.toMillis turns either into milliseconds before
     * comparing with the clock.
     */
    private long remindTime;
    private int repeatNumber;
    private int repeatType;
    private int status;

    public long getId() { return id; }
    public long getPlanListId() { return planListId; }
    public int getLevel() { return level; }
    public String getName() { return name; }
    public String getNote() { return note; }
    public int getRemind() { return remind; }
    public long getRemindTime() { return remindTime; }
    public int getRepeatNumber() { return repeatNumber; }
    public int getRepeatType() { return repeatType; }
    public int getStatus() { return status; }
    /**
     * Called only once the server has accepted the new status, so the list shows what the server
     * holds.
     */
    public void setStatus(int status) { this.status = status; }
}
