package com.obteto.basicres.util;

import android.content.Context;

import java.io.File;

public class PathUtils {

    /** A new, not yet existing file in the app's external cache (or its cache) named after the prefix. */
    public static File getNewExternalCache(Context context, String prefix) {
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, prefix + "_" + System.currentTimeMillis() + ".jpg");
    }
}
