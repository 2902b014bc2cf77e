package com.obteto.interactivity.device.heart;

import android.hardware.Camera;
import android.os.SystemClock;

import com.obteto.basicres.BaseActivity;

/**
 * Heart rate from the phone camera (photoplethysmography): with the flash on and a fingertip on
 * the lens, each preview frame's mean red shows the blood volume; every rise through the running
 * mean is a beat, and the rate comes from the time between the recent beats. A frame too dark in
 * red means no finger: the guide shows again.
 */
public abstract class BaseHeartRateActivity extends BaseActivity implements Camera.PreviewCallback {
    /** Beats the rate is worked out over. */
    static final int BEATS = 8;
    private Camera mCamera;
    private boolean mRunning;
    private final Pulse mPulse = new Pulse(BEATS);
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
        mPulse.reset();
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
        int red = Pulse.redAverage(data);
        if (red < Pulse.FINGER_RED) {
            mPulse.reset();
            showTipFragment(false);
            return;
        }
        showMeasuringFragment();
        int rate = mPulse.onRed(red, SystemClock.elapsedRealtime());
        if (rate > 0) {
            mNowHeartRate = rate;
            onMeasuringHeartRate(String.valueOf(rate));
        }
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
