/*
 * Drives a wearable band over a BLE link through a one-at-a-time command queue. request wraps each
 * command in a Single whose subscription posts it onto a main-looper Handler; next writes the head
 * of the queue only while no command is outstanding, and onReceive feeds incoming packets to that
 * command until it reports completion. finish or a ten-second silence then frees the slot and
 * starts the next command. Packets whose header marks a device event bypass the queue and go to
 * per-(group, order) PublishSubjects that event creates on first subscription. The public methods
 * build payloads with bytes, int32, utf8 and time, and decode answers with u8, u16, u32 and json,
 * mostly into JSON strings.
 */
package com.obteto.protocol.ble.c001;

import android.os.Handler;
import android.os.Looper;

import com.obteto.core.KernelHelper;
import com.obteto.core.component.model.api.MessageType;
import com.obteto.core.component.util.ble.BleListener;
import com.obteto.core.component.util.ble.BleUtilComponentService;
import com.obteto.core.component.util.ble.BleWriteListener;
import com.obteto.protocol.ble.c007.api.BaseModelApiService;
import com.obteto.protocol.ble.c007.api.C007Command;
import com.obteto.protocol.ble.c007.api.EnvironmentTemperatureAlarmSettingApi;
import com.obteto.protocol.ble.c007.api.InfraredTemperatureAlarmSettingApi;
import com.obteto.protocol.ble.c007.api.InfraredTemperatureAlarmStatusApi;
import com.obteto.protocol.ble.util.ByteHelper;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.subjects.PublishSubject;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The band's command protocol: sends one command at a time over the link, matches the answer
 * (or times out), and turns the band's own events into streams. All state lives on the main
 * thread. The (group, order) pairs of every command and event are the constants below.
 */
public class BleProtocolC001Impl {

    /**
     * An order value only means something together with its group: TIME here and ALARM below are
     * both 0x01, and what sets them apart on the wire is the group byte.
     */
    public static final int GROUP_SYSTEM = 0x01;
    public static final int TIME = 0x01;
    public static final int ELECTRICITY = 0x02;
    public static final int FIRMWARE_VERSION = 0x03;
    public static final int SN_CODE = 0x04;
    public static final int BLE_NAME = 0x05;
    public static final int LANGUAGE_TIME = 0x06;
    public static final int FUNCTION_LIST = 0x07;
    public static final int AUTHORIZATION = 0x08;
    public static final int FUNCTION_SWITCH = 0x09;
    public static final int SYSTEM_SETTING = 0x0A;
    public static final int SPORT_AIMS = 0x0B;
    public static final int PERSONAL_MSG = 0x0C;
    public static final int MCU_TIME = 0x0D;
    public static final int DISCONNECT_REMIND = 0x0E;
    public static final int DEVICE_INFO = 0x0F;
    public static final int TIME_CORRECTION = 0x10;
    public static final int TIME_HEARTBEAT = 0x11;
    public static final int INTO_DFU = 0x12;
    public static final int TEST_MODE = 0x13;
    public static final int TIME_POSITION = 0x14;
    public static final int TIME_POSITION_SMALL = 0x15;
    public static final int WATCH_MODE = 0x16;
    public static final int CAMERA_MODE = 0x17;
    public static final int CAMERA_HEARTBEAT = 0x18;
    public static final int STATE_SYNCHRONIZATION = 0x19;
    public static final int PAIR = 0x1A;
    public static final int SN_CLIENT = 0x1C;
    public static final int SHOCK_SETTING = 0x1D;
    public static final int SPECIAL_EVENT = 0x1E;

    public static final int GROUP_REMIND = 0x02;
    public static final int ALARM = 0x01;
    public static final int ALARM2 = 0x02;
    public static final int NOTIFY_SWITCH = 0x03;
    public static final int NOTIFY_SWITCH2 = 0x04;
    public static final int NOT_DISTURB = 0x05;
    public static final int NOT_DISTURB_SWITCH = 0x06;
    public static final int LONG_SIT = 0x07;
    public static final int LONG_SIT_SWITCH = 0x08;
    public static final int MESSAGE_DETAIL = 0x09;
    public static final int MESSAGE_DETAIL2 = 0x0A;
    public static final int MESSAGE_DETAIL2_CANCEL = 0x0B;
    public static final int NOTIFY = 0x0C;
    public static final int CANCEL_NOTIFY = 0x0D;
    public static final int NOTIFY2 = 0x0E;
    public static final int CANCEL_NOTIFY2 = 0x0F;
    public static final int AUTO_BLOOD_PRESSURE = 0x10;

    public static final int GROUP_HEALTH = 0x03;
    public static final int CURRENT_HEART_RATE = 0x01;
    public static final int HISTORY_HEART_RATE = 0x02;
    public static final int BLOOD_PRESSURE_CALIBRATION = 0x03;
    public static final int BLOOD_PRESSURE_CALIBRATION_STATUS = 0x04;
    public static final int BLOOD_PRESSURE_SCENE = 0x05;
    public static final int BLOOD_PRESSURE_MEASURE = 0x06;
    public static final int INFRARED_MEASURE = 0x07;
    public static final int AIR_PRESSURE_CALIBRATION = 0x08;
    public static final int SENSOR_UPLOAD = 0x09;
    public static final int UV_LEVEL = 0x0A;
    public static final int DAY_STEP = 0x0B;
    public static final int SLEEP_FOR_WATCH = 0x0C;
    /**
     * These two orders sit far above the run of sequential values, and they still fit the single
     * order byte.
     */
    public static final int INFRARED_ALARM = 0xB1;
    public static final int ENVIRONMENT_ALARM = 0xB2;

    public static final int GROUP_WEATHER = 0x04;
    public static final int WEATHER = 0x01;
    public static final int FROM_WEATHER = 0x02;
    public static final int COORDINATES = 0x03;

    public static final int GROUP_SPORT = 0x05;
    public static final int SPORT_SCENE = 0x01;
    public static final int CLIMB_SCENE = 0x02;
    public static final int RUN_SCENE = 0x03;
    public static final int SWIM_SCENE = 0x04;
    public static final int RUN_DATE_UPDATE = 0x05;
    public static final int RUN_DATE_UPDATE_TIME = 0x06;
    public static final int SCENE_PACKAGE = 0x07;

    public static final int GROUP_TEST = 0x06;
    public static final int POINTER_TEST = 0x01;
    public static final int LED_TEST = 0x02;
    public static final int OLED_TEST = 0x03;
    public static final int MOTOR_TEST = 0x04;
    public static final int SUBJECT_TEST = 0x05;
    public static final int AUTO_TEST = 0x06;
    public static final int BUTTON_INFO = 0x07;
    public static final int TEST_LIST = 0x08;
    public static final int BUTTON_TIMES = 0x09;

