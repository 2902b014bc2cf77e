package com.obteto.basicres.model;

/** One cell of PmpdEncapsulatedProgressView: a title, a value, and a bar of per percent in color. */
public class ProgressViewDataBean {
    private String title;
    private String value;
    private int per;
    private String color;

    public ProgressViewDataBean(String title, String value, int per, String color) {
        this.title = title;
        this.value = value;
        this.per = per;
        this.color = color;
    }

    public String getTitle() { return title; }
    public String getValue() { return value; }
    public int getPer() { return per; }
    /** A colour such as "#FF8A65". */
    public String getColor() { return color; }
}
