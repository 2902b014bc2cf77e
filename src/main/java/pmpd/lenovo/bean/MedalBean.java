package pmpd.lenovo.bean;

/** A medal: its name and icon resource. */
public class MedalBean {

    private String name;
    private int icon;

    public MedalBean(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() { return name; }
    public int getIcon() { return icon; }
}
