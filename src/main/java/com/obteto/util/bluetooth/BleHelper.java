/*
 * GATT callbacks arrive on a binder thread and are only posted to mHandler, which runs on the main
 * looper, so the BleDeviceStatusCallback methods below run there. A connection goes through
 * connect, link up, service discovery, then one notification descriptor write after another, and
 * only after that reports CONNECTED and sends queued frames. Writes form a first-in, first-out
 * queue with at most one frame in flight, and each completion starts the next. Comparing with
 * mGatt filters out events of GATT objects already closed. The bound MAC lives in DeviceMessage:
 * it is stored on success and read when reconnecting.
 */
package com.obteto.util.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.obteto.core.component.util.ble.BleListener;
import com.obteto.core.component.util.ble.BleScanCallBack;
import com.obteto.core.component.util.ble.BleStateChangeListener;
import com.obteto.core.component.util.ble.BleUtilComponentService;
import com.obteto.core.component.util.ble.BleWriteListener;
import com.obteto.core.component.util.ble.DataAvailableListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Wraps the BluetoothGatt of the band: scan, connect, enable notifications, write frames one at a
 * time, hand notifications to listeners, and reconnect after a drop that the user didn't ask for.
 */
public class BleHelper implements BleDeviceStatusCallback {

    /**
     * The band's GATT layout: one service, its write characteristic and its notify characteristic.
     * They only seed the default mBleChannel, which setBleChannel can replace.
     */
    public static final String MAIN_SERVICE = "0000a800-0000-1000-8000-00805f9b34fb";
    public static final String WRITE_CHANNEL = "0000a801-0000-1000-8000-00805f9b34fb";
    public static final String NOTIFY_CHANNEL = "0000a802-0000-1000-8000-00805f9b34fb";
    /**
     * Standard Client Characteristic Configuration descriptor; writing ENABLE_NOTIFICATION_VALUE
     * to it makes the band send notifications.
     */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * Milliseconds between a drop nobody asked for and the RECONNECT message.
     */
    private static final long RECONNECT_DELAY = 3000;

    private final Context mContext;
    private final BluetoothAdapter mAdapter;
    private final HandlerImp mHandler;
    /**
     * Read on every lookup, so a channel set later takes effect at the next write or service
     * discovery.
     */
    private BleChannel mBleChannel = new BleChannel(MAIN_SERVICE, new String[]{WRITE_CHANNEL}, NOTIFY_CHANNEL);
    /**
     * Null when no link is open or being opened.
     */
    private BluetoothGatt mGatt;
    private String mAddress;
    /**
     * Set only by notifyState. CONNECTED means notifications are enabled, not just that the link
     * is up.
     */
    private int mState = BleUtilComponentService.STATE_DISCONNECTED;
    /**
     * True after disConnect or clearGatt. It blocks the automatic reconnect until connectDevice
     * sets it false again.
     */
    private boolean mUserDisconnect;
    private BleStateChangeListener mConnectCallBack;
    private ScanCallback mScanCallback;
    /**
     * CCC descriptors still to write, in order. onDescriptorWrite takes them one at a time because
     * Android GATT allows only one outstanding operation.
     */
    private final List<BluetoothGattDescriptor> mPendingDescriptors = new ArrayList<>();
    /**
     * Frames waiting to be sent; mWriting is the frame sent but not yet confirmed.
     */
    private final LinkedList<PendingWrite> mWrites = new LinkedList<>();
    private PendingWrite mWriting;
    /**
     * Copy-on-write lists let a listener remove itself while it is being notified without a
     * ConcurrentModificationException.
     */
    private final List<BleListener> mBleListeners = new CopyOnWriteArrayList<>();
    private final List<BleStateChangeListener> mStateListeners = new CopyOnWriteArrayList<>();

    public BleHelper(Context context) {
        mContext = context;
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // Falls back to the default adapter if the system service is missing. mAdapter can still
        // be null on a device without Bluetooth, and each use checks for that.
        mAdapter = manager == null ? BluetoothAdapter.getDefaultAdapter() : manager.getAdapter();
        mHandler = new HandlerImp(Looper.getMainLooper(), this);
    }

    public boolean isBleEnabled() {
        return mAdapter != null && mAdapter.isEnabled();
    }

    public boolean setBleEnable(boolean enable) {
        if (mAdapter == null) {
            return false;
        }
        // Returns whether the adapter accepted the request. The state change itself comes later.
        return enable ? mAdapter.enable() : mAdapter.disable();
    }

    public void setBleChannel(BleChannel bleChannel) {
        mBleChannel = bleChannel;
    }

