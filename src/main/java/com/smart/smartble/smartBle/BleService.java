/*
 * Creates one SmartManager when the service starts and gives that same instance to every bound
 * client through the binder, so all of them share one band link; the manager is destroyed with the
 * service.
 */
package com.smart.smartble.smartBle;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.smart.smartble.SmartManager;

/**
 * Holds the band link (SmartManager) for every screen and service that binds it.
 */
public class BleService extends Service {

    private SmartManager mSmartManager;
    private final SmartBinder mBinder = new SmartBinder();

    public class SmartBinder extends Binder {
        public SmartManager getSmartManager() {
            return mSmartManager;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Built in onCreate, which Android runs before any onBind, so clients calling
        // getSmartManager() get the instance rather than the unset field.
        mSmartManager = new SmartManager(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        mSmartManager.destroy();
        super.onDestroy();
    }
}
