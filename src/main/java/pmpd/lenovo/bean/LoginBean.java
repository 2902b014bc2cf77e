/*
 * Serializable holder of the user profile returned by login; SmartApplication keeps the current
 * one in a static field. Most profile fields are strings, even numeric ones such as height and
 * weight, so they must be parsed before any arithmetic.
 */
package pmpd.lenovo.bean;

import java.io.Serializable;

/** The logged-in user, as the login calls return it in BaseResult.data. */
public class LoginBean implements Serializable {

    /**
     * A numeric id held as a long, unlike the string userId of DbWatchBean records.
     */
    private long userId;
    private String nickname;
    private String portrait;
    /** 0 girl, 1 boy, 3 unset. */
    private String sex;
    /** Birthday, epoch seconds. */
    private String age;
    private String profession;
    private String height;
    private String weight;
    private String projectId;
    /** 1: third-party account not yet bound; 2: registered. */
    private int status;

    /**
     * sex holds digits as text, so compare with "1".equals(getSex()) rather than as an int. age
     * must be parsed to a long of seconds and multiplied by 1000 for a millisecond date.
     */
    public long getUserId() { return userId; }
    public void setUserId(long userId) { this.userId = userId; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getPortrait() { return portrait; }
    public void setPortrait(String portrait) { this.portrait = portrait; }
    public String getSex() { return sex; }
    public void setSex(String sex) { this.sex = sex; }
    public String getAge() { return age; }
    public void setAge(String age) { this.age = age; }
    public String getProfession() { return profession; }
    public void setProfession(String profession) { this.profession = profession; }
    public String getHeight() { return height; }
    public void setHeight(String height) { this.height = height; }
    public String getWeight() { return weight; }
    public void setWeight(String weight) { this.weight = weight; }
    public String getProjectId() { return projectId; }
    public void setProjectId(String projectId) { this.projectId = projectId; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
}
