package com.obteto.business.statistics.utils;

import android.content.Context;
import android.os.Build;

/**
 * The phone's language, model, brand and Android version for the usage records.
 */
public class GetSystemInfoUtil {
    public static String getPhoneLanguage(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
