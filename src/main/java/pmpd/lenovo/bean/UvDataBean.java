/*
 * Plain holder of one UV reading. The three-argument constructor fills value, time and index;
 * description is set separately and stays null until then.
 */
package pmpd.lenovo.bean;

/** A UV reading: value, time in ms, and the card's text. */
public class UvDataBean {

    private float value;
    private long time;
    /**
     * Set only by the constructor; there is no setter.
     */
    private int index;
    private String description;

    public UvDataBean() {
    }

    public UvDataBean(float value, long time, int index) {
        this.value = value;
        this.time = time;
        this.index = index;
    }

    public float getValue() { return value; }
    public void setValue(float value) { this.value = value; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    public int getIndex() { return index; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
}
