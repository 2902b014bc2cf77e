/*
 * Relays phone events to a connected wearable over a BLE protocol service and reacts to commands
 * the wearable sends back. Posted status-bar notifications, incoming SMS and call-state broadcasts
 * become a type alert (notify2) followed by a detail string (setMessage), and missed calls are
 * caught by a call-log observer. Once the device reports it is authenticated, a set of Rx
 * listeners is subscribed into one shared CompositeDisposable so that they can answer device
 * requests. Those requests cover time, weather, location, music control, phone search and call
 * answering. An unauthenticated event clears that set, and onDestroy tears down the receiver, the
 * observer, GPS and every subscription.
 */
package com.obteto.business.device.notify;

import android.Manifest;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.CallLog;
import android.provider.Telephony;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.support.v4.app.ActivityCompat;
import android.telephony.SmsMessage;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import cn.kbyte.utils.phone.PhoneNumberGeo;
import cn.kbyte.utils.phone.PhoneNumberInfo;

import com.google.gson.Gson;
import com.obteto.business.BusinessHelper;
import com.obteto.business.component.entity.location.LocationEntity;
import com.obteto.business.device.R;
import com.obteto.core.KernelHelper;
import com.obteto.core.component.model.api.MessageType;
import com.obteto.core.util.LogUtils;
import com.obteto.core.util.NoAnswerSingleObserver;

import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.Date;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息通道
 */
public class NotificationService extends NotificationListenerService {
    /**
     * Overwritten on every phone-state broadcast, even idle or off-hook ones, and read by
     * MissedCall.onChange to decide whether the newest missed-call entry is the call last seen by
     * this service.
     */
    private String inComeNumber;
    /**
     * Wall-clock time in ms of the last notification allowed through the throttle; starting at 0
     * lets the first notification always pass.
     */
    private long mSendTime = 0;
    /**
     * True only from a RINGING broadcast until the next IDLE or OFFHOOK one; answerCall and
     * endCall do nothing while it is false.
     */
    private boolean isCall;
    /**
     * Throttle window in milliseconds for forwarding posted notifications.
     */
    private static final int INTERVAL = 3000;
    private static final String SMS_RECEIVER_ACTION = "android.provider.Telephony.SMS_RECEIVED";
    private static final String PHONE_RECEIVER_PHONE = "android.intent.action.PHONE_STATE";
    private static final String ACTION_TIMEZONE_CHANGED = "android.intent.action.TIMEZONE_CHANGED";
    private static final String JPUSH_MESSAGE_ACTION = "com.obteto.push.PushMessageAction";
    private static final String TAG = NotificationService.class.getSimpleName();
    /**
     * Single receiver for phone state, SMS, timezone and push actions; registered in onCreate and
     * unregistered in onDestroy.
     */
    private BroadcastReceiverMgr mBroadcastReceiver;
    /**
     * Call-log observer that reads the service's inComeNumber field, which is why it is an inner,
     * non-static class.
     */
    private MissedCall mMissedCall;
    private SmartMediaPlay mSmartMediaPlay;
    /**
     * Holds every listener tied to an authenticated device session; cleared on an unauthenticated
     * event and disposed in onDestroy, after which anything added is disposed at once.
     */
    private CompositeDisposable mDisposable = new CompositeDisposable();
    /**
     * Kept separately so removePhoneListener can drop just the call-control subscription when
     * ringing ends.
     */
    private Disposable mPhoneListener;
    /**
     * Held outside mDisposable so that clearing the session listeners on de-authentication does
     * not also stop listening for the next authentication.
     */
    private Disposable mAuthListener;
    private Timer mTimer;
    private Timer mUploadTimer;

