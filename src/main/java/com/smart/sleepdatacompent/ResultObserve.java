package com.smart.sleepdatacompent;

import java.util.List;

/**
 * Result of SleepDataComponent: a list of SleepResultData, or an interrupted analysis.
 */
public interface ResultObserve {
    void onSuccessful(List list);

    void onInterrupt();
}
