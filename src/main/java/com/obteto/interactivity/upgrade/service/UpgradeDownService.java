package com.obteto.interactivity.upgrade.service;

import android.app.IntentService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the new APK and reports its progress by a local broadcast: status 2 started, 3 progress
 * (with "progress" in percent), 1 done, -1 failed. When autoOpen is set, a finished download is
 * offered to the package installer.
 */
public class UpgradeDownService extends IntentService {
    public static final String ACTION_PROGRESS = "com.obteto.interactivity.upgrade.DOWN_PROGRESS";
    private static volatile boolean sStop;

    public UpgradeDownService() {
        super("UpgradeDownService");
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(ACTION_PROGRESS));
    }

    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    public static void stopDownLoad(Context context) {
        sStop = true;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        sStop = false;
        String url = intent.getStringExtra("url");
        File file = new File(intent.getStringExtra("path"), intent.getStringExtra("name"));
        send(2, 0);
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(serverUrl(url)).openConnection();
            int total = conn.getContentLength();
            file.getParentFile().mkdirs();
            try (InputStream in = conn.getInputStream(); FileOutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                long done = 0;
                int n;
                int last = -1;
                while ((n = in.read(buf)) > 0) {
                    if (sStop) {
                        file.delete();
                        return;
                    }
                    out.write(buf, 0, n);
                    done += n;
                    int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    if (progress != last) {
                        send(3, progress);
                        last = progress;
                    }
                }
            }
            send(1, 100);
            if (intent.getBooleanExtra("autoOpen", true)) {
                Intent install = new Intent(Intent.ACTION_VIEW);
                // From Android 7 a file URI may not leave the app, so the app's FileProvider hands it on.
                Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? FileProvider.getUriForFile(this, "pmpd.lenovo.fileprovider", file) : Uri.fromFile(file);
                install.setDataAndType(uri, "application/vnd.android.package-archive");
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(install);
            }
        } catch (Exception e) {
            file.delete();
            send(-1, 0);
        }
    }

    /** The setting app.server.url points the download at that server, path kept. */
    static String serverUrl(String url) {
        String server = System.getProperty("app.server.url");
        if (server == null) {
            return url;
        }
        Uri uri = Uri.parse(url);
        String path = uri.getEncodedPath() == null ? "" : uri.getEncodedPath();
        String query = uri.getEncodedQuery() == null ? "" : "?" + uri.getEncodedQuery();
        return server.replaceAll("/+$", "") + path + query;
    }

    private void send(int status, int progress) {
        Intent i = new Intent(ACTION_PROGRESS);
        i.putExtra("status", status);
        i.putExtra("progress", progress);
        LocalBroadcastManager.getInstance(this).sendBroadcast(i);
    }

    public static class Builder {
        private final String url;
        private final String path;
        private final String name;
        private boolean onlyWifi;
        private boolean showNotify;
        private boolean autoOpen = true;

        public Builder(String url, String path, String name) {
            this.url = url;
            this.path = path;
            this.name = name;
        }

        public Builder onlyWifi(boolean onlyWifi) {
            this.onlyWifi = onlyWifi;
            return this;
        }

        public Builder showProgressWithNotify(boolean show) {
            this.showNotify = show;
            return this;
        }

        public Builder autoOpen(boolean autoOpen) {
            this.autoOpen = autoOpen;
            return this;
        }

        public Intent build(Context context) {
            Intent intent = new Intent(context, UpgradeDownService.class);
            intent.putExtra("url", url);
            intent.putExtra("path", path);
            intent.putExtra("name", name);
            intent.putExtra("onlyWifi", onlyWifi);
            intent.putExtra("notify", showNotify);
            intent.putExtra("autoOpen", autoOpen);
            return intent;
        }
    }
}
