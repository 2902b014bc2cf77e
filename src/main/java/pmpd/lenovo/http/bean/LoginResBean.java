/*
 * A read-only profile holding an id, icon, name, profession, gender, birthday, height and weight,
 * exposed through getters only.
 */
package pmpd.lenovo.http.bean;

/** A user profile as ApiService returns it. */
public class LoginResBean {

    private int cuserId;
    private String icon;
    private String nickname;
    private String profession;
    private int gender;
    /**
     * The birthday is a long here, but UserResBean sends it as a String, so copying a profile into
     * an update needs a conversion.
     */
    private long birthday;
    private float height;
    private float weight;

    public int getCuserId() { return cuserId; }
    public String getIcon() { return icon; }
    public String getNickname() { return nickname; }
    public String getProfession() { return profession; }
    public int getGender() { return gender; }
    public long getBirthday() { return birthday; }
    public float getHeight() { return height; }
    public float getWeight() { return weight; }
}
