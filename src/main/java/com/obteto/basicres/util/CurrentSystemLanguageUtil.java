package com.obteto.basicres.util;

import android.content.Context;

import java.util.Locale;

public class CurrentSystemLanguageUtil {

    /** True for Chinese as written in mainland China (zh-CN, zh-Hans), the language the context shows. */
    public static boolean isSimplifiedChinese(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        if (!"zh".equals(locale.getLanguage())) {
            return false;
        }
        String script = locale.getScript();
        if ("Hans".equals(script)) {
            return true;
        }
        if ("Hant".equals(script)) {
            return false;
        }
        String country = locale.getCountry();
        return country.isEmpty() || "CN".equals(country) || "SG".equals(country);
    }
}
