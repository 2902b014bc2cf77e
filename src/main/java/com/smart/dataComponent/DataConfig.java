/*
 * Holds two public mutable static flags, both true by default, shared process-wide.
 */
package com.smart.dataComponent;

public class DataConfig {
    public static boolean DEBUG = true;
    public static boolean isDelete = true;
}
