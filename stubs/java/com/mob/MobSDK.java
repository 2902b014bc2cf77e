// Stand-in for MobSDK (ShareSDK's core): plain; init only keeps the app key, nothing is sent anywhere.
package com.mob;

import android.content.Context;

public class MobSDK {
    static Context context;
    static String appKey;

    public static void init(Context ctx, String key, String secret) {
        context = ctx.getApplicationContext();
        appKey = key;
    }
}