    /**
     * Events the band sends on its own (DEVICE 0x20).
     */
    public static final int GROUP_EVENT = 0x07;
    /**
     * onReceive compares these orders with byte 7 of an incoming event frame and GROUP_EVENT with
     * byte 6, combining the two through key.
     */
    public static final int EVENT_SEARCH_PHONE = 0x01;
    public static final int EVENT_MUSIC_PLAY_PAUSE = 0x02;
    public static final int EVENT_MUSIC_UP_DOWN = 0x03;
    public static final int EVENT_MUSIC_VOLUME = 0x04;
    public static final int EVENT_PHONE = 0x05;
    public static final int EVENT_TIME_GET = 0x06;
    public static final int EVENT_TIME_GET2 = 0x07;
    public static final int EVENT_WEATHER = 0x08;
    public static final int EVENT_LOCATION = 0x09;
    public static final int EVENT_ALARM = 0x0A;
    public static final int EVENT_STATE_SYNCHRONIZATION = 0x0B;
    public static final int EVENT_STEP = 0x0C;
    public static final int EVENT_RUN = 0x0D;
    public static final int EVENT_CAMERA = 0x0E;
    public static final int EVENT_HEART_RATE = 0x0F;
    public static final int EVENT_BLOOD_PRESSURE = 0x10;
    public static final int EVENT_BLOOD_PRESSURE_CALIBRATION = 0x11;
    public static final int EVENT_ENVIRONMENT_TEMPERATURE = 0x12;
    public static final int EVENT_BODY_TEMPERATURE = 0x13;
    public static final int EVENT_BUTTON_COUNT = 0x14;
    public static final int EVENT_AUTO_TEST = 0x15;
    public static final int EVENT_AUTO_TEST_SUBJECT = 0x16;
    public static final int EVENT_SENSOR_DATA = 0x17;

    /**
     * Every set-style call yields this value once the band acknowledges, because set throws away
     * the answer body.
     */
    public static final String SUCCESS = "success";
    /**
     * Milliseconds. restartTimeout runs again on each accepted packet, so this limits the silence
     * between packets rather than the total length of a multi-packet answer.
     */
    private static final long TIMEOUT = 10000;
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * The queue, the timeouts and the event map are all reached through posts or subscriptions on
     * this main-looper handler.
     */
    protected final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Commands subscribed but not yet written, in subscription order.
     */
    private final LinkedList<Request<?>> mQueue = new LinkedList<>();
    /**
     * The single command already written and waiting for its answer; null means the link is free.
     * Only finish and failAll set it back to null.
     */
    private Request<?> mCurrent;
    /**
     * The last tag handed out; next advances it before each write and keeps it within 0..255.
     */
    private int mTag;
    /**
     * Subjects keyed by key(group, order). event adds entries and nothing removes them, so every
     * later subscriber to the same pair shares one subject.
     */
    private final Map<Integer, PublishSubject<byte[]>> mEvents = new HashMap<>();
    /**
     * Counter for setMessageDetail2, kept within one byte.
     */
    private int mDaySerialNumber;

    /**
     * Looked up on every call instead of cached, so next always sees the current service. A null
     * result is treated the same as a dropped link.
     */
    protected BleUtilComponentService ble() {
        return KernelHelper.getInstance().getBleUtilComponentService();
    }

    /**
     * Everything the band sends comes here (registered by the component on install).
     */
    protected final BleListener mBleListener = new BleListener() {
        @Override
        public void onDataAvailable(String channel, byte[] data) {
            // Passes the channel through so onReceive can compare it with the outstanding
            // command's callbackChannel.
            onReceive(channel, data);
        }
    };

    // ---------------------------------------------------------------- engine

    public <T> Single<T> request(final BaseModelApiService<T> api) {
        // Nothing is queued until the Single is subscribed, and each subscription enqueues its own
        // Request: subscribing twice sends the command twice. Posting the enqueue keeps every
        // queue change on the main looper.
        return Single.create(emitter -> mHandler.post(() -> {
            mQueue.add(new Request<>(api, emitter));
            next();
        }));
    }

    public Single<String> commonBleSingle(BaseModelApiService<String> api) {
        // The same as request, fixed to a String result.
        return request(api);
    }

    private void next() {
        // Keeps exactly one command in flight; finish calls next again when that command ends.
        if (mCurrent != null || mQueue.isEmpty()) {
            return;
        }
        final Request<?> request = mQueue.poll();
        // A subscriber that has already been disposed is dropped unsent. The recursion removes one
        // entry per step, so it ends no later than when the queue is empty.
        if (request.mEmitter.isDisposed()) {
            next();
            return;
        }
        BleUtilComponentService ble = ble();
        // Only this request fails, then next carries on, so while the link is down the whole queue
        // drains one by one with the same "Disconnected" error.
        if (ble == null || !ble.isConnected()) {
            request.mEmitter.tryOnError(new Exception("Disconnected"));
            next();
            return;
        }
        // The first command sends tag 1, and the tag after 255 is 0. It is set on the api before
        // make() builds the bytes.
        mTag = (mTag + 1) & 0xFF;
        request.mApi.setTag(mTag);
        mCurrent = request;
        // The timeout is armed before the write, so a write whose callback never arrives still
        // ends after TIMEOUT.
        restartTimeout(request);
        // make() builds the frame, and ByteHelper.toString turns it into the string form that
        // doWrite takes.
        ble.doWrite(ByteHelper.toString(request.mApi.make()), new BleWriteListener() {
            @Override
            public void onWrite(boolean success) {
                // A failed write ends the command with an error. A command whose answer() is false
                // finishes as soon as the write succeeds, with onSuccess given an empty array. Any
                // other command stays current until onReceive completes it.
                if (!success) {
                    finish(request, null, new Exception("Write failed"));
                } else if (!request.mApi.answer()) {
                    finish(request, request.mApi.onSuccess(new byte[0]), null);
                }
            }
        });
    }

    private void restartTimeout(final Request<?> request) {
        // Removing the runnable before posting it leaves at most one pending copy, so each call
        // moves this request's deadline to TIMEOUT from now.
        mHandler.removeCallbacks(request.mTimeout);
        mHandler.postDelayed(request.mTimeout, TIMEOUT);
    }

    @SuppressWarnings("unchecked")
    private void finish(Request<?> request, Object result, Throwable error) {
        // Only the current request can be finished. A timeout firing after the answer, or a write
        // callback arriving after failAll, finds a different or empty slot and is ignored, so no
        // emitter is signalled twice and no other request's slot is freed.
        if (mCurrent != request) {
            return;
        }
        // The slot is freed and the timeout cancelled before the subscriber is signalled; next
        // then starts the following queued command.
        mCurrent = null;
        mHandler.removeCallbacks(request.mTimeout);
        if (error != null) {
            request.mEmitter.tryOnError(error);
        } else {
            ((SingleEmitter<Object>) request.mEmitter).onSuccess(result);
        }
        next();
    }

    /**
     * Fails the command on the air and every queued one, as when the link drops.
     */
    protected void failAll(String message) {
        // The command on the air is put first so it fails before the queued ones, which keep their
        // order. next is not called, since the queue is now empty. A late write callback for the
        // dropped command finds mCurrent changed and is ignored by finish.
        LinkedList<Request<?>> all = new LinkedList<>(mQueue);
        mQueue.clear();
        if (mCurrent != null) {
            all.addFirst(mCurrent);
            mHandler.removeCallbacks(mCurrent.mTimeout);
            mCurrent = null;
        }
        for (Request<?> request : all) {
            request.mEmitter.tryOnError(new Exception(message));
        }
    }

