/*
 * Runs as a notification listener that forwards phone events to a BLE watch and carries out
 * commands the watch sends back. On creation it binds the BLE service and registers a receiver for
 * call-state and incoming-SMS broadcasts. When the binding connects, mBleConnect fetches the
 * notify, music and alarm components, registers this service as their listener and starts the
 * watch-data and attribute receivers. Posted notifications, SMS and ringing calls become setNotify
 * codes, while find-phone, alarm replay, call answer and hang-up, and media requests from the
 * watch come back through the listener methods. onDestroy undoes the binding, the receiver and the
 * listener registrations.
 */
package pmpd.lenovo.service;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Handler;
import android.os.IBinder;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.example.musiccomponent.MusicComponent;
import com.example.musiccomponent.listener.IControlMusic;
import com.smart.alarmcomponent.AlarmComponent;
import com.smart.alarmcomponent.IAlarmReplay;
import com.smart.notifycomponent.NotifyComponent;
import com.obteto.business.device.notify.PhoneHelper;
import com.smart.notifycomponent.listener.IFindNotify;
import com.smart.notifycomponent.listener.IPhoneEvent;
import com.smart.smartble.DeviceCompat;
import com.smart.smartble.SmartManager;
import com.smart.smartble.smartBle.BleService;

import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.utils.SPUtils;

/**
 * @ClassName: NotifyService
 * @Description: 通知栏监听服务
 */
public class NotifyService extends NotificationListenerService implements IFindNotify, IPhoneEvent, IControlMusic, IAlarmReplay {
    private static final String TAG = "NotifyService";
    private static final String SMS_RECEIVER_ACTION = "android.provider.Telephony.SMS_RECEIVED";
    private static final String PHONE_RECEIVER_PHONE = "android.intent.action.PHONE_STATE";

    //间隔的时间
    private static final int INTERVAL = 3000;
    private BroadcastReceiverMgr mBroadcastReceiver;
    /**
     * Set only when the BLE service connects; until then doNotify, doReceiverSms and
     * doReceivePhone return without sending anything.
     */
    private NotifyComponent mNotifyComponent;
    private SmartMediaPlay mSmartMediaPlay;
    /**
     * True only while a ringing call has been reported with the phone switch on; endCall and
     * answerCall act only when it is set.
     */
    private boolean isCall = false;
    private MusicComponent mMusicComponent;
    private AudioManager mAudioManager;
    /**
     * Decides which way changeMusicStatus toggles next, where true means the next call pauses;
     * pauseMusic and continueMusic do not change it.
     */
    private boolean mMusicStatus = true;
    private WatchDataReceiver mWatchDataReceiver;
    private AttributeReceiver mAttributeReceiver;
    private AlarmComponent mAlarmComponent;

    // 上次发送通知的时间
    private long mSendTime = 0;
    @Override
    public void onCreate() {
        super.onCreate();
//        创建通知服务的时候，首先绑定BLE服务
        bindManagerService(getBaseContext());
        // The receiver is registered before the BLE binding has connected, so broadcasts that
        // arrive early reach the handlers while mNotifyComponent is still null and are dropped
        // there.
        mBroadcastReceiver = new BroadcastReceiverMgr();
        IntentFilter filter = new IntentFilter();
        filter.addAction(PHONE_RECEIVER_PHONE);
        filter.addAction(SMS_RECEIVER_ACTION);
        mSmartMediaPlay = new SmartMediaPlay(SmartApplication.getContext());
        registerReceiver(mBroadcastReceiver, filter);
        // Used by the volume commands from the watch; it is fetched here, before any BLE command
        // can arrive.
        mAudioManager = (AudioManager) SmartApplication.getContext().getSystemService(AUDIO_SERVICE);
    }


    /**
     * 收到新通知，间隔内只转发一次
     *
     * @param sbn
     */
    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        super.onNotificationPosted(sbn);
        Log.d(TAG, "sbn  =" + "  " + sbn.toString());

