package com.obteto.interactivity.home.model;

/**
 * The band's battery report: type 0 is a low-battery flag (value 1 = fine), otherwise value is the
 * percentage.
 */
public class ElectricityModel {
    private int type;
    private int value;

    public int getType() {
        return type;
    }

    public int getValue() {
        return value;
    }
}
