/*
 * Sits between the components and the GATT client. sendAction stamps a request, queues it in
 * mWaiting unless it is an acknowledgement, and writes it. onReceive validates each incoming
 * frame, removes the request it answers or acknowledges unsolicited band data, then dispatch hands
 * the SmartAction to every component. mTimeout sends a late request once more and then fails it.
 * onBleStatus mirrors the link into sDiscovery and schedules a reconnect after a drop while
 * mReconnect is set; destroy switches all of this off.
 */
package com.smart.smartble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.smart.smartble.client.IClient;
import com.smart.smartble.client.actionFactory.SmartFactory;
import com.smart.smartble.client.protocolImp.ProtocolMessage;
import com.smart.smartble.component.AbComponent;
import com.smart.smartble.event.Action;
import com.smart.smartble.event.ISmartActionOperator;
import com.smart.smartble.event.SmartAction;
import com.smart.smartble.event.SmartActionOperator;
import com.smart.smartble.rsult.JsonMessage;
import com.smart.smartble.rsult.LogMessage;
import com.smart.smartble.rsult.MessageImp;
import com.smart.smartble.smartBle.BleClient;
import com.smart.smartble.smartBle.BleConfig;
import com.smart.smartble.smartBle.IBleStatus;
import com.smart.smartble.utils.ByteHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The phone's side of the band link (one per BleService): sends the components' requests, waits
 * for each reply (asking once more, then reporting the request as failed with Action.NONE), hands
 * replies and band events to every registered component on the main thread, acknowledges the
 * band's events, and reconnects the remembered band when the link drops (requests in flight are
 * dropped with the link; components learn of it from the link status).
 */
public class SmartManager implements IClient.IReceiver, IBleStatus {

    private static final String TAG = "SmartManager";

    /**
     * Static and volatile, so it is shared by every instance and readable from any thread through
     * isDiscovery. Only onBleStatus and destroy write it.
     */
    private static volatile boolean sDiscovery;

    private final Context mContext;
    private final IClient mClient;
    private final SmartFactory mFactory = new SmartFactory();
    private final ISmartActionOperator mOperator = new SmartActionOperator();
    /**
     * Copy-on-write, so a component may register or unregister from inside dealAction; the running
     * dispatch loop keeps iterating its snapshot.
     */
    private final List<AbComponent> mComponents = new CopyOnWriteArrayList<>();
    /**
     * Requests still awaiting a reply, in send order. Acknowledgements never enter it.
     */
    private final Queue<SmartAction> mWaiting = new ConcurrentLinkedQueue<>();
    private final LooperHelper mHandler;
    private final LogMessage mLogMessage = new LogMessage();
    private final JsonMessage mJsonMessage = new JsonMessage();
    /**
     * Cleared only by disconnect and destroy. connect and a successful reconnect set it again. It
     * decides whether a dropped link is reconnected.
     */
    private boolean mReconnect = true;

    public SmartManager(Context context) {
        this(context, new BleClient(context));
    }

    public SmartManager(Context context, IClient client) {
        // The application context is preferred so the manager, which lives with the service, does
        // not keep an Activity alive. The passed context is used only when no application context
        // exists.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mHandler = new LooperHelper(mContext);
        mClient = client;
        // Receiver and status listener are attached before the first connect attempt, so the first
        // status change and frame are not missed.
        mClient.setReceiver(this);
        mClient.addBleStatusListener(this);
        // The remembered band is connected as soon as the manager exists, if the conditions in
        // reconnect hold.
        reconnect();
    }

    /**
     * Whether a band is connected and ready for requests.
     */
    public static boolean isDiscovery() {
        return sDiscovery;
    }

    public static boolean isBluetoothOpen() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public Context getContext() {
        return mContext;
    }

    public IClient getIClient() {
        return mClient;
    }

    public SmartFactory getFactory() {
        return mFactory;
    }

    public void registerComponent(AbComponent component) {
        // Registering the same component twice is ignored, so each component sees each action
        // once.
        if (!mComponents.contains(component)) {
            mComponents.add(component);
        }
    }

