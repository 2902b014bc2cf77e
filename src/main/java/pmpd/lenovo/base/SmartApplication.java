package pmpd.lenovo.base;

import android.app.Application;
import android.content.Context;

import pmpd.lenovo.bean.LoginBean;
import pmpd.lenovo.utils.LogUtils;

/**
 * The older version's Application. The one app's Application (com.obteto.dmap.lenovo.App) extends it,
 * so both versions' code runs in one process.
 */
public class SmartApplication extends Application {

    private static Context sContext;

    /** The logged-in user of the older version; set by login and auto-login. */
    public static LoginBean loginBean;

    public static Context getContext() {
        return sContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        sContext = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
        LogUtils.init();
    }
}
