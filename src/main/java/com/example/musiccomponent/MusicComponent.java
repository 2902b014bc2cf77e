/*
 * Routes music commands from the band to registered IControlMusic listeners. getInstance keeps one
 * shared component per SmartManager, building and registering a new one when a different manager
 * is passed. dealAction reads the first payload byte as a key, picks the handler from the action
 * type, and calls it on every listener. Listeners live in a copy-on-write list, so adding or
 * removing one during a dispatch does not disturb the loop already running.
 */
package com.example.musiccomponent;

import com.example.musiccomponent.listener.IControlMusic;
import com.smart.smartble.SmartManager;
import com.smart.smartble.component.AbComponent;
import com.smart.smartble.event.SmartAction;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Music keys the band sends: PAUSE_MUSIC [0 pause, 1 continue, 2 play/pause], SWITCH_MUSIC
 * [0 previous, 1 next], SWITCH_VOLUME [0 down, 1 up].
 */
public class MusicComponent extends AbComponent {

    /**
     * Shared instance. It is replaced whenever getInstance receives a SmartManager other than the
     * one it holds.
     */
    private static MusicComponent sInstance;

    /**
     * Copy-on-write, so the loop in dealAction walks a snapshot. Listeners added or removed
     * mid-dispatch take effect from the next action.
     */
    private final List<IControlMusic> mListeners = new CopyOnWriteArrayList<>();

    private MusicComponent(SmartManager sm) {
        super(sm);
    }

    public static synchronized MusicComponent getInstance(SmartManager sm) {
        // Managers are compared by reference. A new manager object gets a fresh component
        // registered with it, and the previous instance is no longer returned.
        if (sInstance == null || sInstance.mSmartManager != sm) {
            sInstance = new MusicComponent(sm);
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
    }

    @Override
    public void dealAction(SmartAction smartAction) {
        byte[] payload = smartAction.getPayload();
        // An empty payload gives key -1, which matches no branch, so no listener is called. The
        // byte is signed.
        int key = payload.length > 0 ? payload[0] : -1;
        // The switch sits inside the loop, so each listener gets the same call. For example,
        // SWITCH_MUSIC with key 1 calls nextMusic on every listener.
        for (IControlMusic listener : mListeners) {
            switch (smartAction.getAction()) {
                case REQUEST_ACTION_PAUSE_MUSIC:
                    if (key == 0) {
                        listener.pauseMusic();
                    } else if (key == 1) {
                        listener.continueMusic();
                    } else if (key == 2) {
                        listener.changeMusicStatus();
                    }
                    break;
                case REQUEST_ACTION_SWITCH_MUSIC:
                    if (key == 0) {
                        listener.previousMusic();
                    } else if (key == 1) {
                        listener.nextMusic();
                    }
                    break;
                case REQUEST_ACTION_SWITCH_VOLUME:
                    if (key == 0) {
                        listener.downVolume();
                    } else if (key == 1) {
                        listener.upVolume();
                    }
                    break;
                // For any other action this returns on the first listener without calling
                // anything.
                default:
                    return;
            }
        }
    }

    public void addControlMusicListener(IControlMusic listener) {
        // contains compares with equals, so a listener equal to one already held is not added a
        // second time.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeControlMusicListener(IControlMusic listener) {
        mListeners.remove(listener);
    }
}
