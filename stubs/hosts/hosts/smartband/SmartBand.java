package hosts.smartband;

/*
 * Stand-in for the older version's band (a device, which can't be had): a plain band at the
 * Bluetooth LE boundary, on Robolectric's Bluetooth shadows. It advertises its model key (a scan
 * finds it by name and MAC), accepts the GATT connection, exposes its service (write fec7, notify
 * fec8 under fee7) and answers the frames of the com.smart.smartble protocol (0x24, direction,
 * instruction, length, flow, payload, sum) from a small state: name, MAC, model, battery,
 * firmware, SN, clock and zone, hands, alarms, notifications, do-not-disturb, long-sit and
 * disconnect-alert settings, target, UV, day steps, and the step and sleep records a run or test
 * hands it (addRecord), which it lists and sends one by one until the phone deletes them.
 * Its keys and alarms (shutter, find phone, phone and music keys, alarm, low battery) are events
 * a test presses. It takes firmware over OTA and goes to its DFU loader on request: the loader
 * ("DfuTarg", at the band's own address as a legacy Nordic loader keeps it) keeps the band's
 * service and adds the legacy DFU service (DfuLoader); after an update it restarts as the band.
 *
 * SmartBand.start() (called by the start runner and by tests) installs it in the current
 * Robolectric environment; dropLink() drops the connection as a band walking out of range does.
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
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.smart.smartble.event.Action;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.util.ReflectionHelpers;

public final class SmartBand {

    public static final UUID SERVICE = UUID.fromString("0000fee7-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE = UUID.fromString("0000fec7-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY = UUID.fromString("0000fec8-0000-1000-8000-00805f9b34fb");
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public static final int STEP = 0, SLEEP = 1;
    private static final byte PHONE = 0x01, BAND = 0x11;

    private static SmartBand sBand;
    private static Object sEnvironment;

    // the band's state
    public String name = "SMART P1006";
    public String mac = "C0:01:10:06:00:01";
    /** Where its DFU loader answers: the band's own address, as a legacy Nordic loader keeps it (the app updates that address). */
    public String dfuMac = mac;
    /** Model the band advertises (ASCII after the manufacturer-data type; see DeviceCompat). */
    public String model = "P1006";
    /** Newer models (P1011 ...) put a two-byte company id before the model; restart() advertises a change. */
    public boolean companyId;
    public int battery = 80;
    public int charging;
    public int[] firmware = {1, 2, 3};
    public String sn = "P1006SN000001";
    /** Whether the wearer accepts a new phone, and how long the wearer takes. */
    public boolean acceptAuthorization = true;
    public long authorizationDelay = 2000;
    public boolean inRange = true;
    /** Whether the band answers what it is sent (a hung band takes writes and stays silent). */
    public boolean answering = true;
    public boolean inDfu;
    /** Band clock: UTC seconds set by the phone, the zone in quarter hours, the hand positions. */
    public long clockSeconds;
    public int zoneQuarters;
    public final Map<Integer, Integer> hands = new HashMap<>();
    public boolean timeMode;
    public boolean cameraMode;
    /** Alarms by slot (1..5): {minutes of day, open, repeat}. */
    public final Map<Integer, int[]> alarms = new HashMap<>();
    /** Notification bits the phone sent, and the ones it cancelled. */
    public final List<Integer> notifications = new ArrayList<>();
    public final List<Integer> cancelled = new ArrayList<>();
    public long notifySetting;
    public boolean disturbOpen;
    public int disturbStart = 22 * 60, disturbEnd = 7 * 60;
    public boolean sitOpen;
    public byte[] sitTime = {9, 0, 12, 0, 14, 0, 18, 0, 60};
    public boolean sitReminder;
    public int sitInterval;
    public boolean disconnectAlert = true;
    public int target = 8000;
    public int uv = 745;
    public int daySteps;
    public boolean dailyOpen;
    /** Firmware files taken over OTA, and whether the last one arrived whole. */
    public final List<byte[]> firmwareFiles = new ArrayList<>();
    /** The image the DFU loader took in the last update. */
    public byte[] dfuImage;
    private final Map<Integer, List<int[]>> mRecords = new HashMap<>();
    private ByteArrayOutputStream mOta;
    private int mOtaLength, mOtaSum;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BluetoothDevice mDevice;
    private BluetoothGatt mGatt;
    private BluetoothGattCallback mAppCallback;
    private BluetoothGattCharacteristic mNotify;
    private int mFlow = 0x80;
    private ScanResult mAdvert;

    private SmartBand(Context context) {
        mContext = context;
    }

    /**
     * Installs the band in the current Robolectric environment (once per environment).
     */
    public static synchronized SmartBand start() {
        Object environment = RuntimeEnvironment.getApplication();
        if (sBand == null || sEnvironment != environment) {
            sBand = new SmartBand(RuntimeEnvironment.getApplication());
            sEnvironment = environment;
            sBand.install();
        }
        return sBand;
    }

    public static SmartBand get() {
        return sBand;
    }

    private BluetoothAdapter adapter() {
        return ((BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    private void install() {
        BluetoothAdapter adapter = adapter();
        shadowOf(adapter).setEnabled(true);
        mDevice = adapter.getRemoteDevice(mac);
        shadowOf(mDevice).setName(name);
        shadowOf(mDevice).setGattConnectionInterceptor(this::onNewGatt);
        advertise(mDevice, advertisement(name, key()), -55);
    }

    private byte[] key() {
        byte[] key = model.getBytes(StandardCharsets.US_ASCII);
        return companyId ? concat(new byte[]{0x01, 0x00}, key) : concat(key, new byte[]{0x01, 0x00});
    }

    /** Advertises one record in place of the last one. */
    private void advertise(BluetoothDevice device, byte[] record, int rssi) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        ShadowBluetoothLeScanner scanner = Shadow.extract(adapter.getBluetoothLeScanner());
        Set<ScanResult> results = ReflectionHelpers.getField(scanner, "scanResults");
        results.remove(mAdvert);
        mAdvert = new ScanResult(device, ScanRecord.parseFromBytes(record), rssi, SystemClock.elapsedRealtimeNanos());
        scanner.addScanResult(mAdvert);
    }

    /**
     * 31 bytes: flags, the manufacturer data (when given) and the name.
     */
    static byte[] advertisement(String name, byte[] key) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{2, 0x01, 0x06}, 0, 3);
        if (key != null) {
            out.write(key.length + 1);
            out.write(0xFF);
            out.write(key, 0, key.length);
        }
        byte[] label = name.getBytes(StandardCharsets.US_ASCII);
        out.write(label.length + 1);
        out.write(0x09);
        out.write(label, 0, label.length);
        return Arrays.copyOf(out.toByteArray(), 31);
    }

    // ---------------------------------------------------------------- records

    /**
     * One five-minute record of a style (STEP: steps, SLEEP: motion) starting at utcSeconds.
     */
    public synchronized void addRecord(int style, long utcSeconds, int value) {
        records(style).add(new int[]{(int) utcSeconds, value});
    }

    public synchronized int recordCount(int style) {
        return records(style).size();
    }

    private List<int[]> records(int style) {
        List<int[]> list = mRecords.get(style);
        if (list == null) {
            list = new ArrayList<>();
            mRecords.put(style, list);
        }
        return list;
    }

    // ---------------------------------------------------------------- link

    private void onNewGatt(final BluetoothGatt gatt) {
        final ShadowBluetoothGatt shadow = shadowOf(gatt);
        // a second client on a phone already linked (the DFU library beside the app) shares that link, as a
        // phone's clients do: the band goes on answering the first, and the second leaving doesn't drop it
        final boolean shared = mGatt != null && shadowOf(mGatt).isConnected();
        final BluetoothGattCallback app = shadow.getGattCallback();
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(notify);
        if (!shared) {
            mAppCallback = app;
            mNotify = notify;
        }
        final DfuLoader loader = inDfu ? new DfuLoader(this, gatt, app) : null;
        if (loader != null) {
            shadow.addDiscoverableService(loader.service);
            shadow.allowCharacteristicNotification(loader.control);
        }
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                if (newState == BluetoothProfile.STATE_DISCONNECTED && mGatt == g) {
                    mGatt = null;
                }
                app.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                if (loader != null) {
                    // the loader confirms a moment later: the DFU library only waits for it once it has written
                    mHandler.postDelayed(() -> app.onDescriptorWrite(g, descriptor, status), 20);
                } else {
                    app.onDescriptorWrite(g, descriptor, status);
                }
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
                if (loader != null && characteristic.getService() == loader.service) {
                    // taken before the phone's callback writes the next packet into the same array
                    final byte[] data = characteristic.getValue().clone();
                    final UUID uuid = characteristic.getUuid();
                    mHandler.post(() -> loader.write(uuid, data));
                    app.onCharacteristicWrite(g, characteristic, status);
                    return;
                }
                app.onCharacteristicWrite(g, characteristic, status);
                final byte[] value = characteristic.getValue();
                if (mGatt == g && value != null && answering) {
                    final byte[] frame = value.clone();
                    mHandler.post(() -> receive(frame));
                }
            }
        });
        if (inRange && (!inDfu || dfuMac.equals(gatt.getDevice().getAddress()))) {
            if (!shared) {
                mGatt = gatt;
            }
            mHandler.post(gatt::connect);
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
        timeMode = false;
        cameraMode = false;
        mAppCallback.onConnectionStateChange(gatt, 0x08, BluetoothProfile.STATE_DISCONNECTED);
    }

    public boolean isConnected() {
        return mGatt != null;
    }

    // ---------------------------------------------------------------- frames

    static byte[] frame(int instruction, int flow, byte[] payload) {
        byte[] bytes = new byte[6 + payload.length];
        bytes[0] = 0x24;
        bytes[1] = BAND;
        bytes[2] = (byte) instruction;
        bytes[3] = (byte) payload.length;
        bytes[4] = (byte) flow;
        System.arraycopy(payload, 0, bytes, 5, payload.length);
        int sum = 0;
        for (int i = 0; i < bytes.length - 1; i++) {
            sum += bytes[i] & 0xFF;
        }
        bytes[bytes.length - 1] = (byte) sum;
        return bytes;
    }

    private void send(byte[] frame) {
        BluetoothGatt gatt = mGatt;
        if (gatt == null) {
            return;
        }
        mNotify.setValue(frame);
        mAppCallback.onCharacteristicChanged(gatt, mNotify);
    }

    private void reply(Action action, int flow, byte[] payload) {
        send(frame(action.ordinal(), flow, payload));
    }

    private void ack(int instruction, int flow) {
        send(frame(Action.REQUEST_ACTION_NORMAL_ACK.ordinal(), flow, new byte[]{(byte) instruction}));
    }

    /**
     * An event of the band's own.
     */
    private void event(Action action, byte... payload) {
        mFlow = mFlow >= 0xFF ? 0x80 : mFlow + 1;
        send(frame(action.ordinal(), mFlow, payload));
    }

    static byte[] number(long value, int count) {
        byte[] bytes = new byte[count];
        for (int i = count - 1; i >= 0; i--) {
            bytes[i] = (byte) value;
            value >>= 8;
        }
        return bytes;
    }

    static int read(byte[] p, int offset, int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            value = (value << 8) | (p[offset + i] & 0xFF);
        }
        return value;
    }

    private void receive(byte[] frame) {
        if (frame.length < 6 || frame[0] != 0x24 || frame[1] != PHONE || frame.length != 6 + (frame[3] & 0xFF)) {
            return;
        }
        int sum = 0;
        for (int i = 0; i < frame.length - 1; i++) {
            sum += frame[i] & 0xFF;
        }
        if ((byte) sum != frame[frame.length - 1] || (frame[2] & 0xFF) >= Action.values().length) {
            return;
        }
        Action action = Action.values()[frame[2] & 0xFF];
        int flow = frame[4] & 0xFF;
        byte[] p = Arrays.copyOfRange(frame, 5, frame.length - 1);
        switch (action) {
            case REQUEST_ACTION_NORMAL_ACK:
                return;
            case REQUEST_ACTION_AUTHORIZATION:
                mHandler.postDelayed(() -> reply(action, flow, new byte[]{(byte) (acceptAuthorization ? 1 : 0)}),
                        authorizationDelay);
                return;
            case REQUEST_ACTION_REQUEST_VERSION:
                reply(action, flow, new byte[]{(byte) firmware[0], (byte) (firmware[1] << 4 | firmware[2])});
                return;
            case REQUEST_ACTION_GET_SN:
                reply(action, flow, sn.getBytes(StandardCharsets.US_ASCII));
                return;
            case REQUEST_ACTION_GET_ELECTRICITY:
                reply(action, flow, new byte[]{(byte) battery});
                return;
            case REQUEST_ACTION_GET_NEW_ELECTRICITY:
                reply(action, flow, new byte[]{(byte) charging, (byte) battery});
                return;
            case REQUEST_ACTION_REPLAY_CHANGE_BLE:
                name = new String(p, StandardCharsets.US_ASCII);
                shadowOf(mDevice).setName(name);
                break;
            case REQUEST_ACTION_GET_CONTENT:
                reply(action, flow, new byte[]{p[0], (byte) (recordCount(p[0]) >> 8), (byte) recordCount(p[0])});
                return;
            case REQUEST_ACTION_GET_DATA_BY_INDEX: {
                List<int[]> list = records(p[0]);
                int index = read(p, 1, 2);
                if (index < list.size()) {
                    int[] record = list.get(index);
                    byte[] data = new byte[9];
                    data[0] = p[0];
                    System.arraycopy(p, 1, data, 1, 2);
                    System.arraycopy(number(record[0] & 0xFFFFFFFFL, 4), 0, data, 3, 4);
                    System.arraycopy(number(record[1], 2), 0, data, 7, 2);
                    reply(action, flow, data);
                }
                return;
            }
            case REQUEST_ACTION_DELETE_DATA_BY_STYLE:
                records(p[0]).clear();
                break;
            case REQUEST_ACTION_GET_ONE_DAY:
                reply(action, flow, number(daySteps, 4));
                return;
            case REQUEST_ACTION_OPEN_DAILY:
                dailyOpen = p[0] == 1;
                break;
            case REQUEST_ACTION_SET_TARGET:
                target = read(p, 0, 4);
                break;
            case REQUEST_ACTION_GET_TARGET:
                reply(action, flow, number(target, 4));
                return;
            case REQUEST_ACTION_GET_UV:
                reply(action, flow, number(uv, 2));
                return;
            case REQUEST_ACTION_SET_NOTIFY:
                notifications.add(read(p, 0, 4));
                break;
            case REQUEST_ACTION_CANCEL_NOTIFY:
                cancelled.add(read(p, 0, 4));
                break;
            case REQUEST_ACTION_SET_NOTIFY_SETTING:
                notifySetting = read(p, 0, 4) & 0xFFFFFFFFL;
                break;
            case REQUEST_ACTION_GET_NOTIFY:
                reply(action, flow, number(notifySetting, 4));
                return;
            case REQUEST_ACTION_DISTURB_SETTING:
                disturbOpen = p[0] == 1;
                break;
            case REQUEST_ACTION_DISTURB_TIME:
                disturbStart = read(p, 0, 2);
                disturbEnd = read(p, 2, 2);
                break;
            case REQUEST_ACTION_GET_DISTURB_SETTING:
                reply(action, flow, new byte[]{(byte) (disturbOpen ? 1 : 0)});
                return;
            case REQUEST_ACTION_GET_DISTURB_TIME:
                reply(action, flow, concat(number(disturbStart, 2), number(disturbEnd, 2)));
                return;
            case REQUEST_ACTION_SIT_SETTING:
                sitOpen = p[0] == 1;
                break;
            case REQUEST_ACTION_SIT_TIME:
                sitTime = p.clone();
                System.out.println("== smart band: long sit (start, end, rest start, rest end, interval) " + Arrays.toString(p));
                break;
            case REQUEST_ACTION_GET_SIT_SETTING:
                reply(action, flow, new byte[]{(byte) (sitOpen ? 1 : 0)});
                return;
            case REQUEST_ACTION_GET_SIT_TIME:
                reply(action, flow, sitTime);
                return;
            case REQUEST_ACTION_NOTIFY_SWITCH:
                sitReminder = p[0] == 1;
                break;
            case REQUEST_ACTION_NOTIFY_SETTING:
                sitInterval = p[0] & 0xFF;
                break;
            case REQUEST_ACTION_DISCONNECT_NOTIFY:
                disconnectAlert = p[0] == 1;
                break;
            case REQUEST_ACTION_GET_DISCONNECT_NOTIFY_SETTING:
                reply(action, flow, new byte[]{(byte) (disconnectAlert ? 1 : 0)});
                return;
            case REQUEST_ACTION_SET_ALARM:
                if (read(p, 1, 2) == 0 && p[3] == 0 && p[4] == 0) {
                    alarms.remove((int) p[0]);
                } else {
                    alarms.put((int) p[0], new int[]{read(p, 1, 2), p[3], p[4] & 0xFF});
                }
                break;
            case REQUEST_ACTION_GET_ALARM:
                if (p[0] == 0) {
                    reply(action, flow, new byte[]{0, (byte) (alarms.isEmpty() ? 0 : maxSlot())});
                } else {
                    int[] alarm = alarms.containsKey((int) p[0]) ? alarms.get((int) p[0]) : new int[3];
                    reply(action, flow, concat(new byte[]{p[0]}, number(alarm[0], 2),
                            new byte[]{(byte) alarm[1], (byte) alarm[2]}));
                }
                return;
            case REQUEST_ACTION_TIME:
                timeMode = p[0] == 1;
                break;
            case REQUEST_ACTION_SET_MCU_TIME:
                clockSeconds = read(p, 1, 4) & 0xFFFFFFFFL;
                zoneQuarters = p[5];
                break;
            case REQUEST_ACTION_SET_POSITION_TIME:
                hands.put((int) p[0], read(p, 1, 2));
                break;
            case REQUEST_ACTION_TIME_SMALL_POSITION:
                hands.put((int) p[0], (int) p[1]);
                break;
            case REQUEST_ACTION_CAMERA:
                cameraMode = p[0] == 1;
                break;
            case REQUEST_ACTION_START_OTA:
                mOta = new ByteArrayOutputStream();
                mOtaLength = read(p, 1, 4);
                mOtaSum = read(p, 5, 2);
                reply(action, flow, new byte[]{1});
                event(Action.REQUEST_ACTION_ASK_FILE_DATA, (byte) 0, (byte) 0);
                return;
            case REQUEST_ACTION_ASK_FILE_DATA:
                onFileData(p);
                return;
            case REQUEST_ACTION_INTO_DFU:
                ack(frame[2], flow);
                mHandler.post(this::intoDfu);
                return;
            default:
                break;
        }
        ack(frame[2], flow);
    }

    private int maxSlot() {
        int max = 0;
        for (int slot : alarms.keySet()) {
            max = Math.max(max, slot);
        }
        return max;
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    private void onFileData(byte[] p) {
        if (mOta == null || read(p, 0, 2) * 12 != mOta.size()) {
            return;
        }
        mOta.write(p, 2, p.length - 2);
        if (mOta.size() < mOtaLength) {
            event(Action.REQUEST_ACTION_ASK_FILE_DATA, number(mOta.size() / 12, 2));
            return;
        }
        byte[] file = mOta.toByteArray();
        mOta = null;
        int sum = 0;
        for (byte b : file) {
            sum += b & 0xFF;
        }
        boolean whole = file.length == mOtaLength && (sum & 0xFFFF) == mOtaSum;
        if (whole) {
            firmwareFiles.add(file);
        }
        event(Action.REQUEST_ACTION_SET_OTA_END, (byte) (whole ? 1 : 0));
    }

    /**
     * Restarts in the DFU loader: the link drops and "DfuTarg" advertises under dfuMac.
     */
    private void intoDfu() {
        inDfu = true;
        dropLink();
        BluetoothDevice loader = adapter().getRemoteDevice(dfuMac);
        shadowOf(loader).setName("DfuTarg");
        shadowOf(loader).setGattConnectionInterceptor(this::onNewGatt);
        advertise(loader, advertisement("DfuTarg", null), -50);
    }

    /**
     * The loader took a whole image: the band restarts with it, under the version its init packet
     * names (major, minor << 4 | patch, as the band reports it; 0xFFFFFFFF names none).
     */
    void loaded(byte[] image, long version) {
        dfuImage = image;
        if (version != 0xFFFFFFFFL) {
            firmware = new int[]{(int) (version >> 8) & 0xFF, (int) (version >> 4) & 0xF, (int) version & 0xF};
        }
        restart();
    }

    /**
     * The band is switched off and on: every link drops and it advertises as the band again.
     */
    public void restart() {
        inDfu = false;
        timeMode = false;
        cameraMode = false;
        mGatt = null;
        for (BluetoothDevice device : new BluetoothDevice[]{mDevice, adapter().getRemoteDevice(dfuMac)}) {
            for (BluetoothGatt gatt : new ArrayList<>(shadowOf(device).getBluetoothGatts())) {
                shadowOf(gatt).notifyDisconnection(device.getAddress());
            }
        }
        shadowOf(mDevice).setName(name);
        advertise(mDevice, advertisement(name, key()), -55);
    }

    // ---------------------------------------------------------------- the wearer's keys

    public void pressShutter() {
        event(Action.REQUEST_ACTION_TAKE_PHOTON);
    }

    public void findPhone() {
        event(Action.REQUEST_ACTION_FIND_PHONE);
    }

    /** The call key: answer (true) or end (false) the ringing call. */
    public void phoneKey(boolean answer) {
        event(Action.REQUEST_ACTION_PHONE_EVENT, (byte) (answer ? 1 : 0));
    }

    /** PAUSE_MUSIC (0 pause, 1 continue, 2 toggle), SWITCH_MUSIC (0 previous, 1 next), SWITCH_VOLUME (0 down, 1 up). */
    public void musicKey(Action key, int value) {
        event(key, (byte) value);
    }

    public void ringAlarm(int slot) {
        event(Action.REQUEST_ACTION_ALARM_REPLAY, (byte) slot);
    }

    public void batteryLow() {
        event(Action.REQUEST_ACTION_GET_NOTIFY_ELECTRICITY, (byte) charging, (byte) battery);
    }

    /** The wearer walked: the day's steps grow, pushed to the phone while daily upload is open. */
    public void walk(int steps) {
        daySteps += steps;
        if (dailyOpen) {
            event(Action.REQUEST_ACTION_PUSH_STEPS, number(daySteps, 4));
        }
    }

    @Override
    public String toString() {
        return name + " " + mac;
    }
}