    public void unRegisterComponent(AbComponent component) {
        mComponents.remove(component);
    }

    public BluetoothAdapter getAdapter() {
        BluetoothManager manager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    public void connect(BluetoothDevice device) {
        mReconnect = true;
        mClient.connect(device);
    }

    /**
     * Drops the link and forgets the band (no reconnect).
     */
    public void disconnect() {
        mReconnect = false;
        mClient.disconnect();
    }

    /**
     * Connects the remembered band (if one is remembered, the link is down and Bluetooth is on).
     */
    public void reconnect() {
        String mac = DeviceMessage.getInstance().getDeviceUUID();
        BluetoothAdapter adapter = getAdapter();
        // checkBluetoothAddress accepts only an upper-case, colon-separated address.
        // getRemoteDevice throws IllegalArgumentException on anything else, so a malformed stored
        // value is skipped. The DISCONNECTED check keeps a running or pending link from being
        // replaced.
        if (!TextUtils.isEmpty(mac) && adapter != null && adapter.isEnabled()
                && mClient.getStatus() == Status.DISCONNECTED && BluetoothAdapter.checkBluetoothAddress(mac)) {
            mReconnect = true;
            mClient.connect(adapter.getRemoteDevice(mac));
        }
    }

    /**
     * Sends a request; its reply (or failure) reaches the components through dealAction.
     */
    public void sendAction(SmartAction action) {
        // Without a ready link the failure is posted rather than dispatched inline. A caller
        // therefore never receives its own failure from inside sendAction.
        if (mClient.getStatus() != Status.DISCOVERED) {
            final SmartAction failed = new SmartAction(Action.NONE, action.getBytes());
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    dispatch(failed);
                }
            });
            return;
        }
        action.setSendTime(SystemClock.elapsedRealtime());
        // The band sends no reply to an acknowledgement, so it is neither queued nor timed.
        if (action.getAction() != Action.REQUEST_ACTION_NORMAL_ACK) {
            mWaiting.add(action);
            // One timeout run per request. Each run fails only requests at least REPLY_TIME old,
            // so a run scheduled for an earlier request leaves younger ones for their own run. For
            // example, with A sent at t and B at t+300 ms, the run at t+REPLY_TIME handles A only,
            // and the run at t+300 ms+REPLY_TIME handles B.
            mHandler.postDelayed(mTimeout, BleConfig.REPLY_TIME);
        }
        write(action);
    }

    /**
     * Sends a frame that the band does not answer (file data, acknowledgements).
     */
    public void sendWithoutReply(SmartAction action) {
        write(action);
    }

    private void write(SmartAction action) {
        if (BleConfig.isSaveLog) {
            mLogMessage.dealLog("send:", action.getBytes());
            mJsonMessage.createNewCommandJson(action);
        }
        mClient.write(action.getBytes());
    }

    @Override
    public void onReceive(byte[] frame) {
        // The length check comes first so frame[3] and the checksum index are always in range. A
        // valid frame is HEAD_LENGTH + payload length + 1 bytes: a length byte of 2 means exactly
        // 8 bytes, and the last byte must equal the low 8 bits of the sum of the others. Anything
        // else is logged and dropped without reaching a component.
        if (frame.length < SmartAction.HEAD_LENGTH + 1 || frame[0] != ProtocolMessage.HEADER[0]
                || frame.length != SmartAction.HEAD_LENGTH + (frame[3] & 0xFF) + 1
                || SmartFactory.checksum(frame, frame.length - 1) != frame[frame.length - 1]) {
            Log.w(TAG, "bad frame " + ByteHelper.toString(frame));
            return;
        }
        // An empty string when the client has no device.
        String mac = mClient.getDevice() == null ? "" : mClient.getDevice().getAddress();
        SmartAction action;
        // Three cases. A frame the operator sees as an acknowledgement is paired with mWaiting. A
        // frame answering a waiting request removes that request, so its timeout no longer fires.
        // Anything else is a band event, answered with an acknowledgement when the operator marks
        // it as user data.
        if (mOperator.isNormalAck(frame)) {
            action = mOperator.createNormalReplaySmartAction(mWaiting, frame);
        } else if (mOperator.isSameInstruction(mWaiting, frame)) {
            removeWaiting(frame);
            action = mOperator.createSmartAction(frame, mac);
        } else {
            action = mOperator.createSmartAction(frame, mac);
            if (mOperator.isUserData(frame, mac)) {
                // Sent through write directly, bypassing sendAction, so the acknowledgement is
                // neither queued nor checked for link state.
                write(mFactory.buildAck(action));
            }
        }
        if (BleConfig.isSaveLog) {
            mLogMessage.dealLog("receive:", frame);
            mJsonMessage.replayCommandJson(action);
        }
        // Every frame that passed validation is dispatched, whichever case built its action.
        dispatch(action);
    }

    private void removeWaiting(byte[] frame) {
        Iterator<SmartAction> iterator = mWaiting.iterator();
        while (iterator.hasNext()) {
            byte[] sent = iterator.next().getBytes();
            // A reply matches on instruction (byte 2) and flow number (byte 4). Only the first
            // match is removed, and since mWaiting is in send order, that is the oldest.
            if (sent[2] == frame[2] && sent[4] == frame[4]) {
                iterator.remove();
                return;
            }
        }
    }

    private void dispatch(SmartAction action) {
        // Every component receives every action, replies to other components' requests and
        // failures included; each must pick out what concerns it.
        for (AbComponent component : mComponents) {
            component.dealAction(action);
        }
    }

    private final Runnable mTimeout = new Runnable() {
        @Override
        public void run() {
            // Late requests are collected first and handled afterwards, so mWaiting is not changed
            // while it is being scanned.
            long now = SystemClock.elapsedRealtime();
            List<SmartAction> late = new ArrayList<>();
            for (SmartAction action : mWaiting) {
                if (now - action.getSendTime() >= BleConfig.REPLY_TIME) {
                    late.add(action);
                }
            }
            for (SmartAction action : late) {
                mWaiting.remove(action);
                // A first miss rebuilds the request and passes it through sendAction again, which
                // queues it with a fresh timeout, or fails it at once if the link is no longer
                // ready. A request whose retry count is already 1 or more is reported to the
                // components as Action.NONE with its original bytes.
                if (action.getRetry() < 1) {
                    sendAction(mOperator.reBuildSmartAction(action));
                } else {
                    Log.w(TAG, MessageImp.buildResult(action.getAction(), action.getBytes(), 1).getMessage());
                    dispatch(new SmartAction(Action.NONE, action.getBytes()));
                }
            }
        }
    };

    @Override
    public void onBleStatus(Status status) {
        // True only in DISCOVERED; CONNECTING and CONNECTED also read as not ready.
        sDiscovery = status == Status.DISCOVERED;
        if (status == Status.DISCONNECTED) {
            // Replies to these requests cannot arrive over a new link. Clearing them also means
            // their pending timeout runs find nothing to fail.
            mWaiting.clear();
            if (mReconnect) {
                // The delayed reconnect re-checks every condition, so a connect made meanwhile, or
                // Bluetooth turned off, makes it do nothing.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reconnect();
                    }
                }, BleConfig.RECONNECT_TIME);
            }
        }
    }

    /**
     * Ends the link when the service goes.
     */
    public void destroy() {
        mReconnect = false;
        // Pending timeout and reconnect tasks posted through mHandler are removed so none of them
        // runs after destroy.
        mHandler.removeCallbacksAndMessages(null);
        // The listener is removed before disconnecting, so the client's synchronous DISCONNECTED
        // does not reach onBleStatus. sDiscovery is cleared directly instead.
        mClient.removeBleStatusListener(this);
        mClient.disconnect();
        sDiscovery = false;
    }
}
