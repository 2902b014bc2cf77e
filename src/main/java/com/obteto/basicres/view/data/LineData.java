package com.obteto.basicres.view.data;

/**
 * One point of a chart: its x and y values and the tip and time shown when it is touched.
 */
public class LineData {
    private float pointX;
    private float pointY;
    private String tip;
    private String time;

    public float getPointX() { return pointX; }
    public void setPointX(float pointX) { this.pointX = pointX; }
    public float getPointY() { return pointY; }
    public void setPointY(float pointY) { this.pointY = pointY; }
    public String getTip() { return tip; }
    public void setTip(String tip) { this.tip = tip; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
}
