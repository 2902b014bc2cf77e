package pmpd.lenovo.plan.bean;

import java.io.Serializable;

/** The repeat mode of a plan task: the chosen mode's flag is "y". */
public class WeekRepeat implements Serializable {

    private String never;
    private String everyday;
    private String weekly;
    private String monthly;
    private String yearly;
    private String userDefined;

    public void setNever(String never) { this.never = never; }
    public void setEveryday(String everyday) { this.everyday = everyday; }
    public void setWeekly(String weekly) { this.weekly = weekly; }
    public void setMonthly(String monthly) { this.monthly = monthly; }
    public void setYearly(String yearly) { this.yearly = yearly; }
    public void setUserDefined(String userDefined) { this.userDefined = userDefined; }
}
