/*
 * Callback with one method, showDone, that takes no arguments and returns nothing.
 */
package com.obteto.interactivity.sleep.myInterface;

public interface DisplayAllDoneListener {
    void showDone();
}
