package com.obteto.basicres.view.data;

/** A marked point drawn over a line chart, with the tip shown when it is touched. */
public class FitPointOfLineBean {
    private float x;
    private float y;
    private String tip;
    private String time;

    public FitPointOfLineBean(float x, float y, String tip, String time) {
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
