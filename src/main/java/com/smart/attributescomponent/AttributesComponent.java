/*
 * Reads and reports the band's own attributes (firmware version, serial number and battery) and
 * sends a new Bluetooth name. Requests go out through SmartManager. dealAction decodes each reply
 * by its action and hands the numbers to version or power listeners, while the SN is stored in
 * DeviceMessage rather than sent to a listener. The component also listens to link status, so
 * version and SN are asked for again each time the link reaches DISCOVERED. Battery warnings the
 * band pushes arrive through the same dealAction.
 */
package com.smart.attributescomponent;

import com.smart.attributescomponent.listener.IPower;
import com.smart.attributescomponent.listener.IVersion;
import com.smart.smartble.DeviceMessage;
import com.smart.smartble.SmartManager;
import com.smart.smartble.component.AbComponent;
import com.smart.smartble.event.Action;
import com.smart.smartble.event.SmartAction;
import com.smart.smartble.smartBle.IBleStatus;
import com.smart.smartble.utils.SettingHelper;

import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The band's own attributes: battery (level; state and level; low-battery warnings the band
 * pushes), firmware version (payload: main, then min in the high and child in the low nibble),
 * SN (ASCII) and its Bluetooth name. Version and SN are read whenever the link comes up.
 */
public class AttributesComponent extends AbComponent implements IBleStatus {

    private static AttributesComponent sInstance;

    private final List<IPower> mPowerListeners = new CopyOnWriteArrayList<>();
    private final List<IVersion> mVersionListeners = new CopyOnWriteArrayList<>();

    private AttributesComponent(SmartManager sm) {
        super(sm);
    }

    /**
     * Each SmartManager gets its own instance; a new manager gives a fresh, registered instance
     * with empty listener lists.
     */
    public static synchronized AttributesComponent getInstance(SmartManager sm) {
        if (sInstance == null || sInstance.mSmartManager != sm) {
            sInstance = new AttributesComponent(sm);
            sInstance.registerComponent();
        }
        return sInstance;
    }

    @Override
    protected void registerComponent() {
        mSmartManager.registerComponent(this);
        // Registering for link status is what makes onBleStatus re-read version and SN after each
        // connection; unRegisterComponent removes both registrations.
        mSmartManager.getIClient().addBleStatusListener(this);
    }

    @Override
    protected void unRegisterComponent() {
        mSmartManager.unRegisterComponent(this);
        mSmartManager.getIClient().removeBleStatusListener(this);
    }

    @Override
    public void start() {
        getVersion();
        getSn();
    }

    @Override
    public void onBleStatus(Status status) {
        // Only DISCOVERED triggers the reads; every other state is ignored.
        if (status == Status.DISCOVERED) {
            start();
        }
    }

    /**
     * Builds a request with no payload, used by the four read requests.
     */
    private void send(Action action) {
        mSmartManager.sendAction(mSmartManager.getFactory().buildSmartAction(action));
    }

    public void getVersion() {
        send(Action.REQUEST_ACTION_REQUEST_VERSION);
    }

    public void getSn() {
        send(Action.REQUEST_ACTION_GET_SN);
    }

    public void getElectricity() {
        send(Action.REQUEST_ACTION_GET_ELECTRICITY);
    }

    public void getNewElectricity() {
        send(Action.REQUEST_ACTION_GET_NEW_ELECTRICITY);
    }

    /**
     * Renames the band (ASCII, at most 14 characters).
     */
    public void changeBleName(String name) {
        // Cuts to the first 14 characters, so a 20-character name sends only its first 14; a null
        // name throws here.
        String ascii = name.length() > 14 ? name.substring(0, 14) : name;
        mSmartManager.sendAction(mSmartManager.getFactory().buildSmartAction(Action.REQUEST_ACTION_REPLAY_CHANGE_BLE, ascii));
    }

    @Override
    public void dealAction(SmartAction smartAction) {
        byte[] payload = smartAction.getPayload();
        switch (smartAction.getAction()) {
            case REQUEST_ACTION_REQUEST_VERSION:
                if (payload.length >= 2) {
                    // SettingHelper receives the whole action before the payload is decoded.
                    SettingHelper.setVersion(smartAction);
                    int main = payload[0] & 0xFF;
                    // Example: payload [3, 0x25] gives main 3, min 2 and child 5.
                    int min = (payload[1] & 0xF0) >> 4;
                    int child = payload[1] & 0x0F;
                    for (IVersion listener : mVersionListeners) {
                        listener.version(main, min, child);
                    }
                }
                break;
            case REQUEST_ACTION_GET_SN:
                // The whole payload is decoded as US-ASCII and stored in DeviceMessage; no
                // listener is told.
                DeviceMessage.getInstance().putDeviceSn(new String(payload, Charset.forName("US-ASCII")));
                break;
            case REQUEST_ACTION_GET_ELECTRICITY:
                if (payload.length >= 1) {
                    for (IPower listener : mPowerListeners) {
                        listener.electricity(payload[0] & 0xFF);
                    }
                }
                break;
            case REQUEST_ACTION_GET_NEW_ELECTRICITY:
                if (payload.length >= 2) {
                    for (IPower listener : mPowerListeners) {
                        // The first byte is the state and the second the level, both read
                        // unsigned.
                        listener.batteryAndElectricity(payload[0] & 0xFF, payload[1] & 0xFF);
                    }
                }
                break;
            case REQUEST_ACTION_GET_NOTIFY_ELECTRICITY:
                if (payload.length >= 2) {
                    for (IPower listener : mPowerListeners) {
                        // Same layout as the state-and-level reply, but sent to
                        // notifyElectricityLow.
                        listener.notifyElectricityLow(payload[0] & 0xFF, payload[1] & 0xFF);
                    }
                }
                break;
            default:
                break;
        }
    }

    public void addPowerListener(IPower listener) {
        if (!mPowerListeners.contains(listener)) {
            mPowerListeners.add(listener);
        }
    }

    public void removePowerListener(IPower listener) {
        mPowerListeners.remove(listener);
    }

    public void addVersionListener(IVersion listener) {
        if (!mVersionListeners.contains(listener)) {
            mVersionListeners.add(listener);
        }
    }

    public void removeVersionListener(IVersion listener) {
        mVersionListeners.remove(listener);
    }
}
