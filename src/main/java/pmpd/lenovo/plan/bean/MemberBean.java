package pmpd.lenovo.plan.bean;

/** A row of the member list; type is MemberAdapter's TITLE, CONTENT or ADD_ITEM. */
public class MemberBean {

    private String avatar;
    private String name;
    private int type;

    public MemberBean(String avatar, String name, int type) {
        this.avatar = avatar;
        this.name = name;
        this.type = type;
    }

    public String getAvatar() { return avatar; }
    public String getName() { return name; }
    public int getType() { return type; }
}
