/*
 * Listens to the accelerometer from construction until unListener is called, and compares each
 * reading with the one before it. A large change marks movement, and the first small change after
 * that calls OnFocus.focus once.
 */
package pmpd.lenovo.ui.activity.device.camera;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/** Asks for a new focus when the phone has moved and come to rest again (accelerometer). */
public class SensorHelper implements SensorEventListener {

    public interface OnFocus {
        void focus();
    }

    /**
     * Threshold on the summed absolute change of the three axes between two readings, in m/s².
     */
    private static final float MOVE = 1.5f;
    private final SensorManager mSensorManager;
    private OnFocus mOnFocus;
    private float mX, mY, mZ;
    private boolean mFirst = true;
    private boolean mMoved;

    public SensorHelper(SensorManager sensorManager) {
        mSensorManager = sensorManager;
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            // Registration happens here, so the owner must call unListener to stop delivery. With
            // no accelerometer nothing is registered and focus never fires.
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void setFocusListener(OnFocus onFocus) {
        mOnFocus = onFocus;
    }

    public void unListener() {
        mSensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // The first reading has nothing to compare with, so it is only stored.
        if (mFirst) {
            mFirst = false;
        } else {
            // Example: (0, 0, 9.8) then (1.0, 0.8, 9.6) gives 1.0 + 0.8 + 0.2 = 2.0 > 1.5 and sets
            // mMoved. A next reading of (1.0, 0.9, 9.6) gives 0.1, so focus fires and mMoved
            // resets until the next movement.
            float delta = Math.abs(x - mX) + Math.abs(y - mY) + Math.abs(z - mZ);
            if (delta > MOVE) {
                mMoved = true;
            } else if (mMoved) {
                mMoved = false;
                if (mOnFocus != null) {
                    mOnFocus.focus();
                }
            }
        }
        mX = x;
        mY = y;
        mZ = z;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
