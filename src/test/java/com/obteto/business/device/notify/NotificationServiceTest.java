package com.obteto.business.device.notify;

import static com.obteto.TestSteps.deliverPdu;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Process;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;

import com.obteto.TestSteps;
import com.obteto.business.BusinessHelper;
import com.obteto.business.BusinessManager;
import com.obteto.business.device.R;
import com.obteto.business.weather.WeatherBusinessComponent;
import com.obteto.core.KernelHelper;
import com.obteto.core.component.model.api.MessageType;
import com.obteto.core.component.model.device.entity.FunctionNumber;
import com.obteto.core.component.protocol.ble.BleProtocolComponentService;
import com.obteto.protocol.ble.c001.BleProtocolC001Impl;

import hosts.band.Band;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The notification listener forwards calls, SMS and app notifications to the band and serves the band's keys and requests. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationServiceTest extends TestSteps {
    private static final String BOB = "13800138000";
    private Band band;
    private Application app;
    private NotificationService service;

    /** The phone's call log and contacts, as their providers answer the app's queries. */
    public static class PhoneProvider extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE calls (number TEXT, name TEXT, date INTEGER, type INTEGER)");
            db.execSQL("CREATE TABLE contacts (number TEXT, display_name TEXT)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return CallLog.AUTHORITY.equals(uri.getAuthority()) ? db.query("calls", projection, selection, args, null, null, order)
                    : db.query("contacts", projection, "number = ?", new String[]{uri.getLastPathSegment()}, null, null, null);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            db.insert(CallLog.AUTHORITY.equals(uri.getAuthority()) ? "calls" : "contacts", null, values);
            getContext().getContentResolver().notifyChange(uri, null);
            return uri;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void pairAndListen() {
        band = Band.start();
        // no weather or sunrise push at connection here: the band asks for weather and place itself
        band.functions.removeAll(Arrays.asList(FunctionNumber.WEATHER, FunctionNumber.SUNRISE_SUNDOWN));
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY,
                Robolectric.setupContentProvider(PhoneProvider.class, CallLog.AUTHORITY));
        ContentValues bob = new ContentValues();
        bob.put("number", BOB);
        bob.put("display_name", "Bob");
        app.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, bob);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        BusinessManager.init(app);
        idle();
        BleProtocolComponentService protocol = KernelHelper.getInstance().getBleProtocolComponentService();
        protocol.connectDevice(band.mac).test();
        idle();
        protocol.authorization(true).test();
        idle();
        assertTrue(protocol.isAuthorized());
        service = Robolectric.setupService(NotificationService.class);
        idle();
    }

    private String lastMessage() {
        return band.messages.get(band.messages.size() - 1);
    }

    private static int code(MessageType type) {
        return BleProtocolC001Impl.code(type);
    }

    private void phoneState(int state) {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(state, BOB);
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, BOB));
        idle();
    }

    @Test
    public void notificationsGoToTheBandAndTheBandIsServed() {
        assertTrue(band.clockSet);

        Notification notification = new Notification();
        notification.extras.putString(Notification.EXTRA_TITLE, "Bob");
        notification.extras.putString(Notification.EXTRA_TEXT, "Lunch?");
        service.onNotificationPosted(new StatusBarNotification("com.tencent.mm", "com.tencent.mm", 7, null, 1000, 0,
                notification, Process.myUserHandle(), null, System.currentTimeMillis()));
        idle();
        assertTrue(band.alerts.contains(code(MessageType.WeChat)));
        assertEquals("5:WeChat\u0000Bob:Lunch?", lastMessage());

        band.clockSet = false;
        band.sendEvent(BleProtocolC001Impl.EVENT_TIME_GET);
        idle();
        assertTrue(band.clockSet);

        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        int before = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        band.sendEvent(BleProtocolC001Impl.EVENT_MUSIC_VOLUME, 1);
        idle();
        assertEquals(before + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    /** Many apps post their title and text styled; the band gets the words, not "null". */
    @Test
    public void aStyledNotificationIsSentAsItsWords() {
        Notification notification = new Notification();
        notification.extras.putCharSequence(Notification.EXTRA_TITLE, new android.text.SpannableString("Bob"));
        notification.extras.putCharSequence(Notification.EXTRA_TEXT, new android.text.SpannableString("Lunch?"));
        service.onNotificationPosted(new StatusBarNotification("com.tencent.mm", "com.tencent.mm", 7, null, 1000, 0,
                notification, Process.myUserHandle(), null, System.currentTimeMillis()));
        idle();
        assertEquals("5:WeChat\u0000Bob:Lunch?", lastMessage());
    }

    /** A ringing call shows the caller's name on the band; the band's reject key may be pressed; a missed call is told after it. */
    @Test
    public void callsRingOnTheBandAndMissedCallsAreTold() {
        phoneState(TelephonyManager.CALL_STATE_RINGING);
        assertTrue(band.alerts.contains(code(MessageType.Call)));
        assertEquals(code(MessageType.Call) + ":Bob\u0000" + app.getString(R.string.service_incoming_phone), lastMessage());
        band.sendEvent(BleProtocolC001Impl.EVENT_PHONE, 1);
        idle();

        phoneState(TelephonyManager.CALL_STATE_IDLE);
        assertFalse(band.alerts.contains(code(MessageType.Call)));
        ContentValues missed = new ContentValues();
        missed.put(CallLog.Calls.NUMBER, BOB);
        missed.put(CallLog.Calls.DATE, System.currentTimeMillis());
        missed.put(CallLog.Calls.TYPE, CallLog.Calls.MISSED_TYPE);
        app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, missed);
        idle();
        assertTrue(band.alerts.contains(code(MessageType.MissCall)));

        // the band's own requests are still served once the call is over
        band.clockSet = false;
        band.sendEvent(BleProtocolC001Impl.EVENT_TIME_GET);
        idle();
        assertTrue(band.clockSet);
    }

    @Test
    public void anSmsShowsTheSendersNameOnTheBand() {
        app.sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{deliverPdu(BOB, "Lunch at one?")}).putExtra("format", "3gpp"));
        idle();
        assertTrue(band.alerts.contains(code(MessageType.Message)));
        assertEquals(code(MessageType.Message) + ":Bob\u0000Lunch at one?", lastMessage());
    }

    @Test
    public void theBandFindsThePhone() throws Exception {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_RING, audio.getStreamMaxVolume(AudioManager.STREAM_RING), 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        Field play = NotificationService.class.getDeclaredField("mSmartMediaPlay");
        play.setAccessible(true);
        SmartMediaPlay phone = (SmartMediaPlay) play.get(service);
        band.sendEvent(BleProtocolC001Impl.EVENT_SEARCH_PHONE);
        idle();
        assertTrue(phone.isRinging());
        band.sendEvent(BleProtocolC001Impl.EVENT_SEARCH_PHONE);
        idle();
        assertFalse(phone.isRinging());
    }

    /** The band asks for the weather and for where it is: it gets the weather of the phone's place and its coordinates, latitude first. */
    @Test
    public void theBandGetsWeatherAndLocation() throws Exception {
        band.sendEvent(BleProtocolC001Impl.EVENT_LOCATION);
        waitUntil("location on the band", () -> band.setting(0x04, 0x03) != null);
        assertArrayEquals(ByteBuffer.allocate(8).putInt((int) Math.round((float) 31.23 * 1e6))
                .putInt((int) Math.round((float) 121.47 * 1e6)).array(), band.setting(0x04, 0x03));

        Map<String, Object> place = new HashMap<>();
        place.put("longitude", 121.47);
        place.put("latitude", 31.23);
        place.put("city", "");
        JSONObject weather = new JSONObject(KernelHelper.getInstance().getHttpUtilComponentService()
                .get(WeatherBusinessComponent.BASE_URL + "weather/details", place)).getJSONObject("data");
        int icon = BusinessHelper.getInstance().getDeviceBusinessComponentService()
                .getWeatherJsonCode(app, "weather/weather_num.json", weather.getString("weatherNumber"));
        band.sendEvent(BleProtocolC001Impl.EVENT_WEATHER);
        waitUntil("weather on the band", () -> band.setting(0x04, 0x01) != null && band.setting(0x04, 0x01)[0] == icon);
        assertEquals(weather.getInt("highestTemp"), band.setting(0x04, 0x01)[2]);
    }
}