    public void scanBLeDevice(boolean start, final BleScanCallBack callBack) {
        // With no adapter, or with Bluetooth off, the method returns at once and does not stop a
        // scan still stored in mScanCallback.
        BluetoothLeScanner scanner = mAdapter == null || !mAdapter.isEnabled() ? null : mAdapter.getBluetoothLeScanner();
        if (scanner == null) {
            return;
        }
        // Any earlier scan is stopped first, so at most one scan callback is registered. A call
        // with start false, or with no callback, only stops.
        if (mScanCallback != null) {
            scanner.stopScan(mScanCallback);
            mScanCallback = null;
        }
        if (start && callBack != null) {
            mScanCallback = new ScanCallback() {
                @Override
                public void onScanResult(int callbackType, ScanResult result) {
                    BluetoothDevice device = result.getDevice();
                    // getName can be null for a device that advertises no name.
                    callBack.onScanResult(device.getName(), device.getAddress(), result.getRssi());
                }
            };
            scanner.startScan(mScanCallback);
        }
    }

    public void connectDevice(String address, BleStateChangeListener callBack) {
        // This callback is kept and hears every later state change as well, before the listeners
        // do.
        mConnectCallBack = callBack;
        mUserDisconnect = false;
        // Cancels a pending reconnect so that it can't replace the connection asked for here.
        mHandler.removeMessages(HandlerImp.RECONNECT);
        connect(address);
    }

    private void connect(String address) {
        // An empty or malformed address only reports DISCONNECTED and leaves the current GATT
        // untouched.
        if (mAdapter == null || TextUtils.isEmpty(address) || !BluetoothAdapter.checkBluetoothAddress(address)) {
            notifyState(BleUtilComponentService.STATE_DISCONNECTED);
            return;
        }
        // Closing first fails the writes still queued for the old link and clears its descriptors,
        // so nothing carries over to the new band.
        closeGatt();
        mAddress = address;
        notifyState(BleUtilComponentService.STATE_CONNECTING);
        BluetoothDevice device = mAdapter.getRemoteDevice(address);
        // autoConnect false makes one direct attempt; the result arrives through mGattCallback.
        mGatt = device.connectGatt(mContext, false, mGattCallback);
    }

    /**
     * Connects again to the band last bound, if there is one.
     */
    @Override
    public void reConnectDevice() {
        // Acts only after an unrequested drop: a user disconnect, or a link that is connecting or
        // up, ends here.
        if (mUserDisconnect || mState != BleUtilComponentService.STATE_DISCONNECTED) {
            return;
        }
        // Uses the stored MAC, not mAddress, so once disConnect has cleared it there is nothing to
        // reconnect.
        String mac = DeviceMessage.getInstance().getDeviceMac();
        if (!TextUtils.isEmpty(mac)) {
            connect(mac);
        }
    }

    /**
     * The user's disconnect: the band is forgotten and not reconnected.
     */
    public void disConnect() {
        mUserDisconnect = true;
        mHandler.removeMessages(HandlerImp.RECONNECT);
        // Clearing the stored MAC is what makes reConnectDevice find no band later on.
        DeviceMessage.getInstance().putDeviceMac("");
        if (mGatt != null) {
            mGatt.disconnect();
        }
        notifyState(BleUtilComponentService.STATE_DISCONNECTED);
        // Listeners hear DISCONNECTED before pending writes fail. closeGatt nulls mGatt, so the
        // old link's later disconnect event fails the gatt check and posts no reconnect.
        closeGatt();
    }

    /**
     * Drops the link but keeps the bound band.
     */
    public void clearGatt() {
        // Unlike disConnect, the stored MAC stays, but mUserDisconnect still blocks
        // reConnectDevice until connectDevice is called.
        mUserDisconnect = true;
        mHandler.removeMessages(HandlerImp.RECONNECT);
        if (mGatt != null) {
            mGatt.disconnect();
        }
        notifyState(BleUtilComponentService.STATE_DISCONNECTED);
        closeGatt();
    }

    private void closeGatt() {
        if (mGatt != null) {
            mGatt.close();
            mGatt = null;
        }
        mPendingDescriptors.clear();
        // The queue is copied and emptied before the callbacks run, so a callback that queues a
        // new frame doesn't disturb the loop. That new frame is not failed; it waits for the next
        // link.
        List<PendingWrite> writes = new ArrayList<>(mWrites);
        mWrites.clear();
        for (PendingWrite write : writes) {
            write.done(false);
        }
        // The frame in flight fails too; no write confirmation will come for a closed GATT.
        if (mWriting != null) {
            mWriting.done(false);
            mWriting = null;
        }
    }

    public boolean isConnected() {
        return mState == BleUtilComponentService.STATE_CONNECTED;
    }

