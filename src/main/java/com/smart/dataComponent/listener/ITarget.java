/*
 * Callback that hands one integer target value to its listener.
 */
package com.smart.dataComponent.listener;

public interface ITarget {
    void target(int target);
}
