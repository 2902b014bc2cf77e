/*
 * Static helpers that read and write strings, ints, longs and booleans in one private
 * SharedPreferences file, opened through the given context on each call. Writes use apply, so
 * memory is updated at once and disk in the background. When no default is passed, getters fall
 * back to null for strings, 0 for longs and false for booleans.
 */
package com.obteto.core.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value settings, in one SharedPreferences file.
 */
public class SpUtils {
    private static final String SP_NAME = "obteto_sp";

    /**
     * getSharedPreferences returns the same cached instance for a name within a process, so
     * reopening it on each call is cheap.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key) {
        return getLong(context, key, 0L);
    }

    public static long getLong(Context context, String key, long defValue) {
        return sp(context).getLong(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    /**
     * Removing a key makes later getters return their default again.
     */
    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
