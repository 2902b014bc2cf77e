/*
 * Drives the band's camera mode. intoCamera sends the enter request and starts a repeating
 * heartbeat on the main thread. outCamera stops the heartbeat before sending the exit request, and
 * dealAction tells listeners when the band's shutter key is pressed. The heartbeat re-posts itself
 * every HEART_TIME until outCamera removes it.
 */
package com.smart.cameracomponent;

import android.os.Handler;
import android.os.Looper;

import com.smart.smartble.SmartManager;
import com.smart.smartble.component.AbComponent;
import com.smart.smartble.event.Action;
import com.smart.smartble.event.SmartAction;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Remote shutter: CAMERA [1] puts the band in camera mode (kept by a HEART_CAMERA heartbeat every
 * HEART_TIME), CAMERA [0] ends it; the band sends TAKE_PHOTON when its key is pressed.
 */
public class CameraComponent extends AbComponent {

    /**
     * Five seconds, in milliseconds, between heartbeats.
     */
    public static final long HEART_TIME = 5 * 1000L;

    private static CameraComponent sInstance;

    private final List<ICamera> mListeners = new CopyOnWriteArrayList<>();
    /**
     * Bound to the main looper, so the heartbeat runs on the main thread whichever thread called
     * intoCamera.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private CameraComponent(SmartManager sm) {
        super(sm);
    }

    public static synchronized CameraComponent getInstance(SmartManager sm) {
        if (sInstance == null || sInstance.mSmartManager != sm) {
            sInstance = new CameraComponent(sm);
            sInstance.registerComponent();
        }
        return sInstance;
    }

    @Override
    protected void registerComponent() {
        mSmartManager.registerComponent(this);
    }

    @Override
    protected void unRegisterComponent() {
        mSmartManager.unRegisterComponent(this);
    }

    @Override
    public void start() {
        intoCamera();
    }

    public void intoCamera() {
        mSmartManager.sendAction(mSmartManager.getFactory().buildSmartAction(Action.REQUEST_ACTION_CAMERA, true));
        // Removing the heartbeat first keeps repeated calls from stacking several heartbeat loops.
        mHandler.removeCallbacks(mHeart);
        mHandler.postDelayed(mHeart, HEART_TIME);
    }

    public void outCamera() {
        // Stopping the heartbeat first ensures no heartbeat follows the exit request.
        mHandler.removeCallbacks(mHeart);
        mSmartManager.sendAction(mSmartManager.getFactory().buildSmartAction(Action.REQUEST_ACTION_CAMERA, false));
    }

    private final Runnable mHeart = new Runnable() {
        @Override
        public void run() {
            // While SmartManager.isDiscovery() is false the heartbeat only reschedules itself, so
            // sends resume once the link is discovered again.
            if (SmartManager.isDiscovery()) {
                mSmartManager.sendAction(mSmartManager.getFactory().buildSmartAction(Action.REQUEST_ACTION_HEART_CAMERA));
            }
            mHandler.postDelayed(this, HEART_TIME);
        }
    };

    @Override
    public void dealAction(SmartAction smartAction) {
        if (smartAction.getAction() == Action.REQUEST_ACTION_TAKE_PHOTON) {
            for (ICamera listener : mListeners) {
                listener.takePhone();
            }
        }
    }

    public void addCameraListener(ICamera listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeCameraListener(ICamera listener) {
        mListeners.remove(listener);
    }
}
