package pmpd.lenovo.ui.activity.device.heart;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.smart.smartui.baseView.SmartToolbar;

import java.util.ArrayList;
import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseActivity;

/**
 * Heart-rate test, opened from the home tile, the drawer and the device page without a band check:
 * with the flash on and a fingertip on the camera lens, each preview frame's mean red follows the
 * blood volume; every rise through the running mean is a beat. HeartCircleView runs its 10 s arc
 * meanwhile and shows the rate; when the arc ends the last rate stays as the result.
 */
public class HeartTestActivity extends BaseActivity implements Camera.PreviewCallback, View.OnClickListener {
    /** Mean red (0-255) that a lit, covered lens gives at least. */
    static final int FINGER_RED = 120;
    /** Beats the rate is worked out over. */
    static final int BEATS = 6;
    private static final int REQUEST_CAMERA = 21;

    private HeartCircleView mCircleView;
    private TextView mTipTv;
    private TextView mStartTv;
    private Camera mCamera;
    private double mMean = -1;
    private boolean mAbove;
    private final List<Long> mBeats = new ArrayList<>();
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
        if (mCircleView.isAnimation()) {
            mCircleView.stopAnimation();
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            startTest();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startTest();
        }
    }

    private void startTest() {
        try {
            mCamera = Camera.open();
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            mCamera.setParameters(parameters);
            mCamera.setPreviewCallback(this);
            mCamera.startPreview();
        } catch (RuntimeException e) {
            closeCamera();
            mTipTv.setText(R.string.heart_test_no_camera);
            return;
        }
        mMean = -1;
        mBeats.clear();
        mRate = 0;
        mCircleView.setHeartValue(0);
        mTipTv.setText(R.string.heart_test_put_finger);
        mStartTv.setText(R.string.heart_test_stop);
        mCircleView.startAnimation();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (data == null || !mCircleView.isAnimation()) {
            return;
        }
        int red = redAverage(data);
        if (red < FINGER_RED) {
            mMean = -1;
            mBeats.clear();
            mTipTv.setText(R.string.heart_test_put_finger);
            return;
        }
        mTipTv.setText(R.string.heart_test_measuring);
        int rate = onRed(red, SystemClock.elapsedRealtime());
        if (rate > 0) {
            mRate = rate;
            mCircleView.setHeartValue(rate);
        }
    }

    /** Feeds one frame's mean red; returns beats a minute once BEATS beats are in, else 0. */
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

    /** Mean red of an NV21 frame (luma plane, then V/U pairs for each 2x2 block). */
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

    private void closeCamera() {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mCircleView.isAnimation()) {
            mCircleView.stopAnimation();
        }
        closeCamera();
    }
}
