/*
 * Application class that starts leak detection and then sets up MobSDK, BusinessManager and Bugly
 * crash reporting. It returns early inside LeakCanary's analyzer process, and it runs the SDK
 * setup only in the main process, whose name equals the package name. Before any of that,
 * attachBaseContext wraps the base context with the saved language and installs MultiDex.
 */
package com.obteto.dmap.lenovo;

import android.app.ActivityManager;
import pmpd.lenovo.base.SmartApplication;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.mob.MobSDK;
import com.obteto.basicres.util.language.LanguageUtil;
import com.obteto.business.BusinessManager;
import com.squareup.leakcanary.LeakCanary;
import com.tencent.bugly.crashreport.CrashReport;

public class App extends SmartApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // LeakCanary analyzes heaps in its own process; returning here keeps the app's setup out
        // of that process.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return;
        }
        LeakCanary.install(this);
        String currentProcessName = getCurrentProcessName();
        // Other processes of the app also create this Application. If no running process matches,
        // the name is "", which never equals the package name, so setup is skipped.
        if (getPackageName().equals(currentProcessName)) {
            onAppCreate();
        }
    }

    private void onAppCreate() {
        MobSDK.init(this, "你的AppKey", "你的AppSecret");
        BusinessManager.init(this);
        CrashReport.initCrashReport(getApplicationContext());
    }

    @Override
    protected void attachBaseContext(Context base) {
        // An empty string is passed on when no language has been saved.
        String language = base.getSharedPreferences("language", Context.MODE_PRIVATE).getString("language", "");
        base = LanguageUtil.attachBaseContext(base, language);
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Matches this process's pid against the running app processes and returns "" when none
     * matches.
     */
    private String getCurrentProcessName() {
        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager manager = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;
                return processName;
            }
        }
        return processName;
    }
}
