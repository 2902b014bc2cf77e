package pmpd.lenovo.plan.bean;

/** A plan shared with the user: name, where it comes from, member count. */
public class AdminBean {

    private String name;
    private String source;
    private int count;

    public AdminBean(String name, String source, int count) {
        this.name = name;
        this.source = source;
        this.count = count;
    }

    public String getName() { return name; }
    public String getSource() { return source; }
    public int getCount() { return count; }
}
