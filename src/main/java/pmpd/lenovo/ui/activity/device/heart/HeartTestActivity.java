/*
 * Ties the camera preview to the heart circle view. A tap starts or stops a test, asking for the
 * camera permission first when needed. startTest opens the back camera with the torch on, and
 * preview frames feed Pulse. The circle view's finish and interrupted callbacks close the camera
 * and reset the button label. The shared state is mCamera, which closeCamera releases and nulls,
 * and mRate, the last rate Pulse reported, which is shown when the test finishes.
 */
package pmpd.lenovo.ui.activity.device.heart;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.obteto.interactivity.device.heart.Pulse;
import com.smart.smartui.baseView.SmartToolbar;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseActivity;

/**
 * Heart-rate test, opened from the home tile, the drawer and the device page without a band check:
 * with the flash on and a fingertip on the camera lens, each preview frame's mean red follows the
 * blood volume; every rise through the running mean is a beat. HeartCircleView runs its 10 s arc
 * meanwhile and shows the rate; when the arc ends the last rate stays as the result.
 */
public class HeartTestActivity extends BaseActivity implements Camera.PreviewCallback, View.OnClickListener {
    /** Beats the rate is worked out over. */
    static final int BEATS = 6;
    /**
     * Request code matched in onRequestPermissionsResult to recognise the camera request.
     */
    private static final int REQUEST_CAMERA = 21;

    private HeartCircleView mCircleView;
    private TextView mTipTv;
    private TextView mStartTv;
    private Camera mCamera;
    /**
     * One Pulse per activity, reset at each start and whenever the finger leaves the lens.
     */
    private final Pulse mPulse = new Pulse(BEATS);
    /**
     * Last positive rate of the current test; 0 means none yet and selects the no-result message.
     */
    private int mRate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heart_test);
        SmartToolbar toolbar = (SmartToolbar) findViewById(R.id.act_heart_test_toolbar);
        toolbar.setTittle(getString(R.string.function_device_scenes_heart));
        toolbar.addBackView(inflate(R.layout.back_layout));
        mCircleView = (HeartCircleView) findViewById(R.id.act_heart_test_circle);
        mTipTv = (TextView) findViewById(R.id.act_heart_test_tip);
        mStartTv = (TextView) findViewById(R.id.act_heart_test_start);
        mCircleView.setFinishDetectionCallBack(new HeartCircleView.FinishDetectionCallBack() {
            @Override
            public void finish() {
                closeCamera();
                mStartTv.setText(R.string.heart_test_start);
                // Example: with mRate 72, heart_test_result is formatted with 72. If no frame ever
                // gave a rate, mRate stays 0 from startTest and the no-result text is shown.
                mTipTv.setText(mRate > 0 ? getString(R.string.heart_test_result, mRate)
                        : getString(R.string.heart_test_no_result));
            }

            @Override
            public void interrupted() {
                closeCamera();
                mStartTv.setText(R.string.heart_test_start);
            }
        });
        mStartTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A running test is only stopped on the circle view here; this branch does not close the
        // camera itself.
        if (mCircleView.isAnimation()) {
            mCircleView.stopAnimation();
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            startTest();
        } else {
            // On denial nothing happens and the tip is unchanged; on grant, the result callback
            // starts the test.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code, or an empty or denied result, leaves the screen as it was.
        if (requestCode == REQUEST_CAMERA && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startTest();
        }
    }

    private void startTest() {
        try {
            // Camera.open() returns null when there is no back camera, so the next call throws and
            // lands in the catch, as does any failure to set the torch or start the preview.
            mCamera = Camera.open();
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            mCamera.setParameters(parameters);
            // The preview needs a target to run; an off-screen SurfaceTexture delivers frames
            // without showing anything.
            mCamera.setPreviewTexture(new SurfaceTexture(0));
            // Preview callbacks go to the looper of the thread that opened the camera, here the
            // main thread, so onPreviewFrame may update views directly.
            mCamera.setPreviewCallback(this);
            mCamera.startPreview();
        } catch (Exception e) {
            // Releases whatever was opened before the failure, so a later tap can open the camera
            // again.
            closeCamera();
            mTipTv.setText(R.string.heart_test_no_camera);
            return;
        }
        // These resets come after the camera is up, so a failed start leaves the previous result
        // untouched.
        mPulse.reset();
        mRate = 0;
        mCircleView.setHeartValue(0);
        mTipTv.setText(R.string.heart_test_put_finger);
        mStartTv.setText(R.string.heart_test_stop);
        // Started last, because onPreviewFrame drops frames until the circle view is animating.
        mCircleView.startAnimation();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Frames that arrive before the arc starts or after it ends are ignored.
        if (data == null || !mCircleView.isAnimation()) {
            return;
        }
        int red = Pulse.redAverage(data);
        // Too little red means no fingertip covers the lens, so the series is reset and readings
        // from before and after the gap are not mixed.
        if (red < Pulse.FINGER_RED) {
            mPulse.reset();
            mTipTv.setText(R.string.heart_test_put_finger);
            return;
        }
        mTipTv.setText(R.string.heart_test_measuring);
        int rate = mPulse.onRed(red, SystemClock.elapsedRealtime());
        // A frame that yields no rate leaves the last rate shown.
        if (rate > 0) {
            mRate = rate;
            mCircleView.setHeartValue(rate);
        }
    }

    private void closeCamera() {
        if (mCamera != null) {
            // The callback is removed before release so no frame reaches this activity afterwards,
            // and mCamera is nulled so repeated calls do nothing.
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen ends a running test, and the camera is then released even if no test
        // was running.
        if (mCircleView.isAnimation()) {
            mCircleView.stopAnimation();
        }
        closeCamera();
    }
}
