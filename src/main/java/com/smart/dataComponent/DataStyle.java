/*
 * Enumerates four data kinds passed to content requests and listener callbacks.
 */
package com.smart.dataComponent;

public enum DataStyle {
    STEP,
    SLEEP,
    NONE,
    CLEAR_STEP

}
