package com.obteto.basicres.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Profile values as the settings list shows them, in the units the user chose ("_inch"). */
public class TextUtils {

    /** A time in milliseconds as yyyy-MM-dd. */
    public static String sec2String(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }

    private static boolean isInch(Context context) {
        return (boolean) SharedPreferencesUtils.getParam(context, "_inch", false);
    }

    /** Centimetres as "175cm", or as feet and inches ("5'9\"") in imperial units. */
    public static String height2String(Context context, float cm) {
        if (isInch(context)) {
            int inches = Math.round(cm / 2.54f);
            return inches / 12 + "'" + inches % 12 + "\"";
        }
        return Math.round(cm) + "cm";
    }

    /** Kilograms as "60kg", or as pounds ("132lb") in imperial units. */
    public static String weight2String(Context context, float kg) {
        if (isInch(context)) {
            return Math.round(kg * 2.2046226f) + "lb";
        }
        return Math.round(kg) + "kg";
    }
}