        // Throttles across all packages: with INTERVAL 3000, a notification at t=10000 is
        // forwarded, one at t=12000 is dropped, and one at t=13001 is forwarded. mSendTime is
        // updated before doNotify filters, so a notification that doNotify then ignores still
        // starts a new window.
        if (System.currentTimeMillis() - mSendTime > INTERVAL) {
            mSendTime = System.currentTimeMillis();
            doNotify(sbn);
        }
    }

    /**
     * Decides which code, if any, to send for one notification: first the filters, then the first
     * enabled package match.
     */
    private void doNotify(StatusBarNotification sbn) {

        Log.d(TAG, "doNotify::" + sbn.toString());
        String pkg = sbn.getPackageName();
        // Nothing is forwarded when DeviceCompat reports no clock, when the package name is empty,
        // or when it is the system package "android".
        if (!DeviceCompat.haveClock() ||
                TextUtils.isEmpty(pkg) ||
                ("android".equals(pkg))) {
            return;
        }

        // The contains call is reversed, so the package name must be a substring of the literal;
        // an exact name matches, and specific notification ids of that package are skipped.
        if ("com.tencent.mm".contains(sbn.getPackageName())) {
            if (sbn.getId() == 40 || sbn.getId() == 43) {
                return;
            }
        }

        if ("com.tencent.mobileqq".contains(sbn.getPackageName())) {
            if (sbn.getId() == 2130839418) {
                return;
            }
        }

        // Checked after the package filters; before the BLE service connects there is no component
        // to send to.
        if (mNotifyComponent == null) {
            return;
        }
        Log.d(TAG, "doNotify::" + sbn.toString());
        // A branch matches when pkg is a substring of the literal, so a key such as "a&b" matches
        // package a or package b. The SPUtils switch stored under that same literal must also be
        // on. The first two switches default to on and all the others to off. Only the first
        // matching branch sends its code, and a package that matches none is ignored.
        if ("com.tencent.mobileqq".contains(pkg)
                && SPUtils.getBoolean(SmartApplication.getContext(), "com.tencent.mobileqq", true)) {
            Log.d(TAG, "QQ");
            mNotifyComponent.setNotify(1);
        } else if ("com.tencent.mm".contains(pkg)
                && SPUtils.getBoolean(SmartApplication.getContext(), "com.tencent.mm", true)) {
            Log.d(TAG, "微信");
            mNotifyComponent.setNotify(2);
        } else if ("com.tencent.ptt".contains(pkg)
                && SPUtils.getBoolean(SmartApplication.getContext(), "com.tencent.ptt", false)) {
            mNotifyComponent.setNotify(4);
        } else if ("com.skype.rover&com.skype.android.access".contains(pkg)
                && SPUtils.getBoolean(SmartApplication.getContext(), "com.skype.rover&com.skype.android.access", false)) {
            mNotifyComponent.setNotify(8);
        } else if ("com.sina.weibo".contains(pkg)
                && SPUtils.getBoolean(SmartApplication.getContext(), "com.sina.weibo", false)) {
            mNotifyComponent.setNotify(16);
        } else if ("com.facebook.katana&com.facebook.orca".contains(pkg)
                && SPUtils.getBoolean(SmartApplication.getContext(), "com.facebook.katana&com.facebook.orca", false)) {
            mNotifyComponent.setNotify(32);
        } else if ("com.twitter.android".contains(pkg)
                && SPUtils.getBoolean(SmartApplication.getContext(), "com.twitter.android", false)) {
            mNotifyComponent.setNotify(64);
        } else if ("com.whatsapp".contains(pkg)
                && SPUtils.getBoolean(SmartApplication.getContext(), "com.whatsapp", false)) {
            mNotifyComponent.setNotify(128);
        } else if ("jp.naver.line.android".contains(pkg)
                && SPUtils.getBoolean(SmartApplication.getContext(), "jp.naver.line.android", false)) {
            mNotifyComponent.setNotify(256);
        } else if ("com.eg.android.AlipayGphone".contains(pkg)
                && SPUtils.getBoolean(SmartApplication.getContext(), "com.eg.android.AlipayGphone", false)) {
            mNotifyComponent.setNotify(1);
        } else if ("com.ss.android.article.news".contains(pkg)
                && SPUtils.getBoolean(SmartApplication.getContext(), "com.ss.android.article.news", false)) {
            mNotifyComponent.setNotify(1);
        }
    }

    /**
     * BIND_AUTO_CREATE creates the BLE service if it is not running; onCreate ignores the returned
     * result, and mBleConnect receives the binder.
     */
    private boolean bindManagerService(Context context) {
        Intent intent = new Intent(context, BleService.class);
        return context.bindService(intent, mBleConnect, BIND_AUTO_CREATE);
    }

    private void unbindManagerService(Context context) {
        // Uses the same mBleConnect instance that bindManagerService passed, which is what lets
        // the system match the unbind.
        context.unbindService(mBleConnect);
    }

    /**
     * 通知删除
     *
     * @param sbn
     */
    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        super.onNotificationRemoved(sbn);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbindManagerService(getBaseContext());
        toggleNotification();
        unregisterReceiver(mBroadcastReceiver);
        // Each component is still null if the BLE service never connected, hence the checks before
        // listeners are removed.
        if (mNotifyComponent != null) {
            mNotifyComponent.removeFindNotifyListener(this);
            mNotifyComponent.removePhoneListener(this);
        }
        if (mMusicComponent != null) {
            mMusicComponent.removeControlMusicListener(this);
        }
        if (mWatchDataReceiver != null) {
            mWatchDataReceiver.destroy();
        }
        if (mAttributeReceiver != null) {
            mAttributeReceiver.destroy();
        }
        if (mAlarmComponent != null) {
            mAlarmComponent.removeAlarmReplayListener(this);
        }
    }

    @Override
    public void findNotify() {
        Log.d(TAG, "RUN------------>查找手机");
        // Called when the watch asks to find the phone; it plays a ring through SmartMediaPlay.
        mSmartMediaPlay.ring();
    }

    private void toggleNotification() {
        PackageManager pm = getPackageManager();
        // Disabling and then re-enabling this service's own component with DONT_KILL_APP flips its
        // enabled state without stopping the app's process.
        pm.setComponentEnabledSetting(new ComponentName(this, NotifyService.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(new ComponentName(this, NotifyService.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    @Override
    public void endCall() {
        // isCall guards both call actions, so a watch request made outside a reported ringing call
        // does nothing.
        if (isCall) {
            PhoneHelper.endCall(getBaseContext());
        }
    }

    @Override
    public void answerCall() {
        if (isCall) {
            PhoneHelper.answerCall(getBaseContext());
        }
    }

    @Override
    public void replay(int index) {
        // The alarm index is ignored; every replay plays the same ring as the find-phone request.
        mSmartMediaPlay.ring();
    }

    /**
     * 短信监听
     *
     * @param context
     * @param intent
     */
    private void doReceiverSms(Context context, Intent intent) {
        Log.d(TAG, "doReceiverSms");
        if (mNotifyComponent == null) {
            return;
        }
        // The SMS switch defaults to off, so messages are signalled only after it is turned on;
        // the message content is never read.
        if (!SPUtils.getBoolean(SmartApplication.getContext(), "MESSAGE_SWITCH_KEY", false)) {
            return;
        }
        mNotifyComponent.setNotify(2048);
    }

    /*
    来电显示
     */
    public void doReceivePhone(Context context, Intent intent) {
        // The incoming number is only logged; the branch taken depends on
        // TelephonyManager.getCallState(), not on the broadcast's extras.
        String phoneNumber = intent
                .getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
        Log.d("wsy", "phoneNumber = " + phoneNumber);

        TelephonyManager telephony = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        int state = telephony.getCallState();
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
                // With the phone switch off, a ringing call leaves isCall false, so answerCall and
                // endCall stay inactive for that call.
                if (SPUtils.getBoolean(SmartApplication.getContext(), "PHONE_SWITCH_KEY", false)) {
                    isCall = true;
                    if (mNotifyComponent == null) {
                        return;
                    }
                    mNotifyComponent.setNotify(1024);
                }
                break;
            // Idle and off-hook both cancel 1024, the code sent on ringing, so the alert ends once
            // the call is answered or over.
            case TelephonyManager.CALL_STATE_IDLE:
                isCall = false;
                if (mNotifyComponent == null) {
                    return;
                }
                mNotifyComponent.cancelNotify(1024);
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                if (mNotifyComponent == null) {
                    return;
                }
                mNotifyComponent.cancelNotify(1024);
                isCall = false;
                break;
        }
    }

    private void pause() {
        // A pause is requested by starting ControlMusicService, and continueM resumes by stopping
        // that same service.
        startService(new Intent(this, ControlMusicService.class));
    }

    private void continueM() {
        stopService(new Intent(this, ControlMusicService.class));
    }

    private void upValume() {
        // Each call moves STREAM_MUSIC by one step, and FLAG_SHOW_UI shows the system volume panel
        // every time.
        mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                AudioManager.ADJUST_RAISE,
                AudioManager.FLAG_SHOW_UI);
    }

    private void downValume() {
        mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                AudioManager.ADJUST_LOWER,
                AudioManager.FLAG_SHOW_UI);
    }

    @Override
    public void pauseMusic() {
        Log.w(TAG, "run---->pauseMusic");
        pause();
    }

    @Override
    public void continueMusic() {
        Log.w(TAG, "run---->continueMusic");
        continueM();
    }

    @Override
    public void upVolume() {
        Log.w(TAG, "run---->upVolume");
        upValume();
    }

    @Override
    public void downVolume() {
        Log.w(TAG, "run---->downVolume");
        downValume();
    }

    @Override
    public void nextMusic() {
        Log.w(TAG, "run---->nextMusic");
        next();
    }

    @Override
    public void previousMusic() {
        Log.w(TAG, "run---->previousMusic");
        previous();
    }

    @Override
    public void changeMusicStatus() {
        // The flag starts at true, so the first toggle pauses and the second resumes, whatever
        // pauseMusic or continueMusic did in between.
        if (mMusicStatus) {
            pause();
            mMusicStatus = false;
        } else {
            continueM();
            mMusicStatus = true;
        }
    }

    /**
     * Broadcasts a single ACTION_DOWN of KEYCODE_MEDIA_NEXT, with no ACTION_UP.
     */
    private void next() {
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        intent.putExtra(Intent.EXTRA_KEY_EVENT,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT));
        sendBroadcast(intent);
    }

    // 连续发送两次按键事件，间隔200ms
    private void previous() {
        // The second event is the key release, sent in its own intent. new Handler() binds to the
        // calling thread's Looper, so this must run on a thread that has one.
        final Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        intent.putExtra(Intent.EXTRA_KEY_EVENT,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS));
        sendBroadcast(intent);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                Intent up = new Intent(Intent.ACTION_MEDIA_BUTTON);
                up.putExtra(Intent.EXTRA_KEY_EVENT,
                        new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PREVIOUS));
                sendBroadcast(up);
            }
        }, 200);
    }

    /**
     * Registered in onCreate for the phone-state and SMS actions and unregistered in onDestroy;
     * any other action is ignored.
     */
    public class BroadcastReceiverMgr extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.d(TAG, "action： " + action);
            if (PHONE_RECEIVER_PHONE.equals(action)) { //来电
                Log.d(TAG, "[Broadcast]PHONE_STATE");
                doReceivePhone(context, intent);
            } else if (SMS_RECEIVER_ACTION.equals(action)) {//短信接收
                Log.d(TAG, "[Broadcast]SMS_STATE");
                doReceiverSms(context, intent);
            }
        }
    }

    /**
     * Does all setup that needs the SmartManager; every component field stays null until this
     * callback, and onServiceDisconnected leaves the references as they are.
     */
    private ServiceConnection mBleConnect = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            BleService.SmartBinder smartBinder = (BleService.SmartBinder) service;
            // A null binder leaves all components unset, so the service goes on dropping events.
            if (smartBinder != null) {
                SmartManager mSmartBle = smartBinder.getSmartManager();
                mNotifyComponent = NotifyComponent.getInstance(mSmartBle);
                mNotifyComponent.addPhoneListener(NotifyService.this);
                mNotifyComponent.addFindNotifyListener(NotifyService.this);
                mWatchDataReceiver = WatchDataReceiver.getInstance(mSmartBle);
                // Starts the watch-data receiver's timer with 30 * 1000 = 30000 and 5 * 60 * 1000
                // = 300000 as its two arguments.
                mWatchDataReceiver.startTimer(30 * 1000, 5 * 60 * 1000);
                mMusicComponent = MusicComponent.getInstance(mSmartBle);
                mMusicComponent.addControlMusicListener(NotifyService.this);
                mAlarmComponent = AlarmComponent.getInstance(mSmartBle);
                mAlarmComponent.addAlarmReplayListener(NotifyService.this);
                // A new AttributeReceiver is built on each connection; its constructor registers
                // its own listeners, which destroy in onDestroy releases.
                mAttributeReceiver = new AttributeReceiver(mSmartBle);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

}
