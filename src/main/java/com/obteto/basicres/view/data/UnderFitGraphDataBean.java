/*
 * Holds one bar's values, their colours, its tip and time text, and the legend entries for when it
 * is selected. Everything is set once in the constructor and only read afterwards.
 */
package com.obteto.basicres.view.data;

import java.util.List;

/** One bar of an encapsulated bar chart with the legend notes shown when it is selected. */
public class UnderFitGraphDataBean {
    private float[] values;
    private int[] colors;
    private String tip;
    private String time;
    private List<NotesDetailBean> bargrapNotesBeans;

    /**
     * Stores the arrays and the list by reference, so later changes the caller makes to them show
     * through the getters.
     */
    public UnderFitGraphDataBean(float[] values, int[] colors, String tip, String time, List<NotesDetailBean> bargrapNotesBeans) {
        this.values = values;
        this.colors = colors;
        this.tip = tip;
        this.time = time;
        this.bargrapNotesBeans = bargrapNotesBeans;
    }

    public float[] getValues() { return values; }
    public int[] getColors() { return colors; }
    public String getTip() { return tip; }
    public String getTime() { return time; }
    public List<NotesDetailBean> getBargrapNotesBeans() { return bargrapNotesBeans; }
}
