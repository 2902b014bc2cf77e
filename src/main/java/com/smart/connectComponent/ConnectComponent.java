/*
 * Scans for bands, connects the one the user picks and, when authorization is on, asks the band to
 * authorize the phone. startLeScan collects results on the main thread, passes each band to
 * connect listeners once per scan and stops itself after SCAN_TIME. connectDevice stops the scan
 * and remembers the device. When the link reaches DISCOVERED the authorization request goes out
 * with an AUTHORIZATION_TIME timeout. dealAction then takes the band's answer, stores an accepted
 * band through SettingHelper and reports to authorization and connect listeners. start only asks
 * SmartManager to reconnect.
 */
package com.smart.connectComponent;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

import com.smart.smartble.SmartManager;
import com.smart.smartble.component.AbComponent;
import com.smart.smartble.event.Action;
import com.smart.smartble.event.SmartAction;
import com.smart.smartble.smartBle.BleDevice;
import com.smart.smartble.smartBle.IBleStatus;
import com.smart.smartble.utils.ByteToString;
import com.smart.smartble.utils.SettingHelper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Finds bands (a scan of SCAN_TIME; a band shows once per scan, with its advertisement as key),
 * connects one and, when asked to (setHasAuthor), has the wearer authorize the phone on the band;
 * an authorized band is remembered (SettingHelper) and reconnected by SmartManager.
 */
public class ConnectComponent extends AbComponent implements IBleStatus {

    public static final long SCAN_TIME = 10 * 1000L;
    public static final long AUTHORIZATION_TIME = 30 * 1000L;

    private static ConnectComponent sInstance;

    private final List<IConnect> mConnectListeners = new CopyOnWriteArrayList<>();
    private final List<IAuthorization> mAuthorizationListeners = new CopyOnWriteArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Addresses seen in the current scan; cleared at each startLeScan so a band can show again in
     * the next scan.
     */
    private final Set<String> mFound = new HashSet<>();
    private boolean mScanning;
    /**
     * True by default, so a band picked with connectDevice is asked for authorization unless
     * setHasAuthor(false) was called first.
     */
    private boolean mHasAuthor = true;
    /**
     * Set only by connectDevice; a link that reaches DISCOVERED while this is null, such as after
     * start's reconnect, skips authorization.
     */
    private BleDevice mConnecting;
    /**
     * True only while an authorization answer is awaited; dealAction drops authorization replies
     * otherwise.
     */
    private boolean mAuthorizing;

    private ConnectComponent(SmartManager sm) {
        super(sm);
    }

    public static synchronized ConnectComponent getInstance(SmartManager sm) {
        if (sInstance == null || sInstance.mSmartManager != sm) {
            sInstance = new ConnectComponent(sm);
            sInstance.registerComponent();
        }
        return sInstance;
    }

    @Override
    protected void registerComponent() {
        mSmartManager.registerComponent(this);
        mSmartManager.getIClient().addBleStatusListener(this);
    }

    @Override
    protected void unRegisterComponent() {
        mSmartManager.unRegisterComponent(this);
        mSmartManager.getIClient().removeBleStatusListener(this);
    }

    @Override
    public void start() {
        mSmartManager.reconnect();
    }

    public void setHasAuthor(boolean hasAuthor) {
        mHasAuthor = hasAuthor;
    }

    public void startLeScan() {
        BluetoothAdapter adapter = mSmartManager.getAdapter();
        // Returns quietly when a scan is already running, Bluetooth is off or no LE scanner
        // exists, so listeners get no leSanStart then.
        if (mScanning || adapter == null || !adapter.isEnabled() || adapter.getBluetoothLeScanner() == null) {
            return;
        }
        mScanning = true;
        mFound.clear();
        for (IConnect listener : mConnectListeners) {
            listener.leSanStart();
        }
        adapter.getBluetoothLeScanner().startScan(mScanCallback);
        // Ends the scan through stopLeScan after SCAN_TIME (ten seconds).
        mHandler.postDelayed(mScanEnd, SCAN_TIME);
    }

    public void stopLeScan() {
        // The pending end is removed even when no scan runs, so an early stop leaves no stray
        // timer.
        mHandler.removeCallbacks(mScanEnd);
        if (!mScanning) {
            return;
        }
        mScanning = false;
        BluetoothAdapter adapter = mSmartManager.getAdapter();
        BluetoothLeScanner scanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        if (scanner != null) {
            scanner.stopScan(mScanCallback);
        }
        for (IConnect listener : mConnectListeners) {
            listener.leSanEnd();
        }
    }

    private final Runnable mScanEnd = new Runnable() {
        @Override
        public void run() {
            stopLeScan();
        }
    };

