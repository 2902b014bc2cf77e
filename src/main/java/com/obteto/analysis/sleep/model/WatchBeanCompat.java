package com.obteto.analysis.sleep.model;

import java.util.Date;

/**
 * One five-minute motion sample of the band, starting at date.
 */
public class WatchBeanCompat {
    private Date date;
    private int value;

    public WatchBeanCompat(Date date, int value) {
        this.date = date;
        this.value = value;
    }

    public Date getDate() {
        return date;
    }

    public int getValue() {
        return value;
    }
}
