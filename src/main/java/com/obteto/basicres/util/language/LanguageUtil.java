package com.obteto.basicres.util.language;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Applies the language saved in the "language" preferences to a context.
 */
public class LanguageUtil {

    /**
     * An empty language keeps the system language; otherwise a tag such as "en", "zh_CN" or "zh-TW"
     * becomes the locale of the returned context.
     */
    public static Context attachBaseContext(Context context, String language) {
        if (context == null || TextUtils.isEmpty(language)) {
            return context;
        }
        Locale locale = getLocale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    public static Locale getLocale(String language) {
        return Locale.forLanguageTag(language.trim().replace('_', '-'));
    }
}
