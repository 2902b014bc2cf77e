/*
 * Runs the sleep analysis for one day on the library's worker thread and hands the outcome back on
 * the main thread. updateData captures its arguments in a task, runs a fresh SleepDataComponent2
 * there, then posts either the stretches or null through mHandler. The observer field is read only
 * at delivery, so whichever observer is set when the result arrives is the one that hears.
 */
package com.smart.sleepdatacompent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.smart.sleepdatacompent.bean.SleepResultData;
import com.smart.sleepdatacompent.bean.SleepTreeBeanCompat;
import com.smart.sleepdatacompent.bean.WatchBeanCompat;
import com.smart.smartble.file.ThreadPoolManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The sleep analysis of SleepDataComponent2 off the main thread: the night of a day and its wake
 * count reach the ResultObserve on the main thread (onInterrupt when the analysis failed).
 */
public class SleepDataComponent {

    /**
     * Bound to the main looper, so each observer callback runs on the UI thread, whichever thread
     * called updateData.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ResultObserve mResultObserve;

    public void setResultListener(ResultObserve resultObserve) {
        mResultObserve = resultObserve;
    }

    /**
     * data is iterated later on the worker thread, not during this call, so changes the caller
     * makes to the list before the result arrives reach the analysis.
     */
    public void updateData(final Context context, final List<WatchBeanCompat> data, final Date date) {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                List<SleepTreeBeanCompat> night = null;
                try {
                    // A new analyser per call; it holds no fields of its own, so calls never share
                    // state.
                    night = new SleepDataComponent2().updateData(context, data, date);
                } catch (RuntimeException e) {
                    // Any RuntimeException from the analysis, for example a record whose date is
                    // null, becomes null here and is reported as onInterrupt.
                    night = null;
                }
                final List<SleepTreeBeanCompat> result = night;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // With no observer the result is dropped; it is not kept for a later
                        // setResultListener.
                        if (mResultObserve == null) {
                            return;
                        }
                        // An empty night, where no period reached the minimum sleep, is an empty
                        // list rather than null, so it still arrives through onSuccessful with no
                        // stretches and zero wakes.
                        if (result == null) {
                            mResultObserve.onInterrupt();
                        } else {
                            List<SleepResultData> list = new ArrayList<>(Collections.singletonList(
                                    new SleepResultData(date, result, SleepDataComponent2.wakeTimes(result))));
                            mResultObserve.onSuccessful(list);
                        }
                    }
                });
            }
        });
    }
}
