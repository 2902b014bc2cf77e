/*
 * Counts started activities across the app and notifies listeners once when the count rises from 0
 * (foreground) and once when it falls back to 0 (background). init registers the single instance
 * with the Application on its first call; activities started before that are not counted.
 */
package com.obteto.business.statistics.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners when the app's first activity starts (foreground) and its last one stops
 * (background), by counting started activities.
 */
public class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {
    private static ForegroundCallbacks instance;
    /**
     * Copy-on-write, so a listener added during a notification does not disturb the loop in
     * progress.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private int started;

    public interface Listener {
        void onBecameForeground();

        void onBecameBackground();
    }

    public static ForegroundCallbacks init(Context context) {
        if (instance == null) {
            instance = new ForegroundCallbacks();
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment tests the old value: 0 to 1 notifies, 1 to 2 does not, so moving between
        // two activities keeps the app in foreground.
        if (started++ == 0) {
            for (Listener l : listeners) {
                l.onBecameForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The started > 0 guard keeps the count from going negative when a stop arrives for an
        // activity started before init.
        if (started > 0 && --started == 0) {
            for (Listener l : listeners) {
                l.onBecameBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
