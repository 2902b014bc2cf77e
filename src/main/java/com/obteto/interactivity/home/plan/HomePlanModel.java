/*
 * Carries one plan's fields with getters only. Boxed fields read null when absent, while id and
 * status fall back to 0.
 */
package com.obteto.interactivity.home.plan;

/**
 * One of today's plans as the server lists it (planBoList item).
 */
public class HomePlanModel {
    private long id;
    private Long planListId;
    private Integer level;
    private String name;
    private String note;
    private Integer remind;
    /**
     * Boxed, so it can be null; HomePlanAdapter passes it to MyDateUtils as a string.
     */
    private Long remindTime;
    private Integer repeatNumber;
    private Integer repeatType;
    private int status;

    public long getId() {
        return id;
    }

    public Long getPlanListId() {
        return planListId;
    }

    public Integer getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public Integer getRemind() {
        return remind;
    }

    public Long getRemindTime() {
        return remindTime;
    }

    public Integer getRepeatNumber() {
        return repeatNumber;
    }

    public Integer getRepeatType() {
        return repeatType;
    }

    public int getStatus() {
        return status;
    }
}
