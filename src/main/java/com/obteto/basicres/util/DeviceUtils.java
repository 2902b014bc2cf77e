package com.obteto.basicres.util;

import android.content.Context;

public class DeviceUtils {

    /** True when the context shows Chinese. */
    public static boolean isZh(Context context) {
        return "zh".equals(context.getResources().getConfiguration().locale.getLanguage());
    }
}
