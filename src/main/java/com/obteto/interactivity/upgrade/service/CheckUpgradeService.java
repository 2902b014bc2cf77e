package com.obteto.interactivity.upgrade.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obteto.basicres.util.SharedPreferencesUtils;
import com.obteto.core.KernelHelper;
import com.obteto.interactivity.upgrade.AppVersionModel;
import com.obteto.interactivity.upgrade.ui.UpgradeUIActivity;

/**
 * Asks the update server for the newest app version; when it is newer than the installed one, its
 * version code is kept ("key_version") and the upgrade screen is offered.
 */
public class CheckUpgradeService extends IntentService {
    public static final String UPDATE_URL = "https://upgrade.example/update/app/%s/update.json";
    private static final String KEY_BACK_STAGE = "BackStage";

    public CheckUpgradeService() {
        super("CheckUpgradeService");
    }

    public static Intent newInstance(Context context, boolean backStage) {
        Intent intent = new Intent(context, CheckUpgradeService.class);
        intent.putExtra(KEY_BACK_STAGE, backStage);
        return intent;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            String body = KernelHelper.getInstance().getHttpUtilComponentService()
                    .get(String.format(UPDATE_URL, getPackageName()), null);
            JsonObject data = data(body);
            int versionCode = data.get("versionCode").getAsInt();
            int installed = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            if (versionCode <= installed) {
                return;
            }
            SharedPreferencesUtils.setParam(this, "key_version", versionCode);
            AppVersionModel model = new Gson().fromJson(data, AppVersionModel.class);
            boolean force = data.has("force") && data.get("force").getAsBoolean();
            startActivity(UpgradeUIActivity.newInstance(this, model, force).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (PackageManager.NameNotFoundException | java.io.IOException | RuntimeException e) {
            android.util.Log.w("CheckUpgradeService", "no update: " + e.getMessage());
        }
    }

    /** The "data" of a {code, msg, data} answer, or the answer itself. */
    static JsonObject data(String body) {
        JsonObject o = new Gson().fromJson(body, JsonObject.class);
        return o.has("data") && o.get("data").isJsonObject() ? o.getAsJsonObject("data") : o;
    }

    /**
     * Compares dotted versions part by part as numbers ("1.10" is newer than "1.9"); a missing part
     * counts as 0. Gives a positive number when a is newer than b.
     */
    public static int compareVersion(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\.");
        String[] y = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int u = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int v = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (u != v) {
                return u - v;
            }
        }
        return 0;
    }
}
