/*
 * An immutable point whose x, y, tip and time are set once in the constructor and afterwards only
 * read, since no setters exist.
 */
package com.obteto.basicres.view.data;

/** One point handed to an encapsulated line chart. */
public class LineDataBean {
    private float x;
    private float y;
    private String tip;
    private String time;

    public LineDataBean(float x, float y, String tip, String time) {
        this.x = x;
        this.y = y;
        this.tip = tip;
        this.time = time;
    }

    public float getX() { return x; }
    public float getY() { return y; }
    public String getTip() { return tip; }
    public String getTime() { return time; }
}
