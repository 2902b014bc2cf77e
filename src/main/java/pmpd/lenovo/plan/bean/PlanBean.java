/*
 * Holds a plan screen row's type, name and description; it is Serializable, so it can be put in an
 * Intent or Bundle as a Serializable extra.
 */
package pmpd.lenovo.plan.bean;

import java.io.Serializable;

/** A row of the plan screen. */
public class PlanBean implements Serializable {

    /**
     * Defaults to 0 until setType is called.
     */
    private int type;
    private String planName;
    private String planDesc;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getPlanName() { return planName; }
    public void setPlanName(String planName) { this.planName = planName; }
    public String getPlanDesc() { return planDesc; }
    public void setPlanDesc(String planDesc) { this.planDesc = planDesc; }
}
