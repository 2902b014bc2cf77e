package hosts.band;

/*
 * Stand-in for the band (a device, which can't be had): a plain band at the Bluetooth LE boundary,
 * on Robolectric's Bluetooth shadows. It advertises (a scan finds it by name and MAC), accepts the
 * GATT connection, exposes its service (write 0000a801, notify 0000a802 under 0000a800), and
 * answers each frame the app writes with notifications, in the band protocol of
 * com.obteto.protocol.ble (C007 frames; see BaseModelApiService and BleProtocolC001Impl).
 * It answers from a small state: name, MAC, battery, firmware, SN, function list, clock, the
 * settings it is sent (alarms, reminders, do-not-disturb, long-sit, units, goals, weather ...),
 * the messages pushed to it, and the step, sleep, heart-rate, blood-pressure and temperature
 * samples a run or test hands it (addSample, addBloodPressure), which it lists in directories and
 * sends in 16-byte packages until the app deletes them, its own sleep records (sleepRecords) and
 * the run, climb and swim records of its sport scenes (addSportRecord), each sent once.
 * It takes a firmware update (the OTA group) chunk by chunk into otaImage; an image that names its
 * version at its head (C007_1.0.7 ...) restarts the band on that version.
 *
 * Band.start() (called by the start runner and by tests) installs it in the current Robolectric
 * environment; dropLink() drops the connection as a band walking out of range does.
 */

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

public final class Band {

