/*
 * An immutable row value for the sport summary. Every field is set once in the constructor and
 * read only through the getters, so a changed row needs a new instance.
 */
package com.obteto.interactivity.step.model;

import android.graphics.Bitmap;

/**
 * A row of the step sport summary: title, number and unit, with a second line.
 */
public class StepSportBean {
    private Bitmap imgTitle;
    private Bitmap rmb_iv;
    private String title;
    private String sprotNums;
    private String unit;
    private String title_2;
    private String rmb;

    /**
     * The arguments are positional and several share the String type, so swapping two of them
     * compiles without error and shows the wrong text.
     */
    public StepSportBean(Bitmap imgTitle, Bitmap rmb_iv, String title, String sprotNums, String unit, String title_2, String rmb) {
        this.imgTitle = imgTitle;
        this.rmb_iv = rmb_iv;
        this.title = title;
        this.sprotNums = sprotNums;
        this.unit = unit;
        this.title_2 = title_2;
        this.rmb = rmb;
    }

    public Bitmap getImgTitle() {
        return imgTitle;
    }

    public Bitmap getRmb_iv() {
        return rmb_iv;
    }

    public String getTitle() {
        return title;
    }

    public String getSprotNums() {
        return sprotNums;
    }

    public String getUnit() {
        return unit;
    }

    public String getTitle_2() {
        return title_2;
    }

    public String getRmb() {
        return rmb;
    }
}
