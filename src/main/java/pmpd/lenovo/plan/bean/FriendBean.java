/*
 * Holds one friend for the letter-sorted list: a name, the pinying text used for grouping and
 * letter lookup, a plan list name, a type, and a checked flag that the list's check box writes
 * into.
 */
package pmpd.lenovo.plan.bean;

/** A friend in the letter-indexed list; type 3 is the add row. */
public class FriendBean {

    private String name;
    private String pinying;
    private String planListName;
    /**
     * type has a getter but no setter in this class, and defaults to 0.
     */
    private int type;
    private boolean check;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPinying() { return pinying; }
    public void setPinying(String pinying) { this.pinying = pinying; }
    public String getPlanListName() { return planListName; }
    public void setPlanListName(String planListName) { this.planListName = planListName; }
    public int getType() { return type; }
    public boolean isCheck() { return check; }
    public void setCheck(boolean check) { this.check = check; }

    @Override
    public String toString() {
        // The output leaves out planListName and type.
        return "FriendBean{name=" + name + ", pinying=" + pinying + ", check=" + check + "}";
    }
}