    protected void onReceive(String channel, byte[] data) {
        boolean frame = BaseModelApiService.checkFrame(data);
        // Event frames must pass checkFrame and have the DEVICE_EVENT value that calculateHigh
        // takes from byte 5; byte 6 is the group and byte 7 the order. The payload runs from byte
        // 8 up to, but not including, the last byte, so a 12-byte frame yields bytes 8 to 10. An
        // event with no subscriber is dropped, and an event never counts toward the current
        // command. Packets that fail checkFrame go on to the command path.
        if (frame && ByteHelper.calculateHigh(data[5]) == BaseModelApiService.DEVICE_EVENT) {
            PublishSubject<byte[]> subject = mEvents.get(key(data[6] & 0xFF, data[7] & 0xFF));
            if (subject != null) {
                subject.onNext(Arrays.copyOfRange(data, 8, data.length - 1));
            }
            return;
        }
        Request<?> request = mCurrent;
        // Non-event packets that arrive while no command is outstanding are discarded.
        if (request == null) {
            return;
        }
        String callbackChannel = request.mApi.callbackChannel();
        // A null callbackChannel accepts every channel; otherwise the names must match, ignoring
        // case. Packets on other channels neither count toward the command nor extend its timeout.
        if (callbackChannel != null && !callbackChannel.equalsIgnoreCase(channel)) {
            return;
        }
        // The count starts at 1 for the first accepted packet. It reaches callback as a byte, so
        // the 128th packet shows as -128.
        request.mCount++;
        restartTimeout(request);
        // callback decides whether the answer is complete; until it returns true the command stays
        // current, and each packet pushes the deadline back. success then chooses between the
        // decoded result and a "Fail" error. onSuccess sees only the final packet.
        if (request.mApi.callback(data, (byte) request.mCount)) {
            if (request.mApi.success(data, (byte) request.mCount)) {
                finish(request, request.mApi.onSuccess(data), null);
            } else {
                finish(request, null, new Exception("Fail"));
            }
        }
    }

    private static int key(int group, int order) {
        // Group in the high byte, order in the low byte: group 0x07 with order 0x0F gives 0x070F.
        // Keys stay distinct only while order is below 256, which onReceive ensures by masking.
        return (group << 8) | order;
    }

    protected Observable<byte[]> event(final int group, final int order) {
        // Deferring moves the lookup-or-insert to subscription time, and subscribeOn runs it on
        // the main thread. A PublishSubject replays nothing, so events that arrive before
        // subscription are lost.
        return Observable.defer(() -> {
            PublishSubject<byte[]> subject = mEvents.get(key(group, order));
            if (subject == null) {
                subject = PublishSubject.create();
                mEvents.put(key(group, order), subject);
            }
            return subject;
        }).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    protected Single<String> set(int group, int order, byte... payload) {
        // Sends a DEVICE_SET frame and maps the answer to SUCCESS, so callers learn only whether
        // it succeeded or failed.
        return request(new C007Command(0, BaseModelApiService.DEVICE_SET, group, order, payload)).map(s -> SUCCESS);
    }

    protected Single<byte[]> get(int group, int order, byte... payload) {
        // Sends a DEVICE_GET frame and turns the String answer back into bytes with
        // ByteHelper.toBytes; the decoders below read their fields from index 0 of that array.
        return request(new C007Command(0, BaseModelApiService.DEVICE_GET, group, order, payload)).map(ByteHelper::toBytes);
    }

    protected static byte[] bytes(int... values) {
        // Keeps only the low 8 bits of each value: 300 becomes 0x2C and -1 becomes 0xFF. Callers
        // therefore pass x >> 8 and x to send a 16-bit value.
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            bytes[i] = (byte) values[i];
        }
        return bytes;
    }

    protected static byte[] int32(long value) {
        // Big-endian low 32 bits: 10000 becomes 00 00 27 10. Higher bits are dropped, so 64-bit
        // masks are sent as int32(v >> 32) followed by int32(v).
        return bytes((int) (value >> 24), (int) (value >> 16), (int) (value >> 8), (int) value);
    }

    protected static byte[] concat(byte[]... parts) {
        // The total length is summed first, then the parts are copied in order. An empty part adds
        // nothing; a null part throws, which is why callers replace null with an empty array
        // first.
        int length = 0;
        for (byte[] part : parts) {
            length += part.length;
        }
        byte[] all = new byte[length];
        int offset = 0;
        for (byte[] part : parts) {
            System.arraycopy(part, 0, all, offset, part.length);
            offset += part.length;
        }
        return all;
    }

    protected static int u8(byte[] b, int i) {
        // An index past the end reads as 0 instead of throwing, so a short answer decodes to zeros
        // rather than to an error. Masking gives 0..255.
        return i < b.length ? b[i] & 0xFF : 0;
    }

    protected static int u16(byte[] b, int i) {
        // Big-endian: bytes 0x05 0x46 give 1350. Callers cast the result to short where the field
        // is signed.
        return (u8(b, i) << 8) | u8(b, i + 1);
    }

    protected static long u32(byte[] b, int i) {
        // Returned as a long so that 0xFFFFFFFF stays 4294967295. Callers that cast to int see a
        // negative number above 2147483647.
        return ((long) u16(b, i) << 16) | u16(b, i + 2);
    }

    protected static String text(byte[] b) {
        // String.trim also removes NUL and other characters up to U+0020 at both ends, which drops
        // zero padding from fixed-size fields.
        return new String(b, UTF8).trim();
    }

    protected static byte[] utf8(String s, int max) {
        // null becomes empty. The limit counts bytes, not characters.
        byte[] bytes = (s == null ? "" : s).getBytes(UTF8);
        return bytes.length > max ? Arrays.copyOf(bytes, max) : bytes;
    }

