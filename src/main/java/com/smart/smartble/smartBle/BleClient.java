/*
 * Holds at most one BluetoothGatt at a time and moves through CONNECTING, then CONNECTED when the
 * link comes up, DISCOVERED once notifications are on, and DISCONNECTED. Frames go through mQueue;
 * writeNext sends one and waits for onCharacteristicWrite before the next. Each GATT callback is
 * posted to mHandler and checked against mGatt, so callbacks from a closed connection are ignored.
 */
package com.smart.smartble.smartBle;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.util.Log;

import com.smart.smartble.LooperHelper;
import com.smart.smartble.client.IClient;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * IClient over Android's GATT: discovers the band's service, turns its notifications on, writes one
 * frame at a time (the next after the band took the last) and reports each state change. GATT
 * callbacks are moved to the main thread.
 */
public class BleClient implements IClient {

    private static final String TAG = "BleClient";

    private final Context mContext;
    private final LooperHelper mHandler;
    private final List<IBleStatus> mListeners = new CopyOnWriteArrayList<>();
    /**
     * Frames wait here until the write characteristic is known and the previous write is
     * confirmed. Frames written before DISCOVERED therefore queue up and go out once it is
     * reached.
     */
    private final LinkedList<byte[]> mQueue = new LinkedList<>();
    private BluetoothGatt mGatt;
    private BluetoothDevice mDevice;
    private BluetoothGattCharacteristic mWrite;
    private IBleStatus.Status mStatus = IBleStatus.Status.DISCONNECTED;
    /**
     * True from a successful writeCharacteristic until its onCharacteristicWrite; it keeps to one
     * write at a time.
     */
    private boolean mWriting;
    private IReceiver mReceiver;

    public BleClient(Context context) {
        mContext = context;
        mHandler = new LooperHelper(context);
    }

    @Override
    public void connect(BluetoothDevice device) {
        // Closing first drops the old link's queued frames and nulls mGatt, so late callbacks of
        // the old connection no longer match and are dropped.
        close();
        mDevice = device;
        setStatus(IBleStatus.Status.CONNECTING);
        // autoConnect false asks for a direct connection attempt rather than waiting in the
        // background for the band.
        mGatt = device.connectGatt(mContext, false, mCallback);
    }

    @Override
    public void disconnect() {
        if (mGatt != null) {
            mGatt.disconnect();
        }
        // After close, mGatt is null, so the old connection's own disconnect callback is ignored;
        // the DISCONNECTED status is therefore set here. Listeners are called synchronously.
        close();
        setStatus(IBleStatus.Status.DISCONNECTED);
    }

    private void close() {
        // Unsent frames are discarded with the link; they are not carried over to the next
        // connect.
        mQueue.clear();
        mWriting = false;
        mWrite = null;
        if (mGatt != null) {
            mGatt.close();
            mGatt = null;
        }
    }

    @Override
    public void write(byte[] frame) {
        mQueue.add(frame);
        writeNext();
    }

    private void writeNext() {
        // Nothing is sent while a write is pending, before a connection exists, or before services
        // are found and mWrite is set.
        if (mWriting || mQueue.isEmpty() || mGatt == null || mWrite == null) {
            return;
        }
        mWriting = true;
        byte[] frame = mQueue.poll();
        mWrite.setValue(frame);
        // A refused frame goes back to the front, keeping its order. It is tried again on the next
        // write call or write callback; no timer is set here.
        if (!mGatt.writeCharacteristic(mWrite)) {
            Log.w(TAG, "write refused");
            mQueue.addFirst(frame);
            mWriting = false;
        }
    }

    @Override
    public IBleStatus.Status getStatus() {
        return mStatus;
    }

    @Override
    public BluetoothDevice getDevice() {
        return mDevice;
    }

    @Override
    public void setReceiver(IReceiver receiver) {
        mReceiver = receiver;
    }

    @Override
    public void addBleStatusListener(IBleStatus listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    @Override
    public void removeBleStatusListener(IBleStatus listener) {
        mListeners.remove(listener);
    }

    private void setStatus(IBleStatus.Status status) {
        // A repeated status is not reported, so a second DISCONNECTED, for example, reaches
        // listeners once.
        if (mStatus == status) {
            return;
        }
        mStatus = status;
        for (IBleStatus listener : mListeners) {
            listener.onBleStatus(status);
        }
    }

    private void onState(BluetoothGatt gatt, int newState) {
        // Callbacks from a connection replaced or closed since are ignored.
        if (gatt != mGatt) {
            return;
        }
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            setStatus(IBleStatus.Status.CONNECTED);
            // CONNECTED is reported before service discovery; requests sent then fail in
            // SmartManager until DISCOVERED.
            gatt.discoverServices();
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            // A dropped link releases the GATT object and its queued frames before listeners hear
            // DISCONNECTED.
            close();
            setStatus(IBleStatus.Status.DISCONNECTED);
        }
    }

    private void onServices(BluetoothGatt gatt) {
        BluetoothGattService service = gatt.getService(BleConfig.SERVICE);
        // Without the band's service the link stays CONNECTED, mWrite stays null and frames stay
        // queued.
        if (gatt != mGatt || service == null) {
            return;
        }
        BluetoothGattCharacteristic notify = service.getCharacteristic(BleConfig.NOTIFY);
        mWrite = service.getCharacteristic(BleConfig.WRITE);
        gatt.setCharacteristicNotification(notify, true);
        BluetoothGattDescriptor descriptor = notify.getDescriptor(BleConfig.CLIENT_CONFIG);
        if (descriptor != null) {
            // Notifications only flow once the client configuration descriptor is written, so
            // DISCOVERED waits for onDescriptorWrite. When the descriptor is absent, the link
            // counts as ready at once.
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            gatt.writeDescriptor(descriptor);
        } else {
            setStatus(IBleStatus.Status.DISCOVERED);
        }
    }

    private final BluetoothGattCallback mCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, int status, final int newState) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    onState(gatt, newState);
                }
            });
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt gatt, int status) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    onServices(gatt);
                }
            });
        }

        @Override
        public void onDescriptorWrite(final BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (gatt == mGatt) {
                        // Reached whatever the write status. It also starts any frames queued
                        // while connecting.
                        setStatus(IBleStatus.Status.DISCOVERED);
                        writeNext();
                    }
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The write status is not examined; the next frame follows either way. After
                    // close, mGatt is null, so writeNext sends nothing.
                    mWriting = false;
                    writeNext();
                }
            });
        }

        @Override
        public void onCharacteristicChanged(final BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Copied on the Bluetooth callback thread before posting, because the characteristic's
            // value can be replaced by the next notification before the main thread runs.
            final byte[] value = characteristic.getValue().clone();
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (gatt == mGatt && mReceiver != null) {
                        mReceiver.onReceive(value);
                    }
                }
            });
        }
    };
}
