package com.obteto.basicres.view.data;

/** One figure of a chart's conclusion: its title, number and unit. */
public class ResultDeatilBean {
    private String title;
    private String num;
    private String unit;

    public ResultDeatilBean(String title, String unit) {
        this.title = title;
        this.unit = unit;
    }

    public String getTitle() { return title; }
    public String getNum() { return num; }
    public void setNum(String num) { this.num = num; }
    public String getUnit() { return unit; }
}
