/*
 * Holds the texts and icon resource for one health card. value and desc can be changed after
 * construction; the other fields are fixed by the constructor.
 */
package pmpd.lenovo.bean;

/** A card of the health data list. */
public class RecycleHealthBean {

    private String value;
    private String type;
    private String desc;
    private String result;
    /**
     * A resource id, not a bitmap.
     */
    private int icon;

    public RecycleHealthBean(String value, String type, String desc, String result, int icon) {
        this.value = value;
        this.type = type;
        this.desc = desc;
        this.result = result;
        this.icon = icon;
    }

    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public String getType() { return type; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    public String getResult() { return result; }
    public int getIcon() { return icon; }
}
