/*
 * Immutable row of the sleep analysis list: a name, a time text and an icon resource id, all set
 * once in the constructor.
 */
package pmpd.lenovo.bean;

/** A row of the sleep analysis list. */
public class SleepAnalysisBean {

    private String name;
    private String time;
    private int icon;

    public SleepAnalysisBean(String name, String time, int icon) {
        this.name = name;
        this.time = time;
        this.icon = icon;
    }

    public String getName() { return name; }
    public String getTime() { return time; }
    public int getIcon() { return icon; }
}
