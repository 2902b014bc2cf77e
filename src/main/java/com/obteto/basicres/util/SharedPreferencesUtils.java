/*
 * Stores settings in the private preferences file "share_data" and reads them back. setParam picks
 * the preference type from the runtime type of the value, and getParam picks it from the type of
 * the default. A key must therefore be read with a default of the same type it was written with;
 * otherwise SharedPreferences throws a ClassCastException. MyDateUtils reads "_24h" and TextUtils
 * reads "_inch" this way, as booleans.
 */
package com.obteto.basicres.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed access to the app's settings file: the type of the value (or of the default) picks the
 * preference type.
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setParam(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type, null included, is stored as its string form, so a null value is
            // saved as the text "null".
            editor.putString(key, String.valueOf(object));
        }
        // apply writes to disk in the background, but getParam sees the new value at once.
        editor.apply();
    }

    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // Strings and any other default type fall through to getString with the default's text; a
        // null default returns null when the key is missing.
        return sp.getString(key, defaultObject == null ? null : String.valueOf(defaultObject));
    }

    /** Removes one key. */
    public static void clear(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
