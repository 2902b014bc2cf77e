/*
 * Callback that hands one summed step integer to its listener.
 */
package com.smart.dataComponent.listener;

public interface IUpdateSumStep {
    void sumStep(int sumValue);
}
