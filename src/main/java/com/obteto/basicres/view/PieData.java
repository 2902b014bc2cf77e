package com.obteto.basicres.view;

/** One slice of a PmpdPieChart: its share and its label. */
public class PieData {
    private final double data;
    private final String hintString;

    public PieData(double data, String hintString) {
        this.data = data;
        this.hintString = hintString;
    }

    public double getData() { return data; }
    public String getHintString() { return hintString; }
}
