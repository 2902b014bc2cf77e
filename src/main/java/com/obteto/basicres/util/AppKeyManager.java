package com.obteto.basicres.util;

/**
 * The app key registered with each sign-in platform, sent with a third-party login. The keys are
 * the maker's and are not part of this build: each platform answers its placeholder name.
 */
public class AppKeyManager {

    public static String getKey(String platName) {
        return platName == null ? "" : "YOUR_" + platName.toUpperCase(java.util.Locale.ROOT) + "_APP_KEY";
    }
}
