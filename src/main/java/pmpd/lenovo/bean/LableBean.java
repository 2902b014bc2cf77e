/*
 * Carries one card label with its id, name and two flag fields; the class has no logic of its own.
 */
package pmpd.lenovo.bean;

/** An NFC card label: status 1 selected, type 1 user-defined. */
public class LableBean {

    private int id;
    private String name;
    /**
     * Only the value 1 has a meaning given here: selected.
     */
    private int status;
    private int type;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
}