    /**
     * The returned handle removes this listener. Adding the same listener twice registers it
     * twice, and each onCancel removes one copy.
     */
    public DataAvailableListener addBleListener(final BleListener listener) {
        mBleListeners.add(listener);
        return new DataAvailableListener() {
            @Override
            public void onCancel() {
                mBleListeners.remove(listener);
            }
        };
    }

    public void addBleStateChangeListener(BleStateChangeListener listener) {
        if (!mStateListeners.contains(listener)) {
            mStateListeners.add(listener);
        }
    }

    public void removeBleStateChangeListener(BleStateChangeListener listener) {
        mStateListeners.remove(listener);
    }

    /**
     * Queues one frame, given as hex, for the write channel.
     */
    public DataAvailableListener toWriteAction(String content, BleWriteListener callBack) {
        // hexToBytes throws NumberFormatException on a non-hex pair before anything is queued.
        final PendingWrite write = new PendingWrite(hexToBytes(content), callBack);
        mWrites.add(write);
        // Sends at once only if a GATT exists and no write is in flight; otherwise the frame waits
        // its turn.
        nextWrite();
        return new DataAvailableListener() {
            @Override
            public void onCancel() {
                // Cancelling removes a waiting frame. A frame already in flight is still written;
                // only its callback is dropped.
                mWrites.remove(write);
                write.mCallBack = null;
            }
        };
    }

    private void nextWrite() {
        if (mWriting != null || mWrites.isEmpty() || mGatt == null) {
            return;
        }
        mWriting = mWrites.poll();
        BluetoothGattCharacteristic characteristic = findWriteCharacteristic();
        // A missing characteristic fails this frame and moves on, so the queue drains frame by
        // frame, each one reported as failed.
        if (characteristic == null) {
            mWriting.done(false);
            mWriting = null;
            nextWrite();
            return;
        }
        characteristic.setValue(mWriting.mData);
        characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
        // A false return means the stack did not take the write and no onCharacteristicWrite will
        // follow, so the frame is failed here and the next one is tried.
        if (!mGatt.writeCharacteristic(characteristic)) {
            mWriting.done(false);
            mWriting = null;
            nextWrite();
        }
    }

    private BluetoothGattCharacteristic findWriteCharacteristic() {
        BluetoothGattService service = mGatt.getService(UUID.fromString(mBleChannel.getMainService()));
        if (service == null) {
            return null;
        }
        // Starts from the first write channel each time. The loop ends only when a characteristic
        // is found or getWriteChannel returns empty.
        mBleChannel.clearIndex();
        while (!TextUtils.isEmpty(mBleChannel.getWriteChannel())) {
            BluetoothGattCharacteristic c = service.getCharacteristic(UUID.fromString(mBleChannel.getWriteChannel()));
            if (c != null) {
                return c;
            }
            mBleChannel.addIndex();
        }
        return null;
    }

    private void notifyState(int state) {
        mState = state;
        // The connect callback is told before the listeners. A listener that was also passed to
        // connectDevice hears each change twice.
        if (mConnectCallBack != null) {
            mConnectCallBack.onStateChange(state);
        }
        for (BleStateChangeListener listener : mStateListeners) {
            listener.onStateChange(state);
        }
    }

