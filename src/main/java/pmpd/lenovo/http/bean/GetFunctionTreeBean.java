/*
 * Holds three strings, projectNo, smartmovtNo and deviceType, filled either all at once through
 * the three-argument constructor or one by one with setters. No value is checked, so any field may
 * be null.
 */
package pmpd.lenovo.http.bean;

public class GetFunctionTreeBean {

    private String projectNo;
    private String smartmovtNo;
    private String deviceType;

    /**
     * Leaves all three fields null until their setters are called.
     */
    public GetFunctionTreeBean() {
    }

    public GetFunctionTreeBean(String projectNo, String smartmovtNo, String deviceType) {

        this.projectNo = projectNo;
        this.smartmovtNo = smartmovtNo;
        this.deviceType = deviceType;
    }

    public String getProjectNo() {
        return projectNo;
    }

    public void setProjectNo(String projectNo) {
        this.projectNo = projectNo;
    }

    public String getSmartmovtNo() {
        return smartmovtNo;
    }

    public void setSmartmovtNo(String smartmovtNo) {
        this.smartmovtNo = smartmovtNo;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
