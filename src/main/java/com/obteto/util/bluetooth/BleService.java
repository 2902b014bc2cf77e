/*
 * Bound service that creates a new BleHelper on every bind and hands it to in-process clients
 * through LocalBinder.
 */
package com.obteto.util.bluetooth;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class BleService extends Service {

    private final IBinder mBinder = new LocalBinder();
    private BleHelper mBleHelper;

    public class LocalBinder extends Binder{
        BleHelper getHelper(){
            return mBleHelper;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        mBleHelper = new BleHelper(getBaseContext());
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // START_STICKY asks the system to recreate the service if it is killed while started.
        return START_STICKY;
    }
}