    @Override
    public void onConnectionStateChange(int newState, BluetoothGatt gatt) {
        // Events of a GATT that connect or closeGatt has already replaced are dropped.
        if (gatt != mGatt) {
            return;
        }
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            // Link up is not yet CONNECTED; service discovery and the descriptor chain come first.
            gatt.discoverServices();
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            // Listeners hear of the drop before the writes still queued are failed.
            notifyState(BleUtilComponentService.STATE_DISCONNECTED);
            closeGatt();
            if (!mUserDisconnect) {
                // Only a drop nobody asked for schedules a reconnect, after RECONNECT_DELAY.
                mHandler.sendEmptyMessageDelayed(HandlerImp.RECONNECT, RECONNECT_DELAY);
            }
        }
    }

    @Override
    public void onServicesDiscovered(int status, BluetoothGatt gatt) {
        if (gatt != mGatt) {
            return;
        }
        BluetoothGattService service = status == BluetoothGatt.GATT_SUCCESS
                ? gatt.getService(UUID.fromString(mBleChannel.getMainService())) : null;
        // If discovery failed or the band lacks the main service, the link is dropped. The
        // disconnect event then closes it and, since the user didn't ask, schedules a reconnect.
        if (service == null) {
            gatt.disconnect();
            return;
        }
        mPendingDescriptors.clear();
        for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
            // Only characteristics that can notify, that the stack agreed to notify, and that have
            // a CCC descriptor are queued. For example, a service with two such characteristics
            // queues two descriptors.
            if ((c.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0
                    && gatt.setCharacteristicNotification(c, true)) {
                BluetoothGattDescriptor descriptor = c.getDescriptor(CLIENT_CONFIG);
                if (descriptor != null) {
                    mPendingDescriptors.add(descriptor);
                }
            }
        }
        // Calling the handler directly starts the chain: this call writes the first descriptor,
        // each DESCRIPTOR_WRITE writes the next, and the call after the last one reports
        // CONNECTED. Two descriptors take three calls; with none, this call connects at once.
        onDescriptorWrite(BluetoothGatt.GATT_SUCCESS);
    }

    @Override
    public void onDescriptorWrite(int status) {
        if (mGatt == null) {
            return;
        }
        // The status of each descriptor write is not checked.
        if (!mPendingDescriptors.isEmpty()) {
            BluetoothGattDescriptor descriptor = mPendingDescriptors.remove(0);
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            mGatt.writeDescriptor(descriptor);
            return;
        }
        // This guard stops a stray descriptor event after connecting from reporting CONNECTED
        // again.
        if (mState != BleUtilComponentService.STATE_CONNECTED) {
            // The MAC is stored only once the band is fully set up, so only bands that got this
            // far are reconnected.
            DeviceMessage.getInstance().putDeviceMac(mAddress);
            notifyState(BleUtilComponentService.STATE_CONNECTED);
            // Frames queued while the link was being set up go out now.
            nextWrite();
        }
    }

    @Override
    public void onCharacteristicChanged(BluetoothGattCharacteristic characteristic) {
        // UUID.toString gives lower case, matching NOTIFY_CHANNEL as written. Every listener
        // receives the same array.
        String channel = characteristic.getUuid().toString();
        byte[] value = characteristic.getValue();
        for (BleListener listener : mBleListeners) {
            listener.onDataAvailable(channel, value);
        }
    }

    @Override
    public void onCharacteristicWrite(BluetoothGattCharacteristic characteristic, int status) {
        // Any write completion ends the frame in flight, and the characteristic is not compared.
        // Any status other than GATT_SUCCESS reports failure.
        if (mWriting != null) {
            mWriting.done(status == BluetoothGatt.GATT_SUCCESS);
            mWriting = null;
        }
        nextWrite();
    }

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // Binder-thread callbacks only post messages. Here arg1 is status, arg2 is newState,
            // and obj is the GATT that onConnectionStateChange compares with mGatt.
            mHandler.sendMessage(Message.obtain(mHandler, HandlerImp.STATE_CHANGE, status, newState, gatt));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // The status travels in arg2 and the GATT in obj.
            mHandler.sendMessage(Message.obtain(mHandler, HandlerImp.DISCOVER_SERVICE, 0, status, gatt));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // The status goes in arg2 and the characteristic in obj, which the handler side
            // ignores for matching.
            mHandler.sendMessage(Message.obtain(mHandler, HandlerImp.CHARACTERISTIC_WRITE, 0, status, characteristic));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // The value is copied now: the band may overwrite it with its next frame before the
            // handler runs.
            BluetoothGattCharacteristic copy = new BluetoothGattCharacteristic(characteristic.getUuid(),
                    characteristic.getProperties(), characteristic.getPermissions());
            byte[] value = characteristic.getValue();
            copy.setValue(value == null ? new byte[0] : value.clone());
            mHandler.sendMessage(Message.obtain(mHandler, HandlerImp.CHARACTERISTIC_CHANGE, copy));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // Only the status is passed, in arg1; the descriptor is not needed because the order
            // is kept in mPendingDescriptors.
            mHandler.sendMessage(Message.obtain(mHandler, HandlerImp.DESCRIPTOR_WRITE, status, 0));
        }
    };

    /**
     * Spaces are removed, then each pair of hex digits becomes one byte; for example "0A FF" gives
     * {0x0A, (byte) 0xFF}, that is {10, -1}. A null input gives an empty frame, and a non-hex pair
     * throws NumberFormatException.
     */
    static byte[] hexToBytes(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        hex = hex.replace(" ", "");
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    private static class PendingWrite {
        final byte[] mData;
        BleWriteListener mCallBack;

        PendingWrite(byte[] data, BleWriteListener callBack) {
            mData = data;
            mCallBack = callBack;
        }

        /**
         * Reports at most once: clearing the callback keeps a later done, or a cancelled write,
         * silent.
         */
        void done(boolean success) {
            if (mCallBack != null) {
                mCallBack.onWrite(success);
                mCallBack = null;
            }
        }
    }
}
