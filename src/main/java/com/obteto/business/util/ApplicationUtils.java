package com.obteto.business.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

/**
 * The app's identity values and the addresses of its web pages. The pages live on the app's web
 * server, whose address the Java system property app.server.url replaces (as for every HTTP client
 * of the app).
 */
public class ApplicationUtils {
    private static final String WEB_URL = "https://app.example/";

    private static String webUrl() {
        String url = System.getProperty("app.server.url");
        return TextUtils.isEmpty(url) ? WEB_URL : (url.endsWith("/") ? url : url + "/");
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAndroidId(Context context) {
        return com.obteto.core.util.ApplicationUtils.getAndroidId(context);
    }

    public static String getProjectId(Context context) {
        return com.obteto.core.util.ApplicationUtils.getProjectId(context);
    }

    /**
     * A format: the page index (%d), then the language (%s).
     */
    public static String getUserPrivacy(Context context) {
        return webUrl() + "web/privacy.html?page_index=%d&language=%s";
    }

    /**
     * The callers append the language.
     */
    public static String getUserAgreementUrl(Context context) {
        return webUrl() + "web/agreement.html?language=";
    }

    public static String getCommonProblemUrl(Context context) {
        return webUrl() + "web/problem.html?language=";
    }

    public static String getBackgroundPermanentUrl(Context context) {
        return webUrl() + "web/background.html?language=";
    }

    public static String getWatchProtect(Context context) {
        return webUrl() + "web/watch_protect.html?language=";
    }

    public static String getUserActivityAmount(Context context) {
        return webUrl() + "web/activity_amount.html?language=";
    }

    public static void startBrowser(Activity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        activity.startActivity(intent);
    }

    /**
     * Opens the product in the shop's app when it is installed (its deep link androidParam), else
     * the product page in the browser.
     */
    public static void startJDProductDetails(Activity activity, String url, String packageName, String androidParam) {
        if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(androidParam)
                && activity.getPackageManager().getLaunchIntentForPackage(packageName) != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(androidParam));
            intent.setPackage(packageName);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } else {
            startBrowser(activity, url);
        }
    }
}
