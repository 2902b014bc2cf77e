/*
 * Wraps Android Log: d, i and e join the message and extras with spaces under one shared tag,
 * while debug passes the caller's own tag straight through.
 */
package com.obteto.core.util;

import android.util.Log;

/**
 * Log lines under one tag; the first argument leads, the others follow it.
 */
public class LogUtils {
    private static final String TAG = "obteto";

    private static String join(String first, Object... rest) {
        // String.valueOf turns a null message into "null" rather than throwing.
        StringBuilder sb = new StringBuilder(String.valueOf(first));
        for (Object o : rest) {
            // For example, d("sync", 3, null) logs "sync 3 null".
            sb.append(' ').append(o);
        }
        return sb.toString();
    }

    public static void d(String msg, Object... args) {
        Log.d(TAG, join(msg, args));
    }

    public static void i(String msg, Object... args) {
        Log.i(TAG, join(msg, args));
    }

    public static void e(String msg, Object... args) {
        Log.e(TAG, join(msg, args));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
