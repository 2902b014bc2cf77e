// Stand-in for the Pgyer SDK's UpdateManagerListener (com.pgyersdk.update): the answer of an update check, and the
// helpers its callers use to read a found version and fetch it.
package com.pgyersdk.update;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.pgyersdk.javabean.AppBean;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class UpdateManagerListener {
    public abstract void onNoUpdateAvailable();

    public abstract void onUpdateAvailable(String result);

    /** Reads the version fields of an update answer (a JSON object). */
    public static AppBean getAppBeanFromString(String result) {
        try {
            JSONObject o = new JSONObject(result);
            return new AppBean(o.optString("versionName"), o.optString("releaseNote"), o.optString("downloadURL"));
        } catch (JSONException | NullPointerException e) {
            return new AppBean(null, null, null);
        }
    }

    /** Hands the download to the system. */
    public static void startDownloadTask(Activity activity, String url) {
        if (url == null) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            return;
        }
    }
}
