/*
 * Pairs a project number with a project name in public fields; it is Serializable, so it can be
 * stored or passed as a serialized extra.
 */
package pmpd.lenovo.plan.bean;

import java.io.Serializable;

public class PlanProjectBean implements Serializable {
    public int projectNum;
    public String projectName;

    public PlanProjectBean() {
    }

    public PlanProjectBean(int projectNum,String projectName){
        this.projectNum = projectNum;
        this.projectName = projectName;
    }
}
