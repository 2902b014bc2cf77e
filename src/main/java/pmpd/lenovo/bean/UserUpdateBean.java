package pmpd.lenovo.bean;

/** Data of the user update answer. */
public class UserUpdateBean {

    private long userId;

    public long getUserId() { return userId; }
}
