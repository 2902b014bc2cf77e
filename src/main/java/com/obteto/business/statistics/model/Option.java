package com.obteto.business.statistics.model;

/**
 * The last known position, as text, handed out while a new fix is on its way.
 */
public class Option {
    public static String DEFAULT_LONGITUDE = "0.0";
    public static String DEFAULT_LATITUDE = "0.0";
}
