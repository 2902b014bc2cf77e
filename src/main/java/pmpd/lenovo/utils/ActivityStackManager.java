/*
 * Process-wide registry of activities held through weak references, so one call can finish them
 * all. Registration and finishing are synchronized on the single instance.
 */
package pmpd.lenovo.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** The login and profile screens register here, so a finished flow closes them all at once. */
public class ActivityStackManager {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();
    /**
     * Weak references let a destroyed activity be collected even if it was never removed from the
     * list.
     */
    private final List<WeakReference<Activity>> mActivities = new ArrayList<>();

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(WeakReference<Activity> activity) {
        mActivities.add(activity);
    }

    public synchronized void killAllActivity() {
        for (WeakReference<Activity> reference : mActivities) {
            Activity activity = reference.get();
            // Entries whose activity was already collected or is finishing are skipped.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        // The list is emptied every time, so activities must register again to be closed by a
        // later call.
        mActivities.clear();
    }
}
