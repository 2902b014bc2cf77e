/*
 * An update body with setters only, so only serialization reads the values back.
 */
package pmpd.lenovo.http.bean;

/** Body of ApiService.updateCuserProfile. */
public class UserResBean {

    /**
     * An int, like LoginResBean.getCuserId, so that value can be copied across as is.
     */
    private int cuserId;
    private String nickname;
    private String profession;
    private int gender;
    /**
     * The birthday is a String here, while LoginResBean holds it as a long.
     */
    private String birthday;
    private float height;
    private float weight;

    public void setCuserId(int cuserId) { this.cuserId = cuserId; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public void setProfession(String profession) { this.profession = profession; }
    public void setGender(int gender) { this.gender = gender; }
    public void setBirthday(String birthday) { this.birthday = birthday; }
    public void setHeight(float height) { this.height = height; }
    public void setWeight(float weight) { this.weight = weight; }
}
