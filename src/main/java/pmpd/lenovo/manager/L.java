/*
 * Writes a debug-level message to Logcat under the given tag.
 */
package pmpd.lenovo.manager;

import android.util.Log;

public class L {

    public static void g(String tag, String msg) {
        Log.d(tag, msg);
    }
}