    public static final UUID SERVICE = UUID.fromString("0000a800-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE = UUID.fromString("0000a801-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY = UUID.fromString("0000a802-0000-1000-8000-00805f9b34fb");
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    // sample types (the data styles of the protocol)
    public static final int STEP = 0, SLEEP = 1, HEART_RATE = 2, BLOOD_PRESSURE = 6, BODY_TEMPERATURE = 8,
            ENVIRONMENT_TEMPERATURE = 9, AIR_PRESSURE = 10;

    // groups and orders the band knows (same numbers as the app's protocol)
    static final int SYSTEM = 0x01, REMIND = 0x02, HEALTH = 0x03, SPORT = 0x05, EVENT = 0x07, OTA = 0x0A, DATA = 0xF0;
    static final int TIME = 0x01, ELECTRICITY = 0x02, FIRMWARE = 0x03, SN = 0x04, NAME = 0x05, FUNCTIONS = 0x07,
            AUTHORIZATION = 0x08, MCU_TIME = 0x0D, DEVICE_INFO = 0x0F, STATE_SYNC = 0x19;
    static final int ALARM = 0x01, ALARM2 = 0x02, MESSAGE2 = 0x0A, MESSAGE2_CANCEL = 0x0B, NOTIFY2 = 0x0E, CANCEL_NOTIFY2 = 0x0F;
    static final int CURRENT_HEART_RATE = 0x01, HISTORY_HEART_RATE = 0x02, BP_CALIBRATION = 0x03, BP_CALIBRATION_STATUS = 0x04,
            BP_MEASURE = 0x06, INFRARED_MEASURE = 0x07, UV = 0x0A, DAY_STEP = 0x0B, SLEEP_FOR_WATCH = 0x0C;
    static final int SCENE_PACKAGE = 0x07;
    static final int EVENT_BLOOD_PRESSURE = 0x10, EVENT_BP_CALIBRATION = 0x11;
    static final int OTA_FILE_CHECK = 0x01, OTA_START = 0x02, OTA_FILE_LENGTH = 0x03, OTA_CHANGE_SPEED = 0x04, OTA_FILE_DATA = 0x05;
    static final int OTA_EVENT_FILE_CHECKED = 0x01, OTA_EVENT_START = 0x02, OTA_EVENT_ASK_MCU_FILE = 0x03,
            OTA_EVENT_ASK_FILE_DATA = 0x04, OTA_EVENT_FILE_DATA_RECEIVED = 0x05, OTA_EVENT_FILE_COMPLETE = 0x06;

    private static Band sBand;
    private static Object sEnvironment;

    // the band's state
    public String name = "OB-Band C007";
    public String mac = "C0:07:00:00:B7:01";
    public int battery = 87;
    public String firmware = "C007_1.0.6";
    public String sn = "OBT2026C007000001";
    public List<String> functions = new ArrayList<>(Arrays.asList(
            "00100001", "00100004", "00100005", "00100006", "00100008", "00200002", "00200004", "00200005", "00200006",
            "00200007", "00200008", "00200009", "00200012", "00200013", "00200014", "00200015", "00200016", "00200017",
            "00200018", "00200020", "00200022", "00300005", "00300006", "00300007", "00300009", "00300017"));
    public int protocolType = 2;
    public int otaType = 5;
    public int pointers = 0;
    public int uvIndex = 3;
    /** Whether the wearer confirms a new phone on the band. */
    public boolean acceptAuthorization = true;
    /** Whether the band is in reach; out of reach it neither advertises nor connects. */
    public boolean inRange = true;
    /** Whether the band answers what it is sent (a hung band takes writes and stays silent). */
    public boolean answering = true;
    public boolean authorized;
    public boolean bloodPressureCalibrated;
    private boolean calibrating;
    /** The band's clock: offset to the phone's, and its zone in quarter hours. */
    public long clockOffsetMillis;
    public int zoneQuarters = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / (15 * 60 * 1000);
    public boolean clockSet;
    public final Map<String, byte[]> settings = new HashMap<>();
    public final List<String> messages = new ArrayList<>();
    public final List<Integer> alerts = new ArrayList<>();
    public final List<int[]> sportRecords = new ArrayList<>();
    /** The firmware image of the last update, as far as it came over. */
    public byte[] otaImage;
    private int otaReceived;
    /** Sleep records the band's firmware made itself: {state (0 awake .. 3 end), start, end} in UTC seconds. */
    public final List<long[]> sleepRecords = new ArrayList<>();
    private final Map<Integer, List<long[]>> mSamples = new HashMap<>();

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BluetoothDevice mDevice;
    private BluetoothGatt mGatt;
    private BluetoothGattCallback mAppCallback;
    private BluetoothGattCharacteristic mNotify;

    private Band(Context context) {
        mContext = context;
    }

    /**
     * Installs the band in the current Robolectric environment (once per environment).
     */
    public static synchronized Band start() {
        Object environment = RuntimeEnvironment.getApplication();
        if (sBand == null || sEnvironment != environment) {
            sBand = new Band(RuntimeEnvironment.getApplication());
            sEnvironment = environment;
            sBand.install();
        }
        return sBand;
    }

    public static Band get() {
        return sBand;
    }

    private void install() {
        BluetoothAdapter adapter = ((BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        mDevice = adapter.getRemoteDevice(mac);
        shadowOf(mDevice).setName(name);
        shadowOf(mDevice).setGattConnectionInterceptor(this::onNewGatt);
        ScanResult result = new ScanResult(mDevice, null, -58, SystemClock.elapsedRealtimeNanos());
        ShadowBluetoothLeScanner scanner = Shadow.extract(adapter.getBluetoothLeScanner());
        scanner.addScanResult(result);
    }

    @Override
    public String toString() {
        return name + " " + mac;
    }

    // ---------------------------------------------------------------- samples

    /**
     * One sample at utcSeconds: steps, sleep motion, beats a minute, or a temperature in tenths
     * of a degree, or air pressure in tenths of hPa.
     */
    public synchronized void addSample(int type, long utcSeconds, int value) {
        samples(type).add(new long[]{utcSeconds, value, 0});
    }

    public synchronized void addBloodPressure(long utcSeconds, int high, int low) {
        samples(BLOOD_PRESSURE).add(new long[]{utcSeconds, high, low});
    }

    /**
     * A record of a sport scene (mode 3 run, 4 climb, 5 swim): start in UTC seconds, steps (a
     * swim's strokes), metres, kcal and seconds of sport.
     */
    public synchronized void addSportRecord(int mode, long utcSeconds, int steps, int metres, int kcal, int seconds) {
        sportRecords.add(new int[]{mode, (int) utcSeconds, steps, metres, kcal, seconds});
    }

    public synchronized int sampleCount(int type) {
        return samples(type).size();
    }

    private List<long[]> samples(int type) {
        List<long[]> list = mSamples.get(type);
        if (list == null) {
            list = new ArrayList<>();
            mSamples.put(type, list);
        }
        return list;
    }

    private static int interval(int type) {
        return type == HEART_RATE ? 120 : 300;
    }

    private static int bytesPerSample(int type) {
        return type == HEART_RATE ? 1 : type == BLOOD_PRESSURE ? 8 : 2;
    }

    /**
     * The band keeps local time in whole hours of the phone's zone, as the packages count it.
     */
    private static int zoneSeconds() {
        return ((new Date().getTimezoneOffset() / 60) * -1) * 60 * 60;
    }

    /**
     * Directories of a type: runs of samples in consecutive slots (blood pressure: one run).
     * Each is {local start, first sample index, sample count}.
     */
    private List<long[]> directories(int type) {
        List<long[]> list = samples(type);
        list.sort((a, b) -> Long.compare(a[0], b[0]));
        List<long[]> dirs = new ArrayList<>();
        int step = interval(type);
        for (int i = 0; i < list.size(); i++) {
            long[] last = dirs.isEmpty() ? null : dirs.get(dirs.size() - 1);
            long slot = list.get(i)[0] / step * step;
            if (last != null && (type == BLOOD_PRESSURE || slot == last[0] - zoneSeconds() + last[2] * step)) {
                last[2]++;
            } else {
                dirs.add(new long[]{(type == BLOOD_PRESSURE ? list.get(i)[0] : slot) + zoneSeconds(), i, 1});
            }
        }
        return dirs;
    }

    private byte[] directoryData(int type, long[] dir) {
        List<long[]> list = samples(type);
        int size = bytesPerSample(type);
        byte[] data = new byte[(int) dir[2] * size];
        for (int i = 0; i < dir[2]; i++) {
            long[] s = list.get((int) dir[1] + i);
            byte[] one = type == HEART_RATE ? bytes((int) s[1]) : type == BLOOD_PRESSURE
                    ? concat(bytes((int) s[1] >> 8, (int) s[1], (int) s[2] >> 8, (int) s[2]), int32(s[0] + zoneSeconds()))
                    : bytes((int) s[1] >> 8, (int) s[1]);
            System.arraycopy(one, 0, data, i * size, size);
        }
        return data;
    }

    // ---------------------------------------------------------------- link

    private void onNewGatt(final BluetoothGatt gatt) {
        final ShadowBluetoothGatt shadow = shadowOf(gatt);
        mAppCallback = shadow.getGattCallback();
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        mNotify = new BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ);
        mNotify.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(mNotify);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(mNotify);
        final BluetoothGattCallback app = mAppCallback;
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    onLinkLost(g);
                }
                app.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                app.onDescriptorWrite(g, descriptor, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
                app.onCharacteristicWrite(g, characteristic, status);
                byte[] value = characteristic.getValue();
                if (mGatt == g && value != null && answering) {
                    receive(value.clone());
                }
            }
        });
        if (inRange) {
            mGatt = gatt;
            mHandler.post(gatt::connect);
        }
    }

    private void onLinkLost(BluetoothGatt gatt) {
        if (mGatt == gatt) {
            mGatt = null;
            authorized = false;
        }
    }

    /**
     * The band leaves (or is switched off): the phone sees the link drop.
     */
    public void dropLink() {
        BluetoothGatt gatt = mGatt;
        if (gatt == null) {
            return;
        }
        mGatt = null;
        authorized = false;
        mAppCallback.onConnectionStateChange(gatt, 0x08, BluetoothProfile.STATE_DISCONNECTED);
    }

    public boolean isConnected() {
        return mGatt != null;
    }

    private void send(byte[] frame) {
        BluetoothGatt gatt = mGatt;
        if (gatt == null) {
            return;
        }
        mNotify.setValue(frame);
        mAppCallback.onCharacteristicChanged(gatt, mNotify);
    }

    /**
     * An event of the band's own (a key pressed, a request of the band).
     */
    public void sendEvent(int order, int... payload) {
        send(frame(0, 0x20, EVENT, order, bytes(payload)));
    }

    // ---------------------------------------------------------------- frames

    static byte[] frame(int tag, int device, int group, int order, byte[] payload) {
        byte[] f = new byte[9 + payload.length];
        f[0] = 0x23;
        f[1] = 0x01;
        f[2] = (byte) (f.length - 6);
        f[3] = 0x31;
        f[4] = (byte) tag;
        f[5] = (byte) device;
        f[6] = (byte) group;
        f[7] = (byte) order;
        System.arraycopy(payload, 0, f, 8, payload.length);
        int sum = 0;
        for (int i = 0; i < f.length - 1; i++) {
            sum += f[i] & 0xFF;
        }
        f[f.length - 1] = (byte) sum;
        return f;
    }

    private static boolean valid(byte[] f) {
        if (f.length < 9 || f[0] != 0x23 || (f[2] & 0xFF) != f.length - 6) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < f.length - 1; i++) {
            sum += f[i] & 0xFF;
        }
        return (byte) sum == f[f.length - 1];
    }

    static byte[] bytes(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            b[i] = (byte) values[i];
        }
        return b;
    }

    static byte[] int32(long v) {
        return bytes((int) (v >> 24), (int) (v >> 16), (int) (v >> 8), (int) v);
    }

    static byte[] concat(byte[]... parts) {
        int n = 0;
        for (byte[] p : parts) {
            n += p.length;
        }
        byte[] all = new byte[n];
        int o = 0;
        for (byte[] p : parts) {
            System.arraycopy(p, 0, all, o, p.length);
            o += p.length;
        }
        return all;
    }

    private static int u8(byte[] b, int i) {
        return i < b.length ? b[i] & 0xFF : 0;
    }

    private static int u16(byte[] b, int i) {
        return (u8(b, i) << 8) | u8(b, i + 1);
    }

    private static long u32(byte[] b, int i) {
        return ((long) u16(b, i) << 16) | u16(b, i + 2);
    }

    static String key(int group, int order) {
        return group + "/" + order;
    }

    /**
     * What the app last set under (group, order), or, for alarms, (group, order, id).
     */
    public byte[] setting(int group, int order) {
        return settings.get(key(group, order));
    }

    public byte[] setting(int group, int order, int id) {
        return settings.get(key(group, order) + "/" + id);
    }

    private static boolean indexed(int group, int order) {
        return group == REMIND && (order == ALARM || order == ALARM2);
    }

    private synchronized void receive(byte[] f) {
        if (!valid(f)) {
            return;
        }
        int tag = u8(f, 4);
        int device = u8(f, 5);
        int group = u8(f, 6);
        int order = u8(f, 7);
        byte[] payload = Arrays.copyOfRange(f, 8, f.length - 1);
        if (device == 0x01) {
            int result = onSet(group, order, payload);
            send(frame(tag, 0x40, group, order, bytes(result)));
            afterSet(group, order);
        } else if (device == 0x02) {
            onGet(tag, group, order, payload);
        } else if (device == 0x04 && group == DATA && order == 0x32) {
            onDelete(tag, payload);
        }
    }

    private int onSet(int group, int order, byte[] payload) {
        if (group == SYSTEM && order == AUTHORIZATION) {
            authorized = acceptAuthorization;
            return authorized ? 0 : 1;
        }
        if (group == SYSTEM && (order == TIME || order == MCU_TIME || order == STATE_SYNC)) {
            byte[] t = order == MCU_TIME ? Arrays.copyOfRange(payload, 1, payload.length) : payload;
            setClock(t);
        }
        if (group == SYSTEM && order == NAME) {
            name = new String(payload, StandardCharsets.UTF_8);
        }
        if (group == REMIND && order == MESSAGE2) {
            messages.add(u8(payload, 0) + ":" + new String(payload, 3, payload.length - 3, StandardCharsets.UTF_8));
        }
        if (group == REMIND && order == NOTIFY2) {
            alerts.add(u8(payload, 0));
        }
        if (group == REMIND && order == CANCEL_NOTIFY2) {
            alerts.remove(Integer.valueOf(u8(payload, 0)));
        }
        if (group == HEALTH && order == BP_CALIBRATION) {
            bloodPressureCalibrated = true;
        }
        if (group == 0x04 && order <= 2) {
            // the weather group: today's icon and temperatures, as the app orders them for each command
            System.out.println("== band: weather " + order + " (" + (order == 1 ? "icon, now, high, low" : "icon, low, high, now")
                    + ") " + Arrays.toString(payload));
        }
        String key = key(group, order) + (indexed(group, order) ? "/" + u8(payload, 0) : "");
        settings.put(key, payload);
        return 0;
    }

    private void afterSet(int group, int order) {
        if (group == OTA) {
            afterOta(order, setting(group, order));
            return;
        }
        if (group == HEALTH && order == BP_MEASURE) {
            List<long[]> list = samples(BLOOD_PRESSURE);
            long[] last = list.isEmpty() ? null : list.get(list.size() - 1);
            List<long[]> heart = samples(HEART_RATE);
            int rate = heart.isEmpty() ? 0 : (int) heart.get(heart.size() - 1)[1];
            if (last != null) {
                sendEvent(EVENT_BLOOD_PRESSURE, (int) last[1], (int) last[2], rate);
            }
            if (calibrating) {
                calibrating = false;
                sendEvent(EVENT_BP_CALIBRATION, 0);
            }
        } else if (group == HEALTH && order == BP_CALIBRATION) {
            // a calibration (start 1) reports its result on the app's next keep-alive package
            calibrating = u8(setting(group, order), 0) == 1;
        }
    }

    /**
     * Firmware update: file check, start, length, fast link, then the band asks for the image
     * from offset 0 and acknowledges each 16-byte chunk until it holds the whole file.
     */
    private void afterOta(int order, byte[] payload) {
        switch (order) {
            case OTA_FILE_CHECK:
                otaImage = null;
                sendOta(OTA_EVENT_FILE_CHECKED);
                break;
            case OTA_START:
                sendOta(OTA_EVENT_START);
                break;
            case OTA_FILE_LENGTH:
                otaImage = new byte[(int) u32(payload, 0)];
                otaReceived = 0;
                sendOta(OTA_EVENT_ASK_MCU_FILE);
                break;
            case OTA_CHANGE_SPEED:
                sendOta(OTA_EVENT_ASK_FILE_DATA, 0, 0, 0, 0, 0, 0, 0, 0, 0);
                break;
            case OTA_FILE_DATA:
                if (otaImage == null) {
                    return;
                }
                int index = u8(payload, 0) | (u8(payload, 1) << 8);
                int length = Math.max(0, Math.min(payload.length - 2, otaImage.length - index * 16));
                System.arraycopy(payload, 2, otaImage, index * 16, length);
                otaReceived = Math.max(otaReceived, index * 16 + length);
                sendOta(OTA_EVENT_FILE_DATA_RECEIVED, index, index >> 8);
                if (otaReceived >= otaImage.length) {
                    sendOta(OTA_EVENT_FILE_COMPLETE);
                    restartOn(imageVersion());
                }
                break;
            default:
                break;
        }
    }

    /** The version an image names at its head (the firmware's model, e.g. C007_1.0.7, up to a zero byte), else null. */
    private String imageVersion() {
        int end = 0;
        while (end < Math.min(32, otaImage.length) && otaImage[end] != 0) {
            end++;
        }
        String head = new String(otaImage, 0, end, StandardCharsets.US_ASCII);
        return head.startsWith(firmware.substring(0, firmware.indexOf('_') + 1)) ? head : null;
    }

    /** After an image that names its version the band restarts on it: the link drops a moment later. */
    private void restartOn(String version) {
        if (version != null) {
            mHandler.postDelayed(() -> {
                firmware = version;
                dropLink();
            }, 1000);
        }
    }

    private void sendOta(int event, int... payload) {
        send(frame(0, 0x20, OTA, event, bytes(payload)));
    }

    private void setClock(byte[] t) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(u16(t, 0), u8(t, 2) - 1, u8(t, 3), u8(t, 4), u8(t, 5), u8(t, 6));
        clockOffsetMillis = c.getTimeInMillis() - System.currentTimeMillis();
        zoneQuarters = (byte) u8(t, 7);
        clockSet = true;
    }

    /**
     * The band's clock now, as local fields.
     */
    public Calendar clock() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis() + clockOffsetMillis);
        if (!clockSet) {
            c.set(Calendar.YEAR, 1970);
        }
        return c;
    }

    private void answer(int tag, int group, int order, byte[] payload) {
        send(frame(tag, 0x08, group, order, payload));
    }

    private void onGet(int tag, int group, int order, byte[] request) {
        if (group == DATA) {
            onData(tag, order, request);
            return;
        }
        if (group == SYSTEM) {
            switch (order) {
                case TIME:
                    Calendar c = clock();
                    answer(tag, group, order, bytes(c.get(Calendar.YEAR) >> 8, c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                            c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND), zoneQuarters));
                    return;
                case ELECTRICITY:
                    answer(tag, group, order, bytes(battery));
                    return;
                case FIRMWARE:
                    answer(tag, group, order, firmware.getBytes(StandardCharsets.UTF_8));
                    return;
                case SN:
                    answer(tag, group, order, sn.getBytes(StandardCharsets.UTF_8));
                    return;
                case NAME:
                    answer(tag, group, order, name.getBytes(StandardCharsets.UTF_8));
                    return;
                case FUNCTIONS:
                    answer(tag, group, order, String.join(",", functions).getBytes(StandardCharsets.UTF_8));
                    return;
                case DEVICE_INFO:
                    answer(tag, group, order, bytes(protocolType, otaType, pointers, 0, 0));
                    return;
                default:
                    break;
            }
        }
        if (group == HEALTH) {
            switch (order) {
                case CURRENT_HEART_RATE:
                case HISTORY_HEART_RATE:
                    answer(tag, group, order, bytes((int) last(HEART_RATE)));
                    return;
                case BP_CALIBRATION_STATUS:
                    answer(tag, group, order, bytes(bloodPressureCalibrated ? 1 : 0));
                    return;
                case INFRARED_MEASURE:
                    int t = (int) last(BODY_TEMPERATURE);
                    answer(tag, group, order, bytes(t >> 8, t));
                    return;
                case UV:
                    answer(tag, group, order, bytes(uvIndex));
                    return;
                case DAY_STEP:
                    answer(tag, group, order, int32(dayStep()));
                    return;
                case SLEEP_FOR_WATCH:
                    answer(tag, group, order, sleepRecordBytes());
                    return;
                default:
                    break;
            }
        }
        if (group == SPORT && order == SCENE_PACKAGE) {
            byte[] all = new byte[0];
            for (int[] r : sportRecords) {
                if (r[0] == u8(request, 0)) {
                    all = concat(all, bytes(r[0]), int32(r[1]), int32(r[2]), int32(r[3]), int32(r[4]), int32(r[5]));
                }
            }
            // a record is handed over once: answered, it is no longer on the band
            sportRecords.removeIf(r -> r[0] == u8(request, 0));
            answer(tag, group, order, all);
            return;
        }
        String key = key(group, order) + (indexed(group, order) ? "/" + u8(request, 0) : "");
        byte[] stored = settings.get(key);
        answer(tag, group, order, stored != null ? stored : indexed(group, order) ? bytes(u8(request, 0)) : new byte[0]);
    }

    private long last(int type) {
        List<long[]> list = samples(type);
        long[] latest = null;
        for (long[] s : list) {
            if (latest == null || s[0] >= latest[0]) {
                latest = s;
            }
        }
        return latest == null ? 0 : latest[1];
    }

    private long dayStep() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        long start = c.getTimeInMillis() / 1000;
        long sum = 0;
        for (long[] s : samples(STEP)) {
            if (s[0] >= start && s[0] < start + 86400) {
                sum += s[1];
            }
        }
        return sum;
    }

    /**
     * The sleep records of the band's own firmware: 9 bytes each, state, start and end.
     */
    private byte[] sleepRecordBytes() {
        byte[] all = new byte[0];
        for (long[] r : sleepRecords) {
            all = concat(all, bytes((int) r[0]), int32(r[1]), int32(r[2]));
        }
        return all;
    }

    private void onData(int tag, int order, byte[] request) {
        int type = u16(request, 0);
        List<long[]> dirs = directories(type);
        if (order == 0x10) {
            long length = 0;
            for (long[] d : dirs) {
                length += d[2] * bytesPerSample(type);
            }
            answer(tag, DATA, order, concat(bytes(type >> 8, type, dirs.size() >> 8, dirs.size()), int32(length)));
        } else if (order == 0x11) {
            int index = u16(request, 2);
            if (index >= dirs.size()) {
                return;
            }
            long[] d = dirs.get(index);
            int length = (int) d[2] * bytesPerSample(type);
            int step = interval(type);
            answer(tag, DATA, order, concat(int32(d[0]), bytes(length >> 8, length, 0x30 | (step >> 8), step, type)));
        } else if (order == 0x12) {
            long utc = u32(request, 2);
            for (long[] d : dirs) {
                if (d[0] == utc) {
                    answer(tag, DATA, order, Arrays.copyOfRange(request, 0, 6));
                    byte[] data = directoryData(type, d);
                    for (int p = 0; p * 16 < data.length; p++) {
                        byte[] chunk = new byte[16];
                        Arrays.fill(chunk, (byte) 0xFF);
                        System.arraycopy(data, p * 16, chunk, 0, Math.min(16, data.length - p * 16));
                        send(concat(bytes(p >> 8, p, type >> 8, type), chunk));
                    }
                    return;
                }
            }
        }
    }

    private void onDelete(int tag, byte[] request) {
        int type = u16(request, 0);
        long utc = u32(request, 2);
        int result = 1;
        for (long[] d : directories(type)) {
            if (d[0] == utc) {
                samples(type).subList((int) d[1], (int) (d[1] + d[2])).clear();
                result = 0;
                break;
            }
        }
        send(frame(tag, 0x80, DATA, 0x32, concat(Arrays.copyOfRange(request, 0, 6), bytes(result))));
    }
}
