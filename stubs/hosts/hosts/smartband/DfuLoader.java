package hosts.smartband;

/*
 * Stand-in for the older band's DFU loader ("DfuTarg", a device): the legacy Nordic DFU service
 * (00001530-1212-efde-1523-785feabcd123) on one GATT link. The phone writes op codes to the control
 * point (1531, answered by notifications 0x10, request, status) and data to the packet (1532):
 * Start DFU (1, type) followed by the sizes of soft device, bootloader and application; Initialize
 * DFU Parameters (2, 0) ... (2, 1) around the init packet (device type, revision, application
 * version, soft device list, CRC-16 of the image; little-endian); Receive Firmware Image (3)
 * followed by the image; Validate (4), which checks the CRC-16; Activate and Reset (5), after which
 * the band restarts with the image (SmartBand.loaded). It takes application images only. It has no
 * DFU Version characteristic (a loader older than SDK 7): the library reads that one through
 * readCharacteristic after clearing it, which Robolectric's GATT shadow answers from the cleared value.
 */

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import java.io.ByteArrayOutputStream;
import java.util.UUID;

public final class DfuLoader {

    static final UUID SERVICE = UUID.fromString("00001530-1212-efde-1523-785feabcd123");
    private static final UUID CONTROL = UUID.fromString("00001531-1212-efde-1523-785feabcd123");
    private static final UUID PACKET = UUID.fromString("00001532-1212-efde-1523-785feabcd123");
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private static final int START = 1, INIT = 2, RECEIVE = 3, VALIDATE = 4, ACTIVATE = 5, RESPONSE = 0x10;
    private static final int SUCCESS = 1, INVALID_STATE = 2, NOT_SUPPORTED = 3, DATA_SIZE = 4, CRC_ERROR = 5,
            FAILED = 6;
    private static final int APPLICATION = 4;

    final BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    final BluetoothGattCharacteristic control = new BluetoothGattCharacteristic(CONTROL,
            BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
            BluetoothGattCharacteristic.PERMISSION_WRITE);
    private final SmartBand mBand;
    private final BluetoothGatt mGatt;
    private final BluetoothGattCallback mApp;
    /** What the packet characteristic carries now: START (the sizes), INIT, RECEIVE (the image) or 0. */
    private int mExpect;
    private int mType, mSize;
    private ByteArrayOutputStream mInit, mImage;

    DfuLoader(SmartBand band, BluetoothGatt gatt, BluetoothGattCallback app) {
        mBand = band;
        mGatt = gatt;
        mApp = app;
        control.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(control);
        service.addCharacteristic(new BluetoothGattCharacteristic(PACKET,
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
    }

    void write(UUID characteristic, byte[] value) {
        if (CONTROL.equals(characteristic)) {
            operation(value);
        } else {
            packet(value);
        }
    }

    private void operation(byte[] v) {
        switch (v[0]) {
            case START:
                mType = v.length > 1 ? v[1] : APPLICATION;
                mSize = 0;
                mInit = null;
                mImage = null;
                mExpect = START;
                return;
            case INIT:
                if (v[1] == 0) {
                    mInit = new ByteArrayOutputStream();
                    mExpect = INIT;
                } else {
                    mExpect = 0;
                    respond(INIT, mInit != null && initPacket() != null ? SUCCESS : FAILED);
                }
                return;
            case RECEIVE:
                if (mSize == 0) {
                    respond(RECEIVE, INVALID_STATE);
                } else {
                    mImage = new ByteArrayOutputStream();
                    mExpect = RECEIVE;
                }
                return;
            case VALIDATE:
                if (mImage == null || mImage.size() != mSize) {
                    respond(VALIDATE, INVALID_STATE);
                } else {
                    long[] init = initPacket();
                    respond(VALIDATE, init == null || init[1] == crc16(mImage.toByteArray()) ? SUCCESS : CRC_ERROR);
                }
                return;
            case ACTIVATE: {
                long[] init = initPacket();
                mBand.loaded(mImage.toByteArray(), init == null ? 0xFFFFFFFFL : init[0]);
                return;
            }
            default:
                respond(v[0], NOT_SUPPORTED);
        }
    }

    private void packet(byte[] v) {
        if (mExpect == START) {
            mExpect = 0;
            long application = v.length == 12 ? read(v, 8, 4) : 0;
            boolean ok = mType == APPLICATION && read(v, 0, 4) == 0 && read(v, 4, 4) == 0 && application > 0;
            mSize = ok ? (int) application : 0;
            respond(START, ok ? SUCCESS : NOT_SUPPORTED);
        } else if (mExpect == INIT) {
            mInit.write(v, 0, v.length);
        } else if (mExpect == RECEIVE) {
            mImage.write(v, 0, v.length);
            if (mImage.size() >= mSize) {
                mExpect = 0;
                respond(RECEIVE, mImage.size() == mSize ? SUCCESS : DATA_SIZE);
            }
        }
    }

    /** The init packet's application version and image CRC-16, or null when none (or a broken one) came. */
    private long[] initPacket() {
        byte[] p = mInit == null ? new byte[0] : mInit.toByteArray();
        if (p.length < 12 || p.length != 12 + 2 * read(p, 8, 2)) {
            return null;
        }
        return new long[]{read(p, 4, 4), read(p, p.length - 2, 2)};
    }

    private void respond(int request, int status) {
        control.setValue(new byte[]{RESPONSE, (byte) request, (byte) status});
        mApp.onCharacteristicChanged(mGatt, control);
    }

    private static long read(byte[] p, int offset, int count) {
        long value = 0;
        for (int i = count - 1; i >= 0; i--) {
            value = (value << 8) | (p[offset + i] & 0xFF);
        }
        return value;
    }

    /** CRC-16/CCITT (start 0xFFFF), as the loader checks the image. */
    public static int crc16(byte[] data) {
        int crc = 0xFFFF;
        for (byte b : data) {
            crc = ((crc >>> 8) | (crc << 8)) & 0xFFFF;
            crc ^= b & 0xFF;
            crc ^= (crc & 0xFF) >> 4;
            crc ^= (crc << 12) & 0xFFFF;
            crc ^= ((crc & 0xFF) << 5) & 0xFFFF;
        }
        return crc;
    }
}