    /**
     * A notification is forwarded only if more than INTERVAL ms have passed since the last
     * forwarded one; the rest are dropped, not queued. Example: forwarded at t=0, t=2000 is
     * dropped, t=3500 passes because 3500-0 > 3000. mSendTime is updated before doNotify filters
     * by package, so a notification that doNotify then ignores still uses up the window.
     */
    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        super.onNotificationPosted(sbn);
        LogUtils.debug(TAG, "onNotificationPosted --- " + sbn.getPackageName() + "  -- " + sbn.getId());
        long now = System.currentTimeMillis();
        if (now - mSendTime > INTERVAL) {
            mSendTime = now;
            doNotify(sbn);
        }
    }

    /**
     * Only logs; removing a notification on the phone sends nothing to the device.
     */
    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        super.onNotificationRemoved(sbn);
        LogUtils.debug(TAG, "onNotificationRemoved --- " + sbn.getPackageName() + "  -- " + sbn.getId());
    }

    /**
     * The receiver, the missed-call observer, the media helper and the auth listener are set up
     * before the permission check, so they all exist even when the call log is unreadable.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        mBroadcastReceiver = new BroadcastReceiverMgr();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_TIMEZONE_CHANGED);
        filter.addAction(PHONE_RECEIVER_PHONE);
        filter.addAction(SMS_RECEIVER_ACTION);
        filter.addAction(JPUSH_MESSAGE_ACTION);
        registerReceiver(mBroadcastReceiver, filter);
        mMissedCall = new MissedCall(new Handler(), getApplicationContext());
        mSmartMediaPlay = new SmartMediaPlay(getApplicationContext());
        createConnectListener();
        // Without READ_CALL_LOG the method returns here and the call-log observer is never
        // registered, so missed-call alerts are off for this service's lifetime.
        if (ActivityCompat.checkSelfPermission(getBaseContext(), Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        this.getContentResolver().registerContentObserver(CallLog.Calls.CONTENT_URI, false, mMissedCall);
    }

    /**
     * Called on each authenticated event; every listener below adds its subscription to
     * mDisposable, so one clear() on de-authentication cancels them all.
     */
    private void createBleListener() {
        createAlarmListener();
        createSearchPhoneListener();
        createTimeGetListener();//订阅获取手环时间
        createTimeGet2Listener();//上位机主动获取时间监听
        createStateSynchronization();
        createMusicPlayPauseListener();
        createMusicUpDownListener();
        createMusicVolumeListener();
        createWeatherListener();
        createLocationCoordinateListener();
    }

    /**
     * 天气推送,请求获取经、纬度
     */
    private void createWeatherListener() {
        // Same guard as the other device listeners: with no BLE protocol service the listener is
        // skipped, even though this chain itself goes through the device business service.
        if (KernelHelper.getInstance().getBleProtocolComponentService() == null)
            return;
        // Each weather request from the device runs: start GPS, stop it after the first fix, fetch
        // weather for that place, map the weather number to a device code and push it. Any error,
        // such as a JSON key being missing, ends this Observable, so later device requests go
        // unanswered until the next authentication builds it again.
        mDisposable.add(BusinessHelper.getInstance().getDeviceBusinessComponentService().addWeatherListener()
                .flatMapSingle(new Function<String, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(String s) throws Exception {
                        LogUtils.d("天气", new Object[0]);
                        return BusinessHelper.getInstance().getDeviceBusinessComponentService().startGpsLocation(NotificationService.this);
                    }
                })
                .flatMapSingle(new Function<String, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(String s) throws Exception {
                        // GPS is stopped as soon as one location string arrives, since only a
                        // single fix is needed per request.
                        BusinessHelper.getInstance().getDeviceBusinessComponentService().stopGpsLocation();
                        LocationEntity locationEntity = new Gson().fromJson(s, LocationEntity.class);

                        // The timestamp argument is Unix seconds, obtained by dividing the
                        // millisecond clock by 1000.
                        return BusinessHelper.getInstance().getDeviceBusinessComponentService()
                                .getWeather(locationEntity.getCountry(), locationEntity.getProvince(), locationEntity.getCity(),
                                        locationEntity.getDistrict(), System.currentTimeMillis() / 1000, locationEntity.getPlace(),
                                        locationEntity.getLongitude(), locationEntity.getLatitude());
                    }
                })
                .flatMapSingle(new Function<String, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(String s) throws Exception {
                        // getInt and getString throw JSONException when a key is missing, which
                        // flatMapSingle turns into a stream error.
                        JSONObject jsonObject = new JSONObject(s);
                        int temp = jsonObject.getInt("temp");
                        int highestTemp = jsonObject.getInt("highestTemp");
                        int lowestTemp = jsonObject.getInt("lowestTemp");
                        String weatherNumber = jsonObject.getString("weatherNumber");
                        // Translates the weather service's weatherNumber into the device's weather
                        // code through the weather/weather_num.json lookup.
                        int weatherCode = BusinessHelper.getInstance().getDeviceBusinessComponentService().getWeatherJsonCode(
                                NotificationService.this, "weather/weather_num.json", weatherNumber);
                        return BusinessHelper.getInstance().getDeviceBusinessComponentService().setWeather(weatherCode, lowestTemp, highestTemp, temp);
                    }
                })
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String s) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 连接成功立刻获取经、纬度，实时天气
     */
    private void getGpsLocal() {
        // One-shot weather push right after authentication, done only when weatherSetting()
        // returns true; unlike the device-triggered chain it ends with setFromWeather.
        if (BusinessHelper.getInstance().getDeviceBusinessComponentService().weatherSetting()) {
            mDisposable.add(BusinessHelper.getInstance().getDeviceBusinessComponentService().startGpsLocation(this)
                    .flatMap(new Function<String, SingleSource<String>>() {
                        @Override
                        public SingleSource<String> apply(String s) {
                            BusinessHelper.getInstance().getDeviceBusinessComponentService().stopGpsLocation();
                            LocationEntity locationEntity = new Gson().fromJson(s, LocationEntity.class);

                            return BusinessHelper.getInstance().getDeviceBusinessComponentService()
                                    .getWeather(locationEntity.getCountry(), locationEntity.getProvince(), locationEntity.getCity(),
                                            locationEntity.getDistrict(), System.currentTimeMillis() / 1000, locationEntity.getPlace(),
                                            locationEntity.getLongitude(), locationEntity.getLatitude());
                        }
                    })
                    .flatMap(new Function<String, SingleSource<String>>() {
                        @Override
                        public SingleSource<String> apply(String s) throws Exception {
                            JSONObject jsonObject = new JSONObject(s);
                            int temp = jsonObject.getInt("temp");
                            int highestTemp = jsonObject.getInt("highestTemp");
                            int lowestTemp = jsonObject.getInt("lowestTemp");
                            String weatherNumber = jsonObject.getString("weatherNumber");
                            int weatherCode = BusinessHelper.getInstance().getDeviceBusinessComponentService().getWeatherJsonCode(
                                    NotificationService.this, "weather/weather_num.json", weatherNumber);
                            return BusinessHelper.getInstance().getDeviceBusinessComponentService().setFromWeather(weatherCode, lowestTemp, highestTemp, temp);
                        }
                    })
                    .subscribeWith(new DisposableSingleObserver<String>() {
                        // GPS is stopped on success and on error alike, so a failure before the
                        // first flatMap still releases the location request.
                        @Override
                        public void onSuccess(String s) {
                            BusinessHelper.getInstance().getDeviceBusinessComponentService().stopGpsLocation();
                        }

                        @Override
                        public void onError(Throwable e) {
                            BusinessHelper.getInstance().getDeviceBusinessComponentService().stopGpsLocation();
                        }
                    }));
        }
    }

    /**
     * 请求获得经、纬度
     */
    private void createLocationCoordinateListener() {
        // Answers the device's coordinate requests by taking one GPS fix and sending latitude and
        // longitude, narrowed from their entity type to float, to the device.
        if (KernelHelper.getInstance().getBleProtocolComponentService() == null)
            return;
        mDisposable.add(BusinessHelper.getInstance().getDeviceBusinessComponentService().createLocalCoordinatesListener()
                .flatMapSingle(new Function<String, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(String s) throws Exception {
                        return BusinessHelper.getInstance().getDeviceBusinessComponentService().startGpsLocation(NotificationService.this);
                    }
                })
                .flatMapSingle(new Function<String, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(String s) throws Exception {
                        BusinessHelper.getInstance().getDeviceBusinessComponentService().stopGpsLocation();
                        LocationEntity locationEntity = new Gson().fromJson(s, LocationEntity.class);
                        return BusinessHelper.getInstance().getDeviceBusinessComponentService().setLocalCoordinatesSetting((float) locationEntity.getLatitude(), (float) locationEntity.getLongitude());
                    }
                }).subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String s) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 获得用户运动目标
     */
    private void getStepAims() {
        // Reads the user's step goal once per authentication and sends it to the device; the
        // result is ignored.
        if (KernelHelper.getInstance().getBleProtocolComponentService() == null)
            return;
        int userStepGoal = BusinessHelper.getInstance().getLoginBusinessComponentService().getUserStepGoal();
        mDisposable.add(BusinessHelper.getInstance().getDeviceBusinessComponentService().setSportAims(userStepGoal)
                .subscribeWith(new DisposableSingleObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }

    /**
     * Entry point for all device-side behaviour: nothing below createConnectListener subscribes
     * until this stream emits true.
     */
    private void createConnectListener() {
        if (KernelHelper.getInstance().getBleProtocolComponentService() == null)
            return;
        mAuthListener = BusinessHelper.getInstance().getDeviceBusinessComponentService().addDeviceAuthStateListener()
                .subscribeWith(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean isAuth) {
                        // On true the listeners are created first, then the time, sunrise/sunset
                        // location, weather and step-goal pushes are sent. A second true without a
                        // false in between adds a second set of listeners.
                        if (isAuth) {
                            createBleListener();
                            setWatchTime();
                            setGpsSunRiseSunDown();
                            getGpsLocal();
                            getStepAims();
                        } else {
                            // clear() disposes every session subscription but leaves mDisposable
                            // usable, so the next true can add a fresh set.
                            mDisposable.clear();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * mAuthListener is disposed separately because it never joined mDisposable; GPS is stopped in
     * case a location chain was still running.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAuthListener != null) {
            mAuthListener.dispose();
        }
        mDisposable.dispose();
        unregisterReceiver(mBroadcastReceiver);
        getContentResolver().unregisterContentObserver(mMissedCall);
        BusinessHelper.getInstance().getDeviceBusinessComponentService().stopGpsLocation();
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mUploadTimer != null) {
            mUploadTimer.cancel();
        }
    }

    /**
     * Builds "title:text" from the notification extras, which are read only on API 19 and above,
     * and sends it to the device tagged with a message type chosen from the posting package.
     * Packages that match no branch are dropped.
     */
    private void doNotify(StatusBarNotification sbn) {
        String msg = "";
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            Bundle bundle = sbn.getNotification().extras;
            // String.valueOf turns a missing title or text into the string "null", so a
            // notification without a title yields "null:text".
            String notificationTitle = String.valueOf(bundle.getCharSequence(Notification.EXTRA_TITLE));
            String notificationText = String.valueOf(bundle.getCharSequence(Notification.EXTRA_TEXT));
            msg = notificationTitle + ":" + notificationText;
            Log.d("wsy", "msg = " + msg);
        } else {
            msg = "";
        }
        String pkg = sbn.getPackageName();
        Log.d("wsy", "pkg = " + pkg);
        // Empty or system ("android") packages are ignored; the empty check also matters because
        // an empty string is contained in every literal tested below.
        if (TextUtils.isEmpty(pkg))
            return;
        if ("android".equals(pkg))
            return;
        // Notifications with these particular ids from these two packages are skipped, leaving
        // other notifications from the same packages to be forwarded.
        if ("com.tencent.mm".contains(sbn.getPackageName())) {
            if (sbn.getId() == 40)
                return;
            else if (sbn.getId() == 43)
                return;
        }
        if ("com.tencent.mobileqq".contains(sbn.getPackageName())) {
            if (sbn.getId() == 2130839418)
                return;
        }
        // Matching is reversed: a branch fires when pkg is a substring of the literal, not the
        // other way round. So the exact package name matches, and so would a shorter prefix of it
        // such as "com.tencent".
        if ("com.tencent.mobileqq".contains(pkg)) {
            KernelHelper.getInstance().getBleProtocolComponentService().notify2(MessageType.QQ)
                    .subscribe(new NoAnswerSingleObserver());
            // The device text is the app label, then a NUL character, then the "title:text"
            // message; the other branches use the same layout.
            String showText = getString(R.string.service_device_notify_app_qq)
                    + (char) (0) + msg;
            setMessage(MessageType.QQ, showText);
        } else if ("com.tencent.mm".contains(pkg)) {
            KernelHelper.getInstance().getBleProtocolComponentService().notify2(MessageType.WeChat)
                    .subscribe(new NoAnswerSingleObserver());
            String showText = getString(R.string.service_device_notify_app_wechat)
                    + (char) (0) + msg;
            setMessage(MessageType.WeChat, showText);
        } else if ("com.skype.rover&com.skype.android.access".contains(pkg)) {
            KernelHelper.getInstance().getBleProtocolComponentService().notify2(MessageType.Skype)
                    .subscribe(new NoAnswerSingleObserver());
            String showText = getString(R.string.service_device_notify_app_skype)
                    + (char) (0) + msg;
            setMessage(MessageType.Skype, showText);
        } else if ("com.sina.weibo".contains(pkg)) {
            KernelHelper.getInstance().getBleProtocolComponentService().notify2(MessageType.Weibo)
                    .subscribe(new NoAnswerSingleObserver());
            String showText = getString(R.string.service_device_notify_app_weibo)
                    + (char) (0) + msg;
            setMessage(MessageType.Weibo, showText);
        } else if ("com.facebook.katana&com.facebook.orca".contains(pkg)) {
            KernelHelper.getInstance().getBleProtocolComponentService().notify2(MessageType.Facebook)
                    .subscribe(new NoAnswerSingleObserver());
            String showText = getString(R.string.service_device_notify_app_facebook)
                    + (char) (0) + msg;
            setMessage(MessageType.Facebook, showText);
        } else if ("com.twitter.android".contains(pkg)) {
            KernelHelper.getInstance().getBleProtocolComponentService().notify2(MessageType.Twitter)
                    .subscribe(new NoAnswerSingleObserver());
            String showText = getString(R.string.service_device_notify_app_twitter)
                    + (char) (0) + msg;
            setMessage(MessageType.Twitter, showText);
        } else if ("com.whatsapp".contains(pkg)) {
            KernelHelper.getInstance().getBleProtocolComponentService().notify2(MessageType.Whatsapp)
                    .subscribe(new NoAnswerSingleObserver());
            String showText = getString(R.string.service_device_notify_app_what_app)
                    + (char) (0) + msg;
            setMessage(MessageType.Whatsapp, showText);
        } else if ("jp.naver.line.android".contains(pkg)) {
            KernelHelper.getInstance().getBleProtocolComponentService().notify2(MessageType.Line)
                    .subscribe(new NoAnswerSingleObserver());
            String showText = getString(R.string.service_device_notify_app_line)
                    + (char) (0) + msg;
            setMessage(MessageType.Line, showText);
        } else if ("com.tencent.tim".contains(pkg)) {
            KernelHelper.getInstance().getBleProtocolComponentService().notify2(MessageType.Tim)
                    .subscribe(new NoAnswerSingleObserver());
            String showText = getString(R.string.service_device_notify_app_tim)
                    + (char) (0) + msg;
            setMessage(MessageType.Tim, showText);
        }

    }

    /**
     * Handles the push broadcast: the extras JSON is parsed and a "type" of "WorldCup" sends a
     * special-event command to the device. Invalid JSON is caught and ignored.
     */
    private void processCustomMessage(Context context, Bundle bundle) {
        String message = bundle.getString("cn.jpush.android.MESSAGE");
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        Log.i(TAG, "processCustomMessage: message:" + message);
        Log.i(TAG, "processCustomMessage: extras:" + extras);
        try {
            JSONObject jsonObject = new JSONObject(extras);
            // optString with a "" default means a missing type simply matches nothing.
            String type = jsonObject.optString("type", "");
            if ("WorldCup".equals(type)) {
                BusinessHelper.getInstance().getDeviceBusinessComponentService().setSpecialEvent(5, 2, 5, 2).subscribeWith(new NoAnswerSingleObserver());
            }
        } catch (JSONException e) {
        }
    }

    /**
     * The number from the intent is stored before the state switch, so inComeNumber follows the
     * latest phone broadcast of any state.
     */
    public void doReceivePhone(Context context, Intent intent) {
        String phoneNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
        this.inComeNumber = phoneNumber;
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The state comes from TelephonyManager.getCallState() at receipt time, not from the
        // broadcast's own state extra.
        int state = telephony.getCallState();
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
                LogUtils.d("Call = CALL_STATE_RINGING ---- " + state, new Object[0]);
                isCall = true;
                // Call-control listening starts only while ringing, so device answer/hang-up
                // commands are acted on only during an incoming call.
                createPhoneListener();
                if (KernelHelper.getInstance().getBleProtocolComponentService() != null)
                    KernelHelper.getInstance().getBleProtocolComponentService().notify2(MessageType.Call)
                            .subscribe(new NoAnswerSingleObserver());
                String name = null;
                try {
                    // A lookup failure is printed and leaves name null, which sends the caller
                    // down the location branch.
                    name = ContactsHelper.getNameByPhone(getApplicationContext(), phoneNumber);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String unknow = getString(R.string.unknown);
                if (name == null) {
                    //获取所在地
                    PhoneNumberInfo info = new PhoneNumberGeo().lookup(phoneNumber);
                    String location;
                    if (info != null) {
                        location = info.getCity() + "," + info.getProvince();
                    } else {
                        location = unknow;
                    }
                    // Number and location are joined with no separator, then NUL, then the
                    // incoming-call label, for example number + "City,Province" + NUL + label.
                    String showText = phoneNumber + location + (char) (0)
                            + getString(R.string.service_incoming_phone);
                    setMessage(MessageType.Call, showText);
                } else {
                    String showText = name + (char) (0)
                            + getString(R.string.service_incoming_phone);
                    setMessage(MessageType.Call, showText);
                }
                break;
            // Idle and off-hook are handled the same way: the call flag is reset, call control is
            // dropped and the device's call alert is cancelled.
            case TelephonyManager.CALL_STATE_IDLE:
                LogUtils.d("Call = CALL_STATE_IDLE ----- " + state, new Object[0]);
                isCall = false;
                removePhoneListener();
                if (KernelHelper.getInstance().getBleProtocolComponentService() != null)
                    KernelHelper.getInstance().getBleProtocolComponentService().cancelNotify2(MessageType.Call)
                            .subscribeWith(new NoAnswerSingleObserver());
                break;
            // Off-hook covers both an answered incoming call and an outgoing call, so it also
            // cancels any call alert still showing.
            case TelephonyManager.CALL_STATE_OFFHOOK://打电话,摘机
                LogUtils.d("Call = CALL_STATE_OFFHOOK -----" + state, new Object[0]);
                isCall = false;
                removePhoneListener();
                if (KernelHelper.getInstance().getBleProtocolComponentService() != null)
                    KernelHelper.getInstance().getBleProtocolComponentService().cancelNotify2(MessageType.Call)
                            .subscribeWith(new NoAnswerSingleObserver());
                break;
        }
    }

    /**
     * Sends an SMS alert, then the sender (the contact name when found) and the body separated by
     * NUL.
     */
    private void doReceiverSms(Context context, Intent intent) {
        SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        // The SMS alert goes to the device even when the intent yields no messages; the detail
        // text is sent only when at least one part exists.
        if (KernelHelper.getInstance().getBleProtocolComponentService() == null)
            return;
        KernelHelper.getInstance().getBleProtocolComponentService().notify2(MessageType.Message)
                .subscribe(new NoAnswerSingleObserver());
        // Only the first part is read, so for a message split into several parts the device gets
        // the first part's body.
        if (messages.length > 0) {
            String fromPhoneNumber = messages[0].getDisplayOriginatingAddress();
            String name = null;
            try {
                name = ContactsHelper.getNameByPhone(getApplicationContext(), fromPhoneNumber);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (name != null) {
                fromPhoneNumber = name;
            } else {
                fromPhoneNumber = messages[0].getDisplayOriginatingAddress();
            }
            String showText = fromPhoneNumber + (char) (0)
                    + messages[0].getDisplayMessageBody();
            setMessage(MessageType.Message, showText);
        }
    }

    /**
     * Subscribes to the device's call-control events and keeps a handle for later removal.
     */
    private void createPhoneListener() {
        if (KernelHelper.getInstance().getBleProtocolComponentService() == null)
            return;
        // The subscription is assigned to mPhoneListener inside add() so the same object can later
        // be taken out of mDisposable on its own.
        mDisposable.add(mPhoneListener = KernelHelper.getInstance().getBleProtocolComponentService().setPhoneListener()
                .subscribeWith(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean isAccept) {
                        // The device's boolean chooses between the two actions: false calls
                        // answerCall and true calls endCall, and both only act while isCall is
                        // set.
                        if (!isAccept) {
                            answerCall();
                        } else {
                            endCall();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * CompositeDisposable.remove also disposes the subscription, so device call commands stop
     * here.
     */
    private void removePhoneListener() {
        if (mPhoneListener != null)
            mDisposable.remove(mPhoneListener);
    }

    /**
     * Guarded by isCall so a late device command after the call ends does nothing.
     */
    private void endCall() {
        if (isCall) {
            PhoneHelper.endCall(getBaseContext());
        }

    }

    /**
     * Same isCall guard as endCall.
     */
    private void answerCall() {
        if (isCall) {
            PhoneHelper.answerCall(getBaseContext());
        }
    }

    private void createAlarmListener() {
        if (KernelHelper.getInstance().getBleProtocolComponentService() == null)
            return;
        mDisposable.add(KernelHelper.getInstance().getBleProtocolComponentService().setAlarmListener()
                .subscribeWith(new DisposableObserver<Integer>() {
                    @Override
                    public void onNext(Integer type) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Each find-phone request from the device makes the phone ring through the media helper.
     */
    private void createSearchPhoneListener() {
        if (KernelHelper.getInstance().getBleProtocolComponentService() == null)
            return;
        mDisposable.add(KernelHelper.getInstance().getBleProtocolComponentService().setSearchPhoneListener()
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        mSmartMediaPlay.ring();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Answers each device time request by sending the phone's current Date back to the device.
     */
    private void createTimeGetListener() {
        if (KernelHelper.getInstance().getBleProtocolComponentService() == null)
            return;
        mDisposable.add(KernelHelper.getInstance().getBleProtocolComponentService().setTimeGetListener()
                .flatMapSingle(new Function<String, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(String s) throws Exception {
                        return KernelHelper.getInstance().getBleProtocolComponentService().setWatchTime(new Date());
                    }
                })
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String type) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Second time-request event, carrying an integer that is only logged; the reply is the same
     * current Date.
     */
    private void createTimeGet2Listener() {
        if (KernelHelper.getInstance().getBleProtocolComponentService() == null)
            return;
        mDisposable.add(KernelHelper.getInstance().getBleProtocolComponentService().setOnTimeGet2Listener()
                .flatMapSingle(new Function<Integer, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(Integer integer) {
                        Log.d("LogUtils", "手表主动获得时间 integer = " + integer);
                        return KernelHelper.getInstance().getBleProtocolComponentService().setWatchTime(new Date());
                    }
                })
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String type) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * The time is pushed on authentication only when pointerNumber() returns 0.
     */
    private void setWatchTime() {
        if (BusinessHelper.getInstance().getDeviceBusinessComponentService().pointerNumber() == 0) {
            mDisposable.add(BusinessHelper.getInstance().getDeviceBusinessComponentService()
                    .setWatchTime(new Date())
                    .subscribeWith(new DisposableSingleObserver<String>() {
                        @Override
                        public void onSuccess(String type) {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    }));
        }
    }

    /**
     * When sunRiseSunDown() is enabled, one GPS fix is taken at authentication and sent as the
     * device's local coordinates; GPS is stopped on every outcome.
     */
    private void setGpsSunRiseSunDown() {
        if (BusinessHelper.getInstance().getDeviceBusinessComponentService().sunRiseSunDown()) {
            mDisposable.add(BusinessHelper.getInstance().getDeviceBusinessComponentService().startGpsLocation(this)
                    .flatMap(new Function<String, SingleSource<String>>() {
                        @Override
                        public SingleSource<String> apply(String s) {
                            BusinessHelper.getInstance().getDeviceBusinessComponentService().stopGpsLocation();
                            LocationEntity locationEntity = new Gson().fromJson(s, LocationEntity.class);
                            return BusinessHelper.getInstance().getDeviceBusinessComponentService().
                                    setLocalCoordinatesSetting((float) locationEntity.getLatitude(), (float) locationEntity.getLongitude());
                        }
                    })
                    .subscribeWith(new DisposableSingleObserver<String>() {
                        @Override
                        public void onSuccess(String s) {
                            BusinessHelper.getInstance().getDeviceBusinessComponentService().stopGpsLocation();
                        }

                        @Override
                        public void onError(Throwable e) {
                            BusinessHelper.getInstance().getDeviceBusinessComponentService().stopGpsLocation();

                        }
                    }));
        }
    }

    /**
     * Each device play/pause event toggles playback through the media helper, ignoring the event's
     * integer.
     */
    private void createMusicPlayPauseListener() {
        if (KernelHelper.getInstance().getBleProtocolComponentService() == null)
            return;
        mDisposable.add(KernelHelper.getInstance().getBleProtocolComponentService().setMusicPlayPauseListener()
                .subscribeWith(new DisposableObserver<Integer>() {
                    @Override
                    public void onNext(Integer type) {
                        mSmartMediaPlay.playPause();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    private void createMusicUpDownListener() {
        if (KernelHelper.getInstance().getBleProtocolComponentService() == null)
            return;
        mDisposable.add(KernelHelper.getInstance().getBleProtocolComponentService().setMusicUpDownListener()
                .subscribeWith(new DisposableObserver<Integer>() {
                    @Override
                    public void onNext(Integer type) {
                        // The device's integer is passed through unchanged, so its meaning is
                        // decided by SmartMediaPlay.upDown.
                        mSmartMediaPlay.upDown(type);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                }));

    }

    private void createMusicVolumeListener() {
        if (KernelHelper.getInstance().getBleProtocolComponentService() == null)
            return;
        mDisposable.add(KernelHelper.getInstance().getBleProtocolComponentService().setMusicVolumeListener()
                .subscribeWith(new DisposableObserver<Integer>() {
                    @Override
                    public void onNext(Integer type) {
                        // The device's integer is passed through to SmartMediaPlay.volume
                        // unchanged.
                        mSmartMediaPlay.volume(type);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                }));

    }

    /**
     * 手环状态同步
     */
    private void createStateSynchronization() {
        // Each state-sync request from the device is answered with setStateSynchronization; errors
        // end the listener until the next authentication.
        if (KernelHelper.getInstance().getBleProtocolComponentService() == null)
            return;
        mDisposable.add(KernelHelper.getInstance().getBleProtocolComponentService().createStateSynchronizationListener()
                .flatMapSingle(new Function<String, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(String s) throws Exception {
                        return KernelHelper.getInstance().getBleProtocolComponentService().setStateSynchronization();
                    }
                })
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String type) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Sends the detail text for a type; callers send notify2 for the same type first, so the
     * device receives the alert before its text.
     */
    private void setMessage(MessageType messageType, String message) {
        KernelHelper.getInstance().getBleProtocolComponentService().setMessageDetail2(messageType, message).subscribe(new NoAnswerSingleObserver());
    }

    /**
     * Dispatches by action string. Only the four actions added in onCreate reach this receiver,
     * and anything else is ignored.
     */
    public class BroadcastReceiverMgr extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LogUtils.d(TAG, "action：" + " " + action);
            if (PHONE_RECEIVER_PHONE.equals(action)) {
                LogUtils.i(TAG, "[Broadcast]PHONE_STATE");
                doReceivePhone(context, intent);
            } else if (SMS_RECEIVER_ACTION.equals(action)) {
                LogUtils.i(TAG, "[Broadcast]SMS_STATE");
                doReceiverSms(context, intent);
            } else if (ACTION_TIMEZONE_CHANGED.equals(action)) {
                Log.d(TAG, "---TIMEZONE_CHANGED!---");
                // A timezone change resyncs the device only when time synchronisation is enabled
                // in settings.
                if (BusinessHelper.getInstance().getDeviceBusinessComponentService().getTimeSynchronize()) {
                    getWatchTime();
                }
            } else if (JPUSH_MESSAGE_ACTION.equals(action)) {
                Bundle bundle = intent.getExtras();
                processCustomMessage(context, bundle);
            }
        }
    }

    /**
     * 时区变化后获取手表时间,必要时同步
     */
    private void getWatchTime() {
        // New-protocol devices are asked for their own time and zone first; older ones are
        // compared against a zone offset saved locally.
        if (BusinessHelper.getInstance().getDeviceBusinessComponentService().isNewProtocol()) {
            mDisposable.add(BusinessHelper.getInstance().getDeviceBusinessComponentService().getWatchTime()
                    .subscribeWith(new DisposableSingleObserver<String>() {
                        @Override
                        public void onSuccess(String s) {
                            Log.d("wsy", "手表时间 = " + s);
                            try {
                                // The device reply is JSON with year and timeZoneInt; a malformed
                                // reply is printed and no sync happens.
                                JSONObject jsonObject = new JSONObject(s);
                                int year = jsonObject.getInt("year");//手表年
                                int timeZoneInt = jsonObject.getInt("timeZoneInt");//手表时区
                                judgmentTime(year, timeZoneInt);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    }));
        } else {
            // getTimezoneOffset() is in minutes, positive west of UTC; it is compared with the
            // last offset saved after a successful sync.
            final int timeZone = new Date().getTimezoneOffset();
            if (timeZone != BusinessHelper.getInstance().getDeviceBusinessComponentService().getCurrentTimeZone()) {
                mDisposable.add(BusinessHelper.getInstance().getDeviceBusinessComponentService()
                        .setMcuTime(1, new Date())
                        .subscribeWith(new DisposableSingleObserver<String>() {
                            @Override
                            public void onSuccess(String s) {
                                // The offset is saved only after the device accepts the time, so a
                                // failed send is retried on the next timezone change.
                                BusinessHelper.getInstance().getDeviceBusinessComponentService().setCurrentTimeZone(timeZone);
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        }));
            }
        }
    }

    /**
     * 手表时区与系统时区不一致时同步时间
     *
     * @param year     手表年,为70时不同步
     * @param timeZone 手表时区
     */
    private void judgmentTime(int year, int timeZone) {
        // The phone's zone in whole hours east of UTC: UTC+8 gives offset -480, -480/60 = -8,
        // negated to 8. Integer division drops half hours, so UTC+5:30 (offset -330) becomes 5.
        int nowTimeZone = 0 - new Date().getTimezoneOffset() / 60;
        // A device year of 70 skips the sync entirely, whatever the zones are.
        if (70 != year) {//判断年极小值
            if (nowTimeZone != timeZone) {
                mDisposable.add(BusinessHelper.getInstance().getDeviceBusinessComponentService()
                        .setMcuTime(1, new Date())
                        .subscribeWith(new DisposableSingleObserver<String>() {
                            @Override
                            public void onSuccess(String s) {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        }));
            }
        }
    }

    /**
     * 监听漏接电话
     */
    class MissedCall extends ContentObserver {
        /**
         * Context used for the permission check and the call-log query.
         */
        private Context mContext;

        public MissedCall(Handler handler, Context mContext) {
            super(handler);
            this.mContext = mContext;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Permission is checked again on every change because it can be revoked after the
            // observer was registered.
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            Cursor cursor = null;
            // Fetches missed calls only, newest first, so the first row is the most recent missed
            // call.
            cursor = mContext.getContentResolver().query(    //获取当前来电信息
                    CallLog.Calls.CONTENT_URI,                                                //获取来电历史记录的uri
                    new String[]{CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME,
                            CallLog.Calls.DATE, CallLog.Calls.TYPE},    //查询的列
                    CallLog.Calls.TYPE + " = ?",
                    new String[]{CallLog.Calls.MISSED_TYPE + ""},                            //查询条件，查询未接来电
                    CallLog.Calls.DATE + " DESC"                                            //按照时间逆序排列
            );
            if (cursor != null) {
                try {
                // moveToFirst() returns false on an empty result, which skips the read; without
                // this check getString would fail.
                if (cursor.moveToFirst()) {//一定要加这个判断
                    String name = cursor.getString(cursor.getColumnIndex(CallLog.Calls.CACHED_NAME));    //姓名
                    String number = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));     // 号码
                    long callDate = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE));          //拨打时间
                    int callType = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE));        //拨打类型
                    cursor.close();

                    // The device gets a missed-call alert only if the newest missed number equals
                    // the last number seen by doReceivePhone and the device reports
                    // haveLanguageAndTime(); a null inComeNumber never matches.
                    if (number.equals(inComeNumber)) {
                        if (KernelHelper.getInstance().getBleProtocolComponentService() != null) {
                            if (KernelHelper.getInstance().getBleProtocolComponentService().haveLanguageAndTime()) {
                                KernelHelper.getInstance().getBleProtocolComponentService().notify2(MessageType.MissCall).subscribe(new NoAnswerSingleObserver());
                            }
                        }
                    }
                    LogUtils.d("name = " + name, new Object[0]);
                    LogUtils.d("number = " + number, new Object[0]);
                    LogUtils.d("data = " + callDate, new Object[0]);
                    LogUtils.d("type = " + callType, new Object[0]);
                }
                } finally {
                    cursor.close();
                }
            }
        }
    }
}
