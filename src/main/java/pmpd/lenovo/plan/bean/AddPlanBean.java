/*
 * Groups a plan ID with a task's name, status, reminder time, task time and remark.
 */
package pmpd.lenovo.plan.bean;

public class AddPlanBean {
    private int planId;
    private String taskName;
    private String status;
    private String reminderTime;
    private String taskTime;
    private String remark;
}
