package pmpd.lenovo.service;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

/**
 * Rings the phone's ringtone (find phone, band alarm); a new ring while one sounds is ignored.
 */
public class SmartMediaPlay {

    private final Context mContext;
    private Ringtone mRingtone;

    public SmartMediaPlay(Context context) {
        mContext = context;
    }

    public void ring() {
        if (mRingtone != null && mRingtone.isPlaying()) {
            return;
        }
        Uri uri = RingtoneManager.getActualDefaultRingtoneUri(mContext, RingtoneManager.TYPE_RINGTONE);
        if (uri == null) {
            uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        }
        mRingtone = RingtoneManager.getRingtone(mContext, uri);
        if (mRingtone != null) {
            mRingtone.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build());
            mRingtone.play();
        }
    }

    public boolean isRinging() {
        return mRingtone != null && mRingtone.isPlaying();
    }
}
