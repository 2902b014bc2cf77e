/*
 * Turns band key presses into phone actions through the system AudioManager and a ringtone. ring
 * toggles the default ringtone, while playPause and upDown send media key presses to whichever app
 * takes media buttons. volume steps the music stream by one. The ringtone that ring starts is
 * kept, so the next ring call and isRinging can see it.
 */
package com.obteto.business.device.notify;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.SystemClock;
import android.view.KeyEvent;

/**
 * What the band's keys do on the phone: ring to be found, and play/pause, next/previous and
 * volume of whatever plays music.
 */
public class SmartMediaPlay {

    private final Context mContext;
    private final AudioManager mAudioManager;
    private Ringtone mRingtone;

    public SmartMediaPlay(Context context) {
        mContext = context;
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Rings (or stops ringing, when already ringing) so the phone can be found.
     */
    public void ring() {
        // Because of this check, a second ring call while the phone is ringing stops the sound, so
        // one band key works as a toggle.
        if (mRingtone != null && mRingtone.isPlaying()) {
            mRingtone.stop();
            return;
        }
        // getRingtone can return null, which the check below handles.
        mRingtone = RingtoneManager.getRingtone(mContext, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
        if (mRingtone != null) {
            mRingtone.play();
        }
    }

    public boolean isRinging() {
        return mRingtone != null && mRingtone.isPlaying();
    }

    public void playPause() {
        sendKey(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
    }

    /**
     * 1 next, otherwise previous.
     */
    public void upDown(int type) {
        sendKey(type == 1 ? KeyEvent.KEYCODE_MEDIA_NEXT : KeyEvent.KEYCODE_MEDIA_PREVIOUS);
    }

    /**
     * 1 louder, otherwise softer.
     */
    public void volume(int type) {
        if (mAudioManager != null) {
            // The new value is one step above or below the current one, before clamping.
            int volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) + (type == 1 ? 1 : -1);
            int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // The value is clamped to the stream's range: at a maximum of 15, louder gives 16,
            // which becomes 15, and at 0, softer gives -1, which becomes 0. FLAG_SHOW_UI shows the
            // system volume panel.
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.max(0, Math.min(max, volume)), AudioManager.FLAG_SHOW_UI);
        }
    }

    private void sendKey(int keyCode) {
        if (mAudioManager == null) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        // A down event followed by an up event with the same key code makes a full press; without
        // the up event, the key would stay held.
        mAudioManager.dispatchMediaKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0));
        mAudioManager.dispatchMediaKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0));
    }
}
