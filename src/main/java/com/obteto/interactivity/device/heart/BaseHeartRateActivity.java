package com.obteto.interactivity.device.heart;

import android.hardware.Camera;
import android.os.SystemClock;

import com.obteto.basicres.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Heart rate from the phone camera (photoplethysmography): with the flash on and a fingertip on
 * the lens, each preview frame's mean red shows the blood volume; every rise through the running
 * mean is a beat, and the rate comes from the time between the recent beats. A frame too dark in
 * red means no finger: the guide shows again.
 */
public abstract class BaseHeartRateActivity extends BaseActivity implements Camera.PreviewCallback {
    /** Mean red (0-255) a covered, lit lens gives at least. */
    static final int FINGER_RED = 120;
    /** Beats the rate is worked out over. */
    static final int BEATS = 8;
    private Camera mCamera;
    private boolean mRunning;
    private double mMean = -1;
    private boolean mAbove;
    private final List<Long> mBeats = new ArrayList<>();
    private int mNowHeartRate;

    protected abstract void showTipFragment(boolean isFollow);

    protected abstract void showMeasuringFragment();

    protected abstract void onMeasuringHeartRate(String data);

    protected void openCamera() {
        if (mCamera == null) {
            mCamera = Camera.open();
            mCamera.setPreviewCallback(this);
            mCamera.startPreview();
        }
    }

    protected void reStart() {
        mRunning = true;
        mMean = -1;
        mAbove = false;
        mBeats.clear();
    }

    protected void reStop() {
        mRunning = false;
    }

    protected void openLight() {
        setFlash(Camera.Parameters.FLASH_MODE_TORCH);
    }

    protected void closeLight() {
        setFlash(Camera.Parameters.FLASH_MODE_OFF);
    }

    private void setFlash(String mode) {
        if (mCamera != null) {
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setFlashMode(mode);
            mCamera.setParameters(parameters);
        }
    }

    public int getNowHeartRate() {
        return mNowHeartRate;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!mRunning || data == null) {
            return;
        }
        int red = redAverage(data);
        if (red < FINGER_RED) {
            mMean = -1;
            mBeats.clear();
            showTipFragment(false);
            return;
        }
        showMeasuringFragment();
        int rate = onRed(red, SystemClock.elapsedRealtime());
        if (rate > 0) {
            mNowHeartRate = rate;
            onMeasuringHeartRate(String.valueOf(rate));
        }
    }

    /**
     * Feeds one frame's mean red; returns the rate in beats a minute once BEATS beats are in, else 0.
     */
    int onRed(int red, long millis) {
        if (mMean < 0) {
            mMean = red;
            return 0;
        }
        boolean above = red > mMean;
        if (above && !mAbove) {
            mBeats.add(millis);
            if (mBeats.size() > BEATS) {
                mBeats.remove(0);
            }
        }
        mAbove = above;
        mMean = mMean * 0.9 + red * 0.1;
        if (mBeats.size() < BEATS) {
            return 0;
        }
        long span = mBeats.get(mBeats.size() - 1) - mBeats.get(0);
        return span <= 0 ? 0 : (int) Math.round(60000.0 * (mBeats.size() - 1) / span);
    }

    /**
     * Mean red of an NV21 frame (luma plane, then interleaved V/U pairs a 2x2 block).
     */
    static int redAverage(byte[] nv21) {
        int frame = nv21.length * 2 / 3;
        int width = (int) Math.sqrt(frame);
        while (width > 1 && frame % width != 0) {
            width--;
        }
        long sum = 0;
        for (int j = 0; j < frame; j++) {
            int y = (nv21[j] & 0xff) - 16;
            int uvp = frame + ((j / width) >> 1) * width + ((j % width) & ~1);
            int v = uvp < nv21.length ? (nv21[uvp] & 0xff) - 128 : 0;
            int r = (int) (1.164 * Math.max(y, 0) + 1.596 * v);
            sum += Math.max(0, Math.min(255, r));
        }
        return frame == 0 ? 0 : (int) (sum / frame);
    }

    @Override
    protected void onPause() {
        super.onPause();
        reStop();
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
        }
    }
}