    protected static String json(Object... keyValues) {
        JSONObject object = new JSONObject();
        try {
            // Reads pairs; an unpaired trailing key is ignored. A key that is not a String throws
            // ClassCastException, and a JSONException, such as from a NaN value, is rethrown
            // unchecked.
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                object.put((String) keyValues[i], keyValues[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return object.toString();
    }

    /**
     * Year, month, day, hour, minute, second and the zone in quarter hours, as the band keeps
     * its clock (local time).
     */
    protected static byte[] time(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // The offset comes from the default zone at that instant, so daylight time counts. UTC+8
        // gives 28800000 / 900000 = 32; UTC-5 gives -20, which bytes sends as 0xEC. The year is
        // split over two bytes (2024 becomes 0x07, 0xE8), and the month gets +1 because Calendar
        // months start at 0.
        int quarters = TimeZone.getDefault().getOffset(date.getTime()) / (15 * 60 * 1000);
        return bytes(c.get(Calendar.YEAR) >> 8, c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND), quarters);
    }

    protected static int minutes(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // The date part is ignored: 22:30 on any day gives 1350.
        return c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
    }

    protected static int temperature(float value) {
        // Tenths, rounded: 36.6 becomes 366.
        return Math.round(value * 10);
    }

    // ---------------------------------------------------------------- system

    public Single<String> authorization(boolean isBinding) {
        // Sends 1 for binding and 0 otherwise.
        return set(GROUP_SYSTEM, AUTHORIZATION, bytes(isBinding ? 1 : 0));
    }

    public Single<Integer> setTestMode(boolean isFlag) {
        // Once acknowledged, the result is the flag as 1 or 0 instead of SUCCESS.
        return set(GROUP_SYSTEM, TEST_MODE, bytes(isFlag ? 1 : 0)).map(s -> isFlag ? 1 : 0);
    }

    public Single<String> setBleName(String name) {
        // At most 20 UTF-8 bytes are sent; the rest is cut off.
        return set(GROUP_SYSTEM, BLE_NAME, utf8(name, 20));
    }

    public Single<String> setWatchTime(Date date) {
        return set(GROUP_SYSTEM, TIME, time(date));
    }

    public Single<String> setMcuTime(int i, Date date) {
        // One leading byte from i, then the eight bytes of time(date).
        return set(GROUP_SYSTEM, MCU_TIME, concat(bytes(i), time(date)));
    }

    /**
     * {"year": two digits (70 for a clock never set), "month", "day", "hour", "minute", "second",
     * "timeZoneInt": hours}.
     */
    public Single<String> getWatchTime() {
        // The year is taken modulo 100, so 2024 gives 24. timeZoneInt reads byte 7 as signed and
        // divides the quarter hours by 4, truncating toward zero: 32 gives 8, 0xEC (-20) gives -5,
        // and 22 (a 5:30 offset) gives 5, losing the half hour.
        return get(GROUP_SYSTEM, TIME).map(b -> json("year", u16(b, 0) % 100, "month", u8(b, 2), "day", u8(b, 3),
                "hour", u8(b, 4), "minute", u8(b, 5), "second", u8(b, 6), "timeZoneInt", ((byte) u8(b, 7)) / 4));
    }

    public Single<String> timeCorrectionMode(boolean isFlag) {
        return set(GROUP_SYSTEM, TIME_CORRECTION, bytes(isFlag ? 1 : 0));
    }

    public Single<String> timeHeartbeat() {
        return set(GROUP_SYSTEM, TIME_HEARTBEAT);
    }

    public Single<String> intoDfu() {
        return set(GROUP_SYSTEM, INTO_DFU);
    }

    /**
     * Battery percentage.
     */
    public Single<String> reqElectricity() {
        // The first answer byte as a decimal string; an empty answer gives "0".
        return get(GROUP_SYSTEM, ELECTRICITY).map(b -> String.valueOf(u8(b, 0)));
    }

    public Single<String> reqSNCode() {
        return get(GROUP_SYSTEM, SN_CODE).map(BleProtocolC001Impl::text);
    }

    public Single<String> getFirmwareVersion() {
        return get(GROUP_SYSTEM, FIRMWARE_VERSION).map(BleProtocolC001Impl::text);
    }

    /**
     * {"language", "timeUnit"}.
     */
    public Single<String> getLanguageAndTime() {
        // Two single-byte fields, in the order setLanguageAndTime writes them.
        return get(GROUP_SYSTEM, LANGUAGE_TIME).map(b -> json("language", u8(b, 0), "timeUnit", u8(b, 1)));
    }

    public Single<String> setLanguageAndTime(int languageType, int timeUnit) {
        return set(GROUP_SYSTEM, LANGUAGE_TIME, bytes(languageType, timeUnit));
    }

    /**
     * {"lightScreen", "refuseCall"}.
     */
    public Single<String> getFunctionSwitchStatus() {
        // Each flag is true only when its byte is exactly 1.
        return get(GROUP_SYSTEM, FUNCTION_SWITCH).map(b -> json("lightScreen", u8(b, 0) == 1, "refuseCall", u8(b, 1) == 1));
    }

    /**
     * Raise-to-light and shake-to-refuse, 1 for on.
     */
    public Single<String> setFunctionSwitch(int functionId, int functionSwitch) {
        return set(GROUP_SYSTEM, FUNCTION_SWITCH, bytes(functionId, functionSwitch));
    }

    /**
     * {"index", "num", "value"}.
     */
    public Single<String> getSystemSetting2() {
        // Three single bytes, in the order setSystemSetting2 sends them.
        return get(GROUP_SYSTEM, SYSTEM_SETTING).map(b -> json("index", u8(b, 0), "num", u8(b, 1), "value", u8(b, 2)));
    }

    public Single<String> setSystemSetting2(int index, int num, int value) {
        return set(GROUP_SYSTEM, SYSTEM_SETTING, bytes(index, num, value));
    }

    public Single<Integer> getSportAims() {
        // The first four answer bytes, big-endian, cast to int.
        return get(GROUP_SYSTEM, SPORT_AIMS).map(b -> (int) u32(b, 0));
    }

    public Single<String> setSportAims(int sportType) {
        // Sent as four big-endian bytes, the layout getSportAims reads back.
        return set(GROUP_SYSTEM, SPORT_AIMS, int32(sportType));
    }

    public Single<String> setPersonalMsg(int type, int weight, int height, int age) {
        // Each value goes out as one byte, so a weight or height above 255 wraps.
        return set(GROUP_SYSTEM, PERSONAL_MSG, bytes(type, weight, height, age));
    }

    public Single<String> setDisConnectRemind(boolean isOpen) {
        return set(GROUP_SYSTEM, DISCONNECT_REMIND, bytes(isOpen ? 1 : 0));
    }

    public Single<Boolean> getDisConnectStatus() {
        // True only when the byte is exactly 1.
        return get(GROUP_SYSTEM, DISCONNECT_REMIND).map(b -> u8(b, 0) == 1);
    }

    public Single<String> setTimePosition(int digits, int seconds, int minute, int status) {
        return set(GROUP_SYSTEM, TIME_POSITION, bytes(digits, seconds, minute, status));
    }

    public Single<String> setTimePositionSmall(int position, int s) {
        return set(GROUP_SYSTEM, TIME_POSITION_SMALL, bytes(position, s));
    }

    public Single<String> setGreenModeAndPowerSaveMode(int isOpen) {
        // The int is sent as one byte unchanged, unlike the boolean setters.
        return set(GROUP_SYSTEM, WATCH_MODE, bytes(isOpen));
    }

    public Single<String> cameraMode(boolean isOpen) {
        return set(GROUP_SYSTEM, CAMERA_MODE, bytes(isOpen ? 1 : 0));
    }

    public Single<String> cameraHeartbeat() {
        return set(GROUP_SYSTEM, CAMERA_HEARTBEAT);
    }

    /**
     * Answers the band's state-synchronization request with the phone's clock.
     */
    public Single<String> setStateSynchronization() {
        // The clock is read when this method is called, not when the Single is subscribed, because
        // set builds its payload straight away.
        return set(GROUP_SYSTEM, STATE_SYNCHRONIZATION, time(new Date()));
    }

    public Single<String> pairH001() {
        return set(GROUP_SYSTEM, PAIR);
    }

    public Single<String> setSNCodeClient(int ledColor, byte[] bytes) {
        // The LED colour byte comes first, then the raw bytes; null sends nothing after the
        // colour.
        return set(GROUP_SYSTEM, SN_CLIENT, concat(bytes(ledColor), bytes == null ? new byte[0] : bytes));
    }

    public Single<String> getSNCodeClient() {
        // Skips the first answer byte, the position setSNCodeClient uses for the colour, and
        // decodes the rest as text. An empty answer gives "".
        return get(GROUP_SYSTEM, SN_CLIENT).map(b -> b.length == 0 ? "" : text(Arrays.copyOfRange(b, 1, b.length)));
    }

    public Single<String> setShockSetting(int indexStart, int secondStart, int numberStart, int indexEnd, int secondEnd) {
        // Five single bytes in parameter order.
        return set(GROUP_SYSTEM, SHOCK_SETTING, bytes(indexStart, secondStart, numberStart, indexEnd, secondEnd));
    }

    public Single<String> specialEvent(int startOrPause, int step, int number, int alignment) {
        return set(GROUP_SYSTEM, SPECIAL_EVENT, bytes(startOrPause, step, number, alignment));
    }

    // ---------------------------------------------------------------- reminders

    /**
     * Old alarm: hours is the time of day in minutes.
     */
    public Single<String> setAlarmSetting(int count, int isOpen, boolean repeat, int hours) {
        // hours goes out as two big-endian bytes: 7:30 is 450, sent as 0x01 0xC2.
        return set(GROUP_REMIND, ALARM, bytes(count, isOpen, repeat ? 1 : 0, hours >> 8, hours));
    }

    /**
     * {"id", "isOpen", "repeat", "time"} with time in minutes of the day.
     */
    public Single<String> getAlarmSetting(int id) {
        // The id travels as the request payload; the answer repeats it at byte 0, with the time in
        // bytes 3 and 4.
        return get(GROUP_REMIND, ALARM, bytes(id)).map(b -> json("id", u8(b, 0), "isOpen", u8(b, 1) == 1,
                "repeat", u8(b, 2) == 1, "time", u16(b, 3)));
    }

    /**
     * times is the time of day in minutes, repeat a bit per weekday.
     */
    public Single<String> setAlarmSetting2(int alarmId, int type, boolean isOpen, int repeat, boolean isShow, int times) {
        // Seven bytes, the last two being times split big-endian.
        return set(GROUP_REMIND, ALARM2, bytes(alarmId, type, isOpen ? 1 : 0, repeat, isShow ? 1 : 0, times >> 8, times));
    }

    /**
     * {"id", "type", "isOpen", "repeat", "isShow", "times"}.
     */
    public Single<String> getAlarmSetting2(int id) {
        // Offsets follow setAlarmSetting2's layout, with times in bytes 5 and 6.
        return get(GROUP_REMIND, ALARM2, bytes(id)).map(b -> json("id", u8(b, 0), "type", u8(b, 1), "isOpen", u8(b, 2) == 1,
                "repeat", u8(b, 3), "isShow", u8(b, 4) == 1, "times", u16(b, 5)));
    }

    public Single<String> setNotifySwitch(long notifySwitch) {
        // High word first: a mask of 1L << 33 is sent as 00 00 00 02 00 00 00 00.
        return set(GROUP_REMIND, NOTIFY_SWITCH, concat(int32(notifySwitch >> 32), int32(notifySwitch)));
    }

    /**
     * Keys of the nineteen switches of setNotifySwitch2, in their order.
     */
    public static final String[] NOTIFY_KEYS = {"qq", "weChat", "skype", "weibo", "facebook", "twitter", "whatsapp", "line",
            "call", "message", "other", "calendar", "email", "contact", "tim", "taobao", "jd", "dingding", "instagram"};

    public Single<String> setNotifySwitch2(int call, int sms, int wechat, int line, int skype, int whatsapp, int qq, int messenger, int instagram, int linkedin, int twitter, int snapchat, int app,
                                           int viber, int tinder, int kakaotalk, int google, int other, int email) {
        // Nineteen bytes in parameter order, each cut to its low 8 bits.
        return set(GROUP_REMIND, NOTIFY_SWITCH2, bytes(call, sms, wechat, line, skype, whatsapp, qq, messenger, instagram, linkedin,
                twitter, snapchat, app, viber, tinder, kakaotalk, google, other, email));
    }

    /**
     * The switches of setNotifySwitch2 as {NOTIFY_KEYS[i]: 0 or 1}.
     */
    public Single<String> getNotifySwitchStatus() {
        return get(GROUP_REMIND, NOTIFY_SWITCH2).map(b -> {
            JSONObject object = new JSONObject();
            // Key i is read from byte i, and bytes missing from a short answer read as 0.
            for (int i = 0; i < NOTIFY_KEYS.length; i++) {
                object.put(NOTIFY_KEYS[i], u8(b, i));
            }
            return object.toString();
        });
    }

    /**
     * {"startTime", "endTime"} in minutes of the day, and "circulate".
     */
    public Single<String> getNotDisturbStatus() {
        // Start in bytes 0-1, end in bytes 2-3, circulate in byte 4.
        return get(GROUP_REMIND, NOT_DISTURB).map(b -> json("startTime", u16(b, 0), "endTime", u16(b, 2), "circulate", u8(b, 4) == 1));
    }

    public Single<String> setNotDisturbStatus(Date start, Date end, boolean circulate) {
        int s = minutes(start);
        int e = minutes(end);
        // 22:00 to 07:00 is sent as 1320 (0x05 0x28) then 420 (0x01 0xA4). No ordering is checked,
        // so a span past midnight is sent as given.
        return set(GROUP_REMIND, NOT_DISTURB, bytes(s >> 8, s, e >> 8, e, circulate ? 1 : 0));
    }

    public Single<String> setNotDisturbSwitch(boolean checked) {
        return set(GROUP_REMIND, NOT_DISTURB_SWITCH, bytes(checked ? 1 : 0));
    }

    public Single<Boolean> getNotDisturbSwitch() {
        return get(GROUP_REMIND, NOT_DISTURB_SWITCH).map(b -> u8(b, 0) == 1);
    }

    /**
     * {"startTime1", "endTime1", "startTime2", "endTime2"} in minutes of the day, "time" in
     * minutes of sitting.
     */
    public Single<String> getLongSitStatus() {
        // Four two-byte times in bytes 0-7, then the sitting time in byte 8.
        return get(GROUP_REMIND, LONG_SIT).map(b -> json("startTime1", u16(b, 0), "endTime1", u16(b, 2),
                "startTime2", u16(b, 4), "endTime2", u16(b, 6), "time", u8(b, 8)));
    }

    public Single<String> setLongSitStatus(Date dateSingle1, Date dateSingle2, Date dateSingle3, Date dateSingle4, int setTime) {
        int firstStart = minutes(dateSingle1);
        int firstEnd = minutes(dateSingle2);
        int secondStart = minutes(dateSingle3);
        int secondEnd = minutes(dateSingle4);
        // Nine bytes: four minutes-of-day values at two bytes each, then setTime as one byte.
        return set(GROUP_REMIND, LONG_SIT, bytes(firstStart >> 8, firstStart, firstEnd >> 8, firstEnd, secondStart >> 8, secondStart, secondEnd >> 8, secondEnd, setTime));
    }

    public Single<Boolean> getLongSitSwitch() {
        return get(GROUP_REMIND, LONG_SIT_SWITCH).map(b -> u8(b, 0) == 1);
    }

    public Single<String> setLongSitSwitch(boolean isOpen) {
        return set(GROUP_REMIND, LONG_SIT_SWITCH, bytes(isOpen ? 1 : 0));
    }

    public Single<String> setMessageDetail(int id, int length, byte[] msgBytes) {
        // The content is clipped to the smallest of the message length, length and 200, and the
        // second byte carries the clipped length. null sends no content. A negative length makes
        // Arrays.copyOf throw NegativeArraySizeException.
        byte[] content = msgBytes == null ? new byte[0] : Arrays.copyOf(msgBytes, Math.min(msgBytes.length, Math.min(length, 200)));
        return set(GROUP_REMIND, MESSAGE_DETAIL, concat(bytes(id, content.length), content));
    }

    /**
     * The type byte the band shows a message by: 1 for Call, then in MessageType's order.
     */
    public static int code(MessageType messageType) {
        // The first MessageType constant sends 1. Reordering or inserting constants in MessageType
        // changes the codes sent.
        return messageType.ordinal() + 1;
    }

    public Single<String> setMessageDetail2(MessageType messageType, String content) {
        // Sends with a total of 1.
        return setMessageDetail2(messageType, 1, content);
    }

    /**
     * Type, total, the day's serial number of the message and its text (UTF-8, at most 200
     * bytes).
     */
    public Single<String> setMessageDetail2(MessageType messageType, int total, String content) {
        // The counter moves when this method is called, before any subscription. The first message
        // sends 1, and after 255 it comes back to 0.
        mDaySerialNumber = (mDaySerialNumber + 1) & 0xFF;
        return set(GROUP_REMIND, MESSAGE_DETAIL2, concat(bytes(code(messageType), total, mDaySerialNumber), utf8(content, 200)));
    }

    public Single<String> setMessageDetail2Cancel(MessageType messageType, int daySerialNumber) {
        // Names a message by its type code and the serial number setMessageDetail2 sent with it.
        return set(GROUP_REMIND, MESSAGE_DETAIL2_CANCEL, bytes(code(messageType), daySerialNumber));
    }

    public Single<String> notify(long isOpen) {
        // Same 8-byte mask layout as setNotifySwitch.
        return set(GROUP_REMIND, NOTIFY, concat(int32(isOpen >> 32), int32(isOpen)));
    }

    public Single<String> cancelNotify(long isOpen) {
        return set(GROUP_REMIND, CANCEL_NOTIFY, concat(int32(isOpen >> 32), int32(isOpen)));
    }

    public Single<String> notify2(MessageType messageType) {
        // One byte, from code().
        return set(GROUP_REMIND, NOTIFY2, bytes(code(messageType)));
    }

    public Single<String> cancelNotify2(MessageType messageType) {
        return set(GROUP_REMIND, CANCEL_NOTIFY2, bytes(code(messageType)));
    }

    /**
     * {"startHour", "startMinute", "endHour", "endMinute", "isOpen"}.
     */
    public Single<String> getAutoTestBloodPressureTime() {
        // Five single bytes in the order setAutoTestBloodPressureTime sends them.
        return get(GROUP_REMIND, AUTO_BLOOD_PRESSURE).map(b -> json("startHour", u8(b, 0), "startMinute", u8(b, 1),
                "endHour", u8(b, 2), "endMinute", u8(b, 3), "isOpen", u8(b, 4) == 1));
    }

    public Single<String> setAutoTestBloodPressureTime(int h1, int m1, int h2, int m2, boolean isOpen) {
        // Hours and minutes go out as separate bytes, not as minutes of the day.
        return set(GROUP_REMIND, AUTO_BLOOD_PRESSURE, bytes(h1, m1, h2, m2, isOpen ? 1 : 0));
    }

    // ---------------------------------------------------------------- health

    public Single<String> getCurrentHeartRate() {
        // The first answer byte as a decimal string.
        return get(GROUP_HEALTH, CURRENT_HEART_RATE).map(b -> String.valueOf(u8(b, 0)));
    }

    public Single<Integer> getHistoryHeartRate() {
        return get(GROUP_HEALTH, HISTORY_HEART_RATE).map(b -> u8(b, 0));
    }

    public Single<String> setBloodPressureCalibration(int hig, int low, int hearRate) {
        // Three single bytes; each value wraps above 255.
        return set(GROUP_HEALTH, BLOOD_PRESSURE_CALIBRATION, bytes(hig, low, hearRate));
    }

    public Single<Boolean> getBloodPressureCalibrationStatus() {
        return get(GROUP_HEALTH, BLOOD_PRESSURE_CALIBRATION_STATUS).map(b -> u8(b, 0) == 1);
    }

    public Single<Boolean> setBloodPressureMeasureScene(boolean isOpen) {
        // Once acknowledged, the result is the flag that was sent.
        return set(GROUP_HEALTH, BLOOD_PRESSURE_SCENE, bytes(isOpen ? 1 : 0)).map(s -> isOpen);
    }

    /**
     * Starts a measurement; the result comes as bloodPressureResult().
     */
    public Single<String> setBloodPressureHeartPackage() {
        // The answer is only an acknowledgement.
        return set(GROUP_HEALTH, BLOOD_PRESSURE_MEASURE);
    }

    public Single<Float> setInfraredTemperatureMeasure() {
        // A GET frame. The value is signed tenths: 0x016E gives 36.6 and 0xFFF6 gives -1.0.
        return get(GROUP_HEALTH, INFRARED_MEASURE).map(b -> ((short) u16(b, 0)) / 10f);
    }

    public Single<String> setAirPressureCalibration(int airPressure, int height) {
        // Two 16-bit big-endian values.
        return set(GROUP_HEALTH, AIR_PRESSURE_CALIBRATION, bytes(airPressure >> 8, airPressure, height >> 8, height));
    }

    public Single<String> callSensorDataUpload(int type, boolean isOpen) {
        // Type byte, then 1 or 0.
        return set(GROUP_HEALTH, SENSOR_UPLOAD, bytes(type, isOpen ? 1 : 0));
    }

    public Single<String> reqUVLevel() {
        return get(GROUP_HEALTH, UV_LEVEL).map(b -> String.valueOf(u8(b, 0)));
    }

    public Single<Integer> onDayStep() {
        // The first four answer bytes, cast to int.
        return get(GROUP_HEALTH, DAY_STEP).map(b -> (int) u32(b, 0));
    }

    /**
     * The sleep records the band's firmware keeps, 9 bytes each (state, start and end in UTC
     * seconds), as the JSON array of SleepDataEntity that SleepAnalysisComponent stores:
     * {"sleepState", "startTime", "endTime"}, times in milliseconds.
     */
    public Single<String> reqSleepDataForWatch() {
        return get(GROUP_HEALTH, SLEEP_FOR_WATCH).map(b -> {
            org.json.JSONArray records = new org.json.JSONArray();
            // Each record's state is byte 0, start bytes 1-4 and end bytes 5-8. A trailing partial
            // record is ignored. Seconds become milliseconds in long arithmetic, so 3600 becomes
            // 3600000.
            for (int i = 0; i + 9 <= b.length; i += 9) {
                records.put(new JSONObject(json("sleepState", u8(b, i), "startTime", u32(b, i + 1) * 1000,
                        "endTime", u32(b, i + 5) * 1000)));
            }
            return records.toString();
        });
    }

    public Single<String> getInfraredTemperatureAlarmStatus() {
        // Uses its own api class rather than get, so the result is whatever string that class
        // produces.
        return request(new InfraredTemperatureAlarmStatusApi(0));
    }

    /**
     * {"switch", "lowTemp", "highTemp"}, like the infrared one.
     */
    public Single<String> getEnvironmentTemperatureAlarmStatus() {
        // Switch in byte 0; low and high are signed tenths in bytes 1-2 and 3-4.
        return get(GROUP_HEALTH, ENVIRONMENT_ALARM).map(b -> json("switch", u8(b, 0) == 1,
                "lowTemp", ((short) u16(b, 1)) / 10f, "highTemp", ((short) u16(b, 3)) / 10f));
    }

    public Single<String> setInfraredTemperatureAlarmSetting(boolean isOpen, float min, float max) {
        // The answer is replaced by SUCCESS.
        return request(new InfraredTemperatureAlarmSettingApi(0, isOpen, min, max)).map(s -> SUCCESS);
    }

    public Single<String> setEnvironmentTemperatureAlarmSetting(boolean isOpen, float min, float max) {
        // The environment alarm also uses its own api class rather than set.
        return request(new EnvironmentTemperatureAlarmSettingApi(0, isOpen, min, max)).map(s -> SUCCESS);
    }

    // ---------------------------------------------------------------- weather, location, sport

    public Single<String> setWeather(int weather, int temperature, int max, int min) {
        // Four bytes; a negative temperature such as -3 goes out as 0xFD.
        return set(GROUP_WEATHER, WEATHER, bytes(weather, temperature, max, min));
    }

    public Single<String> setFromWeather(int weather, int weatherType, int temperature, int centigrade) {
        return set(GROUP_WEATHER, FROM_WEATHER, bytes(weather, weatherType, temperature, centigrade));
    }

    /**
     * Both in millionths of a degree.
     */
    public Single<String> setLocalCoordinatesSetting(float latitude, float longitude) {
        // The float is multiplied as a double, rounded to a long and sent as the low 32 bits: 22.5
        // becomes 22500000, or 0x015752A0. A negative coordinate goes out as two's complement.
        return set(GROUP_WEATHER, COORDINATES, concat(int32(Math.round(latitude * 1e6)), int32(Math.round(longitude * 1e6))));
    }

    public Single<String> sportScenes(boolean isOpen) {
        return set(GROUP_SPORT, SPORT_SCENE, bytes(isOpen ? 1 : 0));
    }

    public Single<String> climbScene(boolean isOpen) {
        return set(GROUP_SPORT, CLIMB_SCENE, bytes(isOpen ? 1 : 0));
    }

    public Single<String> runScene(boolean isOpen) {
        return set(GROUP_SPORT, RUN_SCENE, bytes(isOpen ? 1 : 0));
    }

    public Single<String> swimScene(boolean isOpen) {
        return set(GROUP_SPORT, SWIM_SCENE, bytes(isOpen ? 1 : 0));
    }

    public Single<String> runDateUpdate(boolean isOpen) {
        return set(GROUP_SPORT, RUN_DATE_UPDATE, bytes(isOpen ? 1 : 0));
    }

    public Single<String> runDateUpdateTime(int status) {
        // The status is sent as one byte unchanged.
        return set(GROUP_SPORT, RUN_DATE_UPDATE_TIME, bytes(status));
    }

    /**
     * The band's records of a sport mode (3 run, 4 climb, 5 swim); 21 bytes a record: style, start
     * (UTC s), steps (strokes for a swim), distance (m), kcal, time (s). As a JSON array of the
     * sport entities' fields (RunEntity, ClimbEntity, SwimEntity), which the sport pages read; the
     * average speed in the phone's own units: seconds a km for a run (with its stride in cm), metres
     * an hour for a climb.
     */
    public Single<String> reqScenePackageData(int mode) {
        // The mode goes out as the payload, but each record is decoded by its own style byte (byte
        // 0), not by mode. A trailing partial record is ignored.
        return get(GROUP_SPORT, SCENE_PACKAGE, bytes(mode)).map(b -> {
            org.json.JSONArray array = new org.json.JSONArray();
            for (int i = 0; i + 21 <= b.length; i += 21) {
                // Offsets: start 1-4, steps 5-8, distance 9-12, kcal 13-16, time 17-20. endTime is
                // start + time in seconds, with no millisecond conversion.
                long start = u32(b, i + 1), steps = u32(b, i + 5), time = u32(b, i + 17);
                JSONObject record = new JSONObject(json("startTime", start, "endTime", start + time,
                        "timeTotal", time, "calorie", u32(b, i + 13)));
                if (u8(b, i) == 5) {
                    // Strokes per minute in integer division: 600 strokes over 1200 s gives 30. A
                    // zero time gives 0.
                    record.put("strokeNumber", steps).put("strokeRate", time > 0 ? steps * 60 / time : 0);
                } else {
                    long metres = u32(b, i + 9);
                    record.put("distanceTotal", metres).put("stepNumTotal", steps);
                    if (u8(b, i) == 3) {
                        // Seconds per km: 1800 s over 5000 m gives 360. Stride in cm: 5000 m over
                        // 6250 steps gives 80. A zero divisor gives 0.
                        record.put("speedAverage", metres > 0 ? time * 1000 / metres : 0)
                                .put("stride", steps > 0 ? metres * 100 / steps : 0);
                    } else {
                        // Any style other than 3 or 5 takes this path, in metres per hour: 300 m
                        // in 1800 s gives 600.
                        record.put("speedAverage", time > 0 ? metres * 3600 / time : 0);
                    }
                }
                array.put(record);
            }
            return array.toString();
        });
    }

    public Single<String> getHistoryRun() {
        // Mode 3, the run records.
        return reqScenePackageData(3);
    }

    // ---------------------------------------------------------------- factory tests

    public Single<String> setPointerTest(int index, boolean clockWise, boolean enable, int angle) {
        // The angle goes out as two big-endian bytes after three single bytes.
        return set(GROUP_TEST, POINTER_TEST, bytes(index, clockWise ? 1 : 0, enable ? 1 : 0, angle >> 8, angle));
    }

    public Single<String> setLEDTest(int r, int g, int b) {
        // Three bytes, each cut to its low 8 bits.
        return set(GROUP_TEST, LED_TEST, bytes(r, g, b));
    }

    public Single<String> setOLEDTest(int r, int g) {
        return set(GROUP_TEST, OLED_TEST, bytes(r, g));
    }

    public Single<String> setMotorTest(boolean isOpen) {
        return set(GROUP_TEST, MOTOR_TEST, bytes(isOpen ? 1 : 0));
    }

    public Single<String> setSubjectTest(boolean isOpen, int num, int numCount) {
        return set(GROUP_TEST, SUBJECT_TEST, bytes(isOpen ? 1 : 0, num, numCount));
    }

    public Single<String> setAutoTest(boolean isOpen) {
        return set(GROUP_TEST, AUTO_TEST, bytes(isOpen ? 1 : 0));
    }

    public Single<String> setButtonInfo() {
        return set(GROUP_TEST, BUTTON_INFO);
    }

    public Single<String> getTestList() {
        // The raw answer bytes turned back into a string by ByteHelper.toString.
        return get(GROUP_TEST, TEST_LIST).map(ByteHelper::toString);
    }

    public Single<Long> getButtonTestTimes(int id) {
        // Kept as an unsigned long, with no cast to int.
        return get(GROUP_TEST, BUTTON_TIMES, bytes(id)).map(b -> u32(b, 0));
    }

    // ---------------------------------------------------------------- band events

    public Observable<String> setSearchPhoneListener() {
        // Event streams emit only while subscribed. Each one gets the frame payload without its
        // header and last byte, here passed through ByteHelper.toString.
        return event(GROUP_EVENT, EVENT_SEARCH_PHONE).map(ByteHelper::toString);
    }

    public Observable<Integer> setMusicPlayPauseListener() {
        // The first payload byte; an empty payload gives 0.
        return event(GROUP_EVENT, EVENT_MUSIC_PLAY_PAUSE).map(b -> u8(b, 0));
    }

    /**
     * 1 next, 0 previous.
     */
    public Observable<Integer> setMusicUpDownListener() {
        return event(GROUP_EVENT, EVENT_MUSIC_UP_DOWN).map(b -> u8(b, 0));
    }

    /**
     * 1 louder, 0 softer.
     */
    public Observable<Integer> setMusicVolumeListener() {
        return event(GROUP_EVENT, EVENT_MUSIC_VOLUME).map(b -> u8(b, 0));
    }

    /**
     * true when the wearer rejects the call.
     */
    public Observable<Boolean> setPhoneListener() {
        return event(GROUP_EVENT, EVENT_PHONE).map(b -> u8(b, 0) == 1);
    }

    public Observable<String> setTimeGetListener() {
        return event(GROUP_EVENT, EVENT_TIME_GET).map(ByteHelper::toString);
    }

    public Observable<Integer> setOnTimeGet2Listener() {
        return event(GROUP_EVENT, EVENT_TIME_GET2).map(b -> u8(b, 0));
    }

    public Observable<String> createWeatherListener() {
        return event(GROUP_EVENT, EVENT_WEATHER).map(ByteHelper::toString);
    }

    public Observable<String> createLocalCoordinatesListener() {
        return event(GROUP_EVENT, EVENT_LOCATION).map(ByteHelper::toString);
    }

    public Observable<Integer> setAlarmListener() {
        // The first payload byte.
        return event(GROUP_EVENT, EVENT_ALARM).map(b -> u8(b, 0));
    }

    public Observable<String> createStateSynchronizationListener() {
        return event(GROUP_EVENT, EVENT_STATE_SYNCHRONIZATION).map(ByteHelper::toString);
    }

    public Observable<Integer> setStepChangeListener() {
        // The first four payload bytes, cast to int.
        return event(GROUP_EVENT, EVENT_STEP).map(b -> (int) u32(b, 0));
    }

    public Observable<String> setRunChangeListener() {
        // Wraps the single status byte in JSON.
        return event(GROUP_EVENT, EVENT_RUN).map(b -> json("status", u8(b, 0)));
    }

    public Observable<String> setCameraListener() {
        return event(GROUP_EVENT, EVENT_CAMERA).map(ByteHelper::toString);
    }

    public Observable<Integer> createHeartRateListener() {
        return event(GROUP_EVENT, EVENT_HEART_RATE).map(b -> u8(b, 0));
    }

    /**
     * {"highPressure", "lowPressure", "heartRate"}.
     */
    public Observable<String> bloodPressureResult() {
        // Three single bytes in order.
        return event(GROUP_EVENT, EVENT_BLOOD_PRESSURE).map(b -> json("highPressure", u8(b, 0), "lowPressure", u8(b, 1), "heartRate", u8(b, 2)));
    }

    /**
     * {"result": 0 done, else failed}.
     */
    public Observable<String> createBloodPressureCalibrationResult() {
        // One byte in JSON.
        return event(GROUP_EVENT, EVENT_BLOOD_PRESSURE_CALIBRATION).map(b -> json("result", u8(b, 0)));
    }

    public Observable<String> createEnvironmentTemperatureListener() {
        // Signed tenths, so 0xFFF6 gives "-1.0".
        return event(GROUP_EVENT, EVENT_ENVIRONMENT_TEMPERATURE).map(b -> String.valueOf(((short) u16(b, 0)) / 10f));
    }

    public Observable<String> createBodyTemperatureListener() {
        return event(GROUP_EVENT, EVENT_BODY_TEMPERATURE).map(b -> String.valueOf(((short) u16(b, 0)) / 10f));
    }

    public Observable<String> createButtonCountListener() {
        // Unsigned 32-bit count as a decimal string.
        return event(GROUP_EVENT, EVENT_BUTTON_COUNT).map(b -> String.valueOf(u32(b, 0)));
    }

    public Observable<String> createAutoTestListener() {
        return event(GROUP_EVENT, EVENT_AUTO_TEST).map(ByteHelper::toString);
    }

    public Observable<String> createAutoTestSubjectListener() {
        return event(GROUP_EVENT, EVENT_AUTO_TEST_SUBJECT).map(ByteHelper::toString);
    }

    public Observable<String> createCallSensorDataUploadListener() {
        return event(GROUP_EVENT, EVENT_SENSOR_DATA).map(ByteHelper::toString);
    }

    /**
     * Pairs a command with the emitter of the subscription that queued it. It lives from enqueue
     * until finish or failAll.
     */
    private class Request<T> {
        final BaseModelApiService<T> mApi;
        final SingleEmitter<T> mEmitter;
        /**
         * Packets onReceive has accepted for this command; it is 0 until the first one, which
         * becomes 1.
         */
        int mCount;
        /**
         * Each request owns its runnable, so removeCallbacks cancels only this request's timeout.
         * When it fires, finish ignores it unless the request is still current.
         */
        final Runnable mTimeout = new Runnable() {
            @Override
            public void run() {
                finish(Request.this, null, new Exception("Timeout"));
            }
        };

        Request(BaseModelApiService<T> api, SingleEmitter<T> emitter) {
            mApi = api;
            mEmitter = emitter;
        }
    }
}
