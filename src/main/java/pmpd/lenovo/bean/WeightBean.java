/*
 * A weight record whose date, time, weight and body fat are all strings, readable only through
 * getters.
 */
package pmpd.lenovo.bean;

/** A weight record. */
public class WeightBean {

    private String date;
    private String time;
    private String weight;
    private String bodyFat;

    public String getDate() { return date; }
    public String getTime() { return time; }
    public String getWeight() { return weight; }
    public String getBodyFat() { return bodyFat; }
}
