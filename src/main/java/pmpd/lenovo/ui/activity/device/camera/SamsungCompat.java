package pmpd.lenovo.ui.activity.device.camera;

import android.content.Context;
import android.media.MediaActionSound;
import android.os.Build;

/** Plays the shutter sound on Samsung phones, whose camera stays silent when taking a picture remotely. */
public class SamsungCompat {

    private MediaActionSound mSound;

    public void samsungShutter(Context context) {
        if (!"samsung".equalsIgnoreCase(Build.MANUFACTURER)) {
            return;
        }
        if (mSound == null) {
            mSound = new MediaActionSound();
        }
        mSound.play(MediaActionSound.SHUTTER_CLICK);
    }

    public void release() {
        if (mSound != null) {
            mSound.release();
            mSound = null;
        }
    }
}
