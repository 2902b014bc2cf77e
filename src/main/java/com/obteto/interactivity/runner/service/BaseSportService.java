/*
 * Abstract bound Service holding what every sport service shares: the session clock, a partial
 * wake lock, a foreground notification and process-wide static state flags. Clients bind, obtain
 * the service through asInterface, and call run, pause and stop. run acquires the wake lock and
 * starts a 500 ms Runnable that adds elapsed running time and calls the subclass's takeCurrState.
 * pause and stop fold in the time since the last tick before halting it. Subclasses call these
 * super methods and supply the notification's tap target through createPendingIntent.
 */
package com.obteto.interactivity.runner.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.obteto.interactivity.runner.R;
import com.obteto.interactivity.runner.run.base.SportDispatchInterface;

import io.reactivex.Single;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseSportService extends Service implements SportDispatchInterface{


    private static final String TAG = "BaseSportService";
    /**
     * Intent extra read in onStartCommand.
     */
    public static final String KEY_CREATE_BY_RUN_ZONE = "create_by_run_zero";

    /**
     * Once true it stays true, because onStartCommand only reads the extra while it is false.
     */
    protected boolean mCreateByRunZone = false;

    /**
     * Milliseconds spent in the running state; paused gaps are excluded.
     */
    private long mSportTimeCount = 0;
    private long mLastUpdateSportTime = 0;
    private Handler mUpdateHandler = new Handler();

    /**
     * Static so other components can read it; getSportType gives 0, 1 or 2 while running and -1
     * otherwise.
     */
    public static int mSportType = -1;
    public static final String SPORT_ACTION = "write_this_code_in_sunday";
    public static final String GPS_SPEED = "speed";
    public static final String GPS_LENGTH = "length";
    public static final String SPORT_TIME = "time";
    public static final String SPORT_ALTITUDE = "altitude";

    private static final int NOTIFICATION_ID = 2001;

    private int mSmallIconRes = R.mipmap.icon_launcher;
    private int mTitleRes = R.string.app_name;
    private int mContentRes = R.string.location_tip;
    private static final String NOTIFICATION_CHANNEL_NAME = "BackgroundLocation";
    private PowerManager.WakeLock mWakeLock;
    private AtomicBoolean mRegisterBroadcast = new AtomicBoolean(false);

    //1 running, 2 paused, 3 stopped
    public static int mSportState;
    /**
     * Each tick adds the time since the previous tick, so ticks at 1000 ms and 1500 ms add 500.
     * Because it reposts itself, only removeCallbacksAndMessages stops it.
     */
    private Runnable mUpgradeTimeRunnable = new Runnable() {
        @Override
        public void run() {
            mSportTimeCount = mSportTimeCount + System.currentTimeMillis() - mLastUpdateSportTime;
            mLastUpdateSportTime = System.currentTimeMillis();
            mUpdateHandler.postDelayed(mUpgradeTimeRunnable, 500);
            takeCurrState();
        }
    };


    @Override
    public IBinder onBind(Intent intent) {
        return new SportServiceBinder();
    }
    /**
     * Only in-process clients get this Binder object; asInterface returns null for any other
     * binder, such as a proxy from another process.
     */
    class SportServiceBinder extends Binder{
        SportDispatchInterface getInterface(){
            return BaseSportService.this;
        }
    }

    public static SportDispatchInterface asInterface(IBinder binder){
        if(binder instanceof SportServiceBinder){
            return ((SportServiceBinder) binder).getInterface();
        }
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerScreenBroadcast();
    }

    @Override
    public boolean isCreateByRunZone() {
        return mCreateByRunZone;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(intent != null && !mCreateByRunZone){
            mCreateByRunZone = intent.getBooleanExtra(KEY_CREATE_BY_RUN_ZONE, false);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // These flags are static and outlive this instance, so they are reset to the stopped state
        // here.
        mSportState = 3;
        mSportType = -1;
        unRegisterScreenBroadcast();
        mUpdateHandler.removeCallbacksAndMessages(null);
        releaseLock();
        super.onDestroy();

    }

    @Override
    public void run() {
        // The partial wake lock keeps the CPU running for the timer and sensors while the screen
        // is off.
        requestLock();
        mSportState = 1;
        mSportType = getSportType();
        // Clearing pending ticks before restarting keeps a resume from running two tick chains at
        // once.
        mUpdateHandler.removeCallbacksAndMessages(null);
        // Resetting the timestamp keeps the paused gap out of the count: paused at 10 s and
        // resumed at 40 s, the next tick measures from 40 s.
        mLastUpdateSportTime = System.currentTimeMillis();
        // A zero delay makes the first tick and broadcast happen right away.
        mUpdateHandler.postDelayed(mUpgradeTimeRunnable, 0);
        Log.i(TAG, "run: " + getClass().getCanonicalName());
    }

    protected int getSportType(){
        // Compares the exact runtime class name, so a further subclass of these services gets -1.
        String clsName = getClass().getCanonicalName();
        if(RideService.class.getCanonicalName().equalsIgnoreCase(clsName)){
            return 2;
        }
        if(RunService.class.getCanonicalName().equalsIgnoreCase(clsName)){
            return 0;
        }
        if(ClimbService.class.getCanonicalName().equalsIgnoreCase(clsName)){
            return 1;
        }
        return -1;
    }

    @Override
    public void pause() {
        // Time is added only from the running state; otherwise a second pause would count the
        // paused gap as running time.
        if (mSportState == 1) {
            mSportTimeCount = mSportTimeCount + System.currentTimeMillis() - mLastUpdateSportTime;
        }
        mSportState = 2;
        mUpdateHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public Single<? extends Object> stop() {
        releaseLock();
        // Same guard as in pause, so stopping while paused adds nothing.
        if (mSportState == 1) {
            mSportTimeCount = mSportTimeCount + System.currentTimeMillis() - mLastUpdateSportTime;
        }
        mSportState = 3;
        mSportType = -1;
        mUpdateHandler.removeCallbacksAndMessages(null);
        return null;
    }

    @Override
    public void destroy() {

    }

    public long getSportTime(){
        return mSportTimeCount;
    }

    private void registerScreenBroadcast() {
        // The flag lets unRegisterScreenBroadcast skip unregisterReceiver, which throws
        // IllegalArgumentException for a receiver that is not registered.
        mRegisterBroadcast.set(true);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction("android.intent.action.DREAMING_STARTED");
        filter.addAction("android.intent.action.DREAMING_STOPPED");
        registerReceiver(mScreenOffReceiver, filter);
    }

    private void unRegisterScreenBroadcast() {
        if (mRegisterBroadcast.get()) {
            unregisterReceiver(mScreenOffReceiver);
        }
        mRegisterBroadcast.set(false);
    }

    private BroadcastReceiver mScreenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i(TAG, "onReceive: " + intent.getAction());
            intent.getAction().equals(Intent.ACTION_SCREEN_OFF);
        }
    };

    private void requestLock() {
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        // An already held lock is released first, so repeated run calls do not stack acquisitions.
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
        mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "tag");
        // acquire() without a timeout holds the lock until releaseLock runs.
        mWakeLock.acquire();
    }

    private void releaseLock() {
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
    }

    public void setNotification(int smallIconRes, int titleRes, int contentRes){
        mSmallIconRes = smallIconRes;
        mTitleRes = titleRes;
        mContentRes = contentRes;
        Notification notification = buildNotification();
        // Reusing NOTIFICATION_ID makes each call replace the same foreground notification;
        // subclasses call this to switch the text between running and paused.
        startForeground(NOTIFICATION_ID, notification);
    }

    private NotificationManager notificationManager = null;
    boolean isCreateChannel = false;
    private Notification buildNotification() {
        String id = getPackageName();
        // From API 26 a notification needs a channel; it is created once per instance, keyed by
        // the package name, at low importance with lights, vibration and badge turned off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager == null) {
                notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            if (!isCreateChannel) {
                NotificationChannel notificationChannel = new NotificationChannel(id,
                        NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
                notificationChannel.enableLights(false);
                notificationChannel.setLightColor(Color.BLUE);
                //禁止显示角标
                notificationChannel.setShowBadge(false);
                notificationChannel.enableVibration(false);
                notificationChannel.enableLights(false);
                notificationManager.createNotificationChannel(notificationChannel);
                isCreateChannel = true;
            }
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, id)
                .setSmallIcon(mSmallIconRes)
                .setContentTitle(getString(mTitleRes))
                .setContentText(getString(mContentRes))
                .setWhen(System.currentTimeMillis());
        PendingIntent pendingIntent = createPendingIntent();
        builder.setContentIntent(pendingIntent);
        return builder.build();
    }

    /**
     * Subclasses decide which screen tapping the notification opens.
     */
    protected abstract PendingIntent createPendingIntent();
}