    private final ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, final ScanResult result) {
            // Results are handed to the main thread, where onFound reads and updates the scan
            // state.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    onFound(result);
                }
            });
        }
    };

    private void onFound(ScanResult result) {
        ScanRecord record = result.getScanRecord();
        String name = result.getDevice().getName();
        boolean band = record != null && record.getManufacturerSpecificData().size() > 0;
        // Keeps only results that carry manufacturer data or are named DfuTarg. Results arriving
        // after stopLeScan are dropped, and mFound.add returns false for an address already seen,
        // so each band appears once per scan.
        if (!mScanning || !(band || "DfuTarg".equals(name)) || !mFound.add(result.getDevice().getAddress())) {
            return;
        }
        // The key is built from the raw advertisement bytes.
        String key = record == null ? "" : ByteToString.byteToString(record.getBytes());
        BleDevice device = new BleDevice(result.getDevice(), result.getRssi(), key);
        for (IConnect listener : mConnectListeners) {
            listener.findNewDevice(device);
        }
    }

    public void connectDevice(BleDevice bleDevice) {
        // The scan stops before the connection starts.
        stopLeScan();
        mConnecting = bleDevice;
        mSmartManager.connect(bleDevice.getDevice());
    }

    /**
     * Unbinds: drops the link and forgets the band.
     */
    public void disConnectDevice() {
        mConnecting = null;
        mAuthorizing = false;
        mHandler.removeCallbacks(mAuthorizationTimeout);
        // SettingHelper forgets the band before the link drops, and the cleared flags mean a late
        // authorization reply is ignored.
        SettingHelper.clearMessage();
        mSmartManager.disconnect();
    }

    @Override
    public void onBleStatus(Status status) {
        if (status == Status.DISCOVERED) {
            // Only a link from connectDevice with authorization on sends the request; otherwise
            // mConnecting is cleared and no answer is awaited. connectedDevice is reported in both
            // cases.
            if (mConnecting != null && mHasAuthor) {
                mAuthorizing = true;
                mSmartManager.sendAction(mSmartManager.getFactory().buildSmartAction(Action.REQUEST_ACTION_AUTHORIZATION));
                mHandler.postDelayed(mAuthorizationTimeout, AUTHORIZATION_TIME);
            } else {
                mConnecting = null;
            }
            for (IConnect listener : mConnectListeners) {
                listener.connectedDevice();
            }
        } else if (status == Status.DISCONNECTED) {
            // Losing the link cancels a pending authorization, so its timeout never fires for a
            // dead link.
            mAuthorizing = false;
            mHandler.removeCallbacks(mAuthorizationTimeout);
            for (IConnect listener : mConnectListeners) {
                listener.connectFail();
            }
        }
    }

    private final Runnable mAuthorizationTimeout = new Runnable() {
        @Override
        public void run() {
            // Clearing the flag means dealAction ignores a reply that arrives after the 30-second
            // timeout.
            mAuthorizing = false;
            for (IAuthorization listener : mAuthorizationListeners) {
                listener.AuthorizationTimeOut();
            }
        }
    };

    /**
     * The band answers authorization with one byte: 1 when the wearer accepted the phone.
     */
    @Override
    public void dealAction(SmartAction smartAction) {
        if (smartAction.getAction() != Action.REQUEST_ACTION_AUTHORIZATION || !mAuthorizing) {
            return;
        }
        mAuthorizing = false;
        mHandler.removeCallbacks(mAuthorizationTimeout);
        byte[] payload = smartAction.getPayload();
        // Example: payload [1] accepts; [0], [2] or an empty payload refuses.
        boolean accepted = payload.length > 0 && payload[0] == 1;
        // Only an accepted band is stored, and connectSuccessful follows only acceptance; a
        // refusal reports authorization(false) alone and leaves the link up.
        if (accepted && mConnecting != null) {
            SettingHelper.setMessage(mConnecting);
        }
        mConnecting = null;
        for (IAuthorization listener : mAuthorizationListeners) {
            listener.authorization(accepted);
        }
        if (accepted) {
            for (IConnect listener : mConnectListeners) {
                listener.connectSuccessful();
            }
        }
    }

    public void addConnectListener(IConnect listener) {
        if (!mConnectListeners.contains(listener)) {
            mConnectListeners.add(listener);
        }
    }

    public void removeConnectListener(IConnect listener) {
        mConnectListeners.remove(listener);
    }

    public void addAuthorzationListener(IAuthorization listener) {
        if (!mAuthorizationListeners.contains(listener)) {
            mAuthorizationListeners.add(listener);
        }
    }

    public void removeAuthorzationListener(IAuthorization listener) {
        mAuthorizationListeners.remove(listener);
    }
}
